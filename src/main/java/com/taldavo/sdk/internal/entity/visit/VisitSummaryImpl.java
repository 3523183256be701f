package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.State;
import com.taldavo.sdk.entity.VisitModality;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.consumer.ConsumerInfo;
import com.taldavo.sdk.entity.pharmacy.Pharmacy;
import com.taldavo.sdk.entity.provider.ProviderInfo;
import com.taldavo.sdk.entity.visit.ConsumerFeedbackQuestion;
import com.taldavo.sdk.entity.visit.ProviderEntries;
import com.taldavo.sdk.entity.visit.StateFormularyRestriction;
import com.taldavo.sdk.entity.visit.TriageQuestion;
import com.taldavo.sdk.entity.visit.VisitCost;
import com.taldavo.sdk.entity.visit.VisitSchedule;
import com.taldavo.sdk.entity.visit.VisitSummary;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.AddressImpl;
import com.taldavo.sdk.internal.entity.Id;
import com.taldavo.sdk.internal.entity.StateImpl;
import com.taldavo.sdk.internal.entity.VisitModalityImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerInfoImpl;
import com.taldavo.sdk.internal.entity.pharmacy.PharmacyImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderInfoImpl;
import com.taldavo.sdk.internal.util.Logger;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * VisitSummaryImpl.
 */
public class VisitSummaryImpl extends AbsSDKEntity implements VisitSummary {

    /**
     * The tag uses the interface name rather than this class, so log lines from any implementation
     * group together.
     */
    protected static final String LOG_TAG = VisitSummary.class.getName();

    public static final AbsParcelableEntity.Creator<VisitSummaryImpl> CREATOR = new AbsParcelableEntity.Creator<>(VisitSummaryImpl.class);

    @Expose
    @SerializedName("disposition")
    private String disposition;

    @Expose
    @SerializedName("schedule")
    private VisitScheduleImpl schedule;

    @Expose
    @SerializedName("endReason")
    private String endReason;

    @Expose
    @SerializedName("engagementId")
    private Id engagementId;

    @Expose
    @SerializedName("formularyRestriction")
    private StateFormularyRestrictionImpl formularyRestriction;

    @Expose
    @SerializedName("providerEntries")
    private ProviderEntriesImpl providerEntries;

    @Expose
    @SerializedName("pharmacy")
    private PharmacyImpl pharmacy;

    @Expose
    @SerializedName("shippingAddress")
    private AddressImpl shippingAddress;

    @Expose
    @SerializedName("assignedProvider")
    private ProviderInfoImpl assignedProvider;

    @Expose
    @SerializedName("providerProxy")
    private ProviderInfoImpl providerProxy;

    @Expose
    @SerializedName("memberLocation")
    private StateImpl memberLocation;

    /**
     * The JSON key "member" maps to consumer, and "memberLocation" and "memberProxy" likewise feed
     * the consumer getters.
     */
    @Expose
    @SerializedName("member")
    private ConsumerImpl consumer;

    /**
     * Questions and answers arrive as two parallel lists and are only joined by position in
     * getTriageQuestions.
     */
    @Expose
    @SerializedName("triageAnswers")
    List<String> triageAnswers;

    @Expose
    @SerializedName("consumerFeedbackQuestion")
    private ConsumerFeedbackQuestionImpl consumerFeedbackQuestion;

    @Expose
    @SerializedName("videoInviteEmails")
    private Set<String> videoInviteEmails;

    @Expose
    @SerializedName("hipaaNoticeText")
    private String hipaaNoticeText;

    @Expose
    @SerializedName("additionalHipaaNoticeText")
    private String additionalHipaaNoticeText;

    @Expose
    @SerializedName("memberProxy")
    private ConsumerInfoImpl memberProxy;

    @Expose
    @SerializedName("cost")
    private VisitCostImpl cost;

    @Expose
    @SerializedName("practiceName")
    private String practiceName;

    @Expose
    @SerializedName("modality")
    protected VisitModalityImpl modality;

    @Expose
    @SerializedName("triageQuestions")
    List<String> triageQuestions;

    public Id getEngagementId() {
        return engagementId;
    }

    /**
     * Get the additional hippa notification text.
     *
     * @return The additional text
     */
    @Override
    public String getAdditionalHipaaNoticeText() {
        return additionalHipaaNoticeText;
    }

    /**
     * Get the information about the provider assigned to this visit.
     *
     * @return Info about the assigned provider
     */
    @Override
    public ProviderInfo getAssignedProviderInfo() {
        return assignedProvider;
    }

