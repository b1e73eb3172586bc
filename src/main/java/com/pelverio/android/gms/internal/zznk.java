/*
 * Adapts the public OnCustomRenderedAdLoadedListener to the binder callback, wrapping each
 * delivered zzne in an ade before handing it to the listener.
 */
package com.pelverio.android.gms.internal;

import com.pelverio.android.gms.ads.doubleclick.OnCustomRenderedAdLoadedListener;

@alz
public final class zznk
extends zzni
{
  private final OnCustomRenderedAdLoadedListener a;
  
  public zznk(OnCustomRenderedAdLoadedListener listener)
  {
    a = listener;
  }
  
  @Override
  public final void a(zzne ad)
  {
    a.onCustomRenderedAdLoaded(new ade(ad));
  }
}
