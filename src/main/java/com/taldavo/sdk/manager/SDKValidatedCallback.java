package com.taldavo.sdk.manager;

import com.taldavo.sdk.entity.SDKError;

import java.util.Map;

/**
 * Callback interface for managers methods that may produce validation failures
 */
public interface SDKValidatedCallback<T, E extends SDKError> extends SDKCallback<T, E> {

  /**
   * There is a validation failure; a number of properties are invalid. The map is keyed by the property
   * that failed validation, with the value of a human-readable error message.
   *
   * @param errorsMap A map keyed by the property that failed validation
   */
  void onValidationFailure(Map<String, String> errorsMap);

}
