/*
 * Times a TCP connect to a URI's host and port on an IO thread, which includes resolving the host
 * name, and records the elapsed time and whether it exceeded the configured threshold. lookup
 * resets that state, runs the timing in the background and returns at once; describeStatus reports
 * whatever was recorded last. The feature is on only when awsdk_dns_lookup_timeout_ms is above
 * zero, and a lookup runs only when that threshold is below the connect timeout.
 */
package com.taldavo.sdk.internal.util;

import android.content.Context;
import android.net.Uri;

import com.taldavo.sdk.R;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class DnsLookup {
    private static DnsLookup instance = null;
    private static final String LOG_TAG = "com.taldavo.sdk.internal.util.d";
    /**
     * Taken from the OkHttp connect timeout resource and used as the hard limit for the socket
     * connect.
     */
    private int socketTimeoutMs;
    private int dnsTimeoutMs;
    private boolean enabled;
    /**
     * Stays at -1 until a lookup finishes successfully.
     */
    private long lookupMillis;
    private boolean timedOut;

    private DnsLookup(Context context) {
        socketTimeoutMs = context.getResources().getInteger(R.integer.awsdk_okhttp_connect_timeout_ms);
        dnsTimeoutMs = context.getResources().getInteger(R.integer.awsdk_dns_lookup_timeout_ms);
        enabled = (dnsTimeoutMs > 0 ? true : false);
    }

    /**
     * Logs the failure by type and returns a completed Completable, so the subscription ends
     * normally instead of receiving the error.
     */
    private static Completable handleLookupError(String uri, Throwable t) throws Exception {
        if (t instanceof SocketTimeoutException) {
            AppLogger.warn(LOG_TAG, "DNS lookup on: \"" + uri + "\" timed out");
        } else if (t instanceof UnknownHostException) {
            AppLogger.error(LOG_TAG, "DNS lookup on: \"" + uri + "\" unknown host");
        } else {
            AppLogger.error(LOG_TAG, "DNS lookup on: \"" + uri + "\" exception: " + t.getMessage());
        }
        return Completable.complete();
    }

    /**
     * The context of the first call fixes the timeouts; contexts passed in later calls are
     * ignored.
     */
    public static DnsLookup getInstance(Context context) {
        if (null == instance) {
            instance = new DnsLookup(context);
        }
        return instance;
    }

    /**
     * Resets before every call, so after a skipped or failed lookup describeStatus shows -1ms and
     * no warning.
     */
    private void init() {
        lookupMillis = -1;
        timedOut = false;
    }

    private void performLookup(String uri) throws Exception {
        // parse for DNS lookup
        Uri asUri = Uri.parse(uri);
        String host = asUri.getHost();
        int port = asUri.getPort() > -1 ? asUri.getPort() : 80;
        long startTimeMs =  System.currentTimeMillis();
        try (Socket sock = new Socket()) {
            InetSocketAddress socketAddress = new InetSocketAddress(host, port);
            sock.connect(socketAddress, socketTimeoutMs);
        }
        // The elapsed time covers name resolution and the TCP connect together. With a 2000 ms
        // threshold, a 2500 ms result sets timedOut.
        lookupMillis = System.currentTimeMillis() - startTimeMs;
        AppLogger.info(LOG_TAG,  "DNS lookup on: \"" + uri +  "\" took " + lookupMillis + "ms");
        if (lookupMillis > dnsTimeoutMs) {
            AppLogger.warn(LOG_TAG,  "DNS lookup on: \"" + uri +  "\" took more than " + dnsTimeoutMs +  "ms");
            timedOut = true;
        }
    }

    public String describeStatus() {
        StringBuilder sb = new StringBuilder();
        sb.append("DNS lookup (" + lookupMillis + "ms)");
        if(timedOut) {
            sb.append(" - warning this exceeded configured DNS timeout of " + dnsTimeoutMs + "ms");
        }
        return sb.toString();
    }

    /**
     * Returns before the lookup completes; the result is written from the IO thread, so
     * describeStatus called immediately afterwards may still show -1ms.
     */
    public final void lookup(final String uri){
        init();
        if (!enabled) {
            AppLogger.warn(LOG_TAG,  "calling DNS lookup when feature is disabled");
            return;
        }

        // The threshold must be strictly below the connect timeout; equal values, such as 10000
        // and 10000, also skip the lookup.
        if (dnsTimeoutMs >= socketTimeoutMs) {
            AppLogger.warn(LOG_TAG,  "DNS lookup exiting: DNS lookup timeout " +
					"of \"" + dnsTimeoutMs +  "ms\" cannot be greater than " +
					"socket timeout \"" + socketTimeoutMs +  "ms\"");
            return;
        }

        Completable.fromAction(() -> performLookup(uri))
                .subscribeOn(
                        Schedulers.io())
                .observeOn(
                        AndroidSchedulers.mainThread())
                .onErrorResumeNext(t -> handleLookupError(uri, t))
                .subscribe();
    }

    public boolean isEnabled() {
        return enabled;
    }
}
