/*
 * Holds the intake data of a visit as read from JSON: lists of topics, conditions, medications and
 * allergies. Each getter returns its field through an unchecked double cast that widens the
 * element type to the public interface without copying. Callers therefore get the very list object
 * held here, and a field that was never filled gives null.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.entity.health.ConsumerHealthItem;
import com.taldavo.sdk.entity.visit.Intake;
import com.taldavo.sdk.entity.visit.Topic;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.health.ConsumerHealthItemImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IntakeImpl extends AbsParcelableEntity implements Intake {

    /**
     * Creator for Parcelables
     */
    public static final AbsParcelableEntity.Creator<IntakeImpl> CREATOR = new AbsParcelableEntity.Creator<>(IntakeImpl.class);
    @SerializedName("topics")
    @Expose
    private List<TopicImpl> topics;
    @SerializedName("conditions")
    @Expose
    private List<ConsumerHealthItemImpl> conditions;
    @SerializedName("medications")
    @Expose
    private List<ConsumerHealthItemImpl> medications;
    @SerializedName("allergies")
    @Expose
    private List<ConsumerHealthItemImpl> allergies;

    /**
     * The cast goes through List<?> because List<ConsumerHealthItemImpl> cannot be cast directly
     * to List<ConsumerHealthItem>.
     */
    @Override
    public List<ConsumerHealthItem> getAllergies() {
        return (List<ConsumerHealthItem>) (List<?>) allergies;
    }

    @Override
    public List<ConsumerHealthItem> getConditions() {
        return (List<ConsumerHealthItem>) (List<?>) conditions;
    }

    @Override
    public List<ConsumerHealthItem> getMedications() {
        return (List<ConsumerHealthItem>) (List<?>) medications;
    }

    @Override
    public List<Topic> getTopics() {
        return (List<Topic>) (List<?>) topics;
    }

}
