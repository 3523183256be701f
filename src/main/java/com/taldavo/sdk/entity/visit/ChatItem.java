package com.taldavo.sdk.entity.visit;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Representation of a chat message.
 *
 */
public interface ChatItem extends SDKEntity {
    /**
     * Gets the text of this message
     * @return Text
     * @see #getDecodedMessage()
     */
    String getMessage();

    /**
     * Gets the timestamp of this chat message
     * @return Timestamp
     */
    long getTimeStamp();

    /**
     * Gets the ordinal number of this messages
     * @return Ordinal
     */
    long getOrdinal();

    /**
     * Gets the type of the participant that sent this message - consumer or provider
     * @return User type identifier
     */
    String getUserType();

    /**
     * Gets the type of this message
     * @return Type identifier
     */
    String getMessageType();

    /**
     * Gets {@code true} if this message originated from the same consumer connected to the current SDK
     * session, {@code false} otherwise
     * @return {@code true} if from self; {@code false} otherwise
     */
    boolean isSelf();

    /**
     * Gets the message text with HTML decoded to a consistent format
     * @return Decoded message
     * @see #getMessage()
     */
    String getDecodedMessage();

    /**
     * Gets the "gender" attribute of the person who sent the chat
     * @return Gender attribute
     */
    String getGender();

    /**
     * Gets the "localized" label for {@link #getGender()}
     * @return localized gender label
     */
    String getLocalizedGenderName();

    /**
     * Gets the first name of the person who sent the chat
     * @return First name
     */
    String getFirstName();

    /**
     * Gets the last name of the person who sent the chat
     * @return Last name
     */
    String getLastName();

    /**
     * Gets the full text name of the person who sent the chat
     * @return Full name
     */
    String getFullName();
}
