/*
 * Sets the switch-camera button's enabled state and its screen-reader description, chosen from the
 * camera type.
 */
package com.taldavo.sdk.internal.visitconsole.view;

import android.view.View;

import com.taldavo.sdk.R;

/**
 * Describes the switch-camera button by the camera in use: 1 is the front camera, 0 the rear one.
 */
public final class CameraButtonHelper {

    private CameraButtonHelper() {
    }

    public static void setCameraTypeDescription(final View button, final int cameraType, final boolean enabled) {
        final int description;
        switch (cameraType) {
            case 1:
                description = R.string.awsdk_visit_front_camera_activated_wcag;
                break;
            case 0:
                description = R.string.awsdk_visit_rear_camera_activated_wcag;
                break;
            // Any other type, for example 2 or -1, gets the generic other-camera description.
            default:
                description = R.string.awsdk_visit_other_camera_activated_wcag;
                break;
        }
        button.setEnabled(enabled);
        // The string is resolved through the button's own resources, so it follows the button's
        // current locale.
        button.setContentDescription(button.getResources().getString(description));
    }
}
