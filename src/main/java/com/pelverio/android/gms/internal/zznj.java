/*
 * Proxy that sends the loaded ad to a remote listener as transaction 1, the only code that zzni's
 * onTransact handles.
 */
package com.pelverio.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;

public final class zznj
  extends zzed
  implements zznh
{
  zznj(IBinder binder)
  {
    super(binder, "com.pelverio.android.gms.ads.internal.customrenderedad.client.IOnCustomRenderedAdLoadedListener");
  }
  
  @Override
  public final void a(zzne ad)
  {
    Parcel request = q_();
    xm.a(request, ad);
    b(1, request);
  }
}
