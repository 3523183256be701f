package com.taldavo.sdk.manager;

import com.taldavo.sdk.entity.SDKError;

/**
 * Callback for asynchronous SDK calls. T is the success payload and E the error type, bounded to
 * SDKError so every implementation can read the common error fields. For a given call, expect
 * either onResponse, when the server answered, or onFailure, when the call itself could not be
 * made.
 */
public interface SDKCallback<T, E extends SDKError> {

  /**
   * This method is called if the API call was successful. If there were errors returned by the API, both the response
   * (T) and the sdkError (E) objects may be null. Callers should check the successful response first, and if it is null
   * then check the sdkError object for any errors.
   *
   * @param response The Response
   * @param sdkError The SDKError (or null if there were no errors)
   */
  void onResponse(T response, E sdkError);

  /**
   * There was a failure to call the API. At this point, there is no response nor set of errors.
   *
   * @param t The throwable
   */
  void onFailure(Throwable t);

}
