package com.torbevik.generated;

/**
 * Checkup types
 */
@SuppressWarnings("AlibabaClassNamingShouldBeCamel")
public final class CheckupType {
    /** heart exam */
    public final static String CHECKUP_TYPE_HEART = "HEART";
    /** heart rate exam */
    public final static String CHECKUP_TYPE_HEART_RATE = "HEART_RATE";
    /** temperature exam */
    public final static String CHECKUP_TYPE_TEMPERATURE = "TEMPERATURE";
    /** weight exam */
    public final static String CHECKUP_TYPE_WEIGHT = "WEIGHT";
    /** lungs exam */
    public final static String CHECKUP_TYPE_LUNGS = "LUNGS";
    /** otoscope/ear exam */
    public final static String CHECKUP_TYPE_EAR = "EAR";
    /** throat exam */
    public final static String CHECKUP_TYPE_THROAT = "THROAT";
    /** skin exam */
    public final static String CHECKUP_TYPE_SKIN = "SKIN";
    /** spO2 exam */
    public final static String CHECKUP_TYPE_SPO2 = "SP_O2";
    /** video exam */
    public final static String CHECKUP_TYPE_VIDEO = "VIDEO";
    /** audio exam */
    public final static String CHECKUP_TYPE_AUDIO = "AUDIO";
    /** lab results checkup */
    public final static String CHECKUP_TYPE_LAB_RESULTS = "LAB_RESULTS";
    /** medical document checkup */
    public final static String CHECKUP_TYPE_MEDICAL_DOCUMENT = "MEDICAL_DOCUMENT";
    /** other checkup type */
    public final static String CHECKUP_TYPE_OTHER = "OTHER";
    /** eye exam */
    public final static String CHECKUP_TYPE_EYE = "EYE";
    /** blood pressure exam */
    public final static String CHECKUP_TYPE_BLOOD_PRESSURE = "BLOOD_PRESSURE";
    /** blood glucose exam */
    public final static String CHECKUP_TYPE_BLOOD_GLUCOSE = "BLOOD_GLUCOSE";
    /** special value to represent no checkup */
    public final static String CHECKUP_TYPE_NONE = "none";
    /** General Impression exam */
    public final static String CHECKUP_TYPE_GENERAL_IMPRESSION = "GENERAL_IMPRESSION";
    /** checkup off */
    public final static String CHECKUP_TYPE_OFF = "OFF";

    /**
     * The class holds only string constants, so this prints no values. The constants are compared
     * as strings, so case matters. CHECKUP_TYPE_NONE is the lowercase "none" while every other
     * value is uppercase, so "none" differs from both "NONE" and "OFF".
     */
    @Override
    public String toString() {
        return "CheckupType{"
                + "}";
    }
}
