package com.pelverio.android.gms.internal;

import com.pelverio.android.gms.ads.internal.al;

final class uz implements Runnable {
	private uy a;

	uz(uy owner) {
		super();
		this.a = owner;
	}

	@Override
	public final void run() {
		// Unlocked check first, repeated under the lock so only one thread creates the client.
		if(this.a.b == null) {
			// Create the ou client once, if acp.bk enables it, and record whether that worked.
			synchronized (uy.d) {
				if (this.a.b == null) {
					Boolean enabled = al.q().a(acp.bk);
					if (enabled.booleanValue()) {
						try {
							uy.a = new ou(this.a.c.a, "ADSHIELD", null);
						} catch (Throwable e) {
							// A failed construction counts as disabled, so later calls skip
							// sending.
							enabled = Boolean.valueOf(false);
						}
					}
					this.a.b = enabled;
					uy.d.open();
				}
			}
		}
	}
}
