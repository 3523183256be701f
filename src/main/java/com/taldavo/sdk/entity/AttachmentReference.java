package com.taldavo.sdk.entity;

/**
 * This interface is used to define an attachment and is usually the response provided by various SDK calls related to attachments.
 */
public interface AttachmentReference extends SDKEntity {
    /**
     * Gets the attachment name
     *
     * @return The name
     */
    String getName();

    /**
     * Gets the attachment type (eg. image/png)
     *
     * @return The type
     */
    String getType();

    /**
     * Gets the attachment size, in bytes
     *
     * @return The file size
     */
    Long getSize();
}
