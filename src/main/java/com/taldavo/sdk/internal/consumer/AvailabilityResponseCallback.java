/*
 * Turns a successful availability response, a list of ISO date-time strings, into a list of Date
 * objects in the same order and hands it to the success callback with a null error. Non-successful
 * responses go to RestCallback's own handling, which was given the error callback in the
 * constructor.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.wrapper.AvailabilityWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.internal.util.Validator;
import com.taldavo.sdk.manager.SDKCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Callback implementation that handles SUCCESS outcomes for methods of
 * {@link PracticeProvidersImpl}, which will return a {@link AvailabilityWrapper}.
 */
class AvailabilityResponseCallback extends RestCallback<AvailabilityWrapper, SDKErrorImpl> {

  /**
   * Receives the converted dates as the first argument and null as the second, and only on the
   * success path.
   */
  final SDKCallback callback;
  final PracticeProvidersImpl practiceProviders;

  /**
   * The errorCallback goes to RestCallback for non-successful responses; callback is used only
   * when the status is successful.
   */
  AvailabilityResponseCallback(final PracticeProvidersImpl sdkOperation,
      final SDKCallback errorCallback,
      final SDKCallback callback) {
    super(errorCallback);
    this.practiceProviders = sdkOperation;
    this.callback = callback;
  }

  @Override
  public void onResponse(Call<AvailabilityWrapper> call,
      Response<AvailabilityWrapper> response) {
    // Each string is parsed by Validator.parseISODateTime in list order, so a body of two strings
    // yields a list of two Dates.
    if (response.isSuccessful()) {
      final List<String> entity = response.body().getEntity();
      List<Date> entityOut = new ArrayList<>();
      for (String dateAsString : entity) {
        entityOut.add(Validator.parseISODateTime(dateAsString));
      }
      callback.onResponse(entityOut, null);
    } else {
      // Non-successful statuses get the superclass handling, not the success callback.
      super.onResponse(call, response);
    }
  }
}
