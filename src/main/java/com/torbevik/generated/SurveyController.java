/*
 * Declares a survey screen controller with three operations: reading its screen entry, reaching
 * navigation and replacing its questions. The nested proxy holds a long handle to a native object
 * and passes each call to a matching native method, with the handle as the first argument. Its
 * native side is released through destroy, which is called directly or from finalize and runs
 * once.
 */
package com.torbevik.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SurveyController {

    abstract public ScreenEntry getScreenEntry();

    abstract public NavigationController navigation();

    abstract public void setQuestions(ArrayList<QuestionEntry> questions);

    /**
     * Wraps one native object; the handle is fixed at construction and used by every forwarding
     * method.
     */
    private static final class CppProxy extends SurveyController {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle would give each later native call nothing to act on, so construction
            // fails at once.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // getAndSet changes the flag in one atomic step, so repeated, concurrent, or
            // explicit-then-finalizer calls reach nativeDestroy only once.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public NavigationController navigation() {
            return native_navigation(nativeRef);
        }

        @Override
        public ScreenEntry getScreenEntry() {
            return native_getScreenEntry(nativeRef);
        }

        @Override
        public void setQuestions(ArrayList<QuestionEntry> questions) {
            native_setQuestions(nativeRef, questions);
        }

        private native void nativeDestroy(long nativeRef);

        private native ScreenEntry native_getScreenEntry(long nativeRef);

        private native NavigationController native_navigation(long nativeRef);

        private native void native_setQuestions(long nativeRef, ArrayList<QuestionEntry> questions);
    }
}
