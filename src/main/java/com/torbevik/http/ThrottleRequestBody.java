/*
 * Streams a file as an OkHttp request body at a capped rate. writeTo reads the file in segments of
 * up to 2048 bytes, flushes each one to the sink, and adds up the time spent. Once a burst passes
 * one tenth of the speed in bytes, it sleeps away whatever remains of a 100 ms slot. The result is
 * at most about speed bytes per second, 64 KiB by default.
 */
package com.torbevik.http;

import com.torbevik.logs.TytoLogger;
import com.torbevik.logs.TytoModuleEnum;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/** File request body that throttles the upload to a given number of bytes per second. */
public class ThrottleRequestBody extends RequestBody {
    /**
     * Each second is split into 10 slots of 100 ms, and each slot may carry speed / 10 bytes.
     */
    private static final int BURST_SPLIT = 10;
    private static final long SECOND = 1000;
    /**
     * 65536 bytes per second, giving a burst threshold of 6553 bytes.
     */
    private static final long DEFAULT_SPEED = 1024 * 64;
    private static final int SEGMENT_SIZE = 2048;
    private final File file;
    private final String contentType;
    private final long speed;

    public static ThrottleRequestBody create(File file, String contentType) {
        return new ThrottleRequestBody(file, contentType, DEFAULT_SPEED);
    }

    public static ThrottleRequestBody create(File file, String contentType, long speed) {
        return new ThrottleRequestBody(file, contentType, speed);
    }

    private ThrottleRequestBody(File file, String contentType, long speed) {
        this.file = file;
        this.contentType = contentType;
        this.speed = speed;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public long contentLength() throws IOException {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = 0;
        long current = 0;
        long startTime;
        long isolateBurststartTime;
        long endTime;
        long passedTime = 0;
        Source source = null;

        try {
            // Integer division truncates: a 200000-byte file at the default speed logs 3 seconds.
            TytoLogger.Companion
                    .d(
                            TytoModuleEnum.TytoModule.TytoModuleGeneral,
                            "Expected upload time: %s seconds",
                            file.length() / speed);
            startTime = System.currentTimeMillis();
            source = Okio.source(file);
            isolateBurststartTime = System.currentTimeMillis();
            // read returns how many bytes it moved, at most 2048, or -1 at end of file; so total
            // is a per-read count and current is the running burst size.
            while ((total = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                current += total;

                // Flushing every segment pushes the bytes downstream, so the measured time
                // reflects the actual write and not just filling the buffer.
                sink.flush();
                endTime = System.currentTimeMillis();
                passedTime += endTime - isolateBurststartTime;
                isolateBurststartTime = endTime;
                // At the default speed, the fourth 2048-byte read makes current 8192, which
                // exceeds 6553 and closes the burst.
                if (current > (speed / BURST_SPLIT)) { // no point in split burst smaller amount
                    TytoLogger.Companion
                            .d(
                                    TytoModuleEnum.TytoModule.TytoModuleGeneral,
                                    String.format(
                                            "Flush of %s took %s mills", current, passedTime));
                    // Remaining time in the 100 ms slot: a burst that took 30 ms sleeps 70 ms; one
                    // that took 120 ms gives a negative diff and no sleep.
                    long diff = SECOND / BURST_SPLIT - passedTime;
                    if (diff > 0) {
                        TytoLogger.Companion
                                .d(
                                        TytoModuleEnum.TytoModule.TytoModuleGeneral,
                                        String.format("Idle by %s mills", diff));
                        Thread.sleep(diff);
                        // The checkpoint is reset after sleeping so the sleep is not counted as
                        // write time in the next burst.
                        isolateBurststartTime = System.currentTimeMillis();
                        current = 0;
                        passedTime = 0;
                    } else { // burst already took longer than its time slot
                        // No sleep is needed; a new burst simply starts with zeroed counters.
                        current = 0;
                        passedTime = 0;
                    }
                }
            }
            // Total elapsed milliseconds since the start, logged as whole seconds after
            // truncation.
            endTime = System.currentTimeMillis() - startTime;
            TytoLogger.Companion
                    .d(
                            TytoModuleEnum.TytoModule.TytoModuleGeneral,
                            String.format("Upload took %s seconds", endTime / SECOND));

        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit path and ignores close errors; source may still be null if
            // opening the file threw.
            Util.closeQuietly(source);
        }
    }
}
