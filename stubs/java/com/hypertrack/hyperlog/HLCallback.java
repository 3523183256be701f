// Stand-in for HyperLog's HLCallback (com.hypertrack:hyperlog, not served): the result of pushLogs.
package com.hypertrack.hyperlog;

import com.hypertrack.hyperlog.error.HLErrorResponse;

public abstract class HLCallback {
    public abstract void onSuccess(Object response);

    public abstract void onError(HLErrorResponse error);
}
