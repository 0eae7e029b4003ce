// Stand-in for Volley's RequestQueue (not served here): runs each request through HttpURLConnection on a worker thread (so the JVM's proxy settings apply), retries timeouts by its policy, and calls the listeners on the main looper.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    /**
     * Any number of requests run at once on this unbounded pool; Volley's own queue has a fixed
     * pool of four network dispatchers, so there at most four are in flight.
     */
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "volley-network");
        t.setDaemon(true);
        return t;
    });

    private final Set<Request<?>> current = ConcurrentHashMap.newKeySet();

    public <T> Request<T> add(final Request<T> request) {
        current.add(request);
        NETWORK.execute(() -> run(request));
        return request;
    }

    /** Cancels every request of this queue whose tag is the given object: its listeners are not called. */
    public void cancelAll(Object tag) {
        // A null tag here cancels every untagged request; Volley's own cancelAll throws an
        // IllegalArgumentException for a null tag.
        for (Request<?> request : current) {
            if (request.getTag() == tag) {
                request.cancel();
            }
        }
    }

    private <T> void run(final Request<T> request) {
        try {
            final T result = request.parseNetworkResponse(perform(request));
            deliver(request, () -> request.deliverResponse(result));
        } catch (VolleyError e) {
            deliver(request, () -> request.deliverError(e));
        } catch (Exception e) {
            deliver(request, () -> request.deliverError(new VolleyError(e)));
        }
    }

    /** The request stays current, so cancelAll reaches it, until its delivery on the main looper. */
    private void deliver(final Request<?> request, final Runnable call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            current.remove(request);
            if (!request.isCanceled()) {
                call.run();
            }
        });
    }

    private static NetworkResponse perform(Request<?> request) throws IOException, VolleyError {
        while (true) {
            try {
                NetworkResponse response = fetch(request);
                if (response.statusCode < 200 || response.statusCode > 299) {
                    throw new VolleyError(response);
                }
                return response;
            } catch (SocketTimeoutException e) {
                // Only a socket timeout is retried here; Volley's own network also retries on HTTP
                // 401 and 403 replies, and on 5xx replies when the request asks for it.
                request.getRetryPolicy().retry(new VolleyError(e));
            }
        }
    }

    private static NetworkResponse fetch(Request<?> request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            int timeout = request.getRetryPolicy().getCurrentTimeout();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setUseCaches(false);
            connection.setRequestMethod(request.getMethod() == Request.Method.POST ? "POST" : "GET");
            Map<String, String> headers = request.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            byte[] body = request.getBody();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            if (status == -1) {
                throw new IOException("Not a valid HTTP reply from " + request.getUrl());
            }
            Map<String, String> replyHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    replyHeaders.put(header.getKey(), header.getValue().get(0));
                }
            }
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = stream.read(buffer)) != -1; ) {
                        data.write(buffer, 0, n);
                    }
                }
            }
            return new NetworkResponse(status, data.toByteArray(), replyHeaders);
        } finally {
            connection.disconnect();
        }
    }
}
