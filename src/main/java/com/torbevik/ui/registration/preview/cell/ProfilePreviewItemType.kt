/*
 * Kinds of preview rows; PASSWORD is the only kind ProfilePreviewCell masks when displaying it.
 */
package com.torbevik.ui.registration.preview.cell

enum class ProfilePreviewItemType {
    USERNAME, NAME, PHONE, EMAIL, BIRTHDAY, GENDER, ORGANIZATION_CODE, EXTERNAL_ID, PASSWORD, STATE, CUSTOM_FIELD, AMWELL_PHARMACY, AMWELL_STATE, ZIP_CODE
}
