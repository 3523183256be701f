/*
 * Stand-in for the OkSse library (com.here.oksse.OkSse), which no registry serves: the members the
 * SDK calls. It opens a server-sent event stream over the given OkHttp client.
 */
package com.here.oksse;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkSse {

    private final OkHttpClient client;

    public OkSse() {
        this(new OkHttpClient());
    }

    public OkSse(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Opens the stream at once; events go to the listener on OkHttp's dispatcher thread.
     */
    public ServerSentEvent newServerSentEvent(Request request, ServerSentEvent.Listener listener) {
        RealServerSentEvent sse = new RealServerSentEvent(request, listener);
        sse.connect(client);
        return sse;
    }
}
