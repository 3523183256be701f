/*
 * Stand-in for ExoPlayer's ExtractorMediaSource (gone by the served 2.14.2): its Factory hands on
 * to 2.14.2's ProgressiveMediaSource.Factory, which does the same work.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource {

    private ExtractorMediaSource() {
    }

    public static final class Factory {

        private final ProgressiveMediaSource.Factory factory;

        public Factory(DataSource.Factory dataSourceFactory) {
            factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        /**
         * Gives a ProgressiveMediaSource, where the library's Factory gives an
         * ExtractorMediaSource.
         */
        public ProgressiveMediaSource createMediaSource(Uri uri) {
            return factory.createMediaSource(MediaItem.fromUri(uri));
        }
    }
}
