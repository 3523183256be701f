/*
 * Streams a request body from an HttpDataSource in reads of up to 2048 bytes, writing each chunk
 * to OkHttp's sink until the source returns an empty array. The content length comes from the
 * source, and the media type is parsed from the given string.
 */
package com.torbevik.http;

import com.torbevik.generated.HttpDataSource;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/** Request body that streams its content from an HttpDataSource. */
public class TytoRequestBody extends RequestBody {
    private static final int SEGMENT_SIZE = 2048;
    private HttpDataSource source;
    private final String contentType;

    public static TytoRequestBody create(HttpDataSource source, String contentType) {
        return new TytoRequestBody(source, contentType);
    }

    private TytoRequestBody(HttpDataSource source, String contentType) {
        this.source = source;
        this.contentType = contentType;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try {
            // An empty array ends the stream. Non-IO exceptions from the source are wrapped so
            // OkHttp always sees an IOException.
            for (byte[] data = source.read(SEGMENT_SIZE); data.length != 0; data = source.read(SEGMENT_SIZE)) {
                sink.write(data);
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    @Override
    public long contentLength() throws IOException {
        return source.length();
    }
}
