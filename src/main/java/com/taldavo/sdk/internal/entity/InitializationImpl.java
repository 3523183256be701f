/*
 * Bundles the reference data returned by an initialization call: lists of credit card types,
 * health plans, languages, countries, platform and provider types, reminder options, states,
 * subscriber relationships and message topics, plus the system configuration. Gson fills each
 * field from its JSON key, and it is read back only through getters, since no setters exist. It
 * extends AbsParcelableEntity directly, so unlike AbsSDKEntity subclasses it carries no href or
 * links.
 */
package com.taldavo.sdk.internal.entity;

import com.taldavo.sdk.internal.entity.billing.CreditCardTypeImpl;
import com.taldavo.sdk.internal.entity.consumer.PlatformTypeImpl;
import com.taldavo.sdk.internal.entity.consumer.ReminderOptionImpl;
import com.taldavo.sdk.internal.entity.insurance.HealthPlanImpl;
import com.taldavo.sdk.internal.entity.insurance.RelationshipImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderTypeImpl;
import com.taldavo.sdk.internal.entity.securemessage.TopicTypeImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Convenience implementation of the Initialization entity
 */
public class InitializationImpl extends AbsParcelableEntity {

    /**
     * Restores the whole bundle from one JSON string in the parcel, so every nested list is
     * rebuilt on unparcelling.
     */
    public static final AbsParcelableEntity.Creator<InitializationImpl> CREATOR = new AbsParcelableEntity.Creator<>(InitializationImpl.class);

    /**
     * Each list field is null, not empty, when its key is missing from the JSON, so callers must
     * check before iterating.
     */
    @SerializedName("creditCards")
    @Expose
    private List<CreditCardTypeImpl> creditCards;

    @SerializedName("healthPlans")
    @Expose
    private List<HealthPlanImpl> healthPlans;

    @SerializedName("languages")
    @Expose
    private List<LanguageImpl> languages;

    @SerializedName("countries")
    @Expose
    private List<CountryImpl> countries;

    @SerializedName("platformTypes")
    @Expose
    private List<PlatformTypeImpl> platformTypes;

    @SerializedName("providerTypes")
    @Expose
    private List<ProviderTypeImpl> providerTypes;

    @SerializedName("reminderOptions")
    @Expose
    private List<ReminderOptionImpl> reminderOptions;

    /**
     * Top-level states list, separate from the states nested inside each CountryImpl.
     */
    @SerializedName("states")
    @Expose
    private List<StateImpl> states;

    /**
     * A single object rather than a list; null when systemConfiguration is absent.
     */
    @SerializedName("systemConfiguration")
    @Expose
    private SystemConfigurationImpl systemConfiguration;

    @SerializedName("relationshipsToSubscriber")
    @Expose
    private List<RelationshipImpl> relationshipsToSubscriber;

    @SerializedName("messageTopics")
    @Expose
    private List<TopicTypeImpl> messageTopics;

    /**
     * Gets the messageTopics.
     *
     * @return The messageTopics.
     */
    public List<TopicTypeImpl> getMessageTopics() {
        // Getters hand back the stored list itself, so changes a caller makes to it are seen by
        // every later getter call.
        return messageTopics;
    }

    /**
     * @return the relationshipsToSubscriber
     */
    public List<RelationshipImpl> getRelationshipsToSubscriber() {
        return relationshipsToSubscriber;
    }

    /**
     * @return the systemConfiguration
     */
    public SystemConfigurationImpl getSystemConfiguration() {
        return systemConfiguration;
    }

    /**
     * @return the healthPlans
     */
    public List<HealthPlanImpl> getHealthPlans() {
        return healthPlans;
    }

    /**
     * Gets the languages.
     *
     * @return The languages.
     */
    public List<LanguageImpl> getLanguages() {
        return languages;
    }

    /**
     * Gets the platformTypes.
     *
     * @return The platformTypes.
     */
    public List<PlatformTypeImpl> getPlatformTypes() {
        return platformTypes;
    }

    /**
     * Gets the providerTypes.
     *
     * @return The providerTypes.
     */
    public List<ProviderTypeImpl> getProviderTypes() {
        return providerTypes;
    }

    /**
     * Gets the reminderOptions.
     *
     * @return The reminderOptions.
     */
    public List<ReminderOptionImpl> getReminderOptions() {
        return reminderOptions;
    }

    /**
     * @return the states
     */
    public List<StateImpl> getStates() {
        // Returns the top-level list, not states gathered from the countries.
        return states;
    }

    /**
     * @return the countries
     */
    public List<CountryImpl> getCountries() {
        return countries;
    }

    /**
     * @return the creditCards
     */
    public List<CreditCardTypeImpl> getCreditCards() {
        return creditCards;
    }
}
