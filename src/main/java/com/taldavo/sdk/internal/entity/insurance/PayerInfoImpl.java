/*
 * Holds payer rules attached to a health plan: a pattern for subscriber ids with its error
 * message, whether to ask about the primary subscriber, and whether to suppress a charge. The
 * fields are package-private rather than private, so other classes in this package can read or set
 * them directly.
 */
package com.taldavo.sdk.internal.entity.insurance;

import com.taldavo.sdk.entity.insurance.PayerInfo;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayerInfoImpl extends AbsParcelableEntity implements PayerInfo {

    public static final AbsParcelableEntity.Creator<PayerInfoImpl> CREATOR = new AbsParcelableEntity.Creator<>(PayerInfoImpl.class);

    @SerializedName("subscriberIdPattern")
    @Expose
    String subscriberIdPattern;

    @SerializedName("showPrimarySubscriberQuestion")
    @Expose
    boolean showPrimarySubscriberQuestion;

    @SerializedName("suppressCharge")
    @Expose
    boolean suppressCharge;

    @SerializedName("subscriberIdPatternErrorMessage")
    @Expose
    String subscriberIdPatternErrorMessage;

    @Override
    public String getSubscriberIdPattern() {
        return subscriberIdPattern;
    }

    @Override
    public boolean isShowPrimarySubscriberQuestion() {
        return showPrimarySubscriberQuestion;
    }

    @Override
    public boolean isSuppressCharge() {
        return suppressCharge;
    }

    /**
     * Returns the subscriberIdPatternErrorMessage value under the MsgKey method name.
     */
    @Override
    public String getSubscriberIdPatternMsgKey() {
        return subscriberIdPatternErrorMessage;
    }
}
