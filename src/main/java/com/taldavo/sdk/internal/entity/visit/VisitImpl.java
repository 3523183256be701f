/*
 * Holds the state of one visit. Fields marked @Expose are read from and written to JSON under
 * their @SerializedName keys, while the unannotated fields (topics, triage questions, transfers,
 * search times, the visit consumer and similar) are filled only through the setters,
 * copyFromContext, copyFrom and applySpeedPass. copyFromContext and copyFrom hand over the
 * consumer's pre-visit choices by reference rather than by copying. Derived answers such as
 * getVisitType, hasVisitTransfer and requiresPaymentMethod are computed on each call from the
 * stored fields, so they follow whatever the last setter or copy left in place.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.entity.VisitModality;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.provider.Provider;
import com.taldavo.sdk.entity.visit.ChatReport;
import com.taldavo.sdk.entity.visit.ConsumerFeedbackQuestion;
import com.taldavo.sdk.entity.visit.Visit;
import com.taldavo.sdk.entity.visit.VisitCost;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.VisitModalityImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * A visit.
 */
public class VisitImpl extends AbsIdEntity implements Visit {

    /**
     * Android rebuilds parcelled instances through a public static field named exactly CREATOR, so
     * this field must keep that name and stay bound to this class.
     */
    public static final AbsParcelableEntity.EntityCreator<VisitImpl> CREATOR = new AbsParcelableEntity.EntityCreator<>(VisitImpl.class);

    /**
     * Set from JSON only; no method here changes it.
     */
    @Expose
    @SerializedName("providerConnected")
    private boolean providerConnected;

    @Expose
    @SerializedName("providerConnectionType")
    private String providerConnectionType;

    @Expose
    @SerializedName("conference")
    private Conference conference;

    /**
     * The consumer talking with the provider.
     */
    @Expose
    @SerializedName("member")
    private ConsumerImpl consumer;

    /**
     * The provider talking to the consumer.
     */
    @Expose
    @SerializedName("assignedProvider")
    private ProviderImpl assignedProvider;

    /**
     * The modality used for this consult.
     */
    @Expose
    @SerializedName("modality")
    protected VisitModalityImpl modality;

    /**
     * Serialized under "callback". It can also be set by setCallbackNumber, copyFromContext and
     * copyFrom, and the last of these to run decides the value.
     */
    @Expose
    @SerializedName("callback")
    protected String callbackNumber;

    @Expose
    @SerializedName("finished")
    private boolean finished;

    /**
     * Reason given at the end of a visit, if any.
     */
    @Expose
    @SerializedName("endReason")
    private String endReason;

    /**
     * Filled separately from timeRemainingMilliseconds. Nothing here converts one into the other,
     * so the two can disagree if the server sends mismatched values.
     */
    @Expose
    @SerializedName("timeRemaining")
    private long timeRemaining;

    @Expose
    @SerializedName("timeRemainingMilliseconds")
    private long timeRemainingMilliseconds;

    @Expose
    @SerializedName("paidExtensionOffered")
    private boolean paidExtensionOffered;

    /**
     * hasVisitTransfer returns true exactly when this provider is non-null.
     */
    @Expose
    @SerializedName("providerForManualTransfer")
    private ProviderImpl providerForManualTransfer;

    @Expose
    @SerializedName("isProviderForManualTransferEligibleForQuickTransfer")
    private boolean providerForManualTransferEligibleForQuickTransfer;

    /**
     * A suggested provider does not count as a transfer for hasVisitTransfer; only
     * providerForManualTransfer does.
     */
    @Expose
    @SerializedName("suggestedProviderForTransfer")
    private ProviderImpl suggestedProviderForTransfer;
    @Expose
    @SerializedName("suggestedProviderForAskMeTransfer")
    protected boolean suggestedProviderForAskMeTransfer;
    @Expose
    @SerializedName("isSuggestedProviderEligibleForQuickTransfer")
    private boolean suggestedProviderEligibleForQuickTransfer;
    @Expose
    @SerializedName("possibleFirstAvailableTransferAcceptedByMember")
    protected boolean possibleFirstAvailableTransferAcceptedByMember;
    @Expose
    @SerializedName("suggestedTransferType")
    protected String suggestedTransferType;
    @Expose
    @SerializedName("hasMemberInitiatedIVR")
    private boolean hasMemberInitiatedIVR;
    @Expose
    @SerializedName("memberInitiatedIVRStatus")
    private String memberInitiatedIVRStatus;
    @Expose
    @SerializedName("ivrRetryCount")
    private int ivrRetryCount;

