package com.taldavo.sdk.entity.insurance;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a payer info.
 */
public interface PayerInfo extends SDKEntity {
    /**
     * Subscriber id pattern and its message key are returned as plain strings.
     */
    String getSubscriberIdPattern();
    boolean isShowPrimarySubscriberQuestion();
    boolean isSuppressCharge();
    String getSubscriberIdPatternMsgKey();
}
