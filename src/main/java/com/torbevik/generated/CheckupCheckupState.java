package com.torbevik.generated;

/**
 * State of the Checkup flow
 */
public enum CheckupCheckupState {
    /**
     * Ready to start the connection process
     */
    READY,
    /**
     * Connection process failed
     */
    FAIL,
    /**
     * In the process of initiating a live checkup session
     */
    PREPARE,
    /**
     * Showing the right hand calibration message
     */
    SHOWING_RIGHT_HAND_CALIBRATION_MESSAGE,
    /**
     * Streaming to the UI
     */
    LIVE_STREAM,
    /**
     * Displaying the result
     */
    RESULT,
    /**
     * Displaying Tutorial
     */
    TUTORIAL,
    /**
     * Waiting for room to get quiet
     */
    ROOM_QUIET,
    /**
     * Prepare Otoscope
     */
    OTOSCOPE_PREPARATION,
    /**
     * Show Clean Otoscope instructions
     */
    CLEAN_OTOSCOPE;
}
