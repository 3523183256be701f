/*
 * Declares the view holder for the connection status layout. The constructor receives the buttons,
 * texts, root layout and a nested connecting binding, and keeps them as final fields. Two bindable
 * variables, a connection state and a visit view model, are set through abstract setters that a
 * concrete subclass implements to push their data into those views.
 */
package com.taldavo.sdk.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.taldavo.sdk.internal.visit.viewmodel.ConnectingScreenLiveData;
import com.taldavo.sdk.internal.visit.viewmodel2.VisitViewModel;
import com.taldavo.sdk.internal.visitconsole.view.FormattedButton;
import com.taldavo.sdk.internal.visitconsole.view.FormattedTextView;

public abstract class ConnectionStatusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton awsdkButtonPrimary;

  @NonNull
  public final AppCompatButton awsdkButtonSecondary;

  @NonNull
  public final ConnectingBindingBase connectingBinding;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FormattedButton textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final FormattedTextView textView3;

  @NonNull
  public final FormattedTextView textView4;

  /**
   * Bindable slot for the connection state variable; the console binding supplies the view model's
   * visitControlPanel LiveData object here through setConnectionState.
   */
  @Bindable
  protected ConnectingScreenLiveData mConnectionState;

  @Bindable
  protected VisitViewModel mViewModel;

  protected ConnectionStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton primaryButton, AppCompatButton secondaryButton,
      ConnectingBindingBase detailBanner, ConstraintLayout rootLayout, FormattedButton actionButton,
      TextView statusText, FormattedTextView titleText, FormattedTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awsdkButtonPrimary = primaryButton;
    this.awsdkButtonSecondary = secondaryButton;
    this.connectingBinding = detailBanner;
    // Registers the nested binding as contained by this one, so its rebind requests go through
    // this parent; it must follow the assignment above or a null would be passed.
    setContainedBinding(this.connectingBinding);
    this.rootLayout = rootLayout;
    // Assignment is positional and parameter names differ from field names: actionButton lands in
    // textView, statusText in textView2, titleText in textView3 and messageText in textView4.
    this.textView = actionButton;
    this.textView2 = statusText;
    this.textView3 = titleText;
    this.textView4 = messageText;
  }

  public abstract void setConnectionState(@Nullable ConnectingScreenLiveData connectionState);

  public abstract void setViewModel(@Nullable VisitViewModel viewModel);
}
