/*
 * Abstract body source that reports its total length and MIME type and hands out bytes in chunks
 * of a requested size. The nested proxy gets each of these from a native object through its
 * handle.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class HttpDataSource {

    public abstract byte[] read(int length);

    public abstract long length();

    public abstract String mimetype();

    private static final class CppProxy extends HttpDataSource
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // The flag swap makes nativeDestroy run once, even if destroy is called again or
            // called by finalize.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public byte[] read(int length)
        {
            // The requested length is passed straight through; the native read decides how many
            // bytes come back.
            return native_read(this.nativeRef, length);
        }
        private native byte[] native_read(long _nativeRef, int length);

        @Override
        public long length()
        {
            return native_length(this.nativeRef);
        }
        private native long native_length(long _nativeRef);

        @Override
        public String mimetype()
        {
            return native_mimetype(this.nativeRef);
        }
        private native String native_mimetype(long _nativeRef);
    }
}
