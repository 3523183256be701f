/*
 * A sent mailbox message that adds no fields of its own and reports its type as "Sent".
 */
package com.taldavo.sdk.internal.entity.securemessage.mailbox;

import com.taldavo.sdk.entity.securemessage.mailbox.SentMessage;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;

public class SentMessageImpl extends MailboxMessageImpl implements SentMessage {
    public static final AbsParcelableEntity.Creator<SentMessageImpl> CREATOR = new AbsParcelableEntity.Creator<>(SentMessageImpl.class);

    @Override
    public String getType() {
        return "Sent";
    }
}