    @Expose
    @SerializedName("longExtensionEntity")
    private VisitExtension longExtensionEntity;

    /**
     * An override phone number.
     */
    @Expose
    @SerializedName("initiatorEngagementOverridePhone")
    private String initiatorEngagementOverridePhone;

    /**
     * A formatted version of the override phone number.
     */
    @Expose
    @SerializedName("formattedInitiatorEngagementOverridePhone")
    private String formattedInitiatorEngagementOverridePhone;

    @Expose
    @SerializedName("chatReport")
    private ChatReportImpl chatReport;

    @Expose
    @SerializedName("disposition")
    private String disposition;

    /**
     * Boxed, so it stays null when the JSON omits the key, instead of reading as zero.
     */
    @Expose
    @SerializedName("patientsAheadOfYou")
    private Integer patientsAheadOfYou;

    @Expose
    @SerializedName("sourceId")
    private String sourceId;

    /**
     * Serialized as "invitedGuestEmails". copyFromContext, copyFrom and setGuestInvitationEmails
     * store the caller's set itself, not a copy.
     */
    @Expose
    @SerializedName("invitedGuestEmails")
    private Set<String> guestInvitationEmails;

    /**
     * Flag to indicate multiway video should be enabled.
     */
    @Expose
    @SerializedName("multiwayVideoEnabled")
    private boolean multiwayVideoEnabled;

    @Expose
    @SerializedName("videoInvitesSent")
    private int videoInvitesSent;

    @Expose
    @SerializedName("consumerFeedbackQuestion")
    private ConsumerFeedbackQuestionImpl consumerFeedbackQuestion;

    @Expose
    @SerializedName("hidePatientTimer")
    private boolean hidePatientTimer;

    /**
     * Starts as an empty list, but setTopics, copyFromContext and copyFrom may replace it with
     * null.
     */
    private List<TopicImpl> topics = new ArrayList<>();
    private List<TriageQuestionImpl> triageQuestions;
    private VisitTransferImpl declineAndTransfer;
    private VisitTransferImpl suggestedTransfer;
    private Date firstAvailableSearchStartTime;
    private Date firstAvailableSearchEndTime;
    private VisitConsumer visitConsumer;
    /**
     * requiresPaymentMethod calls isFree on this value, so it must be set, from JSON, setVisitCost
     * or copyFrom, before that method runs.
     */
    @Expose
    @SerializedName("visitCost")
    private VisitCostImpl visitCost;
    public boolean requiresPayment;
    private String onDemandSpecialtyId;
    private String otherTopic;
    private boolean shareHealthSummary;
    /**
     * getVisitType reads this flag. copyFromContext, copyFrom and applySpeedPass are the only
     * places that change it.
     */
    private boolean firstAvailableVisit = false;
    private boolean transferInProgress;
    @Expose
    @SerializedName("requireResidencyCheck")
    private boolean requireResidencyCheck;
    private String visitReason;

    @Expose
    @SerializedName("vidyoPortal")
    private String vidyoPortal;

    /**
     * Sets end reason.
     * @param endReason the end reason
     */
    public void setEndReason(String endReason) {
        this.endReason = endReason;
    }

    public String getSuggestedTransferType() {
        return suggestedTransferType;
    }

    public void setSuggestedTransferType(String transferInProgressSuggestedTransferType) {
        this.suggestedTransferType = transferInProgressSuggestedTransferType;
    }

    public long getTimeRemaining() {
        return timeRemaining;
    }

    public int getVideoInvitesSent() {
        return videoInvitesSent;
    }

