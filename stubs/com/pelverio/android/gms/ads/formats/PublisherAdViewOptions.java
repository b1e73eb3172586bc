// stand-in for Play services' PublisherAdViewOptions
package com.pelverio.android.gms.ads.formats;

public class PublisherAdViewOptions {
}
