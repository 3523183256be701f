package com.taldavo.sdk.internal.network;

import android.text.TextUtils;

import com.taldavo.sdk.internal.util.AuthTokenCache;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor that stores all X-Authentication-Token values returned by calls.
 */
public final class AuthTokenInterceptor implements Interceptor {

    /**
     * Stores the provided auth token in the {@link AuthTokenCache} for later retrieval.
     * @param requestUrl the request URL the token was received in the response for
     * @param response the response containing the token
     */
    protected void storeAuthToken(final HttpUrl requestUrl, final Response response) {
        // Only this header name is read. When a response has no such header, or its value is
        // empty, nothing is stored and any previously cached token for the host is kept.
        final String token = response.headers().get("X-Authentication-Token");
        if (!TextUtils.isEmpty(token)) {
            // Tokens are keyed by host alone, so calls to any path or port on the same host share
            // one cached token.
            AuthTokenCache.getInstance().storeAuthToken(requestUrl.host(), token);
        }
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        final Request request = chain.request();
        // The token is stored after proceed returns, so it comes from whatever response the rest
        // of the chain produced. Any IOException propagates and nothing is stored.
        final Response response = chain.proceed(request);
        storeAuthToken(request.url(), response);
        return response;
    }
}
