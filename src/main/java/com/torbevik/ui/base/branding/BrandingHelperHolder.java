package com.torbevik.ui.base.branding;

/**
 * Implemented by components that hand out a shared BrandingHelper.
 */
public interface BrandingHelperHolder {
    BrandingHelper getBrandingHelperInstance();
}
