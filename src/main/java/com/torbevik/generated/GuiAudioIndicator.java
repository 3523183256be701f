package com.torbevik.generated;

/**
 * Reordering changes ordinal() values. NONE is a constant of its own, distinct from a null value.
 */
public enum GuiAudioIndicator {

    OUT_OF_BAND,
    STRONG_PRESS,
    AUDIO_ARTIFACTS,
    SPEECH,
    MOVEMENT,
    NO_ATTACH,
    NONE,
    ;
}
