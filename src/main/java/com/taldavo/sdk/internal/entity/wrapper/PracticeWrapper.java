/*
 * Gson fills a concrete field from the "practice" key, and getEntity returns it typed as Practice,
 * or null when the key is absent.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.entity.practice.Practice;
import com.taldavo.sdk.internal.entity.practice.PracticeImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PracticeWrapper extends LinkedEntityWrapper<Practice> {

    @Expose
    @SerializedName("practice")
    private PracticeImpl practice;

    /**
     * @return {@link PracticeImpl}
     */
    @Override
    public Practice getEntity() {
        return practice;
    }
}
