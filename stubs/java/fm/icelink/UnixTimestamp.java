// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

import java.util.Date;

public final class UnixTimestamp {
    public static long dateTimeToUnix(Date date) {
        return date.getTime() / 1000;
    }

    public static long dateTimeToUnixMillis(Date date) {
        return date.getTime();
    }

    public static Date unixMillisToDateTime(long millis) {
        return new Date(millis);
    }
}
