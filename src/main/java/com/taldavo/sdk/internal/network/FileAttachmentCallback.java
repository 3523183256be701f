package com.taldavo.sdk.internal.network;

import com.taldavo.sdk.entity.FileAttachment;
import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.internal.entity.FileAttachmentImpl;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.util.Logger;
import com.taldavo.sdk.manager.SDKCallback;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This class attempts to parse a Retrofit response as a {@link FileAttachment} instead of format returned by {@link RestCallback}.
 */
public class FileAttachmentCallback extends RestCallback<ResponseBody, SDKErrorImpl> {

    /**
     * This tag is an instance field, unlike the static tag in RestCallback.
     */
    private final String LOG_TAG = FileAttachmentCallback.class.getName();

    private String fileName;

    /**
     * Creates an instance of this class with the provided {@link com.taldavo.sdk.manager.SDKCallback}
     * @param callback the client's callback for the async request
     * @param fileName the name given to the attachment
     */
    public FileAttachmentCallback(final SDKCallback<FileAttachment, SDKError> callback, final String fileName) {
        super(callback);
        this.fileName = fileName;
    }

    @Override
    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Logger.debug(LOG_TAG, "onResponse success");
            final FileAttachmentImpl attachment = new FileAttachmentImpl();
            // A successful response is expected to carry a body with a content type, because both
            // are dereferenced without a null check.
            attachment.setType(response.body().contentType().toString());
            // The stream is handed over unread, so whoever consumes the attachment is responsible
            // for reading and closing it.
            attachment.setInputStream(response.body().byteStream());
            attachment.setName(fileName);
            callback.onResponse(attachment, null);
        } else {
            // Unsuccessful responses fall back to the generic error parsing in RestCallback.
            super.onResponse(call, response);
        }
    }
}
