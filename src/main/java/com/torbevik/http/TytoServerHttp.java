/*
 * Implements the platform HTTP client as one lazily created shared instance. Each request method
 * queues a task on a thread pool and returns at once. The task builds an OkHttp request with the
 * method's body type, appends the valid header entries, and runs it synchronously on a single
 * shared OkHttpClient. It then reports to the callback on the pool thread: status code and full
 * body text for any HTTP response, or onNetworkError for any exception.
 */
package com.torbevik.http;

import com.torbevik.generated.HttpClientCallback;
import com.torbevik.generated.HttpDataSource;
import com.torbevik.generated.HttpHeaderEntry;
import com.torbevik.generated.HttpPlatformClient;
import com.torbevik.logs.TytoLogger;
import com.torbevik.logs.TytoModuleEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Simplified android implementation, using threadPoolExecutor and one single httpClient. The
 * response code and body are passed to the HttpClientCallback.
 */
public class TytoServerHttp extends HttpPlatformClient {
    private static final boolean SPEW = false;
    /**
     * Media type used for the string bodies of post, put and del, whatever the string actually
     * contains.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private Executor mExecutor;
    private OkHttpClient mHttpClient;
    private static TytoServerHttp mAndroidHttp;

    private TytoServerHttp() {
        BlockingQueue<Runnable> mQueue = new LinkedBlockingQueue<>();
        // Because the LinkedBlockingQueue is unbounded, the pool never grows past its 3 core
        // threads. At most three requests run at once and the rest wait in queue order; the
        // 60-second keep-alive applies only to threads beyond the core.
        mExecutor = new ThreadPoolExecutor(3, 20, 60, TimeUnit.SECONDS, mQueue);
        // One client is shared by all requests. Connecting may take up to 15 s, and each read or
        // write may stall up to 60 s before the call fails into onNetworkError.
        mHttpClient =
                new OkHttpClient.Builder()
                        .connectTimeout(15L, TimeUnit.SECONDS)
                        .readTimeout(60L, TimeUnit.SECONDS)
                        .writeTimeout(60L, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true)
                        .build();
    }

    /**
     * Created on the first call and reused afterwards, so every caller shares one executor and one
     * OkHttpClient.
     */
    public static HttpPlatformClient getInstance() {
        if (mAndroidHttp == null) {
            mAndroidHttp = new TytoServerHttp();
        }
        return mAndroidHttp;
    }

