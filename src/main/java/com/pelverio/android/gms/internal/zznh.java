/*
 * Declares the callback that receives a loaded custom-rendered ad as a zzne.
 */
package com.pelverio.android.gms.internal;

import android.os.IInterface;

public abstract interface zznh
  extends IInterface
{
  public abstract void a(zzne ad);
}
