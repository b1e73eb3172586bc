// Stand-in for Mobile Ads' AdListener under its obfuscated name (LoadActivity); the same as AdListener.
package com.pelverio.android.gms.ads;

public abstract class a_2 extends AdListener {
}
