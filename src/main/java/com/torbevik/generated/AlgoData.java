package com.torbevik.generated;

/**
 * One sample of analysis flags and quality values. Every field is boxed, so any of them may be
 * null; unboxing a null Boolean or Double in a condition or arithmetic throws
 * NullPointerException.
 */
public final class AlgoData {
    /**
     * checkup type recorded in current sample
     */
    String checkupType;
    /**
     * audio artifact indication
     */
    Boolean audioArtifact;
    /**
     * artifact audio quality 
     */
    Double audioQualityBar;
    /**
     * gui audio indicator
     */
    GuiAudioIndicator guiAudioIndicator;
    /**
     * gui audio quality bar
     */
    Double guiAudioQualityBar;
    /**
     * movement indication
     */
    Boolean movement;
    /**
     * out of band indication
     */
    Boolean outOfBand;
    /**
     * current record state
     */
    String recordState;
    /**
     * general speech indication
     */
    Boolean speech;
    /**
     * strong press indication
     */
    Boolean strongPress;
    /**
     * uvula detected indication (for throat checkup)
     */
    Boolean uvulaDetected;
    /**
     * ear drum detected indication
     */
    Boolean earDrumDetected;
    /**
     * step error indication (for pre exam and after exam tutorials)
     */
    Boolean stepError;

    /**
     * With no arguments all thirteen fields are null.
     */
    public AlgoData() {}

    /**
     * Parameters are positional, and movement, outOfBand and speech through stepError are runs of
     * Booleans; swapping two in a call still compiles, so match this order exactly.
     */
    public AlgoData(
            String checkupType,
            Boolean audioArtifact,
            Double audioQualityBar,
            GuiAudioIndicator guiAudioIndicator,
            Double guiAudioQualityBar,
            Boolean movement,
            Boolean outOfBand,
            String recordState,
            Boolean speech,
            Boolean strongPress,
            Boolean uvulaDetected,
            Boolean earDrumDetected,
            Boolean stepError) {
        // checkupType and recordState are free strings; nothing here limits them to known values.
        this.checkupType = checkupType;
        this.audioArtifact = audioArtifact;
        // The two quality bars have no range check; any Double, including NaN, is stored.
        this.audioQualityBar = audioQualityBar;
        this.guiAudioIndicator = guiAudioIndicator;
        this.guiAudioQualityBar = guiAudioQualityBar;
        this.movement = movement;
        this.outOfBand = outOfBand;
        this.recordState = recordState;
        this.speech = speech;
        this.strongPress = strongPress;
        this.uvulaDetected = uvulaDetected;
        this.earDrumDetected = earDrumDetected;
        this.stepError = stepError;
    }

    /**
     * checkup type recorded in current sample
     */
    public String getCheckupType() {
        return checkupType;
    }

    /**
     * audio artifact indication
     */
    public Boolean getAudioArtifact() {
        return audioArtifact;
    }

    /**
     * artifact audio quality 
     */
    public Double getAudioQualityBar() {
        // May be null; check before unboxing to double.
        return audioQualityBar;
    }

    /**
     * gui audio indicator
     */
    public GuiAudioIndicator getGuiAudioIndicator() {
        // May be null when no indicator was supplied.
        return guiAudioIndicator;
    }

    /**
     * gui audio quality bar
     */
    public Double getGuiAudioQualityBar() {
        return guiAudioQualityBar;
    }

    /**
     * movement indication
     */
    public Boolean getMovement() {
        // Like the other Boolean getters, may return null; Boolean.TRUE.equals(getMovement())
        // treats null as false without unboxing.
        return movement;
    }

    /**
     * out of band indication
     */
    public Boolean getOutOfBand() {
        return outOfBand;
    }

    /**
     * current record state
     */
    public String getRecordState() {
        return recordState;
    }

    /**
     * general speech indication
     */
    public Boolean getSpeech() {
        return speech;
    }

    /**
     * strong press indication
     */
    public Boolean getStrongPress() {
        return strongPress;
    }

    /**
     * uvula detected indication (for throat checkup)
     */
    public Boolean getUvulaDetected() {
        return uvulaDetected;
    }

    /**
     * ear drum detected indication
     */
    public Boolean getEarDrumDetected() {
        return earDrumDetected;
    }

    /**
     * step error indication (for pre exam and after exam tutorials)
     */
    public Boolean getStepError() {
        return stepError;
    }

    /**
     * checkup type recorded in current sample
     */
    public void setCheckupType(String checkupType) {
        this.checkupType = checkupType;
    }

    /**
     * audio artifact indication
     */
    public void setAudioArtifact(Boolean audioArtifact) {
        this.audioArtifact = audioArtifact;
    }

    /**
     * artifact audio quality 
     */
    public void setAudioQualityBar(Double audioQualityBar) {
        this.audioQualityBar = audioQualityBar;
    }

    /**
     * gui audio indicator
     */
    public void setGuiAudioIndicator(GuiAudioIndicator guiAudioIndicator) {
        this.guiAudioIndicator = guiAudioIndicator;
    }

    /**
     * gui audio quality bar
     */
    public void setGuiAudioQualityBar(Double guiAudioQualityBar) {
        this.guiAudioQualityBar = guiAudioQualityBar;
    }

    /**
     * movement indication
     */
    public void setMovement(Boolean movement) {
        this.movement = movement;
    }

    /**
     * out of band indication
     */
    public void setOutOfBand(Boolean outOfBand) {
        this.outOfBand = outOfBand;
    }

    /**
     * current record state
     */
    public void setRecordState(String recordState) {
        this.recordState = recordState;
    }

    /**
     * general speech indication
     */
    public void setSpeech(Boolean speech) {
        this.speech = speech;
    }

    /**
     * strong press indication
     */
    public void setStrongPress(Boolean strongPress) {
        this.strongPress = strongPress;
    }

    /**
     * uvula detected indication (for throat checkup)
     */
    public void setUvulaDetected(Boolean uvulaDetected) {
        this.uvulaDetected = uvulaDetected;
    }

    /**
     * ear drum detected indication
     */
    public void setEarDrumDetected(Boolean earDrumDetected) {
        this.earDrumDetected = earDrumDetected;
    }

    /**
     * step error indication (for pre exam and after exam tutorials)
     */
    public void setStepError(Boolean stepError) {
        this.stepError = stepError;
    }

    /**
     * Null fields print as null, so unset fields stay visible in the output.
     */
    @Override
    public String toString() {
        return "AlgoData" + "{" +
            "checkupType=" + checkupType + "," +
            "audioArtifact=" + audioArtifact + "," +
            "audioQualityBar=" + audioQualityBar + "," +
            "guiAudioIndicator=" + guiAudioIndicator + "," +
            "guiAudioQualityBar=" + guiAudioQualityBar + "," +
            "movement=" + movement + "," +
            "outOfBand=" + outOfBand + "," +
            "recordState=" + recordState + "," +
            "speech=" + speech + "," +
            "strongPress=" + strongPress + "," +
            "uvulaDetected=" + uvulaDetected + "," +
            "earDrumDetected=" + earDrumDetected + "," +
            "stepError=" + stepError +
        "}";
    }
}
