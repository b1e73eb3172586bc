package com.pelverio.android.gms.internal;

/**
 * Base for API calls bound to the safetynet a_2 key, using vo clients.
 */
abstract class vj<R extends com.pelverio.android.gms.common.api.Result> extends px<R, vo> {
	public vj(com.pelverio.android.gms.common.api.e googleApiClient) {
		super(com.pelverio.android.gms.safetynet.a_2.a, googleApiClient);
	}
}
