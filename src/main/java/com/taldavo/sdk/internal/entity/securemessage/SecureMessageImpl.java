/*
 * Abstract base for secure message entities whose fields Gson fills from the JSON keys named in
 * the annotations. The message date is kept as the raw string from the payload and is parsed to a
 * long on every call to getTimestamp and in both nested comparators. The comparators cast their
 * arguments to this class, so they only work on objects from this hierarchy.
 */
package com.taldavo.sdk.internal.entity.securemessage;

import com.taldavo.sdk.entity.securemessage.SecureMessage;
import com.taldavo.sdk.entity.securemessage.TopicType;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

/**
 * Implementation class for {@link SecureMessage}.
 */
public abstract class SecureMessageImpl extends AbsIdEntity implements SecureMessage {

    @Expose
    @SerializedName("isDeleted")
    protected boolean deleted;

    /**
     * Declared as the concrete TopicTypeImpl so Gson has a class it can build, while getTopicType
     * hands it out as the TopicType interface.
     */
    @Expose
    @SerializedName("topicType")
    protected TopicTypeImpl topicType;

    @Expose
    @SerializedName("isSystemNotification")
    protected boolean systemNotification;

    @Expose
    @SerializedName("subject")
    protected String subject;

    /**
     * Digits of a numeric timestamp, for example "1500", which getTimestamp turns into 1500L.
     */
    @Expose
    @SerializedName("date")
    protected String date;

    @Expose
    @SerializedName("isLastMessageInThread")
    protected boolean lastMessageInThread;

    /**
     * Indicates whether the {@link SecureMessage} was deleted.
     *
     * @return true if deleted, otherwise false
     */
    public boolean isDeleted() {
        return deleted;
    }

    @Override
    public String getSubject() {
        return subject;
    }

    @Override
    public Long getTimestamp() {
        // Parses again on each call; a null or non-numeric date throws NumberFormatException.
        return Long.parseLong(date);
    }

    @Override
    public TopicType getTopicType() {
        return topicType;
    }

    @Override
    public boolean isLastMessageInThread() {
        return lastMessageInThread;
    }

    @Override
    public boolean isSystemNotification() {
        return systemNotification;
    }

    /**
     * A comparator that can order instances of {@link SecureMessage} by their timestamps.
     */
    public static class TimestampComparator implements Comparator<SecureMessage> {

        @Override
        public int compare(SecureMessage lhsObj, SecureMessage rhsObj) {
            // Ascending order: dates "100" and "200" give a negative result, so "100" sorts first;
            // a non-SecureMessageImpl argument throws ClassCastException.
            return Long.valueOf(Long.parseLong(((SecureMessageImpl) lhsObj).date)).compareTo(
                    Long.parseLong(((SecureMessageImpl) rhsObj).date));
        }
    }

    /**
     * A comparator that can order instances of {@link SecureMessage} by reverse timestamp.
     */
    public static class ReverseTimestampComparator implements Comparator<SecureMessage> {

        @Override
        public int compare(SecureMessage lhsObj, SecureMessage rhsObj) {
            Long lhsDate = Long.parseLong(((SecureMessageImpl) lhsObj).date);
            Long rhsDate = Long.parseLong(((SecureMessageImpl) rhsObj).date);
            // Operands are swapped for newest-first order: "100" and "200" give a positive result,
            // so "200" sorts first.
            return rhsDate.compareTo(lhsDate);
        }
    }
}
