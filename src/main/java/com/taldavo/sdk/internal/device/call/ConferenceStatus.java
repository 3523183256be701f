package com.taldavo.sdk.internal.device.call;

/**
 * Who is shown as the current speaker on the visit console: name, specialty or role, and
 * whether the label is shown.
 */
public class ConferenceStatus {

    private String name;
    /**
     * May hold a role rather than a specialty.
     */
    private String specialty;
    /**
     * Kept apart from the name, so the label can be hidden without clearing who was speaking.
     */
    private boolean visible;

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(final String specialty) {
        this.specialty = specialty;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }
}
