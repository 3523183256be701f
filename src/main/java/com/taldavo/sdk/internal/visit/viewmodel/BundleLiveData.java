package com.taldavo.sdk.internal.visit.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

/**
 * A live data object that stores a Bundle
 */
public class BundleLiveData extends MutableLiveData<Bundle> {

}