    public VisitConsumer getVisitConsumer() {
        return visitConsumer;
    }

    public boolean isRequireResidencyCheck() {
        return requireResidencyCheck;
    }

    public String getVisitReason() {
        return visitReason;
    }

    public boolean isTransferInProgress() {
        return transferInProgress;
    }

    public boolean isProviderConnected() {
        return providerConnected;
    }

    public boolean isPaidExtensionOffered() {
        return paidExtensionOffered;
    }

    public boolean isPossibleFirstAvailableTransferAcceptedByMember() {
        return possibleFirstAvailableTransferAcceptedByMember;
    }

    public boolean isProviderForManualTransferEligibleForQuickTransfer() {
        return providerForManualTransferEligibleForQuickTransfer;
    }

    public boolean isRequiresPayment() {
        return requiresPayment;
    }

    public boolean isShareHealthSummary() {
        return shareHealthSummary;
    }

    public boolean isSuggestedProviderEligibleForQuickTransfer() {
        return suggestedProviderEligibleForQuickTransfer;
    }

    public boolean isSuggestedProviderForAskMeTransfer() {
        return suggestedProviderForAskMeTransfer;
    }

    public boolean isMultiwayVideoEnabled() {
        return multiwayVideoEnabled;
    }

    /**
     * Sets the flag that or existence of the Member initiated IVR.
     *
     * @param hasMemberInitiatedIVR flag indicating if Member IVR exists.
     */
    public void setHasConsumerInitiatedIVR(boolean hasMemberInitiatedIVR) {
        this.hasMemberInitiatedIVR = hasMemberInitiatedIVR;
    }

    /**
     * Sets whether or not there is a visit transfer in progress.
     * @param visitTransferInProgress whether or not there is a visit transfer in progress.
     */
    public void setTransferInProgress(boolean visitTransferInProgress) {
        transferInProgress = visitTransferInProgress;
    }

    /**
     * The cast means only VisitCostImpl instances are accepted; any other VisitCost implementation
     * throws ClassCastException here.
     */
    public void setVisitCost(VisitCost visitCost) {
        this.visitCost = (VisitCostImpl) visitCost;
    }

    /**
     * Sets the assigned provider.
     * @param assignedProvider the assigned provider
     */
    public void setAssignedProvider(ProviderImpl assignedProvider) {
        this.assignedProvider = assignedProvider;
    }

    /**
     * Sets the topics in this context.
     * @param topics the topics
     */
    public void setTopics(List<TopicImpl> topics) {
        this.topics = topics;
    }

    /**
     * Sets the triage questions in this context.
     * @param triageQuestions the triage questions
     */
    public void setTriageQuestions(List<TriageQuestionImpl> triageQuestions) {
        this.triageQuestions = triageQuestions;
    }

    /**
     * Moves the consumer's pre-visit choices from the context into this visit. Every object and
     * collection is shared, not duplicated, so later changes to the context's lists show up here
     * too. visitCost is not taken from the context, so it keeps whatever value it already had.
     */
    public void copyFromContext(VisitContextImpl visitContext) {
        firstAvailableVisit = visitContext.isFirstAvailableVisit();
        transferInProgress = visitContext.isTransferInProgress();
        requiresPayment = visitContext.isRequiresPayment();
        visitConsumer = visitContext.getVisitConsumer();
        guestInvitationEmails = visitContext.getGuestInvitationEmails();
        // Casting through the raw List skips the generic check. The context's list is reused as
        // is, and its elements are only checked when they are read as TopicImpl.
        topics = (List<TopicImpl>) (List) visitContext.getTopics();
        otherTopic = visitContext.getOtherTopic();
        callbackNumber = visitContext.getCallbackNumber();
        shareHealthSummary = visitContext.isShareHealthSummary();
        triageQuestions = (List<TriageQuestionImpl>) (List) visitContext.getTriageQuestions();
        onDemandSpecialtyId = visitContext.getOnDemandSpecialtyId();
        firstAvailableSearchStartTime = visitContext.getFirstAvailableSearchStartTime();
        firstAvailableSearchEndTime = visitContext.getFirstAvailableSearchEndTime();
        // The cast fails with ClassCastException if the context holds some other
        // ConsumerFeedbackQuestion implementation.
        consumerFeedbackQuestion = (ConsumerFeedbackQuestionImpl) visitContext.getConsumerFeedbackQuestion();
    }

