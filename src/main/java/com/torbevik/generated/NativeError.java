/*
 * Checked exception that carries a NativeMessage and an ErrorType; it is the failure type of the
 * ResultListener callbacks.
 */
package com.torbevik.generated;

public final class NativeError extends java.lang.Exception {
    /*package*/ final NativeMessage error;
    /*package*/ final ErrorType type;

    /**
     * No message is passed to Exception, so getMessage returns null; read getError and getType
     * instead.
     */
    public NativeError(NativeMessage error,
                       ErrorType type) {
        this.error = error;
        this.type = type;
    }

    public NativeMessage getError() {
        return error;
    }

    public ErrorType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "NativeError{" +
                "error=" + error + "," +
                "type=" + type +
        "}";
    }

}
