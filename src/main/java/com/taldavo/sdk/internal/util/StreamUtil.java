/*
 * Reads an InputStream to its end into a byte array in 1 KB chunks, after first rejecting a stream
 * whose available() estimate exceeds the runtime's total memory. The stream is not closed here, so
 * the caller still owns it.
 */
package com.taldavo.sdk.internal.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtil {
    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        // totalMemory is the heap the runtime has currently allocated, not the maximum it may grow
        // to.
        long maxMemory = Runtime.getRuntime().totalMemory();

        // available() is only an estimate of the bytes readable without blocking and may be 0, so
        // the read loop below is not bounded by this check.
        if(inputStream.available() > maxMemory) {
            throw new IOException("File size too large. Cannot allocate "+inputStream.available()+
                    " bytes with heap size "+maxMemory +" bytes");
        } else {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];

            int bytesRead;
            // read returns -1 only at end of stream; each chunk is copied with its actual length,
            // so a short final read adds no extra bytes.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }

            return out.toByteArray();
        }
    }
}
