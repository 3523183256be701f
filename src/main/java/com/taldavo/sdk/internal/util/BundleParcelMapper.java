/*
 * Converts between String-keyed maps of Parcelable values and Bundles, one entry per key in each
 * direction. A null map gives an empty Bundle and a null Bundle gives an empty map.
 */
package com.taldavo.sdk.internal.util;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class BundleParcelMapper {

    public <T extends Parcelable> Bundle toBundle(Map<String, T> map) {
        Bundle bundle = new Bundle();
        if (map != null) {
            for (Map.Entry<String, T> entry : map.entrySet()) {
                bundle.putParcelable(entry.getKey(), entry.getValue());
            }
        }

        return bundle;
    }

    public <T extends Parcelable> Map<String, T> fromBundle(Bundle bundle) {
        Map<String, T> map = new HashMap<>();
        if (bundle != null && bundle.keySet() != null) {
            for (String key : bundle.keySet()) {
                // getParcelable is called with the caller's T, so the value type is not checked
                // against T at this point.
                map.put(key, bundle.<T>getParcelable(key));
            }
        }

        return map;
    }
}
