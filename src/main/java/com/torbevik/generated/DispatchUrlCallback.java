/*
 * Callback type whose one method receives a url string.
 */
package com.torbevik.generated;

public abstract class DispatchUrlCallback {
	public abstract void dispatchUrl(String url);
}
