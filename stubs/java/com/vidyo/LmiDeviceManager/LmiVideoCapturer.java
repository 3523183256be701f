/*
 * Stand-in for the Vidyo client library's camera capturer (com.vidyo.LmiDeviceManager.LmiVideoCapturer),
 * which no registry serves. There is no camera here, so pausing and resuming capture do nothing.
 */
package com.vidyo.LmiDeviceManager;

public class LmiVideoCapturer {

    public static void onActivityPause() {
        // no camera is capturing
    }

    public static void onActivityResume() {
        // no camera is capturing
    }
}
