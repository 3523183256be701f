/*
 * Binds a visit view model to a footer of three buttons, a drawer icon and an included control
 * bar. Setting the view model marks bit 0x20. Each of the four LiveData read from the view model
 * is registered under its own local field id and, when it changes, marks its own dirty bit through
 * onFieldChange. executeBindings takes and clears the bits, re-reads only the LiveData whose mask
 * matched, derives enabled, activated, visibility and accessibility text, and applies them group
 * by group. The included control bar gets the same view model, lifecycle owner, invalidation and
 * pending check, and runs its own bindings at the end of every pass.
 */
package com.taldavo.sdk.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.taldavo.sdk.BR;
import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.console.view.SimpleViewState;
import com.taldavo.sdk.internal.console.view.ToggleableState;
import com.taldavo.sdk.internal.visit.viewmodel2.VisitViewModel;
import com.taldavo.sdk.internal.visitconsole.view.BottomSheetHelper;
import com.taldavo.sdk.internal.visitconsole.view.ViewAccessibilityHelper;

@SuppressWarnings({"unchecked", "RestrictedApi"})
public class VisitConsoleControlsBinding extends BaseVisitFooterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    // Dirty bits: 0x1 speakerToggle, 0x2 conferenceToggle, 0x4 visitStatus, 0x8 included bar, 0x10
    // bottomSheetState, 0x20 viewModel, 0x40 full invalidate. Starting at -1 sets all of them, so
    // the first pass applies everything.
    private long dirtyFlags = -1;
    // The click listeners are created on the first pass that has a view model, then reused and
    // pointed at the current view model on each later pass.
    @Nullable
    private ReloadClickListener reloadListener;
    @Nullable
    private DrawerClickListener drawerListener;
    @Nullable
    private InviteGuestClickListener inviteGuestListener;
    @Nullable
    private SpeakerClickListener speakerListener;

    static {
        // Seven slots: root at 0, icon at 1, the three buttons at 2 to 4, the included control bar
        // at 5 and the drawer container at 6.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        // The root, slot 0, includes the control bar layout, and that layout's binding lands in
        // slot 5.
        includedLayouts.setIncludes(0,
                new String[]{"awsdk_visit_console_control_bar"},
                new int[]{5},
                new int[]{R.layout.awsdk_visit_console_control_bar});
        viewIds = new SparseIntArray();
        // The drawer container is found by its id and placed in slot 6.
        viewIds.put(R.id.awsdk_video_console_drawer_container, 6);
    }

    public VisitConsoleControlsBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewIds));
    }

    private VisitConsoleControlsBinding(final DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        // localFieldCount 5 covers the observed ids 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5, (AppCompatButton) bindings[2], (AppCompatButton) bindings[3], (AppCompatButton) bindings[4]
                , (BaseVisitControlsBinding) bindings[5], (FrameLayout) bindings[6], (ImageView) bindings[1]);
        // The tags used for mapping are cleared once the views have been picked up.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // Sets 0x40, invalidates the included bar as well, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VisitViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VisitViewModel viewModel) {
        // Only the view model reference is stored here. Its LiveData are registered during
        // executeBindings, where bit 0x20 makes each group call its getter again.
        super.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // Observers of the viewModel property are told before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field ids match the registrations in executeBindings: 0 speakerToggle, 1
        // conferenceToggle, 2 visitStatus and 4 bottomSheetState, while 3 maps to the included
        // bar.
        switch (localFieldId) {
            case 0:
                return onSpeakerDataChange((LiveData<SimpleViewState>) object, fieldId);
            case 1:
                return onReloadDataChange((LiveData<SimpleViewState>) object, fieldId);
            case 2:
                return onInviteGuestDataChange((LiveData<SimpleViewState>) object, fieldId);
            case 3:
                return onIncludeChange((BaseVisitControlsBinding) object, fieldId);
            case 4:
                return onDrawerDataChange((LiveData<ToggleableState>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onSpeakerDataChange(@NonNull LiveData<SimpleViewState> speakerToggle, int fieldId) {
        // Each of these handlers reacts only to a whole-object change and ORs in its own bit; any
        // other field id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onReloadDataChange(@NonNull LiveData<SimpleViewState> reloadToggle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onInviteGuestDataChange(@NonNull LiveData<SimpleViewState> inviteGuestToggle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onIncludeChange(BaseVisitControlsBinding includeAction, int fieldId) {
        // No mask in executeBindings tests 0x8; the included bar is brought up to date by
        // executeBindingsOn at the end of every pass instead.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onDrawerDataChange(@NonNull LiveData<ToggleableState> drawerToggle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Take-and-clear under the lock, so changes arriving during the pass are kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VisitViewModel viewModel = this.viewModel;
        String speakerToggleDataSpeakerStringActivated;
        boolean speakerToggleDataEnabled;
        ReloadClickListener reloadClickListenerValue;
        DrawerClickListener drawerClickListenerValue;
        InviteGuestClickListener inviteGuestClickListenerValue;
        boolean conferenceToggleDataActivated;
        boolean conferenceToggleDataEnabled;
        boolean visitStatusDataActivated;
        boolean visitStatusDataEnabled;
        boolean drawerToggleDataActivated;
        int rootLayoutVisibility;
        String drawerToggleDataDrawerString;
        int drawerToggleDataDrawerState;
        String speakerToggleDataActionSpeakerToggleActivated;
        boolean speakerToggleDataActivated;
        int inviteVisibility;
        SpeakerClickListener speakerClickListenerValue;
        String drawerToggleDataDrawerStringActivation;
        int conferenceToggleDataVisibility;
        int speakerToggleDataVisibility;

        // 0x77 covers every bit except 0x8, so a change flagged only on the included bar skips all
        // of this and goes straight to executeBindingsOn.
        if ((dirtyFlags & 0x77L) != 0) {
            // Starts as GONE; the visitStatus block switches it to VISIBLE (0) only when the state
            // says visible.
            inviteVisibility = 8;
            // 0x61 means speakerToggle, viewModel or invalidate. A speaker LiveData update sets
            // only 0x1, which matches here but not 0x60 below, so the listeners are left
            // untouched.
            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.speakerToggle
                LiveData<SimpleViewState> speakerToggle = null;
                if (viewModel != null) {
                    speakerToggle = viewModel.getSpeakerToggle();
                }
                // Registering again on each pass through this block follows the view model to
                // whatever LiveData it now returns; with a null view model, field 0 ends up
                // registered with null.
                updateLiveDataRegistration(0, speakerToggle);

                SimpleViewState speakerToggleDataState = null;
                if (speakerToggle != null) {
                    speakerToggleDataState = speakerToggle.getValue();
                }

                boolean speakerToggleDataVisible;
                // With no state yet, the speaker counts as hidden, disabled and not activated, so
                // the third button becomes GONE.
                if (speakerToggleDataState != null) {
                    speakerToggleDataEnabled = speakerToggleDataState.isEnabled();
                    speakerToggleDataActivated = speakerToggleDataState.isActivated();
                    speakerToggleDataVisible = speakerToggleDataState.isVisible();
                } else {
                    speakerToggleDataVisible = false;
                    speakerToggleDataEnabled = false;
                    speakerToggleDataActivated = false;
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (speakerToggleDataActivated) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (speakerToggleDataVisible) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // the action text describes what a click would do, so it is the opposite state
                if (speakerToggleDataActivated) {
                    speakerToggleDataActionSpeakerToggleActivated = thirdButton.getResources().getString(R.string.awsdk_visit_action_speaker_deactivated_wcag);
                } else {
                    speakerToggleDataActionSpeakerToggleActivated = thirdButton.getResources().getString(R.string.awsdk_visit_action_speaker_activated_wcag);
                }
                if (speakerToggleDataActivated) {
                    speakerToggleDataSpeakerStringActivated = thirdButton.getResources().getString(R.string.awsdk_visit_speaker_activated_wcag);
                } else {
                    speakerToggleDataSpeakerStringActivated = thirdButton.getResources().getString(R.string.awsdk_visit_speaker_deactivated_wcag);
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                if (speakerToggleDataVisible) {
                    speakerToggleDataVisibility = 0;
                } else {
                    speakerToggleDataVisibility = 8;
                }
            } else {
                // Not applied: the speaker apply block below uses the same 0x61 mask.
                speakerToggleDataActionSpeakerToggleActivated = null;
                speakerToggleDataVisibility = 0;
                speakerToggleDataSpeakerStringActivated = null;
                speakerToggleDataEnabled = false;
                speakerToggleDataActivated = false;
            }

            // Listeners change only when the view model is set or everything is invalidated. With
            // a null view model all four are null, and the setOnClickListener calls below then
            // pass null.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                ReloadClickListener reloadListener = this.reloadListener;
                if (reloadListener == null) {
                    reloadListener = new ReloadClickListener();
                    this.reloadListener = reloadListener;
                }
                // withViewModel returns null when given null and the same cached instance
                // otherwise.
                reloadClickListenerValue = reloadListener.withViewModel(viewModel);
                DrawerClickListener drawerListener = this.drawerListener;
                if (drawerListener == null) {
                    drawerListener = new DrawerClickListener();
                    this.drawerListener = drawerListener;
                }
                drawerClickListenerValue = drawerListener.withViewModel(viewModel);
                InviteGuestClickListener inviteGuestListener = this.inviteGuestListener;
                if (inviteGuestListener == null) {
                    inviteGuestListener = new InviteGuestClickListener();
                    this.inviteGuestListener = inviteGuestListener;
                }
                inviteGuestClickListenerValue = inviteGuestListener.withViewModel(viewModel);
                SpeakerClickListener speakerListener = this.speakerListener;
                if (speakerListener == null) {
                    speakerListener = new SpeakerClickListener();
                    this.speakerListener = speakerListener;
                }
                speakerClickListenerValue = speakerListener.withViewModel(viewModel);
            } else {
                speakerClickListenerValue = null;
                drawerClickListenerValue = null;
                inviteGuestClickListenerValue = null;
                reloadClickListenerValue = null;
            }

            // 0x62 means conferenceToggle, viewModel or invalidate; this state drives the second
            // button.
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.conferenceToggle
                LiveData<SimpleViewState> conferenceToggle = null;
                if (viewModel != null) {
                    conferenceToggle = viewModel.getConferenceToggle();
                }
                // Field id 1, so changes to this LiveData come back as onFieldChange case 1.
                updateLiveDataRegistration(1, conferenceToggle);

                SimpleViewState conferenceToggleDataState = null;
                if (conferenceToggle != null) {
                    conferenceToggleDataState = conferenceToggle.getValue();
                }
                boolean conferenceToggleDataVisible;
                if (conferenceToggleDataState != null) {
                    conferenceToggleDataActivated = conferenceToggleDataState.isActivated();
                    conferenceToggleDataVisible = conferenceToggleDataState.isVisible();
                    conferenceToggleDataEnabled = conferenceToggleDataState.isEnabled();
                } else {
                    conferenceToggleDataEnabled = false;
                    conferenceToggleDataActivated = false;
                    conferenceToggleDataVisible = false;
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (conferenceToggleDataVisible) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // A hidden or missing conference state makes the second button GONE.
                if (conferenceToggleDataVisible) {
                    conferenceToggleDataVisibility = 0;
                } else {
                    conferenceToggleDataVisibility = 8;
                }
            } else {
                conferenceToggleDataVisibility = 0;
                conferenceToggleDataEnabled = false;
                conferenceToggleDataActivated = false;
            }

            // 0x64 means visitStatus, viewModel or invalidate; this state drives the first
            // button's enabled state, visibility and activation.
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.visitStatus
                LiveData<SimpleViewState> visitStatus = null;
                if (viewModel != null) {
                    visitStatus = viewModel.getVisitStatus();
                }
                updateLiveDataRegistration(2, visitStatus);

                SimpleViewState visitStatusDataState = null;
                if (visitStatus != null) {
                    visitStatusDataState = visitStatus.getValue();
                }
                boolean visitStatusDataVisible;
                if (visitStatusDataState != null) {
                    visitStatusDataActivated = visitStatusDataState.isActivated();
                    visitStatusDataVisible = visitStatusDataState.isVisible();
                    visitStatusDataEnabled = visitStatusDataState.isEnabled();
                } else {
                    visitStatusDataEnabled = false;
                    visitStatusDataActivated = false;
                    visitStatusDataVisible = false;
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (visitStatusDataVisible) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // Only a visible state clears the GONE default set at the top.
                if (visitStatusDataVisible) {
                    inviteVisibility = 0;
                }
            } else {
                visitStatusDataEnabled = false;
                visitStatusDataActivated = false;
                // Not applied: the first-button block below uses the same 0x64 mask.
                inviteVisibility = 0;
            }

            // 0x70 means bottomSheetState, viewModel or invalidate; this state drives the root
            // layout and the drawer icon.
            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel.bottomSheetState
                LiveData<ToggleableState> bottomSheetState = null;
                if (viewModel != null) {
                    bottomSheetState = viewModel.getBottomSheetState();
                }
                updateLiveDataRegistration(4, bottomSheetState);

                ToggleableState bottomSheetStateDataState = null;
                if (bottomSheetState != null) {
                    bottomSheetStateDataState = bottomSheetState.getValue();
                }
                boolean drawerToggleDataVisible;
                if (bottomSheetStateDataState != null) {
                    drawerToggleDataDrawerState = bottomSheetStateDataState.getState();
                    drawerToggleDataVisible = bottomSheetStateDataState.isVisible();
                    drawerToggleDataActivated = bottomSheetStateDataState.isActivated();
                } else {
                    // With no state, the drawer state is 0 and the root layout counts as not
                    // visible.
                    drawerToggleDataDrawerState = 0;
                    drawerToggleDataVisible = false;
                    drawerToggleDataActivated = false;
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    if (drawerToggleDataVisible) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    if (drawerToggleDataActivated) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }
                // 4 is View.INVISIBLE, which hides the footer but keeps its space in the layout,
                // unlike the GONE used for the buttons.
                if (drawerToggleDataVisible) {
                    rootLayoutVisibility = 0;
                } else {
                    rootLayoutVisibility = 4;
                }
                // Unlike the speaker texts, both drawer strings follow the activated flag
                // directly.
                if (drawerToggleDataActivated) {
                    drawerToggleDataDrawerStringActivation = iconView.getResources().getString(R.string.awsdk_visit_action_drawer_activated_wcag);
                } else {
                    drawerToggleDataDrawerStringActivation = iconView.getResources().getString(R.string.awsdk_visit_action_drawer_deactivated_wcag);
                }
                if (drawerToggleDataActivated) {
                    drawerToggleDataDrawerString = iconView.getResources().getString(R.string.awsdk_visit_drawer_activated_wcag);
                } else {
                    drawerToggleDataDrawerString = iconView.getResources().getString(R.string.awsdk_visit_drawer_deactivated_wcag);
                }
            } else {
                drawerToggleDataActivated = false;
                drawerToggleDataDrawerStringActivation = null;
                rootLayoutVisibility = 0;
                drawerToggleDataDrawerState = 0;
                drawerToggleDataDrawerString = null;
            }
        } else {
            // Defaults for definite assignment only: each apply block below is gated by a mask
            // inside 0x77 (0x61, 0x60, 0x62, 0x64, 0x70), so none of them runs on this path.
            visitStatusDataEnabled = false;
            inviteVisibility = 0;
            speakerClickListenerValue = null;
            conferenceToggleDataVisibility = 0;
            conferenceToggleDataEnabled = false;
            conferenceToggleDataActivated = false;
            drawerClickListenerValue = null;
            inviteGuestClickListenerValue = null;
            speakerToggleDataSpeakerStringActivated = null;
            speakerToggleDataEnabled = false;
            reloadClickListenerValue = null;
            speakerToggleDataVisibility = 0;
            drawerToggleDataActivated = false;
            drawerToggleDataDrawerStringActivation = null;
            rootLayoutVisibility = 0;
            speakerToggleDataActivated = false;
            drawerToggleDataDrawerState = 0;
            visitStatusDataActivated = false;
            speakerToggleDataActionSpeakerToggleActivated = null;
            drawerToggleDataDrawerString = null;
        }
        // First button: a fixed invite-guest description, with enabled, visibility and activation
        // taken from visitStatus.
        if ((dirtyFlags & 0x64L) != 0) {
            this.firstButton.setEnabled(visitStatusDataEnabled);
            this.firstButton.setVisibility(inviteVisibility);
            AppCompatButton invitePointButton = this.firstButton;
            ViewAccessibilityHelper.applyActivationAndDescription(invitePointButton,
                    invitePointButton.getResources().getString(R.string.awsdk_visit_action_invite_guest_wcag), visitStatusDataActivated);
        }
        // Listeners and the included bar's view model are pushed only when the view model is set
        // or everything is invalidated.
        if ((dirtyFlags & 0x60L) != 0) {
            this.firstButton.setOnClickListener(inviteGuestClickListenerValue);
            this.secondButton.setOnClickListener(reloadClickListenerValue);
            this.thirdButton.setOnClickListener(speakerClickListenerValue);

            this.controlsBinding.setViewModel(viewModel);

            this.iconView.setOnClickListener(drawerClickListenerValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.secondButton.setEnabled(conferenceToggleDataEnabled);
            this.secondButton.setVisibility(conferenceToggleDataVisibility);
            AppCompatButton reloadButton = this.secondButton;
            ViewAccessibilityHelper.applyActivationAndDescription(reloadButton, reloadButton.getResources().getString(R.string.awsdk_reload_wcag), conferenceToggleDataActivated);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The content description is set only when the build SDK level reported by the binding
            // is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.thirdButton.setContentDescription(speakerToggleDataSpeakerStringActivated);
            }
            this.thirdButton.setEnabled(speakerToggleDataEnabled);
            this.thirdButton.setVisibility(speakerToggleDataVisibility);
            ViewAccessibilityHelper.applyActivationAndDescription(thirdButton, speakerToggleDataActionSpeakerToggleActivated, speakerToggleDataActivated);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The drawer state is 0 when bottomSheetState had no value; the helper receives the
            // root layout.
            BottomSheetHelper.setBottomSheetState(rootLayout, drawerToggleDataDrawerState);
            this.rootLayout.setVisibility(rootLayoutVisibility);
            ViewAccessibilityHelper.applyActivationAndDescription(iconView, drawerToggleDataDrawerStringActivation, drawerToggleDataActivated);
            if (getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(drawerToggleDataDrawerString);
            }
        }
        // Runs on every pass, whatever bits were set, so the included bar's own pending changes
        // are flushed together with this binding's.
        executeBindingsOn(controlsBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bar also counts, so this binding is not reported idle while
        // the bar still has changes.
        if (controlsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        // Invalidating the included bar makes it re-apply all of its bindings on the same pass.
        controlsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bar's bindings get the same lifecycle owner.
        controlsBinding.setLifecycleOwner(lifecycleOwner);
    }

    // Holds the view model last given to withViewModel and forwards clicks to
    // onReloadButtonTapped.
    public static class ReloadClickListener implements View.OnClickListener {
        private VisitViewModel value;

        public ReloadClickListener withViewModel(VisitViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Dereferences value directly; the instance is attached only after withViewModel returned
         * non-null.
         */
        @Override
        public void onClick(View arg0) {
            this.value.onReloadButtonTapped(arg0);
        }
    }

    // Forwards drawer icon clicks to onDrawerToggleTapped on the stored view model.
    public static class DrawerClickListener implements View.OnClickListener {
        private VisitViewModel value;

        public DrawerClickListener withViewModel(VisitViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onDrawerToggleTapped(arg0);
        }
    }

    // Forwards first-button clicks to onNoOpTap on the stored view model.
    public static class InviteGuestClickListener implements View.OnClickListener {
        private VisitViewModel value;

        public InviteGuestClickListener withViewModel(VisitViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onNoOpTap(arg0);
        }
    }

    // Forwards third-button clicks to onSpeakerControlTapped on the stored view model.
    public static class SpeakerClickListener implements View.OnClickListener {
        private VisitViewModel value;

        public SpeakerClickListener withViewModel(VisitViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSpeakerControlTapped(arg0);
        }
    }
}
