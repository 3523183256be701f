package com.torbevik.generated;

/**image + name required text for each cell
 */
@SuppressWarnings("AlibabaClassNamingShouldBeCamel")
public final class ClinicianEntry {
    /*package*/ int id;
    /*package*/ String title;
    /*package*/ String firstName;
    /*package*/ String lastName;
    /*package*/ String expertise;
    /*package*/ String imageUrl;
    /*package*/ ClinicianStatus status;
    /*package*/ boolean hasImage;
    /*package*/ String availabilityNotes;
    /*package*/ boolean isAvailable;
    /*package*/ String sex;

    /**
     * Leaves every field at its Java default: id 0, hasImage and isAvailable false, and all
     * strings and status null. Code that fills the entry through setters must set each field it
     * later reads.
     */
    public ClinicianEntry() {
    }
    /**
     * Arguments are stored unchecked. hasImage is independent of imageUrl, so a URL with hasImage
     * false, or the reverse, can occur.
     */
    public ClinicianEntry(
            int id,
            String title,
            String firstName,
            String lastName,
            String expertise,
            String imageUrl,
            ClinicianStatus status,
            boolean hasImage,
            String availabilityNotes,
            boolean isAvailable,
            String sex) {
        this.id = id;
        this.title = title;
        this.firstName = firstName;
        this.lastName = lastName;
        this.expertise = expertise;
        this.imageUrl = imageUrl;
        this.status = status;
        this.hasImage = hasImage;
        this.availabilityNotes = availabilityNotes;
        this.isAvailable = isAvailable;
        this.sex = sex;
    }

    /** id */
    public int getId() {
        // Getters return the current field values. Any setter call changes what later reads see,
        // since the entry is mutable.
        return id;
    }

    /** title */
    public String getTitle() {
        return title;
    }

    /** first name */
    public String getFirstName() {
        return firstName;
    }

    /** last name */
    public String getLastName() {
        return lastName;
    }

    /** Provider's area of expertise (i.e. Dermatologist, Pediatrician) */
    public String getExpertise() {
        return expertise;
    }

    /** provider portrait image URL */
    public String getImageUrl() {
        return imageUrl;
    }

    /** status */
    public ClinicianStatus getStatus() {
        return status;
    }

    /** indicates if the clinician has image attached */
    public boolean getHasImage() {
        return hasImage;
    }

    /** optional availability notes */
    public String getAvailabilityNotes() {
        return availabilityNotes;
    }

    /** is the provider available now */
    public boolean getIsAvailable() {
        return isAvailable;
    }

    /** provider sex */
    public String getSex() {
        return sex;
    }

    /** id */
    public void setId(int id) {
        // Setters assign without validation, so a field can be set to null or to any value after
        // construction.
        this.id = id;
    }

    /** title */
    public void setTitle(String title) {
        this.title = title;
    }

    /** first name */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /** last name */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /** Provider's area of expertise (i.e. Dermatologist, Pediatrician) */
    public void setExpertise(String expertise) {
        this.expertise = expertise;
    }

    /** provider portrait image URL */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /** status */
    public void setStatus(ClinicianStatus status) {
        this.status = status;
    }

    /** indicates if the clinician has image attached */
    public void setHasImage(boolean hasImage) {
        this.hasImage = hasImage;
    }

    /** optional availability notes */
    public void setAvailabilityNotes(String availabilityNotes) {
        this.availabilityNotes = availabilityNotes;
    }

    /** is the provider available now */
    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    /** provider sex */
    public void setSex(String sex) {
        this.sex = sex;
    }

    @Override
    public String toString() {
        // Null strings and a null status print as "null". Every field, names and sex included,
        // appears in the text.
        return "ClinicianEntry{"
                + "id=" + id
                + ",title=" + title
                + ",firstName=" + firstName
                + ",lastName=" + lastName
                + ",expertise=" + expertise
                + ",imageUrl=" + imageUrl
                + ",status=" + status
                + ",hasImage=" + hasImage
                + ",availabilityNotes=" + availabilityNotes
                + ",isAvailable=" + isAvailable
                + ",sex=" + sex
                + "}";
    }
}
