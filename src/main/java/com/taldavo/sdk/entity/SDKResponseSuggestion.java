package com.taldavo.sdk.entity;

/**
 * This interface is used to define a possible suggestion to a response provide an option to take further action.
 */
public interface SDKResponseSuggestion {

    /**
     * Gets the suggestion description for this suggestion.
     *
     * @return The suggestion description
     */
    String getSuggestion();

    /**
     * Gets the SDK suggestion for this suggestion
     *
     * @return The SDK suggestion
     */
    String getSDKSuggestion();

    /**
     * Gets the title to display for this suggestion, if provided, or null if not.
     *
     * @return The title or null if none
     */
    String getTitle();

    /**
     * getDescription returns a description.
     *
     * @return A description
     */
    String getDescription();
}
