package com.pelverio.android.gms.internal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.pelverio.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Extends vk with signal collection that attaches stored advertising id info once. When config.b
 * is set, a(wj, or, oo) copies that info into the request and clears it, so it serves only one
 * request. Otherwise it passes the tasks from b(wj, or, oo) to a(List), and that list holds one wx
 * task when the config has an executor. The static a(String, String) delegates to ub's id and
 * timestamp encoding, and b(Context) calls a(context, true) before constructing.
 */
public class vi extends vk {
	private static final String r = vi.class.getSimpleName();
	private AdvertisingIdClient.Info s;

	static public String a(String signal, String adUnit) {
		return ub.a(signal, adUnit, true);
	}

	static public vi b(Context context) {
		a(context, true);
		return new vi(context);
	}

	private vi(Context context) {
		super(context, "");
	}

	/**
	 * A null request here makes vb's helper return "5" for every view call.
	 */
	@Override
	protected final or a(Context context, View view) {
		return null;
	}

	public final void a(AdvertisingIdClient.Info info) {
		this.s = info;
	}

	@Override
	protected final void a(wj config, or request, oo data) {
		if (config.b) {
			// Without stored info nothing is added, and the method returns before running any
			// tasks.
			if (this.s == null) {
				return;
			}

			String identifier = this.s.getId();
			if (!TextUtils.isEmpty(identifier)) {
				request.O = wo.a(identifier);
				request.P = 5;
				request.Q = this.s.isLimitAdTrackingEnabled();
			}
			this.s = null;
		}
		else
			a(b(config, request, data));
	}

	@Override
	protected final List<Callable<Void>> b(wj config, or request, oo data) {
		List<Callable<Void>> jankyTasks = new ArrayList<Callable<Void>>();

		if (config.d() != null) {
			int limit = config.q();
			jankyTasks.add(new wx(config, "Ob9vkrYwqwLnJveTtaSWm/WWJCjo/9DRtOCY3btkKa6pJtjMu6sI0iK41HSh10io", "UrT94Dq3ubetC7rQ64nVjqMQ53po9X61geGgrP+ILCU=", request, limit, 24));
		}

		return jankyTasks;
	}
}
