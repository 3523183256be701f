package com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Base Entity for response from Pexip.
 *
 * @param <T> Type of the result
 */

public abstract class PexipResponse<T> {

    /**
     * T is fixed by a concrete subclass. The class is abstract, so Gson can resolve the generic
     * type through that subclass.
     */
    @SerializedName("result")
    @Expose
    private T result;

    /**
     * The status is kept as the raw string, and nothing here checks it before getResult() is used.
     */
    @SerializedName("status")
    @Expose
    private String status;


    /**
     * @return Response result of Type T
     */
    public T getResult() {
        return result;
    }

    /**
     * @return Status
     */
    public String getStatus() {
        return status;
    }
}
