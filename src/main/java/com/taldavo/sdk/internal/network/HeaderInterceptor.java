/*
 * Adds a fixed set of headers to every request that passes through this OkHttp interceptor. The
 * header values are computed once, in the constructor, from the locale, device info, app resources
 * and the package name. intercept copies each request and sets those headers on the copy.
 * Accept-Language is added only when the locale has a language.
 */
package com.taldavo.sdk.internal.network;

import android.content.Context;

import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.util.DeviceInfo;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Injects the common, shared headers that must be present upon every request.
 */
public class HeaderInterceptor implements Interceptor {

    /**
     * Stays null when the locale's language is empty, and intercept then leaves out
     * Accept-Language.
     */
    private String languageTag = null;
    private String clientVersion = null;
    private String internalBuild = null;
    private String supportedOnlineCareVersions = null;
    private String appIdentifier = null;
    private String callerId = null;

    public HeaderInterceptor(final Context context, final Locale locale) {
        loadHeaders(context, locale);
    }

    private void loadHeaders(final Context context, final Locale l) {

        // Load common headers
        // We will intercept calls and inject these into every request
        Locale locale = l;
        // A null locale falls back to the JVM default locale.
        if (locale == null) {
            locale = Locale.getDefault();
        }
        // Locale("en", "US") gives "en-US", and Locale("fr") with no country gives "fr".
        if (locale.getLanguage().length() > 0) {
            languageTag = locale.getLanguage();
            if (locale.getCountry().length() > 0) {
                languageTag += "-" + locale.getCountry();
            }
        }

        final DeviceInfo deviceInfo = new DeviceInfo(context);
        clientVersion = deviceInfo.getAppVersion();

        // The boolean resource becomes the string "true" or "false".
        internalBuild = Boolean.toString(context.getResources().getBoolean(R.bool.awsdk_internal_build));
        supportedOnlineCareVersions = context.getResources().getString(R.string.supported_onlinecare_versions);
        appIdentifier = context.getPackageName();
        callerId = deviceInfo.getUuid().toString();
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {

        final Request original = chain.request();

        // Builder.header replaces any headers of the same name already on the request instead of
        // adding a second value.
        final Request.Builder builder = original.newBuilder()
                .header("X-Client-Version", clientVersion)
                .header("X-Internal-Build", internalBuild)
                .header("X-App-Identifier", appIdentifier)
                .header("X-Supported-OnlineCare-Versions", supportedOnlineCareVersions)
                .header("X-Caller-Id", callerId);

        if (languageTag != null) {
            builder.header("Accept-Language", languageTag);
        }
        final Request request = builder.build();
        // The rebuilt request is passed on, so later interceptors and the network see the added
        // headers.
        return chain.proceed(request);
    }
}
