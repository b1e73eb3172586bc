/*
 * Receives binder calls for the INativeCustomTemplateAd interface and maps each transaction code
 * to a zzpj method. The static a(IBinder) turns a binder into a zzpj. A null binder gives null, an
 * object in the same process is returned as is, and any other binder gets a zzpl proxy. onTransact
 * starts with handled set to true and clears it only for unknown codes, after zza has declined the
 * call. Key strings are read from the request before the call, and results are written after the
 * no-exception header.
 */
package com.pelverio.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pelverio.android.gms.dynamic.IObjectWrapper;

import java.util.List;

// Binder stub that dispatches incoming INativeCustomTemplateAd transactions to the local implementation.
public abstract class zzpk extends zzee implements zzpj {
    public zzpk() {
        // Attaching the descriptor lets the static a(IBinder) return this instance directly when
        // the caller is in the same process.
        attachInterface(this, "com.pelverio.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }

    public static zzpj a(IBinder binder) {
        zzpj ad;
        if (binder == null) {
            ad = null;
        } else {
            IInterface local = binder.queryLocalInterface("com.pelverio.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
            // For a binder from another process, queryLocalInterface returns null, which fails the
            // instanceof test, so a zzpl proxy is built.
            ad = local instanceof zzpj ? (zzpj) local : new zzpl(binder);
        }
        return ad;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = true;
        // When zza handles the code, the switch is skipped and handled stays true.
        if (!zza(code, data, reply, flags)) {
            switch (code) {
                case 1:
                    {
                        // Codes 1, 2 and 5 take a key, which they read from the request as a
                        // string before the call.
                        String text = a(data.readString());
                        reply.writeNoException();
                        reply.writeString(text);
                        break;
                    }
                case 2:
                    {
                        zzos image = b(data.readString());
                        reply.writeNoException();
                        xm.a(reply, image);
                        break;
                    }
                case 3:
                    {
                        List<String> list = a();
                        reply.writeNoException();
                        // zzpl.a() reads this list back with createStringArrayList.
                        reply.writeStringList(list);
                        break;
                    }
                case 4:
                    {
                        String text = l();
                        reply.writeNoException();
                        reply.writeString(text);
                        break;
                    }
                case 5:
                    c(data.readString());
                    reply.writeNoException();
                    break;
                case 6:
                    d();
                    reply.writeNoException();
                    break;
                case 7:
                    {
                        zzks controller = c();
                        reply.writeNoException();
                        xm.a(reply, controller);
                        break;
                    }
                case 8:
                    f();
                    reply.writeNoException();
                    break;
                case 9:
                    {
                        IObjectWrapper wrapper = e();
                        reply.writeNoException();
                        xm.a(reply, wrapper);
                        break;
                    }
                case 10:
                    {
                        // The incoming binder is converted with IObjectWrapper.zza.a before the
                        // call. The boolean result is written after the header.
                        boolean result = a(IObjectWrapper.zza.a(data.readStrongBinder()));
                        reply.writeNoException();
                        xm.a(reply, result);
                        break;
                    }
                case 11:
                    {
                        IObjectWrapper wrapper = b();
                        reply.writeNoException();
                        xm.a(reply, wrapper);
                        break;
                    }
                default:
                    // Unknown codes report false, which tells the binder framework that the
                    // transaction was not recognized.
                    handled = false;
                    break;
            }
        }
        return handled;
    }
}
