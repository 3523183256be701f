package com.torbevik.generated;

/** Academy substep object */
public final class AcademySubStep {
    /**
     * substep title
     */
    String title;
    /**
     * substep type @see AcademySubstepType
     */
    String type;
    /**
     * 'true' if substep is completed
     */
    boolean complete;
    /**
     * substep url
     */
    String url;
    /**
     * substep description
     */
    String instruction;
    /**
     * substep lock message
     */
    String lockMessage;
    /**
     * substep tutorial url
     */
    String tutorial;
    /**
     * substep troubleshoot tutorial url
     */
    String troubleshootTutorial;
    /**
     * substep checkup type
     */
    AcademyCheckupType checkupType;
    /**
     * substep checkup object
     */
    AcademyCheckup checkup;

    /**
     * With no arguments complete is false and every other field is null.
     */
    public AcademySubStep() {}

    /**
     * Fields are stored as given; nothing checks that type is an AcademySubstepType constant or
     * that the url fields are well formed.
     */
    public AcademySubStep(
            String title,
            String type,
            boolean complete,
            String url,
            String instruction,
            String lockMessage,
            String tutorial,
            String troubleshootTutorial,
            AcademyCheckupType checkupType,
            AcademyCheckup checkup) {
        this.title = title;
        this.type = type;
        this.complete = complete;
        this.url = url;
        this.instruction = instruction;
        this.lockMessage = lockMessage;
        this.tutorial = tutorial;
        this.troubleshootTutorial = troubleshootTutorial;
        // checkupType here is an AcademyCheckupType, while AcademyStep keeps its checkupType as a
        // String, so values do not pass between the two classes without conversion.
        this.checkupType = checkupType;
        // checkupType and checkup are set separately; nothing ties the checkup object to the
        // stated type.
        this.checkup = checkup;
    }

    /**
     * substep title
     */
    public String getTitle() {
        return title;
    }

    /**
     * substep type @see AcademySubstepType
     */
    public String getType() {
        return type;
    }

    /**
     * 'true' if substep is completed
     */
    public boolean getComplete() {
        return complete;
    }

    /**
     * substep url
     */
    public String getUrl() {
        return url;
    }

    /**
     * substep description
     */
    public String getInstruction() {
        return instruction;
    }

    /**
     * substep lock message
     */
    public String getLockMessage() {
        return lockMessage;
    }

    /**
     * substep tutorial url
     */
    public String getTutorial() {
        return tutorial;
    }

    /**
     * substep troubleshoot tutorial url
     */
    public String getTroubleshootTutorial() {
        return troubleshootTutorial;
    }

    /**
     * substep checkup type
     */
    public AcademyCheckupType getCheckupType() {
        // Returns null when no checkup type was set.
        return checkupType;
    }

    /**
     * substep checkup object
     */
    public AcademyCheckup getCheckup() {
        // May be null even when checkupType is set.
        return checkup;
    }

    /**
     * substep title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * substep type @see AcademySubstepType
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 'true' if substep is completed
     */
    public void setComplete(boolean complete) {
        // Changing this does not update the complete flag of any AcademyStep that holds this
        // substep.
        this.complete = complete;
    }

    /**
     * substep url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * substep description
     */
    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    /**
     * substep lock message
     */
    public void setLockMessage(String lockMessage) {
        this.lockMessage = lockMessage;
    }

    /**
     * substep tutorial url
     */
    public void setTutorial(String tutorial) {
        this.tutorial = tutorial;
    }

    /**
     * substep troubleshoot tutorial url
     */
    public void setTroubleshootTutorial(String troubleshootTutorial) {
        this.troubleshootTutorial = troubleshootTutorial;
    }

    /**
     * substep checkup type
     */
    public void setCheckupType(AcademyCheckupType checkupType) {
        this.checkupType = checkupType;
    }

    /**
     * substep checkup object
     */
    public void setCheckup(AcademyCheckup checkup) {
        this.checkup = checkup;
    }

    /**
     * Prints the instruction and lock message text in full, and checkup through its own toString.
     */
    @Override
    public String toString() {
        return "AcademySubStep" + "{" +
            "title=" + title + "," +
            "type=" + type + "," +
            "complete=" + complete + "," +
            "url=" + url + "," +
            "instruction=" + instruction + "," +
            "lockMessage=" + lockMessage + "," +
            "tutorial=" + tutorial + "," +
            "troubleshootTutorial=" + troubleshootTutorial + "," +
            "checkupType=" + checkupType + "," +
            "checkup=" + checkup +
        "}";
    }
}
