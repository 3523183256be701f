package com.taldavo.sdk.entity.visit;

import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.provider.ProviderType;

import java.util.List;

/**
 * Implementations of this interface represent various immutable bits of data about an appointment following its completion
 *
 */
public interface VisitReportDetail extends VisitSummary {

    /**
     * Gets the visit report title
     *
     * @return report title
     */
    String getTitle();

    /**
     * Gets the provider rating of this visit
     *
     * @return Provider rating; {@code null} if not set
     */
    Integer getProviderRating();

    /**
     * Gets the visitRating of this visit
     *
     * @return Visit rating; {@code null} if not set
     */
    Integer getVisitRating();

    /**
     * Gets the transfer note
     *
     * @return string of transfer note
     */
    String getTransferNote();

    /**
     * Gets the Intake instance for this visit if available
     *
     * @return Consumer intake attributes
     */
    Intake getIntake();

    /**
     * Gets the history of the chat payload
     *
     * @return Chat report
     * @see ChatReport
     */
    ChatReport getChatReport();

    /**
     * Gets the name of the provider the visit was transferred from
     *
     * @return Transferring provider name
     */
    String getTransferredFromProviderName();

    /**
     * Gets the specialty of the provider the visit was transferred from
     *
     * @return Transferring provider specialty
     */
    ProviderType getTransferredFromSpecialty();

    /**
     * Consumer billing address
     * @return {@link Address}
     */
    Address getConsumerBillingAddress();

    /**
     * Payment type used
     * @return Payment type
     */
    String getPaymentType();

    /**
     * Total amount paid by the consumer for this consultation
     * @return Payment amount
     */
    double getPaymentAmount();

    /**
     * Accepted disclaimers for this visit
     * @return List of accepted disclaimers
     */
    List<String> getAcceptedDisclaimers();

    /**
     * Coupon code applied to the cost of this consultation
     * @return Coupon code
     */
    String getCouponCode();

    /**
     * Consumer summary topics tied to this consultation
     * @return List of consumer summary topics
     */
    List<Topic> getConsumerSummaryTopics();

    /**
     * Redeclares the VisitSummary method without changing its contract. String is final, so the
     * return type cannot be narrowed, and the signature must match the inherited one exactly.
     * Removing this line would not remove the method.
     */
    @Override
    String getDisposition();

    /**
     * Same as getDisposition() above: a redeclaration of VisitSummary.getEndReason(), bound to the
     * same exact signature and still inherited if removed.
     */
    @Override
    String getEndReason();
}
