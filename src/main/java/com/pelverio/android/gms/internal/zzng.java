/*
 * Client-side proxy for ICustomRenderedAd. It turns each zzne call into a binder transaction,
 * using codes 1 to 5, which mirror the dispatch in zznf.
 */
package com.pelverio.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.pelverio.android.gms.dynamic.IObjectWrapper;

public final class zzng
  extends zzed
  implements zzne
{
  zzng(IBinder binder)
  {
    super(binder, "com.pelverio.android.gms.ads.internal.customrenderedad.client.ICustomRenderedAd");
  }
  
  @Override
  public final void a(IObjectWrapper wrapper)
  {
    Parcel request = q_();
    xm.a(request, wrapper);
    b(3, request);
  }
  
  @Override
  public final void d()
  {
    b(5, q_());
  }
  
  @Override
  public final String b()
  {
    // The string is read before the reply parcel is recycled, and the parcel is not touched after
    // that.
    Parcel reply = a(2, q_());
    String str = reply.readString();
    reply.recycle();
    return str;
  }
  
  @Override
  public final String a()
  {
    Parcel reply = a(1, q_());
    String str = reply.readString();
    reply.recycle();
    return str;
  }
  
  @Override
  public final void c()
  {
    b(4, q_());
  }
}
