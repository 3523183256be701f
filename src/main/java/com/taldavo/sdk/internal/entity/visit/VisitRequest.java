/*
 * Builds the request body sent to start or transfer a visit, serialized under the JSON keys on
 * each field. Callers fill it through setters. Entity arguments such as the consumer, topics,
 * triage intake, disclaimers and the transfer source are reduced to their encrypted id strings,
 * and the consumer also supplies its persistent id. The single-id setters ignore null and keep any
 * earlier value, while setTopicIds and setDisclaimerIds always start a new list, so repeated calls
 * replace rather than add.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.entity.consumer.ConsumerDetailsOverride;
import com.taldavo.sdk.entity.consumer.ConsumerInfo;
import com.taldavo.sdk.entity.legal.LegalText;
import com.taldavo.sdk.entity.visit.Topic;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.Id;
import com.taldavo.sdk.internal.entity.consumer.ConsumerDetailsOverrideImpl;
import com.taldavo.sdk.internal.entity.legal.LegalTextImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VisitRequest extends AbsParcelableEntity {
    /**
     * This public static field must be named exactly CREATOR so Android can rebuild parcelled
     * instances of this class.
     */
    public static final AbsParcelableEntity.EntityCreator<VisitRequest> CREATOR = new AbsParcelableEntity.EntityCreator<>(VisitRequest.class);

    @Expose
    @SerializedName("providerId")
    private String providerId;

    @Expose
    @SerializedName("engagementId")
    private String engagementId;

    @Expose
    @SerializedName("modality")
    private String modality;

    @Expose
    @SerializedName("onDemandSpecialtyId")
    private String onDemandSpecialtyId;

    @Expose
    @SerializedName("memberId")
    private String memberId;

    /**
     * Serialized under "accountKey", and filled either directly or by setConsumerInfo.
     */
    @Expose
    @SerializedName("accountKey")
    private String persistentId;

    @Expose
    @SerializedName("shareHealthSummary")
    private boolean shareHealthSummary;

    @Expose
    @SerializedName("topicIds")
    private List<String> topicIds;

    @Expose
    @SerializedName("isQuickTransfer")
    private boolean isQuickTransfer;

    @Expose
    @SerializedName("triageIntakeId")
    private String triageIntakeId;

    @Expose
    @SerializedName("triageIntakeAnswerList")
    private List<String> triageIntakeAnswerList;

    @Expose
    @SerializedName("previousEngagementIdForSpeedPass")
    private String previousEngagementIdForSpeedPass;

    @Expose
    @SerializedName("isQuickConnect")
    private boolean isQuickConnect;

    @Expose
    @SerializedName("ignorePropagation")
    private boolean ignorePropagation;

    @Expose
    @SerializedName("otherTopic")
    private String otherTopic;

    @Expose
    @SerializedName("callback")
    private String callback;

    @Expose
    @SerializedName("consumerOverrideDetails")
    private ConsumerDetailsOverrideImpl consumerOverrideDetails;

    /**
     * A list of accepted disclaimer IDs for the current visit.
     */
    @Expose
    @SerializedName("disclaimerIds")
    private List<String> disclaimerIds;

    /**
     * Serialized under "sourceId".
     */
    @Expose
    @SerializedName("sourceId")
    private String visitSourceId;

    @Expose
    @SerializedName("transferFromEngagementId")
    private String transferFromEngagementId;

    public String getPreviousEngagementIdForSpeedPass() {
        return previousEngagementIdForSpeedPass;
    }

    public List<String> getTriageIntakeAnswerList() {
        return triageIntakeAnswerList;
    }

    public String getTriageIntakeId() {
        return triageIntakeId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setEngagementId(String engagementId) {
        this.engagementId = engagementId;
    }

    /**
     * Package-private, so only code in this package can set the modality.
     */
    void setModality(String modality) {
        this.modality = modality;
    }

    public void setOnDemandSpecialtyId(String specialtyId) {
        onDemandSpecialtyId = specialtyId;
    }

    public void setPersistentId(String persistentId) {
        this.persistentId = persistentId;
    }

    public void setPreviousEngagementIdForSpeedPass(String previousEngagementIdForSpeedPass) {
        this.previousEngagementIdForSpeedPass = previousEngagementIdForSpeedPass;
    }

    /**
     * A null consumer leaves memberId and persistentId as they were. A non-null one must be an
     * AbsIdEntity, or the cast throws ClassCastException. Both values come from the same Id
     * object, in its encrypted and persistent forms.
     */
    public void setConsumerInfo(ConsumerInfo consumer) {
        if (consumer != null) {
            memberId = ((AbsIdEntity) consumer).getId().getEncryptedId();
            setPersistentId(((AbsIdEntity) consumer).getId().getPersistentId());
        }
    }

    /**
     * A new list is made on every call, so null or empty input gives an empty list rather than
     * null. Each topic must be an AbsIdEntity, and only its encrypted id is sent.
     */
    public void setTopicIds(List<Topic> selectedTopics) {
        this.topicIds = new ArrayList<>();
        if (selectedTopics != null && !selectedTopics.isEmpty()) {
            for (Topic topic : selectedTopics) {
                topicIds.add(((AbsIdEntity) topic).getId().getEncryptedId());
            }
        }
    }

    /**
     * Null is ignored, so an id set earlier survives.
     */
    public void setTriageIntakeId(Id triageIntakeId) {
        if (triageIntakeId != null) {
            this.triageIntakeId = triageIntakeId.getEncryptedId();
        }
    }

    /**
     * Starts a new list on every call and keeps only entries whose entity type is exactly
     * "Disclaimer" and that are accepted. Example: given an accepted disclaimer, an unaccepted
     * disclaimer and an accepted text of another type, only the first id is added. Each entry must
     * be a LegalTextImpl.
     */
    public void setDisclaimerIds(List<LegalText> disclaimers) {
        this.disclaimerIds = new ArrayList<>();
        if (disclaimers != null && !disclaimers.isEmpty()) {
            for (LegalText legalText : disclaimers) {
                final LegalTextImpl disclaimer = (LegalTextImpl) legalText;
                if ("Disclaimer".equals(disclaimer.getEntityType()) && disclaimer.isAccepted()) {
                    disclaimerIds.add(((AbsIdEntity) legalText).getId().getEncryptedId());
                }
            }
        }
    }

    public void setQuickTransfer(boolean quickTransfer) {
        this.isQuickTransfer = quickTransfer;
    }

    /**
     * Stores the caller's list itself, so later changes to it change the request.
     */
    public void setTriageIntakeAnswerList(List<String> answerIds) {
        this.triageIntakeAnswerList = answerIds;
    }

    public String getModality() {
        return modality;
    }

    public void setIgnorePropagation(boolean ignorePropagation) {
        this.ignorePropagation = ignorePropagation;
    }

    public void setCallbackNumber(String number) {
        this.callback = number;
    }

    public void setIsQuickConnect(boolean isQuickConnect) {
        this.isQuickConnect = isQuickConnect;
    }

    /**
     * Sets the other topic the consumer selected.
     * @param otherTopic the other topic the consumer selected.
     */
    public void setOtherTopic(String otherTopic) {
        this.otherTopic = otherTopic;
    }

    /**
     * sets the flag to share health summary.
     * @param shareHealthSummary the flag to share health summary.
     */
    public void setShareHealthSummary(boolean shareHealthSummary) {
        this.shareHealthSummary = shareHealthSummary;
    }

    /** Sets source id.
     * @param visitSourceId a source id
     */
    public void setVisitSourceId(String visitSourceId) {
        this.visitSourceId = visitSourceId;
    }

    /**
     * Sets the consumer's override details.
     * @param consumerDetailsOverride the override details.
     */
    public void setConsumerOverrideDetails(ConsumerDetailsOverride consumerDetailsOverride) {
        // The cast throws ClassCastException for any ConsumerDetailsOverride that is not a
        // ConsumerDetailsOverrideImpl; null passes through and clears the field.
        this.consumerOverrideDetails = (ConsumerDetailsOverrideImpl) consumerDetailsOverride;
    }

    /**
     * Null is ignored, so an engagement id set earlier is kept; otherwise the encrypted form is
     * stored.
     */
    public void setTransferFromEngagementId(Id transferFromEngagementId) {
        if (transferFromEngagementId != null) {
            this.transferFromEngagementId = transferFromEngagementId.getEncryptedId();
        }
    }
}
