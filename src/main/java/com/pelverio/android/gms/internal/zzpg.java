/*
 * Receives binder calls for the INativeContentAd interface and turns each transaction code into a
 * call on the zzpf methods, which a subclass implements. The constructor attaches this object
 * under the interface descriptor. onTransact first offers every call to zza and runs its own
 * switch only when zza returns false. Each handled case calls one method, writes the no-exception
 * header, then writes the method's result, if it has one. The codes must match the ones zzph
 * sends, for example code 3 for a().
 */
package com.pelverio.android.gms.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.pelverio.android.gms.dynamic.IObjectWrapper;

import java.util.List;

// Binder stub that dispatches incoming INativeContentAd transactions to the local implementation.
public abstract class zzpg extends zzee implements zzpf {
    public zzpg() {
        // Registering the descriptor lets queryLocalInterface in the same process return this
        // object itself rather than a proxy.
        attachInterface(this, "com.pelverio.android.gms.ads.internal.formats.client.INativeContentAd");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // When zza reports the code as handled, the switch is skipped and true is returned.
        if (zza(code, data, reply, flags)) {
            handled = true;
        } else {
            switch (code) {
                case 2:
                    {
                        IObjectWrapper wrapper = h();
                        // The header is written before the payload in every case, because the
                        // reading side runs readException before it reads the value.
                        reply.writeNoException();
                        xm.a(reply, wrapper);
                        break;
                    }
                case 3:
                    {
                        String text = a();
                        reply.writeNoException();
                        reply.writeString(text);
                        break;
                    }
                case 4:
                    {
                        List list = b();
                        reply.writeNoException();
                        reply.writeList(list);
                        break;
                    }
                case 5:
                    {
                        String text = c();
                        reply.writeNoException();
                        reply.writeString(text);
                        break;
                    }
                case 6:
                    {
                        zzos image = d();
                        reply.writeNoException();
                        xm.a(reply, image);
                        break;
                    }
                case 7:
                    {
                        String text = e();
                        reply.writeNoException();
                        reply.writeString(text);
                        break;
                    }
                case 8:
                    {
                        String text = f();
                        reply.writeNoException();
                        reply.writeString(text);
                        break;
                    }
                case 9:
                    {
                        Bundle bundle = i();
                        reply.writeNoException();
                        xm.b(reply, bundle);
                        break;
                    }
                case 10:
                    // Code 10 has no result, so the reply carries only the header.
                    j();
                    reply.writeNoException();
                    break;
                case 11:
                    {
                        zzks controller = g();
                        reply.writeNoException();
                        xm.a(reply, controller);
                        break;
                    }
                case 12:
                    // The request parcel holds a Bundle, which is read before the call. Codes 13
                    // and 14 read their argument the same way.
                    a(xm.a(data, Bundle.CREATOR));
                    reply.writeNoException();
                    break;
                case 13:
                    {
                        boolean result = b(xm.a(data, Bundle.CREATOR));
                        reply.writeNoException();
                        xm.a(reply, result);
                        break;
                    }
                case 14:
                    c(xm.a(data, Bundle.CREATOR));
                    reply.writeNoException();
                    break;
                default:
                    // Unknown codes return false at once, so the binder framework treats the
                    // transaction as unrecognized.
                    return false;
            }
            // Only cases that broke out of the switch reach this line.
            handled = true;
        }
        return handled;
    }
}
