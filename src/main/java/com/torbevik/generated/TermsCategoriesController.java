/*
 * Declares the terms-and-categories controller: it opens a category or a term, records acceptance,
 * and answers questions about acceptance, the organization and the texts to show. The nested proxy
 * stores a long handle and forwards each of the eleven operations to a same-named native method,
 * passing the handle first. Because accept returns nothing, callers learn the resulting state only
 * through the boolean getters. The native object is released once through destroy, which runs
 * directly or from finalize.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TermsCategoriesController {

    public abstract PlatformController platformController();

    /**
     * Both open methods take a FlowModel; the proxy passes it on unchanged and does no checks of
     * its own.
     */
    public abstract void openCategory(FlowModel categoryData);

    /**
     * The parameter is named categoryData here as well, although it carries the term to open.
     */
    public abstract void openTerm(FlowModel categoryData);

    /**
     * Has no return value; its effect can be observed only through isAccepted or
     * userAcceptedAllTerms.
     */
    public abstract void accept();

    public abstract boolean isAccepted();

    public abstract String getTytoTerms();

    public abstract String getTytoPolicy();

    public abstract boolean enableAmWell();

    public abstract String getOrganizationName();

    /**
     * A boolean getter with no arguments, so whether to add the button is decided entirely on the
     * native side.
     */
    public abstract boolean addAcceptedButton();

    public abstract boolean userAcceptedAllTerms();

    /**
     * Every override below is a one-line forward: native_X(nativeRef, args...), with no caching on
     * the Java side, so each call reaches native code again.
     */
    private static final class CppProxy extends TermsCategoriesController {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle is refused at construction, so no forwarding method is ever handed
            // zero.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // getAndSet(true) returns the old value, so only the first of several destroy calls,
            // whether explicit or from finalize, calls nativeDestroy.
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
        public PlatformController platformController() {
            return native_platformController(nativeRef);
        }

        @Override
        public void openCategory(FlowModel categoryData) {
            native_openCategory(nativeRef, categoryData);
        }

        @Override
        public void openTerm(FlowModel categoryData) {
            native_openTerm(nativeRef, categoryData);
        }

        @Override
        public void accept() {
            native_accept(nativeRef);
        }

        @Override
        public boolean isAccepted() {
            return native_isAccepted(nativeRef);
        }

        @Override
        public String getTytoTerms() {
            return native_getTytoTerms(nativeRef);
        }

        @Override
        public String getTytoPolicy() {
            return native_getTytoPolicy(nativeRef);
        }

        @Override
        public boolean enableAmWell() {
            return native_enableAmWell(nativeRef);
        }

        @Override
        public String getOrganizationName() {
            return native_getOrganizationName(nativeRef);
        }

        @Override
        public boolean addAcceptedButton() {
            return native_addAcceptedButton(nativeRef);
        }

        @Override
        public boolean userAcceptedAllTerms() {
            return native_userAcceptedAllTerms(nativeRef);
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_accept(long nativeRef);

        private native boolean native_addAcceptedButton(long nativeRef);

        private native boolean native_enableAmWell(long nativeRef);

        private native String native_getOrganizationName(long nativeRef);

        private native String native_getTytoPolicy(long nativeRef);

        private native String native_getTytoTerms(long nativeRef);

        private native boolean native_isAccepted(long nativeRef);

        private native void native_openCategory(long nativeRef, FlowModel categoryData);

        private native void native_openTerm(long nativeRef, FlowModel categoryData);

        private native PlatformController native_platformController(long nativeRef);

        private native boolean native_userAcceptedAllTerms(long nativeRef);
    }
}
