/*
 * Extends the visit summary with after-the-fact detail of a finished visit: where it was
 * transferred from, how it was paid, ratings, intake, chat log, summary topics and accepted
 * disclaimers. Every field comes from JSON, and each getter returns the stored value with no
 * conversion. The only reshaping is that the summary topics are exposed through their public Topic
 * interface.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.entity.visit.ChatReport;
import com.taldavo.sdk.entity.visit.Intake;
import com.taldavo.sdk.entity.visit.Topic;
import com.taldavo.sdk.entity.visit.VisitReportDetail;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AddressImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderTypeImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Report detail of a visit that has already occurred.
 */
public class VisitReportDetailImpl extends VisitSummaryImpl implements VisitReportDetail {

    /**
     * This public static field must be named exactly CREATOR so Android can rebuild parcelled
     * instances of this subclass.
     */
    public static final AbsParcelableEntity.EntityCreator<VisitReportDetailImpl> CREATOR = new AbsParcelableEntity.EntityCreator<>(VisitReportDetailImpl.class);

    @Expose
    @SerializedName("transferredFromProviderName")
    private String transferredFromProviderName;
    @Expose
    @SerializedName("transferredFromSpecialty")
    private ProviderTypeImpl transferredFromSpecialty;
    @Expose
    @SerializedName("transferNote")
    private String transferNote;
    @Expose
    @SerializedName("paymentType")
    private String paymentType;
    @Expose
    @SerializedName("couponCode")
    private String couponCode;
    /**
     * A primitive, so it reads 0.0 when the JSON omits the key, which cannot be told apart from a
     * zero payment.
     */
    @Expose
    @SerializedName("paymentAmount")
    private double paymentAmount;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("memberBillingAddress")
    private AddressImpl memberBillingAddress;
    @Expose
    @SerializedName("memberSummaryTopics")
    private List<TopicImpl> memberSummaryTopics;
    /**
     * getChatReport in this class returns this field, which is filled from the "chatReport" key.
     */
    @Expose
    @SerializedName("chatReport")
    private ChatReportImpl chatReport;
    @Expose
    @SerializedName("intake")
    private IntakeImpl intake;

    /**
     * Both ratings are boxed so that a missing rating stays null rather than becoming zero.
     */
    @Expose
    @SerializedName("visitRating")
    private Integer visitRating;

    @Expose
    @SerializedName("providerRating")
    private Integer providerRating;

    /**
     * Holds plain strings exactly as received from the JSON.
     */
    @Expose
    @SerializedName("acceptedDisclaimers")
    private List<String> acceptedDisclaimers;

    @Override
    public List<String> getAcceptedDisclaimers() {
        return acceptedDisclaimers;
    }

    @Override
    public ChatReport getChatReport() {
        return chatReport;
    }

    /**
     * The double cast through the raw List re-types the stored list without copying it. A caller
     * that adds to the returned list changes this object and can put non-TopicImpl elements into
     * it.
     */
    @Override
    public List<Topic> getConsumerSummaryTopics() {
        return (List<Topic>) (List) memberSummaryTopics;
    }

    @Override
    public String getCouponCode() {
        return couponCode;
    }

    @Override
    public Intake getIntake() {
        return intake;
    }

    @Override
    public double getPaymentAmount() {
        return paymentAmount;
    }

    @Override
    public String getPaymentType() {
        return paymentType;
    }

    @Override
    public Integer getProviderRating() {
        return providerRating;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getTransferNote() {
        return transferNote;
    }

    @Override
    public String getTransferredFromProviderName() {
        return transferredFromProviderName;
    }

    @Override
    public Integer getVisitRating() {
        return visitRating;
    }

    @Override
    public AddressImpl getConsumerBillingAddress() {
        return memberBillingAddress;
    }

    @Override
    public ProviderTypeImpl getTransferredFromSpecialty() {
        return transferredFromSpecialty;
    }
}
