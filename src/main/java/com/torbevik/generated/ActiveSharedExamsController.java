/*
 * Declares an abstract controller for listing active shared exams and revoking all shared links,
 * and a private subclass that implements each method by passing a stored native handle to a
 * matching native method. The subclass owns that long handle and frees it through nativeDestroy at
 * most once, whether destroy is called directly or during finalization.
 */
package com.torbevik.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controller allows to manage and revoke access tokens from active shared exams.
 */
public abstract class ActiveSharedExamsController {
    /**
     * Returns list of active shared exams
     */
    public abstract void getActiveSharedExams(ResultListener<ArrayList<SharedExamEntry>, NativeError> callback);

    /**
     * Call to revoke all shared links
     */
    public abstract void revokeAccessToAllSharedLinks();

    /**
     * Allows to navigate through the app with parent NavigationController
     */
    public abstract NavigationController navigation();

    private static final class CppProxy extends ActiveSharedExamsController {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * A zero handle is rejected at construction, so every later native call receives a nonzero
         * value.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // getAndSet flips the flag and returns its prior value in one atomic step, so if
            // destroy runs twice, or from finalize and a caller at once, only the first call sees
            // false and frees the handle.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public NavigationController navigation() {
            return native_navigation(this.nativeRef);
        }
        private native NavigationController native_navigation(long _nativeRef);

        @Override
        public void getActiveSharedExams(ResultListener<ArrayList<SharedExamEntry>, NativeError> callback) {
            native_getActiveSharedExams(this.nativeRef, callback);
        }
        private native void native_getActiveSharedExams(long _nativeRef, ResultListener<ArrayList<SharedExamEntry>, NativeError> callback);

        @Override
        public void revokeAccessToAllSharedLinks() {
            native_revokeAccessToAllSharedLinks(this.nativeRef);
        }
        private native void native_revokeAccessToAllSharedLinks(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