    /**
     * Sets up this instance with values from the supplied VisitImpl instance.
     * @param visitContextImpl the visit to copy from
     */
    public void copyFrom(VisitImpl visitContextImpl) {
        firstAvailableVisit = visitContextImpl.isFirstAvailableVisit();
        transferInProgress = visitContextImpl.isTransferInProgress();
        requiresPayment = visitContextImpl.isRequiresPayment();
        visitConsumer = visitContextImpl.getVisitConsumer();
        guestInvitationEmails = visitContextImpl.getGuestInvitationEmails();
        topics = visitContextImpl.getTopics();
        otherTopic = visitContextImpl.getOtherTopic();
        callbackNumber = visitContextImpl.getCallbackNumber();
        shareHealthSummary = visitContextImpl.isShareHealthSummary();
        triageQuestions = visitContextImpl.getTriageQuestions();
        onDemandSpecialtyId = visitContextImpl.getOnDemandSpecialtyId();
        firstAvailableSearchStartTime = visitContextImpl.getFirstAvailableSearchStartTime();
        firstAvailableSearchEndTime = visitContextImpl.getFirstAvailableSearchEndTime();
        // If the source has no cost yet, this sets visitCost to null and overwrites the cost
        // already held here.
        visitCost = (VisitCostImpl) visitContextImpl.getVisitCost();
        consumerFeedbackQuestion = (ConsumerFeedbackQuestionImpl) visitContextImpl.getConsumerFeedbackQuestion();
    }

    /**
     * Gets the vidyo portal.
     * @return the vidyo portal
     */
    public String getVidyoPortal() {
        return vidyoPortal;
    }

    @Override
    public Provider getAssignedProvider() {
        return assignedProvider;
    }

    public String getCallbackNumber() {
        return callbackNumber;
    }

    public ChatReport getChatReport() {
        return chatReport;
    }

    public Conference getConference() {
        return conference;
    }

    @Override
    public Consumer getConsumer() {
        return consumer;
    }

    @Override
    public ConsumerFeedbackQuestion getConsumerFeedbackQuestion() {
        return consumerFeedbackQuestion;
    }

    @Override
    public String getConsumerInitiatedIVRStatus() {
        return memberInitiatedIVRStatus;
    }

    @Override
    public String getDisposition() {
        return disposition;
    }

    @Override
    public String getEndReason() {
        return endReason;
    }

    @Override
    public String getFormattedOverridePhoneNumber() {
        return formattedInitiatorEngagementOverridePhone;
    }

    @Override
    public boolean getHasConsumerInitiatedIVR() {
        return hasMemberInitiatedIVR;
    }

    @Override
    public int getIVRRetryCount() {
        return ivrRetryCount;
    }

    @Override
    public String getInitiatorOverridePhoneNumber() {
        return initiatorEngagementOverridePhone;
    }

    @Override
    public VisitModality getModality() {
        return modality;
    }

    /**
     * Returns the same field as getInitiatorOverridePhoneNumber; the formatted form is only
     * available from getFormattedOverridePhoneNumber.
     */
    @Override
    public String getOverridePhoneNumber() {
        return initiatorEngagementOverridePhone;
    }

    @Override
    public Integer getPatientsAheadOfYou() {
        return patientsAheadOfYou;
    }

    @Override
    public String getSourceId() {
        return sourceId;
    }

    public List<TopicImpl> getTopics() {
        return topics;
    }

    public List<TriageQuestionImpl> getTriageQuestions() {
        return triageQuestions;
    }

    @Override
    public VisitCost getVisitCost() {
        return visitCost;
    }

