package com.taldavo.sdk.entity;

import java.io.InputStream;

/**
 * Public view of a file attachment.
 */
public interface FileAttachment extends SDKEntity {
    /**
     * Content is exposed only as a stream; no size or type getter is declared.
     */
    InputStream getInputStream();
    String getName();
}
