/*
 * Parcelable snapshot of a visit: the constructor copies selected fields out of a VisitImpl, and
 * applyTo writes the visit-detail fields back onto a VisitImpl. The end URL, provider name and
 * return-visit flag can only be read through getters and are not written back.
 */
package com.taldavo.sdk.internal.console.state;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.visit.TopicImpl;
import com.taldavo.sdk.internal.entity.visit.TriageQuestionImpl;
import com.taldavo.sdk.internal.entity.visit.VisitConsumer;
import com.taldavo.sdk.internal.entity.visit.VisitCostImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;

import java.util.List;
import java.util.Set;

public class VisitContainer extends AbsParcelableEntity {

    /**
     * Built generically from the class, since a Parcelable needs a public static CREATOR field.
     */
    public static final AbsParcelableEntity.Creator<VisitContainer> CREATOR = new AbsParcelableEntity.Creator<>(VisitContainer.class);

    private String endVisitUrl;
    private String providerFullName;
    private boolean returnVisit;
    // VisitImpl values
    private VisitConsumer visitConsumer;
    private String otherTopic;
    private List<TopicImpl> topics;
    private boolean shareHealthSummary;
    private Set<String> guestInvitationEmails;
    private List<TriageQuestionImpl> triageQuestions;
    private String callbackNumber;
    private VisitCostImpl visitCost;

    /**
     * The visit must have an assigned provider and an "endVisit" link, since both are dereferenced
     * without checks.
     */
    public VisitContainer(final VisitImpl visit) {
        visitConsumer = visit.getVisitConsumer();
        providerFullName = visit.getAssignedProvider().getFullName();
        // Taken from the multiway-video flag, not from any return-visit field of the visit.
        returnVisit = visit.isMultiwayVideoEnabled();
        // The cast assumes the visit's cost is a VisitCostImpl; any other type throws
        // ClassCastException.
        visitCost = (VisitCostImpl) visit.getVisitCost();
        topics = visit.getTopics();
        otherTopic = visit.getOtherTopic();
        shareHealthSummary = visit.isShareHealthSummary();
        guestInvitationEmails = visit.getGuestInvitationEmails();
        triageQuestions = visit.getTriageQuestions();
        callbackNumber = visit.getCallbackNumber();
        endVisitUrl = visit.getLink("endVisit").getUrl();
    }

    public String getEndVisitUrl() {
        return endVisitUrl;
    }

    public String getProviderFullName() {
        return providerFullName;
    }

    public boolean isReturnVisit() {
        return returnVisit;
    }

    /**
     * Package-private; the provider, end URL and return-visit flag on the target visit are left as
     * they are.
     */
    void applyTo(final VisitImpl visit) {
        visit.setVisitConsumer(visitConsumer);
        visit.setVisitCost(visitCost);
        visit.setTopics(topics);
        visit.setOtherTopic(otherTopic);
        visit.setShareHealthSummary(shareHealthSummary);
        visit.setGuestInvitationEmails(guestInvitationEmails);
        visit.setTriageQuestions(triageQuestions);
        visit.setCallbackNumber(callbackNumber);
    }

    public VisitCostImpl getVisitCost() {
        return visitCost;
    }
}
