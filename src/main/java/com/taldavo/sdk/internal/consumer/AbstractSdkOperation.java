/*
 * Base class for SDK operations. It holds the SDK implementation plus an APIUtil and an ApiCache
 * created for each instance, and gives subclasses helpers for building requests: endpoint lookups,
 * auth strings, multipart request bodies and validation logging. Endpoint helpers all go through
 * APIUtil.getEndpoint, and auth helpers read from the SDK implementation. Image loading is a
 * three-step chain. newImageLoader returns a builder, build() copies the chosen options into a
 * PicassoImageLoader, and load() turns that snapshot into one Picasso request bound to an
 * ImageView.
 */
package com.taldavo.sdk.internal.consumer;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.taldavo.sdk.AWSDK;
import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.util.APIUtil;
import com.taldavo.sdk.internal.util.ApiCache;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.util.Validator;
import com.taldavo.sdk.manager.helper.SdkImageLoader;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.RequestCreator;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class AbstractSdkOperation {

    private static final String LOG_TAG = "com.taldavo.sdk.internal.c.b";

    private AWSDKImpl awsdkImpl = null;
    protected APIUtil apiUtil = null;
    protected ApiCache apiFactory = null;

    /**
     * The argument must be an AWSDKImpl or the cast throws ClassCastException. ApiCache is built
     * from the cast result, so it has to be created after the cast.
     */
    public AbstractSdkOperation(final AWSDK AWSDKImpl) {
        this.awsdkImpl = (AWSDKImpl) AWSDKImpl;
        this.apiUtil = new APIUtil();
        this.apiFactory = new ApiCache(awsdkImpl);
    }

    protected AWSDKImpl getSdkImpl() {
        return awsdkImpl;
    }

    /**
     * Every endpoint-style helper in this class resolves through here, so endpoint lookup
     * behaviour lives in APIUtil.
     */
    String getEndpoint(final String endpointKey) {
        return apiUtil.getEndpoint(endpointKey);
    }

    /**
     * This helper and the five after it return getEndpoint(endpointKey) unchanged, so all six give
     * the same string for a given key.
     */
    String getSdkHeader(final String endpointKey) {
        return getEndpoint(endpointKey);
    }

    String resolveEndpoint(final String endpointKey) {
        return getEndpoint(endpointKey);
    }

    String getAppId(final String endpointKey) {
        return getEndpoint(endpointKey);
    }

    String getRequestHeader(final String endpointKey) {
        return getEndpoint(endpointKey);
    }

    String getRequestPath(final String endpointKey) {
        return getEndpoint(endpointKey);
    }

    String getRequestUrl(final String endpointKey) {
        return getEndpoint(endpointKey);
    }

    /**
     * A null value returns null, so optional form fields can be passed straight through. Any other
     * string, including an empty one, becomes a multipart/form-data body.
     */
    RequestBody createStringRequestBody(@Nullable final String value) {
        return value == null ? null : RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    /**
     * The auth helpers keep no state of their own. Each call asks the SDK implementation again, so
     * results follow its current state rather than a value captured at construction.
     */
    protected String getAuthOrAnonymous(final String endpointKey) {
        return getSdkImpl().getUserOrAnonymousAuth(endpointKey);
    }

    /**
     * Only passes the event name and parameters to Validator.logValidationFailures; this method
     * sends or stores nothing itself.
     */
    void trackEvent(final String eventName, final Map<String, String> params) {
        Validator.logValidationFailures(eventName, params);
    }

    void trackValidationErrors(final String eventName, final Map<String, String> params) {
        trackEvent(eventName, params);
    }

    protected String getAnonymousAuth() {
        return getSdkImpl().getAnonymousAuth();
    }

    protected String getUserAuth(final String endpointKey) {
        return getSdkImpl().getUserAuth(endpointKey);
    }

    /**
     * Byte-array counterpart of createStringRequestBody: null gives null, and any other array
     * becomes a multipart/form-data body.
     */
    RequestBody createBytesRequestBody(final byte[] bytes) {
        return bytes == null ? null : RequestBody.create(MediaType.parse("multipart/form-data"), bytes);
    }

    /**
     * Creates a new builder on each call, seeded with this operation's apiUtil, the URL and the
     * target view. Nothing is fetched until the caller calls build() and then load().
     */
    protected SdkImageLoader.Builder newImageLoader2(final String url, final ImageView imageView) {
        return new PicassoImageLoader.PicassoImageLoaderBuilder(apiUtil, url, imageView);
    }

    protected SdkImageLoader.Builder newImageLoader(final String url, final ImageView imageView) {
        return newImageLoader2(url, imageView);
    }


    private static class PicassoImageLoader implements SdkImageLoader {

        /**
         * Sentinels shared by the builder defaults and the checks in load(). A width, height or
         * rotation counts as set only when it is greater than -1.
         */
        static int defaultTargetWidth = -1;
        static int defaultTargetHeight = -1;
        static int defaultRotation = -1;
        APIUtil apiUtil;
        String url;
        ImageView imageView;
        Drawable placeholderDrawable;
        Drawable errorDrawable;
        Callback imageCallback;
        boolean fit;
        boolean centerInside;
        boolean centerCrop;
        int targetWidth;
        int targetHeight;
        float rotation;
        boolean cacheImage;
        boolean checkCache;

        private PicassoImageLoader(final APIUtil apiUtil, final String url, final ImageView imageView,
                                   final Drawable placeholderDrawable,
                                   final Drawable errorDrawable, final Callback imageCallback,
                                   final boolean fit, final boolean centerInside,
                                   final boolean centerCrop, final int targetWidth,
                                   final int targetHeight, final float rotation,
                                   final boolean cacheImage, final boolean checkCache) {
            this.apiUtil = apiUtil;
            this.url = url;
            this.imageView = imageView;
            this.placeholderDrawable = placeholderDrawable;
            this.errorDrawable = errorDrawable;
            this.imageCallback = imageCallback;
            this.fit = fit;
            this.centerInside = centerInside;
            this.centerCrop = centerCrop;
            this.targetWidth = targetWidth;
            this.targetHeight = targetHeight;
            this.rotation = rotation;
            this.cacheImage = cacheImage;
            this.checkCache = checkCache;
        }


        @Override
        public void load() {
            AppLogger.debug(LOG_TAG, "Loading image from " + url + " into imageview");
            // Picasso is obtained through APIUtil with the view's context, so imageView must be
            // non-null when load() runs.
            final RequestCreator creator = apiUtil.getPicasso(imageView.getContext()).load(url);
            if (placeholderDrawable != null) {
                creator.placeholder(placeholderDrawable);
            }
            if (errorDrawable != null) {
                creator.error(errorDrawable);
            }
            if (fit) {
                creator.fit();
            }
            // Picasso does not allow centerInside and centerCrop on one request. If both flags are
            // set, the centerCrop call below throws.
            if (centerInside) {
                creator.centerInside();
            }
            if (centerCrop) {
                creator.centerCrop();
            }
            // Resize applies only when both sides are set. resize(200, 150) passes, since 200 > -1
            // and 150 > -1, while resize(200, -1) or the defaults skip it. Picasso also throws
            // when fit is combined with a resize.
            if (targetWidth > defaultTargetWidth && targetHeight > defaultTargetHeight) {
                creator.resize(targetWidth, targetHeight);
            }
            // A rotation of 0 passes this check (0 > -1) and still calls rotate(0). Only -1, the
            // default, or lower skips rotation.
            if (rotation > defaultRotation) {
                creator.rotate(rotation);
            }
            // Maps the two flags onto Picasso memory policies: NO_STORE keeps the result out of
            // the memory cache, and NO_CACHE skips reading from it. The defaults (both true) set
            // no policy, false/false sets both, cacheImage false alone sets NO_STORE, and
            // checkCache false alone sets NO_CACHE.
            if (!cacheImage) {
                if (!checkCache) {
                    creator.memoryPolicy(MemoryPolicy.NO_STORE, MemoryPolicy.NO_CACHE);
                } else {
                    creator.memoryPolicy(MemoryPolicy.NO_STORE);
                }
            } else if (!checkCache) {
                creator.memoryPolicy(MemoryPolicy.NO_CACHE);
            }
            // Picasso requires this call on the main thread. It reports the outcome to
            // imageCallback, which may be left null.
            creator.into(imageView, imageCallback);
        }

        static class PicassoImageLoaderBuilder implements SdkImageLoader.Builder {

            APIUtil apiUtil;
            String url;
            ImageView imageView;
            Drawable placeholder = null;
            Drawable errorDrawable = null;
            Callback imageCallback = null;
            boolean fit = false;
            boolean centerInside = false;
            boolean centerCrop = false;
            int targetWidth = defaultTargetWidth;
            int targetHeight = defaultTargetHeight;
            float rotation = defaultRotation;
            boolean cacheImage = true;
            boolean checkCache = true;

            private PicassoImageLoaderBuilder(final APIUtil apiUtil, final String url, final ImageView imageView) {
                this.apiUtil = apiUtil;
                this.url = url;
                this.imageView = imageView;
            }

            /**
             * Copies the current option values into a new loader, so later setter calls on this
             * builder do not affect loaders already built.
             */
            @Override
            public PicassoImageLoader build() {
                return new PicassoImageLoader(apiUtil, url, imageView, placeholder,
                        errorDrawable, imageCallback, fit, centerInside, centerCrop,
                        targetWidth, targetHeight, rotation, cacheImage, checkCache);
            }

            @Override
            public PicassoImageLoaderBuilder cacheImage(final boolean cacheImage) {
                this.cacheImage = cacheImage;
                return this;
            }

            @Override
            public PicassoImageLoaderBuilder callback(final Callback callback) {
                this.imageCallback = callback;
                return this;
            }

            @Override
            public PicassoImageLoaderBuilder centerCrop(final boolean centerCrop) {
                this.centerCrop = centerCrop;
                return this;
            }

            @Override
            public PicassoImageLoaderBuilder centerInside(final boolean centerInside) {
                this.centerInside = centerInside;
                return this;
            }

            @Override
            public PicassoImageLoaderBuilder checkCache(final boolean checkCache) {
                this.checkCache = checkCache;
                return this;
            }

            @Override
            public PicassoImageLoaderBuilder error(final Drawable drawable) {
                this.errorDrawable = drawable;
                return this;
            }

            @Override
            public PicassoImageLoaderBuilder fit(final boolean fit) {
                this.fit = fit;
                return this;
            }

            @Override
            public PicassoImageLoaderBuilder placeholder(final Drawable drawable) {
                this.placeholder = drawable;
                return this;
            }

            @Override
            public PicassoImageLoaderBuilder resize(final int targetWidth, final int targetHeight) {
                this.targetWidth = targetWidth;
                this.targetHeight = targetHeight;
                return this;
            }

            @Override
            public PicassoImageLoaderBuilder rotate(final float rotation) {
                this.rotation = rotation;
                return this;
            }
        }
    }

}
