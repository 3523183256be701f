/*
 * Stand-in for the OkSse library's stream reader (com.here.oksse), which no registry serves. It
 * reads a text/event-stream over OkHttp: "id:", "event:", "data:" and "retry:" fields, ":" comments,
 * a blank line dispatches the event; a failed or ended stream is retried as the listener allows.
 */
package com.here.oksse;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

class RealServerSentEvent implements ServerSentEvent {

    private final Request originalRequest;
    private final Listener listener;
    private OkHttpClient client;
    private Call call;
    private volatile boolean closed;
    private long reconnectTime = TimeUnit.SECONDS.toMillis(3);
    private String lastEventId;

    RealServerSentEvent(Request request, Listener listener) {
        this.originalRequest = request;
        this.listener = listener;
    }

    void connect(OkHttpClient okHttpClient) {
        client = okHttpClient.newBuilder().readTimeout(0, TimeUnit.MILLISECONDS).build();
        enqueue(originalRequest);
    }

    private void enqueue(Request request) {
        Request.Builder builder = request.newBuilder().header("Accept", "text/event-stream")
                .header("Cache-Control", "no-cache");
        if (lastEventId != null) {
            builder.header("Last-Event-ID", lastEventId);
        }
        call = client.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                failed(e, null);
            }

            @Override
            public void onResponse(Call c, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    failed(new IOException("unexpected response " + response.code()), response);
                    return;
                }
                try (ResponseBody body = response.body()) {
                    listener.onOpen(RealServerSentEvent.this, response);
                    read(body.source());
                    failed(new IOException("stream ended"), response);
                } catch (IOException e) {
                    failed(e, response);
                }
            }
        });
    }

    private void read(BufferedSource source) throws IOException {
        String id = null;
        String event = null;
        StringBuilder data = new StringBuilder();
        String line;
        while (!closed && (line = source.readUtf8Line()) != null) {
            if (line.isEmpty()) {
                if (data.length() > 0) {
                    data.setLength(data.length() - 1);
                    if (id != null) {
                        lastEventId = id;
                    }
                    listener.onMessage(this, lastEventId, event == null ? "message" : event, data.toString());
                }
                id = null;
                event = null;
                data.setLength(0);
                continue;
            }
            if (line.startsWith(":")) {
                listener.onComment(this, line.substring(1).trim());
                continue;
            }
            int colon = line.indexOf(':');
            String field = colon < 0 ? line : line.substring(0, colon);
            String value = colon < 0 ? "" : line.substring(colon + 1);
            if (value.startsWith(" ")) {
                value = value.substring(1);
            }
            switch (field) {
                case "id":
                    id = value;
                    break;
                case "event":
                    event = value;
                    break;
                case "data":
                    data.append(value).append('\n');
                    break;
                case "retry":
                    try {
                        long time = Long.parseLong(value.trim());
                        if (listener.onRetryTime(this, time)) {
                            reconnectTime = time;
                        }
                    } catch (NumberFormatException ignored) {
                        // a malformed retry field is ignored
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void failed(Throwable throwable, Response response) {
        if (closed) {
            return;
        }
        if (listener.onRetryError(this, throwable, response)) {
            Request request = listener.onPreRetry(this, originalRequest);
            if (request != null) {
                try {
                    Thread.sleep(reconnectTime);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                if (!closed && !Thread.currentThread().isInterrupted()) {
                    enqueue(request);
                    return;
                }
            }
        }
        close();
    }

    @Override
    public Request request() {
        return originalRequest;
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        if (call != null) {
            call.cancel();
        }
        listener.onClosed(this);
    }
}
