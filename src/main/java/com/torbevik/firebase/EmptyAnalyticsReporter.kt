/*
 * Provides an AnalyticsReporter whose every tracking, enabling and identifier call discards its
 * input, so callers can report unconditionally when no events should leave the app. It is also
 * Parcelable with no state: writeToParcel writes nothing and the Parcel constructor reads nothing,
 * so a parceled instance comes back as a fresh no-op reporter.
 */
package com.torbevik.firebase

import android.os.Parcel
import android.os.Parcelable

import com.torbevik.generated.AnalyticsReporter

class EmptyAnalyticsReporter(): Parcelable, AnalyticsReporter(){
    override fun setEnabled(isEnabled: Boolean) {
        // do nothing
    }

    constructor(parcel: Parcel) : this() {

    }

    override fun trackViewLoad(viewName: String?) {
        //do nothing
    }

    override fun trackUserActionWithCategory(category: String?, actionName: String?) {
        //do nothing
    }

    override fun trackActionForCategory(category: String?, actionName: String?, action: String?) {
        //do nothing
    }

    override fun trackActionForCategoryAndAdditionalPair(category: String?, actionName: String?, action: String?, additionalKey: String?, additionalValue: String?) {
        //do nothing
    }

    override fun updateUserReportIdentifier(userIdentifier: String?) {
        //do nothing
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // do nothing
    }

    /**
     * Zero says the parceled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field Android looks up when
     * rebuilding the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<EmptyAnalyticsReporter> {
        override fun createFromParcel(parcel: Parcel): EmptyAnalyticsReporter {
            return EmptyAnalyticsReporter(parcel)
        }

        override fun newArray(size: Int): Array<EmptyAnalyticsReporter?> {
            return arrayOfNulls(size)
        }
    }
}
