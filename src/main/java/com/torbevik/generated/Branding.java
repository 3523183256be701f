/*
 * Mutable holder for a brand's logo resource name, three colors and a video source name, built
 * either empty or with all five values at once. Getters and setters read and write the fields with
 * no validation, and toString lists every field in declaration order.
 */
package com.torbevik.generated;

public final class Branding {
    /**
     * File resource name of the logo
     */
    String logoSource;
    /**
     * Branding color as RGB value
     */
    int brandingColor;
    /**
     * Branding background color
     */
    int backgroundColor;
    /**
     * Branding header color, as RGB value
     */
    int headerColor;
    /**
     * Branding video source file
     */
    String videoSource;

    /**
     * Leaves the two strings null and the three colors zero until setters run.
     */
    public Branding() {
    }

    /**
     * Arguments come in field order: logo, branding color, background color, header color, video.
     */
    public Branding(
            String logoSource,
            int brandingColor,
            int backgroundColor,
            int headerColor,
            String videoSource
    ) {
        this.logoSource = logoSource;
        this.brandingColor = brandingColor;
        this.backgroundColor = backgroundColor;
        this.headerColor = headerColor;
        this.videoSource = videoSource;
    }

    public String getLogoSource() {
        return this.logoSource;
    }

    public int getBrandingColor() {
        return this.brandingColor;
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public int getHeaderColor() {
        return this.headerColor;
    }

    public String getVideoSource() {
        return this.videoSource;
    }

    public void setLogoSource(String logoSource) {
        this.logoSource = logoSource;
    }

    /**
     * Any int is accepted; for example, 0xFF0000 is stored as 16711680, with no range check or
     * alpha handling.
     */
    public void setBrandingColor(int brandingColor) {
        this.brandingColor = brandingColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setHeaderColor(int headerColor) {
        this.headerColor = headerColor;
    }

    public void setVideoSource(String videoSource) {
        this.videoSource = videoSource;
    }

    @Override
    public String toString() {
        // Colors print in decimal, so 0xFF0000 appears as brandingColor=16711680.
        return "Branding{" +
                "logoSource=" + this.logoSource +
                ",brandingColor=" + this.brandingColor +
                ",backgroundColor=" + this.backgroundColor +
                ",headerColor=" + this.headerColor +
                ",videoSource=" + this.videoSource +
        "}";
    }
}
