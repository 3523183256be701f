// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

/** Sends the library's log lines, tagged by class, to the provider set by the app. */
public final class Log {
    private static volatile LogProvider provider;

    public static void setProvider(LogProvider p) {
        provider = p;
    }

    public static ILog getLogger(Class<?> type) {
        String tag = type.getName();
        return new ILog() {
            public void verbose(String m) { log(LogLevel.Verbose, tag, m, null); }
            public void debug(String m) { log(LogLevel.Debug, tag, m, null); }
            public void error(String m) { log(LogLevel.Error, tag, m, null); }
            public void error(String m, Exception ex) { log(LogLevel.Error, tag, m, ex); }
        };
    }

    static void log(LogLevel level, String tag, String message, Exception ex) {
        LogProvider p = provider;
        if (p != null) p.log(new LogEvent(level, "[" + tag + "] " + message, ex));
    }
}
