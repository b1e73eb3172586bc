/*
 * Wraps one asynchronous OkHttp call per loader. start builds a GET for the request's URL and
 * enqueues it on a shared client. The callback turns OkHttp's result into an HttpResponse, and
 * deliver posts that response to the main looper. A volatile cancelled flag is set by cancel and
 * read inside the posted runnable, and it suppresses delivery.
 */
package com.prirovik.http;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Runs one HttpRequest off the main thread. The request's handlers run on the network thread; the
 * listener gets the response on the main thread. A failed transfer, a status other than 2xx or a
 * handler's exception gives a response whose getError() tells what went wrong. After cancel() the
 * listener hears nothing.
 */
public class HttpLoader {
    /**
     * One client shared by every loader, so all loaders share its connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private final HttpRequest request;
    private Call call;
    private volatile boolean cancelled;

    public HttpLoader(HttpRequest request) {
        this.request = request;
    }

    public void start() {
        // No method is set on the builder, so this is a GET. cancel can stop the network call only
        // after start has assigned call.
        call = client.newCall(new Request.Builder().url(request.getUrl()).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request okRequest, IOException e) {
                // A transport failure gives status 0, empty headers, a null body and the
                // exception's text as the error message.
                HttpResponse response = new HttpResponse(0, new HashMap<String, String>(), null);
                response.setError(new RequestParams(request.getUrl(), 0, String.valueOf(e)));
                deliver(response);
            }

            @Override
            public void onResponse(Response okResponse) {
                byte[] body;
                try {
                    body = okResponse.body().bytes();
                } catch (IOException e) {
                    // A body that cannot be read is reported like a transport failure. The OkHttp
                    // request argument goes unused there, so null is passed.
                    onFailure(null, e);
                    return;
                }
                Map<String, String> headers = new HashMap<>();
                Headers okHeaders = okResponse.headers();
                for (int i = 0; i < okHeaders.size(); i++) {
                    // Names are lowercased with a fixed locale, so lookups ignore case and the
                    // device locale. When a header repeats, only its last value is kept.
                    headers.put(okHeaders.name(i).toLowerCase(Locale.ENGLISH), okHeaders.value(i));
                }
                HttpResponse response = new HttpResponse(okResponse.code(), headers, body);
                if (!okResponse.isSuccessful()) {
                    response.setError(new RequestParams(request.getUrl(), okResponse.code(), okResponse.message()));
                } else {
                    try {
                        // Handlers run in order on the network thread. The first RuntimeException
                        // skips the rest and becomes the error, carrying the real status code.
                        for (ResponseHandler handler : request.getHandlers()) {
                            handler.handle(request, response);
                        }
                    } catch (RuntimeException e) {
                        response.setError(new RequestParams(request.getUrl(), okResponse.code(), String.valueOf(e)));
                    }
                }
                deliver(response);
            }
        });
    }

    private void deliver(final HttpResponse response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Checked on the main thread at delivery time. A cancel made after the response
                // arrived, but before this runnable runs, therefore still silences the listener.
                if (!cancelled && request.getListener() != null) {
                    request.getListener().onResponse(request, response);
                }
            }
        });
    }

    public void cancel() {
        // The flag is set before cancelling the call, so a failure callback caused by the cancel
        // is not delivered either.
        cancelled = true;
        if (call != null) {
            call.cancel();
        }
    }
}