    @Override
    public boolean hasVisitTransfer() {
        return providerForManualTransfer != null;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public boolean isFirstAvailableVisit() {
        return firstAvailableVisit;
    }

    public long getTimeRemainingMilliseconds() {
        return timeRemainingMilliseconds;
    }

    /**
     * Example: if requiresPayment is false and the cost reports isFree true, the result is false.
     * If either requiresPayment is true or the cost is not free, the result is true. When
     * requiresPayment is true, the short-circuit means visitCost is never read.
     */
    @Override
    public boolean requiresPaymentMethod() {
        // A payment method is needed when payment is flagged as required or the visit is not free
        return requiresPayment || !visitCost.isFree();
    }

    public boolean isHidePatientTimer() {
        return hidePatientTimer;
    }

    public void setCallbackNumber(String phoneNumber) {
        this.callbackNumber = phoneNumber;
    }

    public void setGuestInvitationEmails(Set<String> guestEmails) {
        this.guestInvitationEmails = guestEmails;
    }

    public void setOtherTopic(String otherTopic) {
        this.otherTopic = otherTopic;
    }

    public void setShareHealthSummary(boolean shareWellnessDevices) {
        this.shareHealthSummary = shareWellnessDevices;
    }
    public Set<String> getGuestInvitationEmails() {
        return guestInvitationEmails;
    }

    public VisitExtension getLongExtensionEntity() {
        return longExtensionEntity;
    }

    public String getOnDemandSpecialtyId() {
        return onDemandSpecialtyId;
    }

    public String getOtherTopic() {
        return otherTopic;
    }

    public String getProviderConnectionType() {
        return providerConnectionType;
    }

    public ProviderImpl getProviderForManualTransfer() {
        return providerForManualTransfer;
    }

    /**
     * Maps the first-available flag to the string "ASK_ME" and otherwise returns "DIRECT".
     */
    public String getVisitType() {
        return isFirstAvailableVisit() ? "ASK_ME" : "DIRECT";
    }

    public ProviderImpl getSuggestedProviderForTransfer() {
        return suggestedProviderForTransfer;
    }

    public void setSuggestedTransfer(VisitTransferImpl mSuggestedTransfer) {
        this.suggestedTransfer = mSuggestedTransfer;
    }

    public void setDeclineAndTransfer(VisitTransferImpl declineAndTransfer) {
        this.declineAndTransfer = declineAndTransfer;
    }

    @Override
    public VisitTransferImpl getSuggestedTransfer() {
        return suggestedTransfer;
    }

    @Override
    public VisitTransferImpl getDeclineAndTransfer() {
        return declineAndTransfer;
    }

    public Date getFirstAvailableSearchStartTime() {
        return firstAvailableSearchStartTime;
    }

    public void setFirstAvailableSearchStartTime(Date startTime) {
        firstAvailableSearchStartTime = startTime;
    }

    public Date getFirstAvailableSearchEndTime() {
        return firstAvailableSearchEndTime;
    }

    public void setFirstAvailableSearchEndTime(Date endTime) {
        firstAvailableSearchEndTime = endTime;
    }

    /**
     * Builds a fresh VisitConsumer around the speed pass's consumer, which must be a ConsumerImpl,
     * and takes its specialty and selected provider. Example: if the speed pass has no selected
     * provider, assignedProvider becomes null and firstAvailableVisit becomes true, so
     * getVisitType returns "ASK_ME".
     */
    public void applySpeedPass(SpeedPassImpl speedPass) {
        this.visitConsumer = new VisitConsumer((ConsumerImpl) speedPass.getConsumer());
        this.onDemandSpecialtyId = speedPass.getOnDemandSpecialtyId();
        this.assignedProvider = (ProviderImpl) speedPass.getSelectedProvider();
        // Checks the selected provider a second time rather than testing assignedProvider, so both
        // lines rely on getSelectedProvider returning the same value on each call.
        this.firstAvailableVisit = speedPass.getSelectedProvider() == null;
    }

    public void setVisitConsumer(VisitConsumer visitConsumer) {
        this.visitConsumer = visitConsumer;
    }
}
