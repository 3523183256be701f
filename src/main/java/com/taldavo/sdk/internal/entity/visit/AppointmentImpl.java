/*
 * An appointment read from JSON: the assigned provider, the member and an optional proxy, cost,
 * schedule, modality, specialty, topics, and several status and contact strings. Getters return
 * the stored objects under their public interface types. linkConsumer is the one method that
 * changes state. Once the object is filled, it sets the member's parent id to the proxy's id when
 * a proxy is present.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.entity.VisitModality;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.consumer.ConsumerInfo;
import com.taldavo.sdk.entity.provider.Provider;
import com.taldavo.sdk.entity.provider.ProviderType;
import com.taldavo.sdk.entity.visit.Appointment;
import com.taldavo.sdk.entity.visit.Topic;
import com.taldavo.sdk.entity.visit.VisitCost;
import com.taldavo.sdk.entity.visit.VisitSchedule;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.VisitModalityImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerInfoImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderTypeImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppointmentImpl extends AbsIdEntity implements Appointment {

    public static final AbsParcelableEntity.Creator<AppointmentImpl> CREATOR = new AbsParcelableEntity.Creator<>(AppointmentImpl.class);

    @SerializedName("assignedProvider")
    @Expose
    private ProviderImpl assignedProvider;

    @SerializedName("checkInStatus")
    @Expose
    private String checkInStatus;

    /**
     * The JSON key is member, but the field and getter use the consumer name.
     */
    @SerializedName("member")
    @Expose
    private ConsumerImpl consumer;

    /**
     * Read from memberProxy; null when the appointment has no proxy, which linkConsumer checks.
     */
    @SerializedName("memberProxy")
    @Expose
    private ConsumerInfoImpl consumerProxy;

    @SerializedName("cost")
    @Expose
    private VisitCostImpl cost;

    @SerializedName("disposition")
    @Expose
    private String disposition;

    /**
     * The formatted and raw override phone numbers come from two separate keys; this class does
     * not derive one from the other.
     */
    @SerializedName("formattedInitiatorEngagementOverridePhone")
    @Expose
    private String formattedInitiatorOverridePhoneNumber;

    @SerializedName("initiatorEngagementOverridePhone")
    @Expose
    private String initiatorOverridePhoneNumber;

    @SerializedName("modality")
    @Expose
    private VisitModalityImpl modality;

    @SerializedName("noteToPatient")
    @Expose
    private String noteToPatient;

    @SerializedName("practiceName")
    @Expose
    private String practiceName;

    @SerializedName("schedule")
    @Expose
    private VisitScheduleImpl schedule;

    @SerializedName("sourceId")
    @Expose
    private String sourceId;

    @SerializedName("specialty")
    @Expose
    private ProviderTypeImpl specialty;

    /**
     * Stays null when the topics key is missing; getTopics then returns null as well.
     */
    @SerializedName("topics")
    @Expose
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    private List<TopicImpl> topics;

    @Override
    public Provider getAssignedProvider() {
        return assignedProvider;
    }

    @Override
    public String getCheckInStatus() {
        return checkInStatus;
    }

    @Override
    public Consumer getConsumer() {
        return consumer;
    }

    @Override
    public ConsumerInfo getConsumerProxy() {
        return consumerProxy;
    }

    @Override
    public VisitCost getCost() {
        return cost;
    }

    @Override
    public String getDisposition() {
        return disposition;
    }

    @Override
    public String getFormattedInitiatorOverridePhoneNumber() {
        return formattedInitiatorOverridePhoneNumber;
    }

    @Override
    public String getInitiatorOverridePhoneNumber() {
        return initiatorOverridePhoneNumber;
    }

    @Override
    public VisitModality getModality() {
        return modality;
    }

    @Override
    public String getNoteToPatient() {
        return noteToPatient;
    }

    @Override
    public String getPracticeName() {
        return practiceName;
    }

    @Override
    public VisitSchedule getSchedule() {
        return schedule;
    }

    @Override
    public String getSourceId() {
        return sourceId;
    }

    @Override
    public ProviderType getSpecialty() {
        return specialty;
    }

    @Override
    public List<Topic> getTopics() {
        // The double cast returns the stored topics list under the public Topic type, not a copy.
        return (List<Topic>) (List) topics;
    }

    /**
     * Link the consumer to the id of the consumer proxy, if there is one.
     */
    public void linkConsumer() {
        // With no proxy, the member keeps whatever parent id it already had.
        if (consumerProxy != null) {
            // consumer must be non-null whenever a proxy is present; for example, a proxy with id
            // 42 makes the member's parent id 42.
            consumer.setParentId(consumerProxy.getId());
        }
    }
}
