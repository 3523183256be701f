/*
 * Routes the outcome of a guest video invitation to an ErrorHandler: a returned invitation means
 * success, a missing one passes the SDK error on, and a thrown failure ends in a separate failure
 * call that carries no details.
 */
package com.taldavo.sdk.internal.visit.callback;

import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.internal.entity.visit.VideoInvitation;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.view.ErrorHandler;
import com.taldavo.sdk.manager.SDKCallback;

public class GuestInviteCallback implements SDKCallback<VideoInvitation, SDKError> {
    private static final String LOG_TAG = "com.taldavo.sdk.internal.a.a.f";

    private ErrorHandler inviteHandler;

    public GuestInviteCallback(ErrorHandler inviteHandler) {
        this.inviteHandler = inviteHandler;
    }

    @Override
    public void onResponse(VideoInvitation response, SDKError error) {
        // Success is judged by the invitation being present; the error argument is not checked on
        // this branch.
        if (response != null) {
            AppLogger.d("VISIT", LOG_TAG, "guest invited successfully");

            inviteHandler.onGuestInvited();
        } else {
            AppLogger.d("VISIT", LOG_TAG, "guest invite error: " + error.toString());

            // Server errors go to onInviteGuestError, while network failures go to
            // onInviteGuestFailure instead.
            inviteHandler.onInviteGuestError(error);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        AppLogger.e("VISIT", LOG_TAG, "guest invite failure", t);

        // The throwable is only logged; the handler gets no argument.
        inviteHandler.onInviteGuestFailure();
    }
}
