/*
 * Abstract HTTP client in which every method takes a URL, a result callback and header entries.
 * get sends no body; del, post and put send a string body. putData sends an HttpDataSource and
 * postData a string map, and both of these also take a file name.
 */
package com.torbevik.generated;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class HttpPlatformClient {

    public abstract void get(String url, HttpClientCallback callback, ArrayList<HttpHeaderEntry> headers);

    public abstract void del(String url, HttpClientCallback callback, ArrayList<HttpHeaderEntry> headers, String body);

    public abstract void post(String url, HttpClientCallback callback, ArrayList<HttpHeaderEntry> headers, String body);

    public abstract void putData(String url, HttpClientCallback callback, ArrayList<HttpHeaderEntry> headers, HttpDataSource body, String filename);

    public abstract void postData(String url, HttpClientCallback callback, ArrayList<HttpHeaderEntry> headers, HashMap<String,String> hashentries, String filename);

    public abstract void put(String url, HttpClientCallback callback, ArrayList<HttpHeaderEntry> headers, String body);
}
