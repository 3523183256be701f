/*
 * Caches Retrofit instances and the service proxies made from them in static maps, so every
 * ApiCache instance shares the same entries. A path is reduced to its base URL by
 * APIUtil.getBaseUrl, one JSON or Rx Retrofit is built per base URL, and getApi(Retrofit, Class)
 * creates one proxy per interface class for that Retrofit. The create, get, polling and retry
 * methods are aliases that pick either the JSON or the Rx route. clear empties all three maps, so
 * later calls rebuild everything.
 */
package com.taldavo.sdk.internal.util;

import com.taldavo.sdk.internal.AWSDKImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

/**
 * This class helps cache the retrofit apis. The caches are static and shared by all instances.
 **/
public class ApiCache {

    // retrofits per base URL
    private static final Map<String, Retrofit> jsonRetrofits = new ConcurrentHashMap<>();
    /**
     * Keyed by the lowercased base URL, unlike jsonRetrofits, which uses the base URL as returned.
     */
    private static final Map<String, Retrofit> rxRetrofits = new ConcurrentHashMap<>();
    /**
     * Keyed by Retrofit instance; each inner map goes from service interface class to its proxy.
     */
    private static final Map<Retrofit, Map<Class, Object>> apiMaps = new ConcurrentHashMap<>();
    private static final String LOG_TAG = "com.taldavo.sdk.internal.util.a";
    /**
     * Supplies the APIUtil, the application context and the preferred locale that each new
     * Retrofit is built with.
     */
    private AWSDKImpl impl = null;

    public ApiCache(AWSDKImpl impl) {
        this.impl = impl;
    }

    private Retrofit getJsonRetrofit(String path) {
        AppLogger.debug(LOG_TAG, "getting JSON retrofit for path " + path);
        APIUtil apiUtil = impl.getApiUtil();
        String baseUrl = apiUtil.getBaseUrl(path);
        Retrofit retrofit = null;
        if (jsonRetrofits.containsKey(baseUrl)) {
            return jsonRetrofits.get(baseUrl);
        }

        retrofit = apiUtil.getRetrofitJson(impl.getApplicationContext(), baseUrl, impl.getPreferredLocale());
        jsonRetrofits.put(baseUrl, retrofit);

        return retrofit;
    }

    private Retrofit getRxRetrofit(String path) {
        AppLogger.debug(LOG_TAG, "getting RX retrofit for path " + path);
        APIUtil apiUtil = impl.getApiUtil();
        String baseUrl = apiUtil.getBaseUrl(path);
        // Only the cache key is lowercased; the Retrofit itself is built with the base URL as
        // returned.
        String baseUrlToUse = baseUrl.toLowerCase();
        Retrofit retrofit = null;
        if (rxRetrofits.containsKey(baseUrlToUse)) {
            return rxRetrofits.get(baseUrlToUse);
        }

        retrofit = apiUtil.getRetrofitRx(impl.getApplicationContext(), baseUrl, impl.getPreferredLocale());
        rxRetrofits.put(baseUrlToUse, retrofit);

        return retrofit;
    }

    public <T> T getJsonApi(String path, Class api) {
        AppLogger.debug(LOG_TAG, "getting JSON api for path " + path + ". api - " + api.getName());
        Retrofit retrofit = getJsonRetrofit(path);
        return getApi(retrofit, api);
    }

    public <T> T getRxApi(String path, Class api) {
        AppLogger.debug(LOG_TAG, "getting RX api for path " + path + ". api - " + api.getName());
        Retrofit retrofit = getRxRetrofit(path);
        return getApi(retrofit, api);
    }

    /**
     * createApi and getApi(path) both return the cached proxy when there is one; neither forces a
     * new instance.
     */
    public <T> T createApi(String path, Class<T> api) {
        return getJsonApi(path, api);
    }

    public <T> T getApi(String path, Class<T> api) {
        return getJsonApi(path, api);
    }

    /**
     * Both polling methods use the Rx Retrofit, sharing its cache with createApiWithRetry.
     */
    public <T> T createPollingApi(String path, Class<T> api) {
        return getRxApi(path, api);
    }

    public <T> T getPollingApi(String path, Class<T> api) {
        return getRxApi(path, api);
    }

    /**
     * Polls that retry on failure use the Rx API, whose observables are retried.
     */
    public <T> T createApiWithRetry(String path, Class<T> api) {
        return getRxApi(path, api);
    }

    /**
     * After this, the next request for any path builds a new OkHttpClient and Retrofit, picking up
     * the current locale and resource settings.
     */
    public void clear() {
        AppLogger.debug(LOG_TAG, "getting API and retrofit caches");
        apiMaps.clear();
        jsonRetrofits.clear();
        rxRetrofits.clear();
    }

    /**
     * Returns the same proxy object for the same Retrofit and interface class every time. The
     * result is cast unchecked to the caller's T.
     */
    public <T> T getApi(Retrofit retrofit, Class api) {
        Map<Class, Object> apis = apiMaps.get(retrofit);
        if (apis == null) {
            AppLogger.debug(LOG_TAG, "did not find api map for given retrofit: - adding api map");
            apis = new HashMap<>();
            apiMaps.put(retrofit, apis);
        } else {
            AppLogger.debug(LOG_TAG, "found cached api map for given retrofit");
        }

        Object ret = apis.get(api);
        if (ret == null) {
            AppLogger.debug(LOG_TAG, "did not find api for class: " + api.getName() + " - creating and adding");
            ret = retrofit.create(api);
            apis.put(api, ret);
        } else {
            AppLogger.debug(LOG_TAG, "found cached api for class: " + api.getName());
        }

        return (T)ret;
    }
}
