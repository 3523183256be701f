/*
 * Adds two enrollment flags to the consumer update fields, disclaimer acceptance and sending a
 * welcome email; both can be read and written.
 */
package com.taldavo.sdk.entity.enrollment;

import com.taldavo.sdk.entity.consumer.AbsConsumerUpdate;

/**
 * Public view of a consumer enrollment.
 */
public interface ConsumerEnrollment extends AbsConsumerUpdate {
    boolean getSendWelcomeEmail();
    boolean isAcceptedDisclaimer();
    void setAcceptedDisclaimer(boolean acceptedDisclaimer);
    void setSendWelcomeEmail(boolean sendWelcome);
}
