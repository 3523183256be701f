/*
 * Holds the answer to a dependent access request as three parsed parties: the requesting consumer,
 * the guardian and the list of dependents. Each is a ConsumerImpl handed out through the Consumer
 * interface.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.consumer.DependentAccessRequestAnswer;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Implementation of {@link DependentAccessRequestAnswer}
 *
 */
public class DependentAccessRequestAnswerImpl extends AbsSDKEntity implements DependentAccessRequestAnswer {
    public static final AbsParcelableEntity.Creator<DependentAccessRequestAnswerImpl> CREATOR =
            new AbsParcelableEntity.Creator<>(DependentAccessRequestAnswerImpl.class);

    /**
     * The JSON key is spelled requestor, while the field and getRequester use requester.
     */
    @Expose
    @SerializedName(value = "requestor")
    private ConsumerImpl requester;

    @Expose
    @SerializedName(value = "guardian")
    private ConsumerImpl guardian;

    @Expose
    @SerializedName(value = "dependents")
    private List<ConsumerImpl> dependents;

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Consumer> getDependents() {
        // Returns the stored list itself under the Consumer element type, with no copy. It is null
        // when the JSON had no dependents key.
        return (List<Consumer>) ((List<?>) dependents);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Consumer getGuardian() {
        return guardian;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Consumer getRequester() {
        return requester;
    }
}
