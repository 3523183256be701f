/*
 * Callback contract that starts a thread for an AsyncTask, labelled by a tag string.
 */
package com.torbevik.generated;

public abstract class ThreadLauncher {

    public abstract void startThread(String threadTag, AsyncTask task);
}
