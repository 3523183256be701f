// Stand-in for HyperLog (com.hypertrack:hyperlog, not served by any registry). A device log:
// every entry is formatted by the LogFormat and appended to a file in the app's files folder;
// entries at or above the log level also go to the Android log. pushLogs reads the file back and
// POSTs its lines (a JSON array, gzipped when asked) to the URL set by setURL.
package com.hypertrack.hyperlog;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.hypertrack.hyperlog.error.HLErrorResponse;

import org.json.JSONArray;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.GZIPOutputStream;

/**
 * Entries are kept in a plain text file in the app's files folder, one line each with newlines
 * escaped, where the real HyperLog stores them in a SQLite database; pushLogs reads that file back
 * and sends the whole of it in one POST.
 */
public final class HyperLog {
    private static File file;
    private static LogFormat format;
    private static String url;
    private static int logLevel = Log.WARN;
    private static String senderName = "";

    private HyperLog() {
    }

    public static synchronized void initialize(Context context, LogFormat logFormat) {
        file = new File(context.getFilesDir(), "hyperlog.log");
        format = logFormat;
        senderName = context.getPackageName();
    }

    public static void setURL(String u) {
        url = u;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void v(String tag, String message) { log(Log.VERBOSE, "VERBOSE", tag, message, null); }

    public static void d(String tag, String message) { log(Log.DEBUG, "DEBUG", tag, message, null); }

    public static void d(String tag, String message, Throwable tr) { log(Log.DEBUG, "DEBUG", tag, message, tr); }

    public static void i(String tag, String message) { log(Log.INFO, "INFO", tag, message, null); }

    public static void w(String tag, String message) { log(Log.WARN, "WARN", tag, message, null); }

    public static void w(String tag, String message, Throwable tr) { log(Log.WARN, "WARN", tag, message, tr); }

    public static void e(String tag, String message) { log(Log.ERROR, "ERROR", tag, message, null); }

    public static void e(String tag, String message, Throwable tr) { log(Log.ERROR, "ERROR", tag, message, tr); }

    private static synchronized void log(int priority, String levelName, String tag, String message, Throwable tr) {
        if (tr != null) message = message + '\n' + Log.getStackTraceString(tr);
        if (priority >= logLevel) Log.println(priority, tag, message);
        if (file == null) return;
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        String line = format.getFormattedLogMessage(levelName, tag, message, utc.format(new Date()),
                senderName, Build.VERSION.RELEASE, Build.SERIAL);
        try (FileWriter out = new FileWriter(file, true)) {
            out.write(line.replace("\n", "\\n") + '\n');
        } catch (Exception e) {
            Log.w("HyperLog", "cannot write " + file, e);
        }
    }

    private static synchronized List<String> readLogs() {
        List<String> lines = new ArrayList<>();
        if (file == null || !file.exists()) return lines;
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            for (String l = in.readLine(); l != null; l = in.readLine()) lines.add(l.replace("\\n", "\n"));
        } catch (Exception e) {
            Log.w("HyperLog", "cannot read " + file, e);
        }
        return lines;
    }

    public static void pushLogs(Context context, HashMap<String, String> additionalHeaders, boolean compress, HLCallback callback) {
        List<String> lines = readLogs();
        String target = url;
        if (target == null || target.isEmpty()) {
            if (callback != null) callback.onError(new HLErrorResponse("No URL set for pushing logs"));
            return;
        }
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(target).openConnection();
                c.setRequestMethod("POST");
                c.setConnectTimeout(15000);
                c.setReadTimeout(15000);
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                if (compress) c.setRequestProperty("Content-Encoding", "gzip");
                if (additionalHeaders != null) {
                    for (Map.Entry<String, String> h : additionalHeaders.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
                }
                try (OutputStream os = compress ? new GZIPOutputStream(c.getOutputStream()) : c.getOutputStream()) {
                    os.write(new JSONArray(lines).toString().getBytes("UTF-8"));
                }
                int code = c.getResponseCode();
                c.disconnect();
                if (callback == null) return;
                if (code >= 200 && code < 300) callback.onSuccess(code);
                else callback.onError(new HLErrorResponse("HTTP " + code));
            } catch (Exception e) {
                if (callback != null) callback.onError(new HLErrorResponse(String.valueOf(e)));
            }
        }).start();
    }

    public static synchronized void deleteLogs() {
        if (file != null) file.delete();
    }
}
