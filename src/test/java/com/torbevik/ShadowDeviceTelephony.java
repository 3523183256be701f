package com.torbevik;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelephonyManager;

/**
 * The phone's call state as a device reports it: an app without the call log permission is told
 * an empty number on listening, where Robolectric tells none (null).
 */
@Implements(TelephonyManager.class)
public class ShadowDeviceTelephony extends ShadowTelephonyManager {
    @Override
    protected void initListener(PhoneStateListener listener, int flags) {
        // Call-state listeners hear the current state at once, with an empty number.
        if ((flags & PhoneStateListener.LISTEN_CALL_STATE) != 0) {
            listener.onCallStateChanged(getCallState(), "");
        }
        // The bit is cleared so the parent does not report the state a second time.
        super.initListener(listener, flags & ~PhoneStateListener.LISTEN_CALL_STATE);
    }
}
