package com.torbevik.generated;

/**
 * Actual checkup view type
 */
@SuppressWarnings("AlibabaEnumConstantsMustHaveComment")
public enum CheckupViewType {
    /** unknown */
    NONE,
    /** General device control */
    DEVICE_CONTROL,
    /** In charging screen */
    CHARGING,
    /** Connect stethoscope screen */
    CONNECT_STETHOSCOPE,
    /** Remove stethoscope screen */
    REMOVE_STETHOSCOPE,
    /** Connect otoscope screen */
    CONNECT_OTOSCOPE,
    /** Remove otoscope screen */
    REMOVE_OTOSCOPE,
    /** Connect headphones screen */
    CONNECT_HEADPHONES,
    /** Lungs exam screen */
    LUNGS,
    /** Heart exam screen */
    HEART,
    /** Heart rate exam screen */
    HEART_RATE,
    /** Ear (otoscope) exam screen */
    EAR,
    /** Throat exam screen */
    THROAT,
    /** Temperature exam screen */
    TEMPERATURE,
    /** Skin exam screen */
    SKIN,
    /** Audio exam screen */
    AUDIO,
    /** Video exam screen */
    VIDEO;
}
