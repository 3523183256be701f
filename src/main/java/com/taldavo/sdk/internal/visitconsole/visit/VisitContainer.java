/*
 * Captures a visit's consumer, cost, topics, triage questions, callback number, provider name and
 * endVisit link when constructed, and applyTo later writes the consumer-entered part back onto
 * another VisitImpl. As an AbsParcelableEntity with a CREATOR, it can be passed between Android
 * components as a Parcelable.
 */
package com.taldavo.sdk.internal.visitconsole.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.visit.TopicImpl;
import com.taldavo.sdk.internal.entity.visit.TriageQuestionImpl;
import com.taldavo.sdk.internal.entity.visit.VisitConsumer;
import com.taldavo.sdk.internal.entity.visit.VisitCostImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;

import java.util.List;

public class VisitContainer extends AbsParcelableEntity {
    /**
     * Parcelable requires a public static field with this name; the generic creator is given the
     * class so it can rebuild instances of this type from a Parcel.
     */
    public static final AbsParcelableEntity.Creator<VisitContainer> CREATOR =
            new AbsParcelableEntity.Creator<>(VisitContainer.class);
    private String assignedProviderName;
    private VisitConsumer consumer;
    private VisitCostImpl visitCost;
    private List<TopicImpl> topics;
    private String otherTopic;
    private boolean shareHealthSummary;
    private List<TriageQuestionImpl> triageQuestions;
    private boolean activeFlag;
    private String callbackNumber;
    private String endVisitUrl;
    private String visitKey;

    /**
     * The visit must have an assigned provider and an endVisit link, because both results are
     * dereferenced here. Its cost must be a VisitCostImpl, or the cast throws ClassCastException.
     */
    public VisitContainer(VisitImpl visit) {
        consumer = visit.getVisitConsumer();
        assignedProviderName = visit.getAssignedProvider().getFullName();
        activeFlag = visit.isMultiwayVideoEnabled();
        visitCost = (VisitCostImpl) visit.getVisitCost();
        topics = visit.getTopics();
        otherTopic = visit.getOtherTopic();
        shareHealthSummary = visit.isShareHealthSummary();
        triageQuestions = visit.getTriageQuestions();
        this.callbackNumber = visit.getCallbackNumber();
        endVisitUrl = visit.getLink("endVisit").getUrl();
        // visitKey holds the provider connection type string, and getVisitKey returns it
        // unchanged.
        visitKey = visit.getProviderConnectionType();
    }

    public String getAssignedProviderName() {
        return assignedProviderName;
    }

    /**
     * Each setter receives the value captured at construction, so whatever result held for those
     * seven properties is replaced by this snapshot.
     */
    public void applyTo(VisitImpl result) {
        result.setVisitConsumer(consumer);
        result.setVisitCost(visitCost);
        result.setTopics(topics);
        result.setOtherTopic(otherTopic);
        result.setShareHealthSummary(shareHealthSummary);
        result.setTriageQuestions(triageQuestions);
        result.setCallbackNumber(callbackNumber);
    }

    public String getVisitKey() {
        return visitKey;
    }
}
