/*
 * Holds the state of a visit being set up: fields with Gson names come from the server's JSON,
 * while the rest are set on the client through setters or copied from a VisitImpl by
 * copyFromVisit. toVisitRequest gathers that state into a new VisitRequest, sending only the
 * selected topics, the triage answers and ids rather than whole objects. Triage questions are
 * built lazily from the raw question texts, and the same list then holds the answers that
 * getTriageAnswers reads back. setGuestInvitationEmails only works after
 * setMultipleParticipantsEnabled(true) has been called, because that flag starts out false.
 */
package com.taldavo.sdk.internal.entity.visit;

import android.text.TextUtils;

import com.taldavo.sdk.entity.VisitModality;
import com.taldavo.sdk.entity.consumer.ConsumerDetailsOverride;
import com.taldavo.sdk.entity.consumer.ConsumerInfo;
import com.taldavo.sdk.entity.legal.LegalText;
import com.taldavo.sdk.entity.practice.PracticeInfo;
import com.taldavo.sdk.entity.visit.ConsumerFeedbackQuestion;
import com.taldavo.sdk.entity.visit.Topic;
import com.taldavo.sdk.entity.visit.TriageQuestion;
import com.taldavo.sdk.entity.visit.VisitContext;
import com.taldavo.sdk.exception.FeatureNotEnabledException;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.Id;
import com.taldavo.sdk.internal.entity.VisitModalityImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerDetailsOverrideImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerInfoImpl;
import com.taldavo.sdk.internal.entity.legal.LegalTextImpl;
import com.taldavo.sdk.internal.entity.practice.PracticeInfoImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class VisitContextImpl extends AbsSDKEntity implements VisitContext {

    /**
     * Parcelable creator bound to this class, following the CREATOR field convention Android uses
     * to rebuild parceled objects.
     */
    public static final AbsParcelableEntity.Creator<VisitContextImpl> CREATOR = new AbsParcelableEntity.Creator<>(VisitContextImpl.class);

    /**
     * Mapped from the JSON key "member" and passed unchanged into the request by toVisitRequest.
     */
    @Expose
    @SerializedName("member")
    ConsumerInfoImpl consumerInfo;

    /**
     * Exposed as LegalText through getLegalTexts, which toVisitRequest also passes as the
     * disclaimer ids.
     */
    @Expose
    @SerializedName("disclaimers")
    List<LegalTextImpl> disclaimers;

    @Expose
    @SerializedName("canPrescribe")
    private boolean canPrescribe;

    /**
     * A non-empty value makes hasAppointment() true; it is also sent as the request's engagement
     * id.
     */
    @Expose
    @SerializedName("engagementId")
    private String engagementId;

    @Expose
    @SerializedName("hasHealthHistory")
    private boolean hasHealthHistory;

    @Expose
    @SerializedName("requireAddress")
    private boolean requireAddress;

    /**
     * Sent as the triage intake id in toVisitRequest.
     */
    @Expose
    @SerializedName("intakeId")
    private Id intakeId;

    /**
     * hasProvider() is true only for a non-empty value; setProviderId can overwrite what came from
     * JSON.
     */
    @Expose
    @SerializedName("providerId")
    private String providerId;
    /**
     * Has no Gson annotations; in this class it is set only through setProviderName.
     */
    private String providerName;

    /**
     * Protected, so copyFromVisit can read it straight from another instance; toVisitRequest sends
     * only its modality type.
     */
    @Expose
    @SerializedName("modality")
    protected VisitModalityImpl modality;

    @Expose
    @SerializedName("practice")
    private PracticeInfoImpl practice;

    @Expose
    @SerializedName("showTriageQuestions")
    private boolean showTriageQuestions;

    @Expose
    @SerializedName("showAllergiesQuestion")
    private boolean showAllergiesQuestion;

    @Expose
    @SerializedName("showConditionsQuestion")
    private boolean showConditionsQuestion;

    @Expose
    @SerializedName("showVitalsQuestion")
    private boolean showVitalsQuestion;

    @Expose
    @SerializedName("showMedicationsQuestion")
    private boolean showMedicationsQuestion;

    @Expose
    @SerializedName("isQuickConnect")
    private boolean isQuickConnect;

    @Expose
    @SerializedName("consumerFeedbackQuestion")
    private ConsumerFeedbackQuestionImpl consumerFeedbackQuestion;

    /**
     * hasOnDemandSpecialty() is derived from this id being non-empty.
     */
    @Expose
    @SerializedName("onDemandSpecialtyId")
    private String onDemandSpecialtyId;

    @Expose
    @SerializedName("requireResidencyCheck")
    private boolean requireResidencyCheck;

    /**
     * Starts as an empty list so that getSelectedTopics can loop over it on a fresh instance;
     * copyFromVisit replaces it with the visit's topics.
     */
    @Expose
    @SerializedName("topics")
    List<TopicImpl> topics = new ArrayList<>();

    /**
     * Free-text topic, set either directly or through setOtherTopic, and sent with the request.
     */
    public String otherTopic;

    /**
     * Read from the JSON key "callback".
     */
    @Expose
    @SerializedName("callback")
    protected String callbackNumber;

    public boolean shareHealthSummary;

    /**
     * Raw question texts from JSON; getTriageQuestions turns them into question objects on first
     * use.
     */
    @Expose
    @SerializedName("triageQuestionList")
    List<String> triageQuestionList;
    /**
     * Null until getTriageQuestions builds it or copyFromVisit supplies it; its items carry the
     * answers that getTriageAnswers collects.
     */
    public List<TriageQuestionImpl> triageQuestions;

    private String visitReason;
    private String proposedCouponCode;

    private boolean firstAvailableVisit = false;
    private boolean active = false;

    private VisitConsumer visitConsumer;
    private Date firstAvailableSearchStartTime;
    private Date firstAvailableSearchEndTime;
    private Set<String> guestInvitationEmails;
    /**
     * Milliseconds since the epoch, taken once when the object is constructed and never changed.
     */
    private final long creationTime = new Date().getTime();

    private ConsumerDetailsOverrideImpl consumerDetailsOverride;
    private String visitSourceId;
    private boolean needsCallback;
    private Id visitId;
    /**
     * Starts false, so setGuestInvitationEmails throws until this is enabled.
     */
    private boolean multipleParticipantsEnabled = false;
    private boolean hasOnDemandSpecialty;
    private boolean transferInProgress;
    private boolean requiresPayment;
    private String suggestedTransferType;

    public VisitContextImpl() {
        super();
    }

    /**
     * Keeps only topics whose isSelected() is true, in list order; for example, A (selected), B, C
     * (selected) gives [A, C], and with none selected the result is empty.
     */
    private List<Topic> getSelectedTopics() {
        List<Topic> selectedTopics = new ArrayList<>();
        for (Topic topic : topics) {
            if (topic.isSelected()) {
                selectedTopics.add(topic);
            }
        }
        return selectedTopics;
    }

    public String getVisitReason() {
        return visitReason;
    }

    public VisitConsumer getVisitConsumer() {
        return visitConsumer;
    }

    public boolean isActive() {
        return active;
    }

    boolean isRequireResidencyCheck() {
        return requireResidencyCheck;
    }

    public void setProposedCouponCode(String proposedCouponCode) {
        this.proposedCouponCode = proposedCouponCode;
    }

    boolean isShareHealthSummary() {
        return shareHealthSummary;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    /**
     * Builds a fresh VisitRequest on every call from the current field values, so any later
     * changes to this context need another call to take effect.
     */
    public VisitRequest toVisitRequest() {
        final VisitRequest visitRequest = new VisitRequest();
        visitRequest.setShareHealthSummary(shareHealthSummary);
        visitRequest.setOtherTopic(otherTopic);
        visitRequest.setTopicIds(getSelectedTopics());
        visitRequest.setCallbackNumber(callbackNumber);
        // Answers come only from triageQuestions, so this list is empty unless getTriageQuestions
        // or copyFromVisit has filled it.
        visitRequest.setTriageIntakeAnswerList(getTriageAnswers());
        visitRequest.setConsumerInfo(getConsumerInfo());
        visitRequest.setProviderId(getProviderId());
        visitRequest.setEngagementId(getEngagementId());
        visitRequest.setTriageIntakeId(getIntakeId());
        visitRequest.setDisclaimerIds(getLegalTexts());
        // For a transfer, the original visit id is sent as the engagement being transferred from;
        // otherwise it is null.
        visitRequest.setTransferFromEngagementId(getVisitId());
        visitRequest.setOnDemandSpecialtyId(getOnDemandSpecialtyId());
        visitRequest.setConsumerOverrideDetails(consumerDetailsOverride);
        visitRequest.setVisitSourceId(visitSourceId);
        visitRequest.setIsQuickConnect(isQuickConnect);
        // Only the modality's type is sent, and null when no modality is set.
        visitRequest.setModality(modality != null ? modality.getModalityType() : null);
        // The needsCallback flag is what is sent as the quick-transfer flag.
        visitRequest.setQuickTransfer(needsCallback);
        return visitRequest;
    }

    /**
     * Sets the visit to active state.
     *
     * @param active active state.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Set the end time.
     *
     * @param endTime The time.
     */
    public void setFirstAvailableSearchEndTime(Date endTime) {
        this.firstAvailableSearchEndTime = endTime;
    }

    /**
     * Set first available search start time.
     *
     * @param searchStartDate The date.
     */
    public void setFirstAvailableSearchStartTime(Date searchStartDate) {
        this.firstAvailableSearchStartTime = searchStartDate;
    }

    /**
     * The original visit ID (only for transfers).
     *
     * @param visitId The ID.
     */
    public void setVisitId(Id visitId) {
        this.visitId = visitId;
    }

    /**
     * Set first available visit.
     *
     * @param firstAvailable Whether or not first available.
     */
    public void setFirstAvailableVisit(boolean firstAvailable) {
        this.firstAvailableVisit = firstAvailable;
    }

    /**
     * whether a callback is necessary.
     *
     * @param needsCallback Whether or not a callback is necessary.
     */
    public void setNeedsCallback(boolean needsCallback) {
        this.needsCallback = needsCallback;
    }

    /**
     * Overwrites the client-side state with the given visit's values; server-mapped fields such as
     * engagementId, providerId and disclaimers keep their current values.
     */
    public void copyFromVisit(VisitImpl visit) {
        this.firstAvailableVisit = visit.isFirstAvailableVisit();
        this.requireResidencyCheck = visit.isRequireResidencyCheck();
        this.visitConsumer = visit.getVisitConsumer();
        this.guestInvitationEmails = visit.getGuestInvitationEmails();
        // A raw cast: the elements must be TopicImpl, since other code here treats the list that
        // way.
        this.topics = (List) visit.getTopics();
        this.otherTopic = visit.getOtherTopic();
        this.callbackNumber = visit.getCallbackNumber();
        this.shareHealthSummary = visit.isShareHealthSummary();
        // Elements must be TriageQuestionImpl, because getTriageAnswers iterates them as that
        // type.
        this.triageQuestions = (List) visit.getTriageQuestions();
        this.onDemandSpecialtyId = visit.getOnDemandSpecialtyId();
        this.firstAvailableSearchStartTime = visit.getFirstAvailableSearchStartTime();
        this.firstAvailableSearchEndTime = visit.getFirstAvailableSearchEndTime();
        this.visitReason = visit.getVisitReason();
        this.modality = visit.modality;
        // The visit's feedback question must be a ConsumerFeedbackQuestionImpl or null, otherwise
        // the cast throws ClassCastException.
        this.consumerFeedbackQuestion = (ConsumerFeedbackQuestionImpl)visit.getConsumerFeedbackQuestion();
    }

    public void setMultipleParticipantsEnabled(boolean multipleParticipantsEnabled) {
        this.multipleParticipantsEnabled = multipleParticipantsEnabled;
    }

    public void setHasOnDemandSpecialty(boolean hasOnDemandSpecialty) {
        this.hasOnDemandSpecialty = hasOnDemandSpecialty;
    }

    public boolean isTransferInProgress() {
        return transferInProgress;
    }

    public void setTransferInProgress(boolean transferInProgress) {
        this.transferInProgress = transferInProgress;
    }

    public boolean isRequiresPayment() {
        return requiresPayment;
    }

    public String getSuggestedTransferType() {
        return suggestedTransferType;
    }

    @Override
    public String getCallbackNumber() {
        return callbackNumber;
    }

    @Override
    public ConsumerFeedbackQuestion getConsumerFeedbackQuestion() {
        return consumerFeedbackQuestion;
    }

    public ConsumerInfo getConsumerInfo() {
        return consumerInfo;
    }

    @Override
    public Date getFirstAvailableSearchEndTime() {
        return firstAvailableSearchEndTime;
    }

    @Override
    public Date getFirstAvailableSearchStartTime() {
        return firstAvailableSearchStartTime;
    }

    @Override
    public List<LegalText> getLegalTexts() {
        // Returns the disclaimers list itself through a raw cast, and null if none were parsed.
        return (List)disclaimers;
    }

    @Override
    public VisitModality getModality() {
        return (VisitModality) modality;
    }

    @Override
    public PracticeInfo getPractice() {
        return practice;
    }

    @Override
    public String getProposedCouponCode() {
        return proposedCouponCode;
    }

    @Override
    public String getProviderName() {
        return providerName;
    }

    @Override
    public List<Topic> getTopics() {
        return (List)topics;
    }

    @Override
    public List<TriageQuestion> getTriageQuestions() {
        // With no question texts from JSON, a new empty list is returned on each call, even if
        // copyFromVisit has set triageQuestions.
        if (triageQuestionList == null) {
            return new ArrayList<>();
        }
        // Built only once: ["Fever?", "Cough?"] becomes two TriageQuestionImpl objects with those
        // questions, and later calls return that same list so answers set on its items are kept.
        if (triageQuestions == null) {
            triageQuestions = new ArrayList<>();
            for (String question : triageQuestionList) {
                TriageQuestionImpl triageQuestion = new TriageQuestionImpl();
                triageQuestion.setQuestion(question);
                triageQuestions.add(triageQuestion);
            }
        }
        return (List)triageQuestions;
    }

    @Override
    public boolean hasAppointment() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one means there is no
        // appointment.
        return !TextUtils.isEmpty(engagementId);
    }

    @Override
    public boolean hasOnDemandSpecialty() {
        return !TextUtils.isEmpty(onDemandSpecialtyId);
    }

    @Override
    public boolean hasProvider() {
        return !TextUtils.isEmpty(providerId);
    }

    @Override
    public boolean isCanPrescribe() {
        return canPrescribe;
    }

    @Override
    public boolean isFirstAvailableVisit() {
        return firstAvailableVisit;
    }

    @Override
    public boolean isHasHealthHistory() {
        return hasHealthHistory;
    }

    @Override
    public boolean isRequireAddress() {
        return requireAddress;
    }

    public String getEngagementId() {
        return engagementId;
    }

    public Id getIntakeId() {
        return intakeId;
    }

    @Override
    public void setCallbackNumber(String callbackNumber) {
        this.callbackNumber = callbackNumber;
    }

    @Override
    public void setConsumerOverrideDetails(ConsumerDetailsOverride consumerDetailsOverride) {
        // The argument must be a ConsumerDetailsOverrideImpl or null; it is later sent as the
        // consumer override details.
        this.consumerDetailsOverride = (ConsumerDetailsOverrideImpl)consumerDetailsOverride;
    }

    @Override
    public void setGuestInvitationEmails(Set<String> guestInvitationEmails) throws FeatureNotEnabledException {
        // When the feature is off, the exception is thrown and any previously stored emails stay
        // as they were.
        if (multipleParticipantsEnabled) {
            this.guestInvitationEmails = guestInvitationEmails;
        }
        else {
            throw new FeatureNotEnabledException("multiple video participants feature not enabled");
        }
    }

    @Override
    public void setIsQuickConnect(boolean isQuickConnect) {
        this.isQuickConnect = isQuickConnect;
    }

    @Override
    public void setModality(VisitModality modality) {
        // Requires a VisitModalityImpl or null; any other implementation throws
        // ClassCastException.
        this.modality = (VisitModalityImpl)modality;
    }

    @Override
    public void setOtherTopic(String otherTopic) {
        this.otherTopic = otherTopic;
    }

    @Override
    public void setShareHealthSummary(boolean shareSummary) {
        this.shareHealthSummary = shareSummary;
    }

    @Override
    public void setVisitSourceId(String visitSourceId) {
        this.visitSourceId = visitSourceId;
    }

    public Set<String> getGuestInvitationEmails() {
        return this.guestInvitationEmails;
    }

    public String getProviderId() {
        return providerId;
    }

    @Override
    public boolean showAllergiesQuestion() {
        return showAllergiesQuestion;
    }

    @Override
    public boolean showConditionsQuestion() {
        return showConditionsQuestion;
    }

    @Override
    public boolean showMedicationsQuestion() {
        return showMedicationsQuestion;
    }

    @Override
    public boolean showTriageQuestions() {
        return showTriageQuestions;
    }

    @Override
    public boolean showVitalsQuestion() {
        return showVitalsQuestion;
    }

    /**
     * Creation timestamp in epoch milliseconds, fixed when the object was constructed.
     */
    public long getCreationTime() {
        return creationTime;
    }

    public String getOnDemandSpecialtyId() {
        return onDemandSpecialtyId;
    }

    public Id getVisitId() {
        return visitId;
    }

    String getOtherTopic() {
        return otherTopic;
    }

    /**
     * Returns one entry per triage question, in the same order, or an empty list when
     * triageQuestions is null.
     */
    List<String> getTriageAnswers() {
        List<String> answerList = new ArrayList<>();
        if (triageQuestions != null) {
            for (TriageQuestionImpl triageQuestion : triageQuestions) {
                answerList.add(triageQuestion.getAnswer());
            }
        }
        return answerList;
    }

    public void setVisitConsumer(VisitConsumer consumer) {
        this.visitConsumer = consumer;
    }
}
