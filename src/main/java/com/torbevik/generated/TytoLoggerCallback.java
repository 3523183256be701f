/*
 * Logger callback contract: initialization with organization and app details, messages at five
 * levels, pushing logs, and switches for external and per-module logging.
 */
package com.torbevik.generated;

public abstract class TytoLoggerCallback {

    public abstract void initLogger(String orgName , String orgSpecific , String orgUrl , String appVersion);

    public abstract void verbose(String tag , String msg);

    public abstract void debug(String tag , String msg);

    public abstract void info(String tag , String msg);

    public abstract void warning(String tag , String msg);

    public abstract void error(String tag , String msg);

    public abstract void pushLogs();

    /**
     * Lets callers ask whether initLogger has already run on the implementer, so initialization is
     * not repeated.
     */
    public abstract boolean wasLoggerInit();

    public abstract void enableExternalLogs(boolean enableExternalLogs);

    public abstract void enableLogsByModuleName(String enabledModules);

}