    /**
     * Get information about the consumer associated with this visit.
     *
     * @return Consumer information
     */
    @Override
    public Consumer getConsumer() {
        return consumer;
    }

    /**
     * Get the {@link ConsumerFeedbackQuestion} for this visit.
     *
     * @return {@link ConsumerFeedbackQuestion}
     */
    @Override
    public ConsumerFeedbackQuestion getConsumerFeedbackQuestion() {
        return consumerFeedbackQuestion;
    }

    /**
     * Get the location of the consumer, if known.
     *
     * @return Consumer location
     */
    @Override
    public State getConsumerLocation() {
        return memberLocation;
    }

    /**
     * Get information about the consumer proxy associated with the visit, if known.
     *
     * @return The consumer proxy info
     */
    @Override
    public ConsumerInfo getConsumerProxy() {
        return memberProxy;
    }

    /**
     * Get the disposition.
     *
     * @return The disposition
     */
    @Override
    public String getDisposition() {
        return disposition;
    }

    /**
     * Get the reason that the consumer/provider gave for ending the visit, if any.
     *
     * @return The reason the visit was ended
     */
    @Override
    public String getEndReason() {
        return endReason;
    }

    /**
     * Returns the formulary restrictions that apply to the provider in relation to the consumer's location.
     *
     * @return {@link StateFormularyRestriction}
     */
    @Override
    public StateFormularyRestriction getFormularyRestriction() {
        return formularyRestriction;
    }

    /**
     * Get the hipaa notification text.
     *
     * @return The notification text
     */
    @Override
    public String getHipaaNoticeText() {
        return hipaaNoticeText;
    }

    /**
     * Get the emails for which this visit/invite is intended.
     *
     * @return {@link Set<String>}
     */
    @Override
    public Set<String> getInviteEmails() {
        // Returns the deserialized set itself, so changes made by the caller show up in later
        // calls.
        return videoInviteEmails;
    }

    @Override
    public VisitModality getModality() {
        return modality;
    }

    /**
     * Gets the preferred pharmacy
     *
     * @return The pharmacy
     */
    @Override
    public Pharmacy getPharmacy() {
        return pharmacy;
    }

    /**
     * Gets the name of the practice associated with the provider.
     *
     * @return The practice name
     */
    @Override
    public String getPracticeName() {
        return practiceName;
    }
    
    @Override
    public ProviderEntries getProviderEntries() {
        return providerEntries;   
    }

    /**
     * Get the information about the provider proxy associated with this consumer, if known.
     *
     * @return Info about the provider proxy
     */
    @Override
    public ProviderInfo getProviderProxy() {
        return providerProxy;
    }

    /**
     * Get the schedule associated with this visit
     *
     * @return The info
     */
    @Override
    public VisitSchedule getSchedule() {
        return schedule;
    }

    /**
     * Gets the shipping address
     *
     * @return Shipping Address
     */
    @Override
    public Address getShippingAddress() {
        return shippingAddress;
    }

    /**
     * Get the triage questions, each paired with the answer at the same position.
     *
     * @return {@link List<TriageQuestion>}, or {@code null} if questions or answers are missing.
     */
    @Override
    public List<TriageQuestion> getTriageQuestions() {
        List<TriageQuestion> mTriageQuestions = null;
        // Either list missing gives null rather than an empty list, so callers must check for
        // null.
        if ((null != triageQuestions) && (null != triageAnswers)) {
            // A fresh list is built on every call, so changes to the returned list do not touch
            // this summary.
            mTriageQuestions = new ArrayList<>();
            // A length mismatch is only logged; pairing still goes ahead, with extra answers
            // ignored and missing ones filled in.
            if (triageQuestions.size() != triageAnswers.size()) {
                Logger.warn(LOG_TAG, "Triage questions not equal to triage answers.");
            }
            for (int index = 0; index < triageQuestions.size(); index++) {
                String question = triageQuestions.get(index);
                TriageQuestionImpl mTriageQuestion = new TriageQuestionImpl();
                mTriageQuestion.setQuestion(question);
                // Each question is paired by its own position, so a repeated question text keeps
                // its own answer; with questions ["A","A"] and answers ["x","y"] they get "x" and "y".
                // Questions past the end of the answers list get an empty answer; with 3 questions
                // and 2 answers the third answer is "".
                String answer = (index < triageAnswers.size()) ? triageAnswers.get(index) : "";
                mTriageQuestion.setAnswer(answer);

                mTriageQuestions.add(mTriageQuestion);
            }
        }
        return mTriageQuestions;
    }

    @Override
    public VisitCost getVisitCost() {
        return cost;
    }
}
