package com.pelverio.android.gms.internal;

import android.text.TextUtils;
import android.util.SparseArray;

import com.pelverio.android.gms.common.api.Status;
import com.pelverio.android.gms.safetynet.SafeBrowsingData;

import java.util.List;

/**
 * Starts URI lookups: the arguments are checked, and a vm call is queued through the API client.
 * The b_2 result holds a status and optional data and takes its string from that data. a_2 builds
 * the vn callback, and on failure produces a b_2 with null data.
 */
public class vl implements com.pelverio.android.gms.safetynet.b_2 {
	private static final String c = vl.class.getSimpleName();
	protected static SparseArray<vq> a;
	protected static long b;

	public final com.pelverio.android.gms.common.api.f<com.pelverio.android.gms.safetynet.b_2.a_2> a(com.pelverio.android.gms.common.api.e client,
			List<Integer> threatTypes, String uri, String uriExtra) {
		// Both checks throw before anything is queued.
		if (threatTypes == null) {
			throw new IllegalArgumentException("Null threatTypes in lookupUri");
		} else if (TextUtils.isEmpty(uri)) {
			throw new IllegalArgumentException("Null or empty uri in lookupUri");
		}

		return client.a(new vm(this, client, threatTypes, uri, uriExtra));
	}

	static final class b_2 implements com.pelverio.android.gms.safetynet.b_2.a_2 {
		private Status a;
		private final SafeBrowsingData b;
		private String c;

		public b_2(Status status, SafeBrowsingData data) {
			super();
			this.a = status;
			this.b = data;
			this.c = null;
			if (this.b != null) {
				this.c = this.b.a();
			} else if (this.a.c()) {
				this.a = new Status(8);
			}
		}

		@Override
		public final String a() {
			return this.c;
		}

		@Override
		public final Status getStatus() {
			return this.a;
		}
	}

	abstract static class a_2 extends vj {
		protected zzcrw b;

		public a_2(com.pelverio.android.gms.common.api.e googleApiClient) {
			super(googleApiClient);
			this.b = new vn(this);
		}

		@Override
		protected final com.pelverio.android.gms.common.api.Result a(Status status) {
			return new vl.b_2(status, null);
		}
	}
}
