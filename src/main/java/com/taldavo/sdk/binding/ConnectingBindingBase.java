/*
 * Holds the two views and the observed connecting data for the screen's binding. The subclass's
 * setConnectingData stores the data, records the dirty bit and schedules the rebind.
 */
package com.taldavo.sdk.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.taldavo.sdk.internal.visit.viewmodel.ConnectingScreenLiveData;
import com.taldavo.sdk.internal.visitconsole.view.ConnectingProgressBar;

public abstract class ConnectingBindingBase extends ViewDataBinding {
    @NonNull
    public final ConnectingProgressBar progressBar;
    @NonNull
    public final ImageView imageView;
    /**
     * Written by the subclass setter and read by its executeBindings on each pass.
     */
    @Bindable
    protected ConnectingScreenLiveData connectingData;

    /**
     * localFieldCount is the number of observed fields handed to ViewDataBinding.
     */
    protected ConnectingBindingBase(Object bindingComponent, View root, int localFieldCount, ConnectingProgressBar progressBar, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    public abstract void setConnectingData(@Nullable ConnectingScreenLiveData connectingData);
}
