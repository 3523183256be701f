/*
 * Declares the footer binding's shape: three buttons, an icon, a container layout and a nested
 * controls binding, with a bindable VisitViewModel. The constructor stores the views and ties the
 * nested controls binding to this one, and subclasses implement setViewModel.
 */
package com.taldavo.sdk.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.taldavo.sdk.internal.visit.viewmodel2.VisitViewModel;

public abstract class BaseVisitFooterBinding extends ViewDataBinding {
    // views
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AppCompatButton thirdButton;
    public final BaseVisitControlsBinding controlsBinding;
    public final FrameLayout containerLayout;
    public final ImageView iconView;
    // variables
    @Bindable
    protected VisitViewModel viewModel;

    protected BaseVisitFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton firstButton, AppCompatButton secondButton1, AppCompatButton thirdButton, BaseVisitControlsBinding controlsBinding, FrameLayout containerLayout, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton1;
        this.thirdButton = thirdButton;
        this.controlsBinding = controlsBinding;
        // Registers the controls binding as contained by this one, so its rebind requests are
        // routed through this footer binding rather than scheduled on their own.
        setContainedBinding(this.controlsBinding);
        this.containerLayout = containerLayout;
        this.iconView = iconView;
    }

    public abstract void setViewModel(VisitViewModel viewModel);

}
