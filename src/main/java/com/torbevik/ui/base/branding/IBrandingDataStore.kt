/*
 * Contract for branding storage: version path segment, organization branding and languages,
 * language code, logo loading and support contacts. getLogoBitmap defaults reset to false, so
 * callers reuse the cached logo file unless they ask for a fresh download.
 */
package com.torbevik.ui.base.branding

import com.torbevik.generated.Branding
import com.torbevik.generated.Languages
import com.torbevik.generated.OrganizationAndLanguages
import com.torbevik.generated.SupportData

interface IBrandingDataStore {
    fun getVersionCodeForUrlPath(): String?
    fun setOrganizationAndLanguages(organizationAndLanguages: OrganizationAndLanguages?)
    fun getBrandingInfo(): Branding
    fun getLanguagesInfo(): Languages?
    fun getLangCode(): String
    fun getLogoBitmap(
        fileBitmapListener: BrandingDataStore.FileBitmapListener,
        reset: Boolean = false
    )

    fun getPrefBrandingLogoEnabled(): Boolean
    fun setSupportData(supportData: SupportData)
    fun getSupportData(): SupportData

}
