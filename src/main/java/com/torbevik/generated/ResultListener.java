/*
 * Two-method callback that receives either a success value or a failure value, both typed by the
 * caller.
 */
package com.torbevik.generated;

public interface ResultListener<SuccessType, FailType> {
    void onSuccess(SuccessType successType);
    void onFail(FailType failType);
}
