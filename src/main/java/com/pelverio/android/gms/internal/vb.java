package com.pelverio.android.gms.internal;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.pelverio.android.gms.ads.internal.al;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;

/**
 * Collects touch statistics from MotionEvents and turns them into strings through ub.
 * a(MotionEvent) updates the counters, the last six up events and an optional travelled distance.
 * Each string method goes through the private helper, which builds an or with a subclass method
 * and encodes it. After a view request, flag s makes the next event clear all gathered state. The
 * constructor starts ub's digest thread early.
 */
public abstract class vb implements va {
   protected MotionEvent a;
   protected LinkedList<MotionEvent> b;
   /**
    * c, d, e and f count down, move samples (history included), up and cancel events, and are
    * zeroed on the reset that s triggers.
    */
   protected long c;
   protected long d;
   protected long e;
   protected long f;
   protected long g;
   protected long h;
   protected long i;
   protected float k_2;
   protected float l;
   protected float m;
   protected float n;
   private double q;
   private double r;
   protected double j;
   protected DisplayMetrics p;
   /**
    * Set after a view-format request, so the next a(MotionEvent) first clears the counters and the
    * buffered events.
    */
   private boolean s;
   protected boolean o;

	protected vb(Context context) {
		super();
		this.b = new LinkedList<MotionEvent>();
		this.c = 0;
		this.d = 0;
		this.e = 0;
		this.f = 0;
		this.g = 0;
		this.h = 0;
		this.i = 0;
		this.s = false;
		this.o = false;

		try {
			ub.a();
			this.p = context.getResources().getDisplayMetrics();
		} catch (Throwable error) {
		}
	}

	/**
	 * Gives the string "5" when the request is null or its e() is 0, "7" on a digest or encoding
	 * failure, and "3" on any other Throwable. A signal that fails to parse into oo is treated as
	 * absent.
	 */
	private final String a(Context context, String adIdentifier, boolean formatAsView, View view, byte[] signal) {
		oo signalData;
		if (null != signal && signal.length > 0) {
			try {
				if (false) {
					throw (j) null;
				}
				signalData = k.a(new oo(), signal);
			} catch (j e) {
				signalData = null;
			}
		} else {
			signalData = null;
		}

		try {
			or request;
			if(formatAsView) {
				request = a(context, view);
				this.s = true;
			} else {
				request = a(context, signalData);
			}

			if(request == null || request.e() == 0) {
				return Integer.toString(5);
			}

			Boolean rawData = al.q().a(acp.bm);
			// View requests are never sent in raw format, even when acp.bm is on.
			return ub.a(request, adIdentifier, rawData.booleanValue() && !formatAsView);
		} catch (NoSuchAlgorithmException e) {
			return Integer.toString(7);
		} catch (UnsupportedEncodingException e) {
			return Integer.toString(7);
		} catch (Throwable error) {
		}
		return Integer.toString(3);
	}

	protected abstract or a(Context context, oo signalData);

	protected abstract or a(Context context, View view);

	@Override
	public final String a(Context context) {
		if(wo.b()) {
			Boolean uiThreadCheckEnabled = al.q().a(acp.by);
			if(uiThreadCheckEnabled.booleanValue()){
				throw new IllegalStateException("The caller must not be called from the UI thread.");
			}
		}
		return a(context, null, false, null, null);
	}

	public final String a(Context context, String adIdentifier) {
		return a(context, adIdentifier, null);
	}

	@Override
	public final String a(Context context, String adIdentifier, View view) {
		return a(context, adIdentifier, true, view, null);
	}

	public final String a(Context context, byte[] signal) {
		if(wo.b()) {
			Boolean uiThreadCheckEnabled = al.q().a(acp.by);
			if(uiThreadCheckEnabled.booleanValue()){
				throw new IllegalStateException("The caller must not be called from the UI thread.");
			}
		}
		return a(context, null, false, null, signal);
	}

	protected abstract long a(StackTraceElement[] callStack) throws wf;

	protected abstract wn b(MotionEvent event) throws wf;

	@Override
	public final void a(int width, int height, int eventTime) {
		if (this.a != null) {
			this.a.recycle();
		}
		if (this.p != null) {
			this.a = MotionEvent.obtain(0, eventTime, 1, width * this.p.density, height * this.p.density, 0, 0, 0, 0, 0, 0, 0);
		} else {
			this.a = null;
		}
		this.o = false;
	}

	@Override
	public final void a(MotionEvent event) {
		if (this.s) {
			this.f = 0;
			this.e = 0;
			this.d = 0;
			this.c = 0;
			this.g = 0;
			this.i = 0;
			this.h = 0;

			for (MotionEvent oldTouchEvent : this.b) {
				oldTouchEvent.recycle();
			}

			this.b.clear();
			this.a = null;
			this.s = false;
		}

		Boolean distanceEnabled = al.q().a(acp.bs);
		if (distanceEnabled.booleanValue()) {
			// A down event restarts the distance, and up or move events add the straight-line step
			// from the last raw point: (0, 0) to (3, 4) adds 5.
			switch (event.getAction()) {
				case 0:
					this.j = 0.0D;
					this.q = event.getRawX();
					this.r = event.getRawY();
					break;
				case 1:
				case 2:
					double rawX = event.getRawX();
					double rawY = event.getRawY();
					double dx = rawX - this.q;
					double dy = rawY - this.r;
					this.j = (this.j + Math.sqrt(dx * dx + dy * dy));
					this.q = rawX;
					this.r = rawY;
			}

		}
		switch (event.getAction()) {
			case 0:
				Boolean positionEnabled = al.q().a(acp.bt);
				if (positionEnabled.booleanValue()) {
					this.k_2 = event.getX();
					this.l = event.getY();
					this.m = event.getRawX();
					this.n = event.getRawY();
				}
				this.c += 1;
				break;
			case 1:
				// Keeps a copy of each up event and drops and recycles the oldest once more than
				// six are held.
				this.a = MotionEvent.obtain(event);
				this.b.add(this.a);

				if (this.b.size() > 6) {
					this.b.remove().recycle();
				}

				this.e += 1;

				try {
					// If the subclass throws wf, g keeps its previous value.
					this.g = a(new Throwable().getStackTrace());
				} catch (wf error) {
				}
				break;
			case 2:
				// A move carrying 3 history samples adds 4.
				this.d += (event.getHistorySize() + 1);

				try {
					wn signal = b(event);

					// Pressure is added only when both wn values are present, and size also needs
					// display metrics.
					boolean hasPressure = (signal != null) && (signal.d != null) && (signal.g != null);
					if (hasPressure) {
						this.h = (this.h + signal.d + signal.g);
					}
					boolean hasSize = (this.p != null) && (signal != null) && (signal.e != null) && (signal.h != null);
					if (hasSize) {
						this.i = (this.i + signal.e + signal.h);
					}
				} catch (wf error) {
				}
				break;
			case 3:
				this.f += 1;
		}

		// Marks that a real event has arrived since the last synthetic one.
		this.o = true;
	}
}
