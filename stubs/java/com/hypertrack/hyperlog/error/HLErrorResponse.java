// Stand-in for HyperLog's HLErrorResponse (com.hypertrack:hyperlog, not served): why a push failed.
package com.hypertrack.hyperlog.error;

public class HLErrorResponse {
    private final String errorMessage;

    public HLErrorResponse(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorMessage;
    }
}
