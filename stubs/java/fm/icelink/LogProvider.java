// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Receives the log events at or above its level. */
public abstract class LogProvider {
    private LogLevel level = LogLevel.Info;

    public void setLevel(LogLevel level) {
        this.level = level;
    }

    void log(LogEvent event) {
        if (level != null && event.getLogLevel().ordinal() >= level.ordinal()) doLog(event);
    }

    protected abstract void doLog(LogEvent logEvent);

    protected String getPrefixTimestamp(Date timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(timestamp);
    }
}
