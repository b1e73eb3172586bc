/*
 * Receives calls on the ICustomRenderedAd binder interface and dispatches them to the zzne methods
 * that a subclass implements.
 */
package com.pelverio.android.gms.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.pelverio.android.gms.dynamic.IObjectWrapper;

public abstract class zznf
  extends zzee
  implements zzne
{
  public zznf()
  {
    // Registering under this descriptor lets queryLocalInterface on the same binder return this
    // object, so callers in the same process get it without parceling.
    attachInterface(this, "com.pelverio.android.gms.ads.internal.customrenderedad.client.ICustomRenderedAd");
  }
  
  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    // When zza returns true the transaction counts as handled and the switch is skipped.
    if (zza(code, data, reply, flags)) {
      return true;
    }
    String str;
    // These codes must match the proxy in zzng: 1 returns a(), 2 returns b(), 3 passes the
    // unwrapped binder to a, 4 calls c and 5 calls d. An unknown code returns false.
    switch (code)
    {
    default: 
      return false;
    case 5: 
      break;
    case 1: 
      str = a();
      reply.writeNoException();
      reply.writeString(str);
      return true;
    case 2: 
      str = b();
      reply.writeNoException();
      reply.writeString(str);
      return true;
    case 3: 
      a(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    case 4: 
      c();
      reply.writeNoException();
      return true;
    }
    // Only code 5 reaches this point.
    d();
    reply.writeNoException();
    return true;
  }
}
