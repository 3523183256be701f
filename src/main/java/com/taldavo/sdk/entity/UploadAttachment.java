package com.taldavo.sdk.entity;

import com.taldavo.sdk.entity.visit.Visit;

import java.io.InputStream;

/**
 * This interface is used to define an attachment to be uploaded.
 */
public interface UploadAttachment extends NamedSDKEntity {

    /**
     * Gets the comments provided for the binary attachment
     *
     * @return The comments
     */
    String getComment();

    /**
     * Sets the comments provided for the binary attachment
     *
     * @param comment The comments
     */
    void setComment(String comment);

    /**
     * Sets the input stream for your binary file.
     *
     * @param inputStream Use this stream to pass in the binary file
     */
    void setInputStream(InputStream inputStream);

    /**
     * Sets the attachment name
     *
     * @param name The name
     */
    void setName(String name);

    /**
     * Sets the attachment type (eg. image/png)
     *
     * @param type The type
     */
    void setType(String type);

    /**
     * Sets the Visit
     *
     * @param visit The visit
     */
    void setVisit(Visit visit);

    /**
     * Gets the attachment type (eg. image/png)
     *
     * @return The type
     */
    String getType();

    /**
     * Gets the Visit
     *
     * @return The visit
     */
    Visit getVisit();

}
