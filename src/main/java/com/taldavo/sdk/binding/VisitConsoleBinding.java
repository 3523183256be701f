/*
 * Declares the view holder for the visit console screen. It keeps final references to the end
 * visit button, the fading connection container, the provider name and specialty texts, the timer,
 * the conference view and two nested bindings. It exposes one bindable view model variable, whose
 * abstract setter a concrete subclass implements to feed all of them.
 */
package com.taldavo.sdk.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.taldavo.sdk.internal.visit.viewmodel2.VisitViewModel;
import com.taldavo.sdk.internal.visitconsole.view.ConferenceView;
import com.taldavo.sdk.internal.visitconsole.view.FadeOutCoordinatorLayout;

public abstract class VisitConsoleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton endVisitButton;

  @NonNull
  public final FadeOutCoordinatorLayout connectionView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nested binding for the connection status panel; the concrete console binding hands it the same
   * view model and a connection state, and shows or hides its root view.
   */
  @NonNull
  public final ConnectionStatusBinding connectionStatus;

  @NonNull
  public final BaseVisitFooterBinding drawer;

  @NonNull
  public final View buttonBar;

  @NonNull
  public final View conferenceLabelGradient;

  @NonNull
  public final LinearLayout providerInfoLayout;

  @NonNull
  public final TextView providerNameText;

  @NonNull
  public final TextView specialtyText;

  @NonNull
  public final ConferenceView conferenceView;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView titleText;

  /**
   * Bindable view model shared by the whole screen; the concrete subclass stores it in
   * setViewModel and reads it when binding.
   */
  @Bindable
  protected VisitViewModel viewModel;

  protected VisitConsoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton endVisitButton, FadeOutCoordinatorLayout connectionView,
      ConstraintLayout rootLayout, ConnectionStatusBinding connectionStatus,
      BaseVisitFooterBinding drawer, View buttonBar, View conferenceLabelGradient,
      LinearLayout providerInfoLayout, TextView providerNameText, TextView specialtyText,
      ConferenceView conferenceView, TextView timerText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endVisitButton = endVisitButton;
    this.connectionView = connectionView;
    this.rootLayout = rootLayout;
    this.connectionStatus = connectionStatus;
    // Both nested bindings are marked as contained right after being stored, so their rebind
    // requests route through this console binding; the field must be assigned first, or a null
    // would be passed.
    setContainedBinding(this.connectionStatus);
    this.drawer = drawer;
    setContainedBinding(this.drawer);
    this.buttonBar = buttonBar;
    this.conferenceLabelGradient = conferenceLabelGradient;
    this.providerInfoLayout = providerInfoLayout;
    this.providerNameText = providerNameText;
    this.specialtyText = specialtyText;
    this.conferenceView = conferenceView;
    this.timerText = timerText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable VisitViewModel viewModel);
}
