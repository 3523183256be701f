/*
 * Defines a callback that receives a list of AttachmentUploadStateEntry values. The nested
 * CppProxy forwards each onAttachmentsState call, together with its list, to native code through
 * the stored nativeRef. The proxy rejects a zero handle when constructed and frees its native
 * object only on the first of destroy or finalize.
 */
package com.torbevik.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AttachmentsUploadStateListener {
    public abstract void onAttachmentsState(ArrayList<AttachmentUploadStateEntry> attachment);

    private static final class CppProxy extends AttachmentsUploadStateListener
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // Only the call that finds the flag still false reaches nativeDestroy; a later
            // destroy, or the finalizer, sees true and does nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long nativeRef);

        @Override
        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        public void onAttachmentsState(ArrayList<AttachmentUploadStateEntry> states)
        {
            // The list reference goes to native code as it is, without a copy or null check here.
            native_onAttachmentsState(this.nativeRef, states);
        }
        private native void native_onAttachmentsState(long _nativeRef, ArrayList<AttachmentUploadStateEntry> states);
    }
}
