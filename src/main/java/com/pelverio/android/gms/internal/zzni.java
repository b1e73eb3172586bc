/*
 * Receives the loaded-ad callback over binder. The static helper turns a binder into a zznh, and
 * onTransact unpacks transaction 1 into a zzne before calling a. Objects found locally are used
 * directly, and remote ones are wrapped in the zznj or zzng proxies.
 */
package com.pelverio.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class zzni
  extends zzee
  implements zznh
{
  public zzni()
  {
    attachInterface(this, "com.pelverio.android.gms.ads.internal.customrenderedad.client.IOnCustomRenderedAdLoadedListener");
  }
  
  public static zznh a(IBinder binder)
  {
    // A null binder gives null rather than a proxy wrapping nothing.
    if (binder == null) {
      return null;
    }
    // Use the local implementation when there is one, else a proxy to the binder.
    IInterface localInterface = binder.queryLocalInterface("com.pelverio.android.gms.ads.internal.customrenderedad.client.IOnCustomRenderedAdLoadedListener");
    if ((localInterface instanceof zznh)) {
      return (zznh)localInterface;
    }
    return new zznj(binder);
  }
  
  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    if (zza(code, data, reply, flags)) {
      return true;
    }
    // Code 1 is the only transaction this interface handles, and it matches the code zznj sends.
    if (code != 1) {
      return false;
    }
    IBinder binder = data.readStrongBinder();
    zzne ad;
    // A null binder in the request passes through as a null ad, so implementations of a may
    // receive null.
    if (binder == null)
    {
      ad = null;
    }
    else
    {
      // This is the same local-or-proxy choice as in the static helper, but under the
      // ICustomRenderedAd descriptor. An ad object from this process arrives as itself, not as a
      // zzng.
      IInterface localInterface = binder.queryLocalInterface("com.pelverio.android.gms.ads.internal.customrenderedad.client.ICustomRenderedAd");
      ad = localInterface instanceof zzne ? (zzne)localInterface : new zzng(binder);
    }
    a(ad);
    reply.writeNoException();
    return true;
  }
}
