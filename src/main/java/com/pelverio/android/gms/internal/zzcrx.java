package com.pelverio.android.gms.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.pelverio.android.gms.common.api.Status;
import com.pelverio.android.gms.safetynet.SafeBrowsingData;
import com.pelverio.android.gms.safetynet.zza;
import com.pelverio.android.gms.safetynet.zzd;
import com.pelverio.android.gms.safetynet.zzf;

/**
 * Binder stub that receives callback transactions and turns them into calls on zzcrw methods. The
 * constructor attaches the descriptor so that a local lookup of it returns this object. onTransact
 * first lets zzee.zza deal with system codes and the token check. It then reads each transaction's
 * arguments and calls the matching overload. Codes not listed return false.
 */
public abstract class zzcrx extends zzee implements
        zzcrw {
    public zzcrx() {
        attachInterface(this, "com.pelverio.android.gms.safetynet.internal.ISafetyNetCallbacks");
    }

    @Override
    public boolean onTransact(int code, Parcel data,
                              Parcel reply,
                              int flags) throws RemoteException {
        // zza passes codes above 16777215 to Binder. For lower codes it enforces the interface
        // token and returns false, so the switch below handles them.
        if (zza(code, data, reply, flags))
            return true;
        // Codes map to callbacks as follows: 11 is Status only, 1 is zza, 8 is zzd, 3 is
        // SafeBrowsingData, 6 is zzf, 4 is a boolean through a, and 2 is a string. Codes 7, 10 and
        // 12 carry a Status and a boolean and go to b, c and d.
        switch (code) {
            default:
                return false;
            case 11:
                Status resultStatus = xm.a(data, Status.CREATOR);
                a(resultStatus);
                break;
            case 1:
                Status attestationStatus = xm.a(data, Status.CREATOR);
                zza attestationData = xm.a(data, zza.CREATOR);
                a(attestationStatus, attestationData);
                break;
            case 8:
                Status harmfulAppsStatus = xm.a(data, Status.CREATOR);
                zzd harmfulAppsData = xm.a(data, zzd.CREATOR);
                a(harmfulAppsStatus, harmfulAppsData);
                break;
            case 3:
                Status safeBrowsingStatus = xm.a(data, Status.CREATOR);
                SafeBrowsingData safeBrowsingData = xm.a(data, SafeBrowsingData.CREATOR);
                a(safeBrowsingStatus, safeBrowsingData);
                break;
            case 6:
                Status verifyStatus = xm.a(data, Status.CREATOR);
                zzf verifyData = xm.a(data, zzf.CREATOR);
                a(verifyStatus, verifyData);
                break;
            case 4:
                Status booleanStatus = xm.a(data, Status.CREATOR);
                // Each case reads the Status first and then its value. The reads must follow the
                // order the values were written, or every later value is misread.
                boolean booleanValue = xm.a(data);
                a(booleanStatus, booleanValue);
                break;
            case 2:
                // Code 2 carries a bare string with no Status, read straight from the parcel.
                String str = data.readString();
                a(str);
                break;
            case 7:
                Status enableStatus = xm.a(data, Status.CREATOR);
                boolean enableValue = xm.a(data);
                b(enableStatus, enableValue);
                break;
            case 10:
                Status disableStatus = xm.a(data, Status.CREATOR);
                boolean disableValue = xm.a(data);
                c(disableStatus, disableValue);
                break;
            case 12:
                Status checkStatus = xm.a(data, Status.CREATOR);
                boolean checkValue = xm.a(data);
                d(checkStatus, checkValue);
                break;
        }
        return true;
    }
}
