/*
 * Declares the shared shape of the visit controls binding: three buttons and their container held
 * as final view references, plus a bindable VisitViewModel. A subclass passes the views in through
 * the constructor and implements setViewModel, which stores the model and schedules a rebind.
 */
package com.taldavo.sdk.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.taldavo.sdk.internal.visit.viewmodel2.VisitViewModel;

public abstract class BaseVisitControlsBinding extends ViewDataBinding {
    // views
    public final AppCompatButton switchCameraButton;
    public final AppCompatButton cameraButton;
    public final AppCompatButton micButton;
    public final FrameLayout controlsContainer;
    // variables
    @Bindable
    protected VisitViewModel mViewModel;

    protected BaseVisitControlsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton switchCameraButton, AppCompatButton cameraButton1, AppCompatButton micButton, FrameLayout controlsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchCameraButton = switchCameraButton;
        this.cameraButton = cameraButton1;
        this.micButton = micButton;
        this.controlsContainer = controlsContainer;
    }

    /**
     * Implementations only store the model and mark it changed; click listeners and button states
     * are worked out later, when bindings execute.
     */
    public abstract void setViewModel(VisitViewModel viewModel);

}
