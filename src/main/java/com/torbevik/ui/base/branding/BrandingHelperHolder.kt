/*
 * Lets an implementer hand out its BrandingHelper instance to callers.
 */
package com.torbevik.ui.base.branding

interface BrandingHelperHolder {
    fun getBrandingHelperInstance(): BrandingHelper
}
