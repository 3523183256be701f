/*
 * Binds the connecting screen. It reads a ConnectingData snapshot from a ConnectingScreenLiveData
 * and uses the VisitViewModel's handlers to set button enablement and visibility, provider and
 * message text, and click listeners, and it hands the same LiveData to an included spinner
 * binding. Setters and LiveData callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock and updates only the
 * views whose inputs changed. Bit 0x1 tracks the state LiveData, 0x2 the included binding, 0x4 the
 * view model and 0x8 a full invalidation.
 */
package com.taldavo.sdk.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.taldavo.sdk.BR;
import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.console.view.ConnectingData;
import com.taldavo.sdk.internal.visit.viewmodel.ConnectingScreenLiveData;
import com.taldavo.sdk.internal.visit.viewmodel2.VisitViewModel;
import com.taldavo.sdk.internal.visitconsole.view.FormattedButton;
import com.taldavo.sdk.internal.visitconsole.view.FormattedTextView;
import com.taldavo.sdk.internal.visitconsole.view.TextViewHelper;

public class ConnectingBindingImpl extends ConnectionStatusBinding {

    /**
     * One included layout: slot 1, the root ConstraintLayout, holds the spinner layout, whose
     * binding lands in slot 8 of the nine-slot view array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[]{"awsdk_visit_console_spinner"},
                new int[]{8},
                new int[]{R.layout.awsdk_visit_console_spinner});
        // Null means no views are looked up by id; the bound views come only from the view array.
        sViewsWithIds = null;
    }

    // views
    private final NestedScrollView mboundView0;
    // listener class
    private RefreshVideoClickListener mViewModelOnRefreshVideoTappedAndroidViewViewOnClickListener;
    // listener class
    private NoOpClickListener mViewModelOnNoOpClickAndroidViewViewOnClickListener;
    // listener class
    private VisitCancelOrEndClickListener mViewModelOnVisitCancelOrEndTappedAndroidViewViewOnClickListener;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated root into a nine-element array, which includes the spinner binding, and
     * passes it to the private constructor.
     */
    public ConnectingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ConnectingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local slots: 0 is the state LiveData and 1 the included spinner
        // binding, matching the cases in onFieldChange. Array indexes 1 to 8 are cast to the
        // superclass views in its parameter order.
        super(bindingComponent, root, 2
                , (AppCompatButton) bindings[5]
                , (AppCompatButton) bindings[4]
                , (ConnectingBindingBase) bindings[8]
                , (ConstraintLayout) bindings[1]
                , (FormattedButton) bindings[6]
                , (TextView) bindings[7]
                , (FormattedTextView) bindings[2]
                , (FormattedTextView) bindings[3]
        );
        // Clears the tags the views carried for mapping, now that the binding holds direct
        // references to them.
        this.awsdkButtonPrimary.setTag(null);
        this.awsdkButtonSecondary.setTag(null);
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones dirty value with the full-invalidation bit, so the first
        // executeBindings sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 falls inside both the 0x9 and 0xc masks in executeBindings, so state views
            // and listeners are all reapplied; the spinner binding is invalidated as well.
            mDirtyFlags = 0x8L;
        }
        connectingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included spinner binding also counts, because
        // executeBindings runs it through executeBindingsOn.
        if (connectingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to its typed setter. Ids this layout does not use return false, so
        // the caller can tell they were ignored.
        boolean variableSet = true;
        if (BR.connectingData == variableId) {
            setConnectionState((ConnectingScreenLiveData) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((VisitViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the spinner binding observes its LiveData on that
        // lifecycle too.
        connectingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot, not a property id; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeConnectionState((ConnectingScreenLiveData) object, fieldId);
            case 1:
                return onChangeConnectingBinding((ConnectingBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeConnectionState(ConnectingScreenLiveData ConnectionState, int fieldId) {
        // Only a whole-object change sets bit 0x1; per-field notifications return false and
        // schedule nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConnectingBinding(ConnectingBindingBase ConnectingBinding, int fieldId) {
        // Bit 0x2 keeps hasPendingBindings true until the next executeBindings, which runs the
        // spinner binding whatever mask is set.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    public static class NoOpClickListener implements View.OnClickListener{
        private VisitViewModel value;
        /**
         * Returning null for a null model lets the result go straight to setOnClickListener, which
         * then clears the handler instead of installing one that forwards to nothing.
         */
        public NoOpClickListener setValue(VisitViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onNoOpClick(arg0);
        }
    }

    public static class VisitCancelOrEndClickListener implements View.OnClickListener{
        private VisitViewModel value;
        /**
         * Same null-in, null-out contract as NoOpClickListener.setValue.
         */
        public VisitCancelOrEndClickListener setValue(VisitViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Reached from the link text view, as attached in executeBindings.
            this.value.onVisitCancelOrEndTapped(arg0);
        }
    }

    public static class RefreshVideoClickListener implements View.OnClickListener{
        private VisitViewModel value;
        /**
         * Same null-in, null-out contract as NoOpClickListener.setValue.
         */
        public RefreshVideoClickListener setValue(VisitViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onRefreshVideoTapped(arg0);
        }
    }

    @Override
    public void setConnectionState(ConnectingScreenLiveData ConnectionState) {
        // Moves slot 0's observation to the new LiveData, so later value changes arrive at
        // onChangeConnectionState.
        updateLiveDataRegistration(0, ConnectionState);
        this.mConnectionState = ConnectionState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers are notified and a rebind is scheduled; the views are not touched
        // until executeBindings runs.
        notifyPropertyChanged(BR.connectingData);
        super.requestRebind();
    }

    @Override
    public void setViewModel(VisitViewModel viewModel) {
        // The model itself is not observed, only read during binding, so only replacing it sets
        // bit 0x4.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that fires during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConnectingScreenLiveData connectionState = mConnectionState;
        VisitViewModel viewModel = mViewModel;
        String providerName = null;
        int messageTextRes = 0;
        int messageVisibility = 0;
        boolean primaryButtonEnabled = false;
        int primaryButtonVisibility = 0;
        boolean secondaryButtonEnabled = false;
        int secondaryButtonVisibility = 0;
        boolean linkButtonEnabled = false;
        int linkButtonVisibility = 0;
        int linkButtonTextRes = 0;
        int infoTextVisibility = 0;
        int providerTextRes = 0;
        NoOpClickListener viewModelOnNoOpClickListener = null;
        RefreshVideoClickListener viewModelOnRefreshVideoTappedListener = null;
        VisitCancelOrEndClickListener viewModelOnVisitCancelOrEndTappedListener = null;

        // Mask 0x9 means the state LiveData changed or everything was invalidated. Example: a new
        // posted value sets 0x1, so this block runs while the 0xc listener blocks are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            ConnectingData connectingData = null;
            boolean primaryButtonVisible = false;
            boolean messageVisible = false;
            boolean infoTextVisible = false;
            boolean secondaryButtonVisible = false;
            boolean linkButtonVisible = false;

            // A null LiveData, or one holding no value, leaves every flag false and every resource
            // id 0. All five views then end up GONE, and the two buttons and the link are
            // disabled.
            if (connectionState != null) {
                connectingData = connectionState.getValue();
            }

            if (connectingData != null) {
                messageTextRes = connectingData.getMessageTextRes();
                primaryButtonVisible = connectingData.isPrimaryButtonVisible();
                secondaryButtonEnabled = connectingData.isSecondaryButtonEnabled();
                providerName = connectingData.getProviderName();
                messageVisible = connectingData.isMessageVisible();
                infoTextVisible = connectingData.isInfoTextVisible();
                linkButtonEnabled = connectingData.isLinkButtonEnabled();
                linkButtonTextRes = connectingData.getLinkButtonTextRes();
                secondaryButtonVisible = connectingData.isSecondaryButtonVisible();
                primaryButtonEnabled = connectingData.isPrimaryButtonEnabled();
                providerTextRes = connectingData.getProviderTextRes();
                linkButtonVisible = connectingData.isLinkButtonVisible();
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(primaryButtonVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(messageVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(infoTextVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(secondaryButtonVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(linkButtonVisible) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // GONE drops a hidden view from layout, so the remaining content closes up instead of
            // leaving blank space.
            primaryButtonVisibility = ((primaryButtonVisible) ? (View.VISIBLE) : (View.GONE));
            messageVisibility = ((messageVisible) ? (View.VISIBLE) : (View.GONE));
            infoTextVisibility = ((infoTextVisible) ? (View.VISIBLE) : (View.GONE));
            secondaryButtonVisibility = ((secondaryButtonVisible) ? (View.VISIBLE) : (View.GONE));
            linkButtonVisibility = ((linkButtonVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0xc means the view model was replaced or everything was invalidated. Each listener
        // object is created once, cached in its field and re-pointed at the current model; with a
        // null model the locals stay null.
        if ((dirtyFlags & 0xcL) != 0) {
            if(viewModel != null) {
                viewModelOnRefreshVideoTappedListener = (((mViewModelOnRefreshVideoTappedAndroidViewViewOnClickListener == null) ? (mViewModelOnRefreshVideoTappedAndroidViewViewOnClickListener = new RefreshVideoClickListener()) : mViewModelOnRefreshVideoTappedAndroidViewViewOnClickListener).setValue(viewModel));
                viewModelOnNoOpClickListener = (((mViewModelOnNoOpClickAndroidViewViewOnClickListener == null) ? (mViewModelOnNoOpClickAndroidViewViewOnClickListener = new NoOpClickListener()) : mViewModelOnNoOpClickAndroidViewViewOnClickListener).setValue(viewModel));
                viewModelOnVisitCancelOrEndTappedListener = (((mViewModelOnVisitCancelOrEndTappedAndroidViewViewOnClickListener == null) ? (mViewModelOnVisitCancelOrEndTappedAndroidViewViewOnClickListener = new VisitCancelOrEndClickListener()) : mViewModelOnVisitCancelOrEndTappedAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.awsdkButtonPrimary.setEnabled(primaryButtonEnabled);
            this.awsdkButtonPrimary.setVisibility(primaryButtonVisibility);
            this.awsdkButtonSecondary.setEnabled(secondaryButtonEnabled);
            this.awsdkButtonSecondary.setVisibility(secondaryButtonVisibility);
            // The spinner binding gets the LiveData itself rather than the unwrapped
            // ConnectingData.
            this.connectingBinding.setConnectingData(connectionState);
            // textView serves as the link: its underlined text, enabled state and visibility all
            // come from the link fields.
            TextViewHelper.setUnderlinedTextResource(this.textView, linkButtonTextRes);
            this.textView.setEnabled(linkButtonEnabled);
            this.textView.setVisibility(linkButtonVisibility);
            this.textView2.setVisibility(infoTextVisibility);
            // The provider text passes providerName along with its resource id; the message text
            // passes null instead.
            FormattedTextView.setFormattedText(this.textView3, providerTextRes, providerName);
            this.textView4.setVisibility(messageVisibility);
            FormattedTextView.setFormattedText(this.textView4, messageTextRes, null);
        }
        // A null local clears the handler. The primary button calls onNoOpClick, the secondary
        // onRefreshVideoTapped, and the link onVisitCancelOrEndTapped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.awsdkButtonPrimary.setOnClickListener(viewModelOnNoOpClickListener);
            this.awsdkButtonSecondary.setOnClickListener(viewModelOnRefreshVideoTappedListener);
            this.textView.setOnClickListener(viewModelOnVisitCancelOrEndTappedListener);
        }
        // Runs the included spinner binding's pending bindings after this layout's own views,
        // whatever bits were set.
        executeBindingsOn(connectingBinding);
    }
}