    @Override
    public void get(
            final String urlString,
            final HttpClientCallback cb,
            final ArrayList<HttpHeaderEntry> headerEntries) {
        // Each request method returns as soon as the task is queued; the callback fires later on a
        // pool thread.
        mExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        TytoLogger.Companion
                                .d(
                                        TytoModuleEnum.TytoModule.TytoModuleConference,
                                        "TytoModuleNetwork:DataRequest.cpp::SendRequest() get");
                        Request.Builder builder = new Request.Builder().url(urlString);
                        Request request = addHeaderEntries(builder, headerEntries).build();
                        executeRequest(request, cb);
                    }
                });
    }

    @Override
    public void postData(
            final String urlString,
            final HttpClientCallback cb,
            final ArrayList<HttpHeaderEntry> headerEntries,
            final HashMap<String, String> map,
            final String type) {
        mExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        TytoLogger.Companion
                                .d(
                                        TytoModuleEnum.TytoModule.TytoModuleConference,
                                        "TytoModuleNetwork:DataRequest.cpp::SendRequest() postData");
                        MultipartBody.Builder mpBuilder =
                                new MultipartBody.Builder().setType(MultipartBody.FORM);
                        // Entries with an empty key are skipped; every other entry becomes a
                        // multipart form field with its value as is.
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            if (!entry.getKey().isEmpty()) {
                                mpBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                            }
                        }
                        RequestBody requestBody = mpBuilder.build();
                        Request.Builder builder =
                                new Request.Builder().url(urlString).post(requestBody);
                        Request request = addHeaderEntries(builder, headerEntries).build();
                        executeRequest(request, cb);
                    }
                });
    }

    @Override
    public void post(
            final String urlString,
            final HttpClientCallback cb,
            final ArrayList<HttpHeaderEntry> headerEntries,
            final String data) {
        mExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        TytoLogger.Companion
                                .d(
                                        TytoModuleEnum.TytoModule.TytoModuleConference,
                                        "TytoModuleNetwork:DataRequest.cpp::SendRequest() post "
                                                + "urlString="
                                                + urlString);
                        // The string is sent as a UTF-8 JSON body; an empty string still yields a
                        // POST with an empty body.
                        RequestBody requestBody = RequestBody.create(JSON, data);
                        Request.Builder builder =
                                new Request.Builder().url(urlString).post(requestBody);
                        Request request = addHeaderEntries(builder, headerEntries).build();
                        executeRequest(request, cb);
                    }
                });
    }

    @Override
    public void putData(
            final String urlString,
            final HttpClientCallback cb,
            final ArrayList<HttpHeaderEntry> headerEntries,
            final HttpDataSource dataSource,
            final String contentType) {
        mExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        TytoLogger.Companion
                                .d(
                                        TytoModuleEnum.TytoModule.TytoModuleConference,
                                        "TytoModuleNetwork:DataRequest.cpp::SendRequest() putData");
                        // The data source is read only when OkHttp writes the body, which happens
                        // on this pool thread inside executeRequest.
                        RequestBody requestBody =
                                TytoRequestBody.create(dataSource, contentType);
                        Request.Builder builder =
                                new Request.Builder().url(urlString).put(requestBody);
                        Request request = addHeaderEntries(builder, headerEntries).build();
                        executeRequest(request, cb);
                    }
                });
    }

    @Override
    public void put(
            final String url,
            final HttpClientCallback cb,
            final ArrayList<HttpHeaderEntry> headerEntries,
            final String data) {
        mExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        TytoLogger.Companion
                                .d(
                                        TytoModuleEnum.TytoModule.TytoModuleConference,
                                        "TytoModuleNetwork:DataRequest.cpp::SendRequest() put");
                        RequestBody requestBody = RequestBody.create(JSON, data);
                        Request.Builder builder = new Request.Builder().url(url).put(requestBody);
                        Request request = addHeaderEntries(builder, headerEntries).build();
                        executeRequest(request, cb);
                    }
                });
    }

    @Override
    public void del(
            final String url,
            final HttpClientCallback cb,
            final ArrayList<HttpHeaderEntry> headerEntries,
            final String data) {
        mExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        TytoLogger.Companion
                                .d(
                                        TytoModuleEnum.TytoModule.TytoModuleConference,
                                        "TytoModuleNetwork:DataRequest.cpp::SendRequest() del");
                        // The DELETE carries a JSON body built from data, just as put does.
                        RequestBody body = RequestBody.create(JSON, data);
                        Request.Builder builder =
                                new Request.Builder().url(url).delete(body);
                        Request request = addHeaderEntries(builder, headerEntries).build();
                        executeRequest(request, cb);
                    }
                });
    }

    /**
     * Appends each header with addHeader, so repeated keys produce several header lines instead of
     * replacing each other. Entries that are null, or that have a null or empty key or value, are
     * skipped.
     */
    private Request.Builder addHeaderEntries(
            Request.Builder builder, ArrayList<HttpHeaderEntry> headerEntries) {

        // A null list means the request gets no extra headers.
        if (headerEntries == null) {
            return builder;
        }

        for (HttpHeaderEntry next : headerEntries) {
            if (next != null
                    && next.getKey() != null
                    && !next.getKey().isEmpty()
                    && next.getValue() != null
                    && !next.getValue().isEmpty()) {
                // OkHttp rejects header names or values with illegal characters by throwing. Here
                // the failure is only logged and the remaining entries are still added.
                try {
                    builder.addHeader(next.getKey(), next.getValue());
                } catch (Exception ex) {
                    TytoLogger.Companion
                            .d(
                                    TytoModuleEnum.TytoModule.TytoModuleNetwork,
                                    "failed to add HttpHeaderEntry entry! " + "%s",
                                    ex.getMessage());
                }
            }
        }
        return builder;
    }

    private void executeRequest(Request request, final HttpClientCallback callback) {

        try {
            // execute blocks this pool thread until the response arrives. Every status, including
            // 4xx and 5xx, goes to onSuccess, with the code narrowed to short and the whole body
            // read into a string.
            Response response = mHttpClient.newCall(request).execute();
            callback.onSuccess((short) response.code(), response.body().string());
        } catch (Exception e) {
            callback.onNetworkError();
            e.printStackTrace();
        }
    }
}
