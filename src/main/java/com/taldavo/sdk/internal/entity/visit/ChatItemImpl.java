/*
 * One chat line from a visit. Gson fills the sender's names and gender, a self flag, ordinal,
 * timestamp, user type and an encoded message, and getDecodedMessage turns that message into plain
 * display text. A decoding error and a null message are both logged and produce an empty string.
 * getMessageType likewise turns null into an empty string.
 */
package com.taldavo.sdk.internal.entity.visit;

import android.text.Html;
import android.util.Base64;

import com.taldavo.sdk.entity.visit.ChatItem;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.util.Logger;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entity object representing a textual chat message between a doctor and a user.
 */
public class ChatItemImpl extends AbsParcelableEntity implements ChatItem {

    public static final AbsParcelableEntity.Creator<ChatItemImpl> CREATOR = new AbsParcelableEntity.Creator<>(ChatItemImpl.class);
    /**
     * Tag for Logger calls: the fully qualified class name.
     */
    private static final String LOG_TAG = ChatItemImpl.class.getName();

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("fullName")
    private String fullName;

    @Expose
    @SerializedName("genderEnum")
    private String gender;

    @Expose
    @SerializedName("localizedGenderDisplayName")
    private String localizedGenderName;

    @Expose
    @SerializedName("isSelf")
    private boolean self;

    /**
     * Raw text as sent; getDecodedMessage treats it as URL-safe Base64 wrapping HTML.
     */
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("messageType")
    private String messageType;

    @Expose
    @SerializedName("ordinal")
    private long ordinal;

    @Expose
    @SerializedName("timeStamp")
    private long timeStamp;

    @Expose
    @SerializedName("userType")
    private String userType;

    @Override
    public String getDecodedMessage() {
        if (message != null) {
            try {
                // URL_SAFE expects '-' and '_' in place of '+' and '/', and NO_WRAP means no line
                // breaks; input that is not valid Base64 throws IllegalArgumentException, which is
                // caught below.
                final byte[] decodedBytes = Base64.decode(message,
                    Base64.URL_SAFE | Base64.NO_WRAP);
                // The bytes become a String in the platform default charset and are then parsed as
                // HTML, so tags drop out and entities such as &amp; become &.
                return Html.fromHtml(new String(decodedBytes)).toString();
            } catch (final IllegalArgumentException e) {
                // A decoding failure returns "" instead of passing the exception on to the caller.
                Logger.error(LOG_TAG, "Error decoding chat message");
                return "";
            }
        } else {
            // A missing message is expected often enough that it is logged at info level, not as
            // an error.
            Logger.info(LOG_TAG, "Unable to decode null chat message");
            return "";
        }
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getFullName() {
        return fullName;
    }

    @Override
    public String getGender() {
        return gender;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public String getLocalizedGenderName() {
        return localizedGenderName;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getMessageType() {
        // A missing messageType reads as "", so callers can compare it without a null check.
        if (messageType == null) {
            return "";
        }
        return messageType;
    }

    @Override
    public long getOrdinal() {
        return ordinal;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public String getUserType() {
        return userType;
    }

    @Override
    public boolean isSelf() {
        return self;
    }
}
