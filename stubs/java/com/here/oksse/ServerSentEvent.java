/*
 * Stand-in for the OkSse library's ServerSentEvent (com.here.oksse.ServerSentEvent), which no
 * registry serves: one open event stream and its listener.
 */
package com.here.oksse;

import okhttp3.Request;
import okhttp3.Response;

public interface ServerSentEvent {

    /** @return the request the stream was opened with */
    Request request();

    /** Closes the stream; no more events or retries follow. */
    void close();

    interface Listener {

        void onOpen(ServerSentEvent sse, Response response);

        void onMessage(ServerSentEvent sse, String id, String event, String message);

        void onComment(ServerSentEvent sse, String comment);

        /** @return true to accept the reconnect delay the server sent in a retry field */
        boolean onRetryTime(ServerSentEvent sse, long milliseconds);

        /** @return true to reconnect after the stream failed or ended */
        boolean onRetryError(ServerSentEvent sse, Throwable throwable, Response response);

        void onClosed(ServerSentEvent sse);

        /** @return the request to reconnect with, or null to give up */
        Request onPreRetry(ServerSentEvent sse, Request originalRequest);
    }
}
