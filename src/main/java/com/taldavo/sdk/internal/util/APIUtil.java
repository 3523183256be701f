/*
 * Builds the networking objects the SDK uses: OkHttp clients configured from Android resources,
 * Retrofit builders that parse JSON through Gson, an OkSse client for server-sent events, and one
 * lazily created Picasso instance. getRetrofitJson and getRetrofitRx each build a new OkHttpClient
 * through getOkHttpClient and pass it to getRetrofitBuilderGson, which adds the trailing slash to
 * the base URL and applies the optional callback executor given to the constructor. getBaseUrl and
 * getEndpoint split a full URL into the part used as a Retrofit base and the relative path with
 * its query. The remaining helpers produce Basic authorization header values.
 */
package com.taldavo.sdk.internal.util;

import android.content.Context;
import android.util.Log;

import com.taldavo.sdk.R;
import com.taldavo.sdk.exception.AWSDKConfigurationException;
import com.taldavo.sdk.internal.network.AuthTokenInterceptor;
import com.taldavo.sdk.internal.network.HeaderInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.here.oksse.OkSse;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.platform.Platform;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.ByteString;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIUtil {

    /**
     * Both check methods have empty bodies, so they never throw and every certificate chain is
     * accepted; getAcceptedIssuers reports no issuers.
     */
    public static class TrustAllManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * Returns true for every hostname, so a certificate for any host matches.
     */
    public static class AllowAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }
    /**
     * Package-visible because ImageLoadListener logs under this same tag.
     */
    static final String LOG_TAG = APIUtil.class.getName();
    /**
     * UTF-8 is a charset every Java platform must support, so getSdkAnonymousAuthorization does
     * not expect its encoding lookup to fail.
     */
    private static final String AUTH_ENCODING = "UTF-8";

    /**
     * Null until the first getPicasso call, which creates it and then returns the same instance
     * every time.
     */
    private Picasso picasso = null;

    /**
     * Stays null with the no-argument constructor, in which case Retrofit keeps its own default
     * callback executor.
     */
    private Executor callbackExecutor = null;

    /**
     * Creates a TLSv1.2 context with no key managers and a TrustAllManager. If the context cannot
     * be created or initialized, the error is logged and null is returned.
     */
    private SSLSocketFactory getDevSSLSocketFactory() {
        SSLSocketFactory ret = null;
        try {
            TrustManager[] trustAllCerts = new TrustManager[]{new TrustAllManager()};
            SSLContext sc = SSLContext.getInstance("TLSv1.2");
            sc.init(new KeyManager[0], trustAllCerts, new SecureRandom());
            ret = sc.getSocketFactory();
        } catch (KeyManagementException e) {
            AppLogger.error(LOG_TAG, "No SSL algorithm support: " + e.getMessage(), e);
        } catch (NoSuchAlgorithmException e) {
            AppLogger.error(LOG_TAG, "Exception when setting up the Naive key management.", e);
        }
        return ret;
    }

    /**
     * Header and auth-token interceptors are added first and the logging interceptor last, so the
     * logged requests already carry the headers those interceptors add, because OkHttp runs
     * application interceptors in the order they were added.
     */
    private OkHttpClient getOkHttpClient(Context context, Locale locale) {
        AppLogger.debug("NETWORKING", LOG_TAG, "Creating new OkHttpClient");
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.addInterceptor(new HeaderInterceptor(context, locale));
        okHttpBuilder.addInterceptor(new AuthTokenInterceptor());

        // should only be used in development
        boolean sslAllowAll = false;
        // Under Robolectric the resource flag is not read and allow-all is always switched on.
        if (RobolectricCheck.isRobolectric()) {
            sslAllowAll = true;
        } else {
            sslAllowAll = context.getResources().getBoolean(R.bool.awsdk_dev_ssl_allow_all);
        }
        if (sslAllowAll) {
            AppLogger.warn("NETWORKING", LOG_TAG, "dev - ssl allow all enabled - be careful");
            okHttpBuilder.sslSocketFactory(getDevSSLSocketFactory());
            okHttpBuilder.hostnameVerifier(new AllowAllHostnameVerifier());
        }

        // The two resource arrays are parallel: entry x of awsdk_pinned_certificates is a
        // comma-separated list of pins for awsdk_pinned_hosts[x]. For example, host "h" with
        // certificates " p1 , p2" gives host "h" the two pins "p1" and "p2".
        if (context.getResources().getBoolean(R.bool.awsdk_enable_certificate_pinning)) {
            AppLogger.info("NETWORKING", LOG_TAG, "certificate pinning enabled");
            CertificatePinner.Builder certificatePinner = new CertificatePinner.Builder();
            String[] hosts = context.getResources().getStringArray(R.array.awsdk_pinned_hosts);
            String[] certificates = context.getResources().getStringArray(R.array.awsdk_pinned_certificates);
            // A length mismatch throws, so no client is built with pins attached to the wrong
            // hosts.
            if (hosts.length != certificates.length) {
                AppLogger.error("NETWORKING", LOG_TAG, "hosts arrays length doesn't match certificates array length");
                throw new AWSDKConfigurationException("certificate pinning enabled but misconfigured. verify sizes of awsdk_pinned_hosts and " +
                        "awsdk_pinned_certificates match");
            }

            for (int x = 0; x < hosts.length; x++) {
                String host = hosts[x];
                String certificatesForHost = certificates[x];
                AppLogger.debug("NETWORKING", LOG_TAG, "pinned host: " + host);
                AppLogger.debug("NETWORKING", LOG_TAG, "pinned certs: " + certificatesForHost);
                String[] trimmedNames = getTrimmedCerts(certificatesForHost);
                certificatePinner.add(host, trimmedNames);
            }

            okHttpBuilder.certificatePinner(certificatePinner.build());
        }

        // add the log interceptor if verbose networking logs are enabled
        if (AppLogger.isLoggable(Log.VERBOSE, "NETWORKING")) {
            AppLogger.debug("NETWORKING", LOG_TAG, "allowing debug logs, adding log interceptor");
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(APIUtil::logOkHttpMessage);
            if (RobolectricCheck.isRobolectric()) {
                // don't log the response body on unit tests
                logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            } else {
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            }
            okHttpBuilder.addInterceptor(logging);
        }

        // Both timeouts come from integer resources in milliseconds and apply to every client this
        // method builds.
        int connectTimeoutMs = context.getResources().getInteger(R.integer.awsdk_okhttp_connect_timeout_ms);
        int readTimeoutMs = context.getResources().getInteger(R.integer.awsdk_okhttp_read_timeout_ms);
        AppLogger.debug("NETWORKING", LOG_TAG, "okhttp - connect timeout = " + connectTimeoutMs + "ms. read timeout = " + readTimeoutMs +
                "ms.");

        okHttpBuilder.connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS);
        okHttpBuilder.readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS);
        okHttpBuilder.retryOnConnectionFailure(true);
        // A pool that keeps zero idle connections with a one-nanosecond keep-alive evicts each
        // connection as soon as it goes idle, so requests do not reuse earlier connections.
        okHttpBuilder.connectionPool(new ConnectionPool(0, 1, TimeUnit.NANOSECONDS));

        return okHttpBuilder.build();
    }

    private Retrofit.Builder getRetrofitBuilder(String baseUrl, OkHttpClient okHttpClient, retrofit2.Converter.Factory converterFactory) {

        String urlToUse = baseUrl;
        if (!urlToUse.endsWith("/")) {
            urlToUse += "/";
        }
        return new Retrofit.Builder()
                .baseUrl(urlToUse)
                .addConverterFactory(converterFactory)
                .client(okHttpClient);
    }

    /**
     * Splits on commas and trims each part: " p1 , p2" gives ["p1", "p2"]. An empty input gives a
     * single empty string.
     */
    private String[] getTrimmedCerts(String commaDelimitedCerts) {
        String[] names = commaDelimitedCerts.split(",");
        for (int x = 0; x < names.length; x++) {
            names[x] = names[x].trim();
        }

        return names;
    }

    /**
     * Sends each HTTP log line through OkHttp's own platform logger at VERBOSE level.
     */
    private static void logOkHttpMessage(String message) {
        Platform.get().log(Log.VERBOSE, message, null);
    }

    public String getBaseUrl(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        StringBuilder sb = new StringBuilder();
        sb.append(httpUrl.scheme());
        sb.append("://");
        sb.append(httpUrl.host());
        if (httpUrl.port() != 80) {
            sb.append(":");
            sb.append(httpUrl.port());
        }
        sb.append("/");

        return sb.toString();
    }

    /**
     * Produces "Basic " followed by the Base64 of "username:password".
     */
    public String getBasicAuthorization(String username, String password) {
        return Credentials.basic(username, password);
    }

    public String getEndpoint(String fullUrl) {
        AppLogger.debug(LOG_TAG, "Getting endpoint from path: " + fullUrl);
        HttpUrl url = HttpUrl.parse(fullUrl);
        StringBuilder sb = new StringBuilder();

        for (String segment : url.pathSegments()) {
            sb.append(segment);
            sb.append("/");
        }

        // delete the last '/'
        sb.deleteCharAt(sb.lastIndexOf("/"));

        if (url.querySize() > 0) {
            sb.append("?");
            for (String param : url.queryParameterNames()) {
                String value = url.queryParameter(param);
                sb.append(param);
                sb.append("=");
                sb.append(value);
                sb.append("&");
            }

            // delete the last '&'
            sb.deleteCharAt(sb.lastIndexOf("&"));
        }

        AppLogger.debug(LOG_TAG, "Returning endpoint: " + sb.toString());
        return sb.toString();
    }

    /**
     * A read timeout of 0 means no read timeout, which the long-lived event stream needs. The
     * client gets none of the resource-driven settings or interceptors from getOkHttpClient;
     * allow-all TLS is switched on only under Robolectric.
     */
    public OkSse getOkSse() {
        AppLogger.debug("NETWORKING", LOG_TAG, "Creating new OkSse");
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.readTimeout(0, TimeUnit.SECONDS);

        okHttpBuilder.retryOnConnectionFailure(true);
        // should only be used in development
        if (RobolectricCheck.isRobolectric()) {
            AppLogger.warn("NETWORKING", LOG_TAG, "dev - ssl allow all enabled - be careful");
            okHttpBuilder.sslSocketFactory(getDevSSLSocketFactory());
            okHttpBuilder.hostnameVerifier(new AllowAllHostnameVerifier());
        }

        OkHttpClient okHttpClient = okHttpBuilder.build();

        return new OkSse(okHttpClient);
    }

    /**
     * Uses the application context for both Picasso and its OkHttp client, and passes a null
     * locale to the header interceptor. Failed loads are reported to ImageLoadListener.
     */
    public Picasso getPicasso(Context context) {
        if (picasso == null) {
            Picasso.Builder builder = new Picasso.Builder(context.getApplicationContext());
            builder.downloader(new OkHttp3Downloader(getOkHttpClient(context.getApplicationContext(), null)));
            builder.listener(new ImageLoadListener(this));
            picasso = builder.build();
        }
        return picasso;
    }

    public Retrofit.Builder getRetrofitBuilderGson(String baseUrl, OkHttpClient okHttpClient) {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);

        Retrofit.Builder retrofitBuilder = getRetrofitBuilder(baseUrl, okHttpClient, gsonConverterFactory);
        if (callbackExecutor != null) {
            retrofitBuilder.callbackExecutor(callbackExecutor);
        }
        return retrofitBuilder;
    }

    /**
     * Nothing is cached here: each call builds a new OkHttpClient and Retrofit, so callers are
     * expected to keep the result.
     */
    Retrofit getRetrofitJson(Context context, String baseUrl, Locale locale) {
        OkHttpClient okHttpClient = getOkHttpClient(context, locale);
        Retrofit.Builder retrofitBuilder = getRetrofitBuilderGson(baseUrl, okHttpClient);

        return retrofitBuilder.build();
    }

    /**
     * Same as getRetrofitJson, plus the RxJava2 call adapter, so service methods can return Rx
     * types such as Observable instead of Call.
     */
    Retrofit getRetrofitRx(Context context, String baseUrl, Locale locale) {
        OkHttpClient okHttpClient = getOkHttpClient(context, locale);
        Retrofit.Builder retrofitBuilder = getRetrofitBuilderGson(baseUrl, okHttpClient);
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        return retrofitBuilder.build();
    }

    /**
     * Base64-encodes the UTF-8 bytes of s as given, without the "user:password" joining that
     * Credentials.basic performs.
     */
    public String getSdkAnonymousAuthorization(String s) {
        try {
            byte[] data = s.getBytes(AUTH_ENCODING);
            return "Basic " + ByteString.of(data).base64();
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError();
        }
    }

    public APIUtil(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    public APIUtil() {
    }
}
