/*
 * Posts async tasks at once, or after an int delay in milliseconds.
 */
package com.torbevik.generated;

public abstract class EventLoop {
	public abstract void post(AsyncTask runnable);
	public abstract void postDelay(AsyncTask runnable, int delayMs);
}
