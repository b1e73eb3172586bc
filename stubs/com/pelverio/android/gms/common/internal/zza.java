// stand-in for Play services' AccountAccessor (obfuscated name)
package com.pelverio.android.gms.common.internal;

import android.accounts.Account;

public class zza {
    public static Account a(zzal accessor) { return null; }
}
