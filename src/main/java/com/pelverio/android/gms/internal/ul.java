/*
 * Configures the base client s to bind to the gass service: h() gives the start action and i() the
 * interface descriptor. a(IBinder) turns the binder into a zzcax, using the object that
 * queryLocalInterface finds or else a zzcay wrapped around the binder. t() returns that interface
 * for uk once connected.
 */
package com.pelverio.android.gms.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class ul extends com.pelverio.android.gms.common.internal.s {
	public ul(Context context, Looper looper, com.pelverio.android.gms.common.internal.u connectionCallbacks,
			com.pelverio.android.gms.common.internal.v connectionFailedListener) {
		super(context, looper, 116, connectionCallbacks, connectionFailedListener, null);
	}

	@Override
	protected final String h() {
		return "com.pelverio.android.gms.gass.START";
	}

	@Override
	protected final String i() {
		return "com.pelverio.android.gms.gass.internal.IGassService";
	}

	@Override
	protected final IInterface a(IBinder binder) {
		zzcax iface;

		if (binder == null) {
			iface = null;
		} else {
			IInterface localIInterface = binder.queryLocalInterface("com.pelverio.android.gms.gass.internal.IGassService");
			if ((localIInterface instanceof zzcax)) {
				iface = (zzcax) localIInterface;
			} else {
				iface = new zzcay(binder);
			}
		}

		return iface;
	}

	public final zzcax t() {
		return (zzcax) super.q();
	}
}
