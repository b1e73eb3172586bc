/*
 * Carries one lookup's threat types and uri strings, and on execution passes them with callback b
 * and the constant 2 to the vo client.
 */
package com.pelverio.android.gms.internal;

import java.util.List;

final class vm extends vl.a_2 {
	private List c;
	private String d;
	private String e;

	vm(vl client, com.pelverio.android.gms.common.api.e googleApiClient, List threatTypes, String uri, String uriExtra) {
		super(googleApiClient);
		this.c = threatTypes;
		this.d = uri;
		this.e = uriExtra;
	}

	@Override
	protected final void a(com.pelverio.android.gms.common.api.a_2.c_2 client) {
		((vo) client).a(this.b, this.c, 2, this.d, this.e);
	}
}
