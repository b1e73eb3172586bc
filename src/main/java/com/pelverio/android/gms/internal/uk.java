package com.pelverio.android.gms.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;

import com.pelverio.android.gms.common.ConnectionResult;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * One-shot client: it connects, makes a single request, then disconnects and stops its thread.
 */
final class uk implements com.pelverio.android.gms.common.internal.u, com.pelverio.android.gms.common.internal.v {
	private ul a;
	private final String b;
	private final String c;
	private final LinkedBlockingQueue<or> d;
	private final HandlerThread e;

	/**
	 * Starts a background HandlerThread for the service connection and begins
	 * connecting to the GASS service. The response, or a placeholder on failure,
	 * is delivered to the queue polled by b(int).
	 */
	public uk(Context context, String clientPackage, String clientKey) {
		this.b = clientPackage;
		this.c = clientKey;
		this.e = new HandlerThread("GassClient");
		this.e.start();
		
		this.a = new ul(context, this.e.getLooper(), this, this);
		this.d = new LinkedBlockingQueue<or>();

		// Connect to GassService
		this.a.p_();
	}

	@Override
	public final void a(Bundle connectionHint) {
		zzcax service = a();
		if (service == null) {
			// Handled as a failed connection: a placeholder is queued, the client disconnects and
			// the thread quits.
			a((ConnectionResult) null);
			return;
		}
		try {
			// Any failure in the call still queues a placeholder, so the waiting poll returns
			// promptly.
			or response = service.a(new zzcat(this.b, this.c)).a();
			this.d.put(response);
		} catch (Throwable e) {
			try {
				this.d.put(c());
			} catch (InterruptedException ignored) {
				// Ignore.
			}
		} finally {
			// Disconnects and quits the thread after exactly one attempt, whether it succeeded or
			// not.
			b();
			this.e.quit();
		}
	}

	@Override
	public final void a(int cause) {
		try {
			this.d.put(c());
		} catch (InterruptedException e) {
			// Ignore.
		}
	}

	@Override
	public final void a(ConnectionResult result) {
		try {
			this.d.put(c());
		} catch (InterruptedException e) {
			// Ignore.
		} finally {
			b();
			this.e.quit();
		}
	}

	/**
	 * Polls the queue for a response, waiting up to 5 seconds. On timeout or
	 * interruption the placeholder from c() is returned.
	 */
	public final or b(int durationMillis) {
		// Await
		or response = null;
		try {
			response = this.d.poll(5000, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			// Ignore.
		}

		// Process
		if (response == null) {
			response = c();
		}
		return response;
	}

	/**
	 * Returns the connected service from the ul client, or null if it is unavailable.
	 */
	private final zzcax a() {
		// t() may throw IllegalStateException or DeadObjectException when not connected; both give
		// null.
		zzcax service = null;
		try {
			if (false) {
				throw new DeadObjectException();
			}
			service = this.a.t();
		} catch (IllegalStateException e) {
		} catch (DeadObjectException e) {
		}
		return service;
	}

	private final void b() {
		if (this.a == null) {
			return;
		}
		// Disconnects only while connected or connecting.
		if (this.a.b() || this.a.c()) {
			this.a.a();
		}
	}

	/**
	 * Placeholder with m set to 32768, distinct from the 4096 placeholder in ub.
	 */
	private static or c() {
		or response = new or();
		response.m = 32768;
		return response;
	}
}
