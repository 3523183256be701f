package com.taldavo.sdk.manager.helper;

import android.graphics.drawable.Drawable;

import com.squareup.picasso.Callback;

/**
 * Builder setters return the builder so options can be chained; build() yields the loader, and
 * load() then applies those options.
 */
public interface SdkImageLoader {

    /**
     * Load the image based on the parameters of the builder.
     */
    void load();

    public interface Builder {

        Builder placeholder(Drawable drawable);

        Builder error(Drawable drawable);

        Builder callback(Callback callback);

        Builder fit(boolean fit);

        Builder rotate(float degrees);

        Builder centerInside(boolean centerInside);

        Builder centerCrop(boolean centerCrop);

        Builder resize(int targetWidth, int targetHeight);

        Builder cacheImage(boolean cacheImage);

        Builder checkCache(boolean checkCache);

        /**
         * Generate the SdkImageLoader based on the invoked methods.
         *
         * @return resulting SdkImageLoader
         */
        SdkImageLoader build();
    }
}
