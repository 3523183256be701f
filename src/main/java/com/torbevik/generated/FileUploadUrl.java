package com.torbevik.generated;

/**
 * Local file and its mime type, to be uploaded
 */
public final class FileUploadUrl {
    /*package*/ String url;
    /*package*/ String mimeType;

    /**
     * There are no getters, so Java code outside this package cannot read the fields.
     */
    public FileUploadUrl(
        String url_,
        String mimeType_) {
        url = url_;
        mimeType = mimeType_;
    }
}
