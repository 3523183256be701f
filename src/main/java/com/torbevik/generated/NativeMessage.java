/*
 * A message id plus integer parameters, both final; the list is stored and returned by reference,
 * so its contents can still change after construction.
 */
package com.torbevik.generated;

import java.util.ArrayList;

public final class NativeMessage {
    /*package*/ final int messageId;
    /*package*/ final ArrayList<Integer> params;

    public NativeMessage(int messageId,
                         ArrayList<Integer> params) {
        this.messageId = messageId;
        this.params = params;
    }

    public int getMessageId() {
        return messageId;
    }

    public ArrayList<Integer> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "NativeMessage{" +
                "messageId=" + messageId + "," +
                "params=" + params +
        "}";
    }

}
