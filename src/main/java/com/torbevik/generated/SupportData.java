/*
 * Holds the support phone number and email address, set by the constructor in that order and
 * returned unchanged by the getters.
 */
package com.torbevik.generated;

/**
 * Support contacts
 */
public final class SupportData {
    /*package*/ String phone;
    /*package*/ String email;

    public SupportData(
        String phone_,
        String email_) {
        phone = phone_;
        email = email_;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
