/*
 * Picasso listener, registered by APIUtil.getPicasso, that logs each failed image load under
 * APIUtil's log tag.
 */
package com.taldavo.sdk.internal.util;

import android.net.Uri;

import com.squareup.picasso.Picasso;

class ImageLoadListener implements Picasso.Listener {

    final APIUtil apiUtil;

    ImageLoadListener(APIUtil apiUtil) {
        this.apiUtil = apiUtil;
    }

    @Override
    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
        AppLogger.error(APIUtil.LOG_TAG, "image load failed.  uri = " + uri + ". exception = " + e.getMessage());
    }
}
