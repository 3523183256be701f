/*
 * Binds a visit view model to the visit console views using dirty bits. Setting the view model, or
 * a change in any of six observed LiveData sources, ORs a bit into dirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock, re-reads only the
 * sources whose bits are set, and re-registers each LiveData in its local field slot. It then
 * pushes the derived text, colors, visibility and listeners into the views. The two nested
 * bindings, for the connection status panel and the drawer, receive the same view model and
 * lifecycle owner and are flushed at the end of each pass.
 */
package com.taldavo.sdk.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.taldavo.sdk.BR;
import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.device.call.CallSettings;
import com.taldavo.sdk.internal.device.call.ConferenceStatus;
import com.taldavo.sdk.internal.console.view.ConnectingData;
import com.taldavo.sdk.internal.console.view.LevelViewState;
import com.taldavo.sdk.internal.console.view.VisibilityState;
import com.taldavo.sdk.internal.visit.state.CallTimer;
import com.taldavo.sdk.internal.visit.viewmodel.ConnectingScreenLiveData;
import com.taldavo.sdk.internal.visit.viewmodel2.VisitViewModel;
import com.taldavo.sdk.internal.visitconsole.view.ConferenceView;
import com.taldavo.sdk.internal.visitconsole.view.FadeOutCoordinatorLayout;
import com.taldavo.sdk.internal.visitconsole.view.TextViewHelper;
import com.taldavo.sdk.internal.visitconsole.view.ViewAccessibilityHelper;

import java.util.Set;

import org.webrtc.RendererCommon;

public class VisitConsoleBindingImpl extends VisitConsoleBinding {

    /**
     * Describes the two layouts included inside the root view (index 0): the connection status and
     * drawer layouts, placed at slots 7 and 8 of the 13-slot array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Views found by resource id rather than by binding tag, mapped to slots 9 through 12 of the
     * same array.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(0,
                new String[]{"awsdk_visit_console_connection_status", "awsdk_visit_console_drawer"},
                new int[]{7, 8},
                new int[]{R.layout.awsdk_visit_console_connection_status,
                        R.layout.awsdk_visit_console_drawer});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.awsdk_video_console, 9);
        VIEW_IDS.put(R.id.awsdk_visit_button_bar, 10);
        VIEW_IDS.put(R.id.awsdk_visit_title, 11);
        VIEW_IDS.put(R.id.awsdk_visit_console_conference_label_gradient, 12);
    }

    /**
     * Single click listener reused across rebinds. It is created lazily the first time a non-null
     * view model is bound, and after that is only re-pointed at the current model.
     */
    private EndVisitClickListener clickListener;

    /**
     * Dirty bits: 0x1 conference, 0x2 end visit, 0x4 drawer, 0x8 reconnect, 0x10 timer, 0x20
     * connection panel, 0x40 media status, 0x80 connection status binding, 0x100 view model
     * variable, 0x200 full invalidation. Starting at -1 marks everything dirty until invalidateAll
     * in the constructor replaces it with 0x200.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the root view and returns the 13-slot array of views and included
     * bindings, which the private constructor unpacks.
     */
    public VisitConsoleBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    /**
     * The slot indexes must match INCLUDES and VIEW_IDS: slot 0 is the root coordinator layout, 1
     * to 6 are tagged views, 7 and 8 are the included bindings, and 9 to 12 are the id-mapped
     * views. The 8 passed to super is the number of local field slots, matching ids 0 to 7 in
     * onFieldChange.
     */
    private VisitConsoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8,
                (AppCompatButton) bindings[2],
                (FadeOutCoordinatorLayout) bindings[0],
                (ConstraintLayout) bindings[9],
                (ConnectionStatusBinding) bindings[7],
                (BaseVisitFooterBinding) bindings[8],
                (View) bindings[10],
                (View) bindings[12],
                (LinearLayout) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (ConferenceView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[11]);
        // views

        this.endVisitButton.setTag(null);
        // Clears the binding tags that mapBindings used to locate the tagged views, so those tags
        // no longer hold binding markers.
        this.connectionView.setTag(null);
        this.providerInfoLayout.setTag(null);
        this.providerNameText.setTag(null);
        this.specialtyText.setTag(null);
        this.conferenceView.setTag(null);
        this.timerText.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);

        // Schedules the first full bind; every compute block in executeBindings includes bit 0x200
        // in its mask, so all views receive values on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags: 0x200 alone is enough, because each block in
        // executeBindings tests a mask that contains it.
        synchronized (this) {
            dirtyFlags = 512L;
        }
        // Nested bindings are invalidated as well, so that their own views are fully rebound in
        // the pass that follows.
        connectionStatus.invalidateAll();
        drawer.invalidateAll();
        // Schedules executeBindings to run later instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any own bit is set; otherwise each nested binding is asked, so a dirty
            // drawer or status panel still reports work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (connectionStatus.hasPendingBindings()) {
            return true;
        }
        if (drawer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable exists here; any other id returns false so callers know it
        // was not applied. A value of the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((VisitViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VisitViewModel viewModel) {
        // The field is assigned before the bit is set, so the rebind that follows reads the new
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x100 is part of every source mask (0x301, 0x302, 0x308, 0x310, 0x320, 0x340),
            // so a new model re-reads all LiveData sources and re-registers their observers.
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner to both nested bindings, so their LiveData observers
        // follow the same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        connectionStatus.setLifecycleOwner(lifecycleOwner);
        drawer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        // Routes a change from a local field slot to the handler that marks its dirty bit. Slots
        // 0, 1, 3, 4, 5 and 6 are the ones registered through updateLiveDataRegistration in
        // executeBindings. Unknown slots return false and trigger no rebind.
        switch (localFieldId) {
            case 0:
                return onConferenceStateChanged(
                        (LiveData<CallSettings>) object, fieldId);
            case 1:
                return onLevelStateChanged(
                        (LiveData<LevelViewState>) object, fieldId);
            case 2:
                return onDrawerChanged(
                        (BaseVisitFooterBinding) object, fieldId);
            case 3:
                return onConnectionViewStateChanged(
                        (LiveData<VisibilityState>) object, fieldId);
            case 4:
                return onTimerStateChanged(
                        (LiveData<CallTimer>) object, fieldId);
            case 5:
                return onConnectionStateChanged(
                        (ConnectingScreenLiveData) object, fieldId);
            case 6:
                return onProviderInfoChanged(
                        (LiveData<ConferenceStatus>) object, fieldId);
            case 7:
                return onConnectionStatusChanged(
                        (ConnectionStatusBinding) object, fieldId);
        }
        return false;
    }

    private boolean onConferenceStateChanged(
            LiveData<CallSettings> object, int fieldId) {
        // Only a whole-object change (BR._all), which is how a LiveData reports a new value, marks
        // bit 0x1. Returning true lets the framework request a rebind; any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLevelStateChanged(LiveData<LevelViewState> object,
                                        int fieldId) {
        // Same pattern as the conference handler, with bit 0x2 for the end visit state.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onDrawerChanged(
            BaseVisitFooterBinding object, int fieldId) {
        // Bit 0x4 for the drawer slot; the entry mask 0x37b in executeBindings leaves this bit
        // out, so on its own it re-reads no view model source.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onConnectionViewStateChanged(
            LiveData<VisibilityState> object, int fieldId) {
        // Bit 0x8 for the reconnect state, which drives the connection view's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onTimerStateChanged(
            LiveData<CallTimer> object, int fieldId) {
        // Bit 0x10 for the timer state. For example, a new CallTimer value sets 0x10, and in
        // executeBindings only the 0x310 block and the timer view updates then run.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onConnectionStateChanged(
            ConnectingScreenLiveData object, int fieldId) {
        // Bit 0x20 for the connection panel LiveData, which is also handed on to the status
        // binding.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onProviderInfoChanged(
            LiveData<ConferenceStatus> object, int fieldId) {
        // Bit 0x40 for the media status, which feeds the provider name, the specialty and their
        // layout.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onConnectionStatusChanged(
            ConnectionStatusBinding object, int fieldId) {
        // Bit 0x80 for the connection status slot; like 0x4, it lies outside the 0x37b entry mask.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being set marks fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each derived value starts at a default, which is what the views receive when the view
        // model or a LiveData value is null. Hidden panels become GONE, the connection view
        // INVISIBLE, names empty and all conference flags false.
        boolean endVisitStateViewModelEndVisitStateVisible = false;
        int endVisitStateViewModelEndVisitStateLevel = 0;
        boolean endVisitStateViewModelEndVisitStateEnabled = false;
        int endVisitStateViewModelEndVisitStateVisibleViewVISIBLEGONE = 0;
        boolean reconnectStateViewModelReconnectStateVisible = false;
        int reconnectStateViewModelReconnectStateVisibleViewVISIBLEINVISIBLE = 0;
        ConnectingScreenLiveData visitControlPanelViewModelVisitControlPanel = null;
        boolean visitControlPanelViewModelVisitControlPanelVisible = false;
        int visitControlPanelViewModelVisitControlPanelVisibleViewVISIBLEGONE = 0;
        boolean mediaStatusViewModelMediaStatusVisible = false;
        int mediaStatusViewModelMediaStatusVisibleViewGONE = 0;
        boolean mediaStatusSpecialtyNull = false;
        String mediaStatusViewModelMediaStatusSpecialty = null;
        String mediaStatusViewModelMediaStatusSpecialtyEmpty = null;
        boolean mediaStatusNameNull = false;
        String mediaStatusViewModelMediaStatusName = null;
        String mediaStatusViewModelMediaStatusNameEmpty = null;
        boolean timerStateViewModelTimerStateExpiringSoon = false;
        boolean timerStateViewModelTimerStateVisible = false;
        String timerStateViewModelTimerStateTimeRemaining = null;
        int timerStateExpiringSoonViewDynamicColorR = 0;
        int timerStateVisibleViewVISIBLEGONE = 0;
        // Read once, so the whole pass works with one model even if setViewModel is called during
        // it.
        final VisitViewModel viewModel = this.viewModel;
        EndVisitClickListener clickListenerWithViewModel = null;
        RendererCommon.ScalingType conferenceStateViewModelConferenceStateVideoScalingType = null;
        String conferenceStateViewModelConferenceStateCameraDeviceName = null;
        boolean conferenceStateViewModelConferenceStateMirrored = false;
        Set<String> conferenceStateViewModelConferenceStateRequiredParticipantIds = null;
        boolean conferenceStateViewModelConferenceStateAudioEnabled = false;
        boolean conferenceStateViewModelConferenceStateActive = false;
        boolean conferenceStateViewModelConferenceStateVideoEnabled = false;

        // 0x37b is the union of every source bit, the view model bit and the full-invalidation
        // bit. It leaves out only 0x4 and 0x80, so nothing is recomputed when just a nested
        // binding changed.
        if ((dirtyFlags & 0x37bL) != 0L) {
            // The listener is built only for a new model or a full bind. With a null model it
            // stays null, and the setOnClickListener call below then removes any listener.
            if ((dirtyFlags & 0x300L) != 0L && viewModel != null) {
                // event listener : viewModel::onEndVisitTapped
                clickListenerWithViewModel = ((clickListener == null) ? (clickListener = new EndVisitClickListener()) : clickListener).withViewModel(viewModel);
            }
            if ((dirtyFlags & 0x301L) != 0L) {
                LiveData<CallSettings> conferenceStateViewModelConferenceState = null;
                CallSettings conferenceStateViewModelConferenceStateValue = null;
                if (viewModel != null) {
                    // read viewModel.conferenceState
                    conferenceStateViewModelConferenceState = viewModel.getConferenceState();
                }
                // Swaps the LiveData observed in slot 0 for the current model's and drops the old
                // observation; a null model passes null and stops observing.
                updateLiveDataRegistration(0, conferenceStateViewModelConferenceState);


                if (conferenceStateViewModelConferenceState != null) {
                    // read viewModel.conferenceState.value
                    conferenceStateViewModelConferenceStateValue = conferenceStateViewModelConferenceState.getValue();
                }


                // The conference fields stay false or null when the LiveData has no value yet.
                if (conferenceStateViewModelConferenceStateValue != null) {
                    // read viewModel.conferenceState.value.videoScalingType
                    conferenceStateViewModelConferenceStateVideoScalingType = conferenceStateViewModelConferenceStateValue.getVideoScalingType();
                    // read viewModel.conferenceState.value.cameraDeviceName
                    conferenceStateViewModelConferenceStateCameraDeviceName = conferenceStateViewModelConferenceStateValue.getCameraDeviceName();
                    // read viewModel.conferenceState.value.mirrored
                    conferenceStateViewModelConferenceStateMirrored = conferenceStateViewModelConferenceStateValue.isMirrored();
                    // read viewModel.conferenceState.value.requiredParticipantIds
                    conferenceStateViewModelConferenceStateRequiredParticipantIds = conferenceStateViewModelConferenceStateValue.getRequiredParticipantIds();
                    // read viewModel.conferenceState.value.audioEnabled
                    conferenceStateViewModelConferenceStateAudioEnabled = conferenceStateViewModelConferenceStateValue.isAudioEnabled();
                    // read viewModel.conferenceState.value.active
                    conferenceStateViewModelConferenceStateActive = conferenceStateViewModelConferenceStateValue.isActive();
                    // read viewModel.conferenceState.value.videoEnabled
                    conferenceStateViewModelConferenceStateVideoEnabled = conferenceStateViewModelConferenceStateValue.isVideoEnabled();
                }
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                LiveData<LevelViewState> endVisitStateViewModelEndVisitState = null;
                LevelViewState endVisitStateViewModelEndVisitStateValue = null;
                if (viewModel != null) {
                    // read viewModel.endVisitState
                    endVisitStateViewModelEndVisitState = viewModel.getEndVisitState();
                }
                // Slot 1 observes the end visit state, so its changes reach onLevelStateChanged.
                updateLiveDataRegistration(1, endVisitStateViewModelEndVisitState);


                if (endVisitStateViewModelEndVisitState != null) {
                    // read viewModel.endVisitState.value
                    endVisitStateViewModelEndVisitStateValue = endVisitStateViewModelEndVisitState.getValue();
                }


                if (endVisitStateViewModelEndVisitStateValue != null) {
                    // read viewModel.endVisitState.value.visible
                    endVisitStateViewModelEndVisitStateVisible = endVisitStateViewModelEndVisitStateValue.isVisible();
                    // read viewModel.endVisitState.value.level
                    endVisitStateViewModelEndVisitStateLevel = endVisitStateViewModelEndVisitStateValue.getLevel();
                    // read viewModel.endVisitState.value.enabled
                    endVisitStateViewModelEndVisitStateEnabled = endVisitStateViewModelEndVisitStateValue.isEnabled();
                }
                if ((dirtyFlags & 0x302L) != 0L) {
                    if (endVisitStateViewModelEndVisitStateVisible) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }


                // A hidden end visit button is GONE, so it frees its layout space; for example,
                // visible=false gives View.GONE.
                if (endVisitStateViewModelEndVisitStateVisible) {
                    // set endVisitButton::visibility
                    endVisitStateViewModelEndVisitStateVisibleViewVISIBLEGONE = View.VISIBLE;
                } else {
                    // set endVisitButton::visibility
                    endVisitStateViewModelEndVisitStateVisibleViewVISIBLEGONE = View.GONE;
                }
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                LiveData<VisibilityState> reconnectStateViewModelReconnectState = null;
                VisibilityState reconnectStateViewModelReconnectStateValue = null;
                if (viewModel != null) {
                    // read viewModel.reconnectState
                    reconnectStateViewModelReconnectState = viewModel.getReconnectState();
                }
                // Slot 3 tracks the reconnect state.
                updateLiveDataRegistration(3, reconnectStateViewModelReconnectState);


                if (reconnectStateViewModelReconnectState != null) {
                    // read viewModel.reconnectState.value
                    reconnectStateViewModelReconnectStateValue = reconnectStateViewModelReconnectState.getValue();
                }


                if (reconnectStateViewModelReconnectStateValue != null) {
                    // read viewModel.reconnectState.value.visible
                    reconnectStateViewModelReconnectStateVisible = reconnectStateViewModelReconnectStateValue.isVisible();
                }
                if ((dirtyFlags & 0x308L) != 0L) {
                    if (reconnectStateViewModelReconnectStateVisible) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }


                // A hidden connection view is INVISIBLE rather than GONE, so it keeps its layout
                // space. The value is applied through the view's own setConnectionViewVisibility
                // rather than setVisibility.
                if (reconnectStateViewModelReconnectStateVisible) {
                    // set connectionView::connectionViewVisibility
                    reconnectStateViewModelReconnectStateVisibleViewVISIBLEINVISIBLE = View.VISIBLE;
                } else {
                    // set connectionView::connectionViewVisibility
                    reconnectStateViewModelReconnectStateVisibleViewVISIBLEINVISIBLE = View.INVISIBLE;
                }
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                LiveData<CallTimer> timerStateViewModelTimerState = null;
                CallTimer timerStateViewModelTimerStateValue = null;
                if (viewModel != null) {
                    // read viewModel.timerState
                    timerStateViewModelTimerState = viewModel.getTimerState();
                }
                // Slot 4 tracks the timer.
                updateLiveDataRegistration(4, timerStateViewModelTimerState);


                if (timerStateViewModelTimerState != null) {
                    // read viewModel.timerState.value
                    timerStateViewModelTimerStateValue = timerStateViewModelTimerState.getValue();
                }


                if (timerStateViewModelTimerStateValue != null) {
                    // read viewModel.timerState.value.timeRemaining
                    timerStateViewModelTimerStateTimeRemaining = timerStateViewModelTimerStateValue.getTimeRemaining();
                    // read viewModel.timerState.value.expiringSoon
                    timerStateViewModelTimerStateExpiringSoon = timerStateViewModelTimerStateValue.isExpiringSoon();
                    // read viewModel.timerState.value.visible
                    timerStateViewModelTimerStateVisible = timerStateViewModelTimerStateValue.isVisible();
                }
                if ((dirtyFlags & 0x310L) != 0L) {
                    if (timerStateViewModelTimerStateExpiringSoon) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x310L) != 0L) {
                    if (timerStateViewModelTimerStateVisible) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }


                // Picks one of two color resources: the low-time color when expiringSoon is true,
                // otherwise the regular time-left color, resolved against the timer view.
                if (timerStateViewModelTimerStateExpiringSoon) {
                    // set timerText::textColor
                    timerStateExpiringSoonViewDynamicColorR = ViewDataBinding.getColorFromResource(timerText, R.color.awsdk_video_visit_timer_low);
                } else {
                    // set timerText::textColor
                    timerStateExpiringSoonViewDynamicColorR = ViewDataBinding.getColorFromResource(timerText, R.color.awsdk_visit_time_left);
                }
                if (timerStateViewModelTimerStateVisible) {
                    // set timerText::visibility
                    timerStateVisibleViewVISIBLEGONE = View.VISIBLE;
                } else {
                    // set timerText::visibility
                    timerStateVisibleViewVISIBLEGONE = View.GONE;
                }
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                ConnectingData visitControlPanelViewModelVisitControlPanelValue = null;
                if (viewModel != null) {
                    // read viewModel.visitControlPanel
                    visitControlPanelViewModelVisitControlPanel = viewModel.getVisitControlPanel();
                }
                // Slot 5 registers the connection panel LiveData.
                updateLiveDataRegistration(5, visitControlPanelViewModelVisitControlPanel);


                if (visitControlPanelViewModelVisitControlPanel != null) {
                    // read viewModel.visitControlPanel.value
                    visitControlPanelViewModelVisitControlPanelValue = visitControlPanelViewModelVisitControlPanel.getValue();
                }


                if (visitControlPanelViewModelVisitControlPanelValue != null) {
                    // read viewModel.visitControlPanel.value.visible
                    visitControlPanelViewModelVisitControlPanelVisible = visitControlPanelViewModelVisitControlPanelValue.isVisible();
                }
                if ((dirtyFlags & 0x320L) != 0L) {
                    if (visitControlPanelViewModelVisitControlPanelVisible) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }


                // The status panel's root is shown, or removed with GONE, according to the value's
                // visible flag.
                if (visitControlPanelViewModelVisitControlPanelVisible) {
                    // set connectionStatus::visibility
                    visitControlPanelViewModelVisitControlPanelVisibleViewVISIBLEGONE = View.VISIBLE;
                } else {
                    // set connectionStatus::visibility
                    visitControlPanelViewModelVisitControlPanelVisibleViewVISIBLEGONE = View.GONE;
                }
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                LiveData<ConferenceStatus> mediaStatusViewModelMediaStatus = null;
                ConferenceStatus mediaStatusViewModelMediaStatusValue = null;
                if (viewModel != null) {
                    // read viewModel.mediaStatus
                    mediaStatusViewModelMediaStatus = viewModel.getMediaStatus();
                }
                // Slot 6 tracks the media status.
                updateLiveDataRegistration(6, mediaStatusViewModelMediaStatus);


                if (mediaStatusViewModelMediaStatus != null) {
                    // read viewModel.mediaStatus.value
                    mediaStatusViewModelMediaStatusValue = mediaStatusViewModelMediaStatus.getValue();
                }


                if (mediaStatusViewModelMediaStatusValue != null) {
                    // read viewModel.mediaStatus.value.specialty
                    mediaStatusViewModelMediaStatusSpecialty = mediaStatusViewModelMediaStatusValue.getSpecialty();
                    // read viewModel.mediaStatus.value.name
                    mediaStatusViewModelMediaStatusName = mediaStatusViewModelMediaStatusValue.getName();
                    // read viewModel.mediaStatus.value.visible
                    mediaStatusViewModelMediaStatusVisible = mediaStatusViewModelMediaStatusValue.isVisible();
                }
                if ((dirtyFlags & 0x340L) != 0L) {
                    if (mediaStatusViewModelMediaStatusVisible) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }


                // read viewModel.mediaStatus.value.specialty == null
                mediaStatusSpecialtyNull = (mediaStatusViewModelMediaStatusSpecialty) == (null);
                // read viewModel.mediaStatus.value.name == null
                mediaStatusNameNull = (mediaStatusViewModelMediaStatusName) == (null);
                if (mediaStatusViewModelMediaStatusVisible) {
                    // set providerInfoLayout::visibility
                    mediaStatusViewModelMediaStatusVisibleViewGONE = View.VISIBLE;
                } else {
                    // set providerInfoLayout::visibility
                    mediaStatusViewModelMediaStatusVisibleViewGONE = View.GONE;
                }
                if ((dirtyFlags & 0x340L) != 0L) {
                    if (mediaStatusSpecialtyNull) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x340L) != 0L) {
                    if (mediaStatusNameNull) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }


                // A null name or specialty becomes an empty string before reaching the text views.
                // For example, a status with a name but a null specialty shows the name and an
                // empty specialty line.
                if (mediaStatusSpecialtyNull) {
                    // read viewModel.mediaStatus.value.specialty == null ? "" : viewModel.mediaStatus.value.specialty
                    mediaStatusViewModelMediaStatusSpecialtyEmpty = "";
                } else {
                    // read viewModel.mediaStatus.value.specialty == null ? "" : viewModel.mediaStatus.value.specialty
                    mediaStatusViewModelMediaStatusSpecialtyEmpty = mediaStatusViewModelMediaStatusSpecialty;
                }


                if (mediaStatusNameNull) {
                    // read viewModel.mediaStatus.value.name == null ? "" : viewModel.mediaStatus.value.name
                    mediaStatusViewModelMediaStatusNameEmpty = "";
                } else {
                    // read viewModel.mediaStatus.value.name == null ? "" : viewModel.mediaStatus.value.name
                    mediaStatusViewModelMediaStatusNameEmpty = mediaStatusViewModelMediaStatusName;
                }
            }
        }
        // Each view update below is guarded by the same mask as the block that computed its
        // values. So only views whose source changed are touched, or all of them on a new model or
        // a full bind.
        if ((dirtyFlags & 0x302L) != 0) {
            // The end visit level is passed as-is to TextViewHelper.setTextResource to set the
            // button text.
            TextViewHelper.setTextResource(this.endVisitButton, endVisitStateViewModelEndVisitStateLevel);
            this.endVisitButton.setEnabled(endVisitStateViewModelEndVisitStateEnabled);
            this.endVisitButton.setVisibility(endVisitStateViewModelEndVisitStateVisibleViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The same model, possibly null, also goes to both nested bindings and to the
            // conference view as its event listener.
            this.endVisitButton.setOnClickListener(clickListenerWithViewModel);
            this.connectionStatus.setViewModel(viewModel);
            this.drawer.setViewModel(viewModel);
            this.conferenceView.setConferenceEventListener(viewModel);
        }
        // Bit 0x200 alone: the accessibility description comes from a string resource and does not
        // depend on the view model, so it is set only on a full bind.
        if ((dirtyFlags & 0x200L) != 0) {
            ViewAccessibilityHelper.applyActivationAndDescription(this.endVisitButton, this.endVisitButton.getResources().getString(R.string.awsdk_end_visit_wcag), null);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.connectionView.setConnectionViewVisibility(reconnectStateViewModelReconnectStateVisibleViewVISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // The status binding receives the LiveData object, not its current value, as its
            // connection state.
            this.connectionStatus.getRoot().setVisibility(visitControlPanelViewModelVisitControlPanelVisibleViewVISIBLEGONE);
            this.connectionStatus.setConnectionState(visitControlPanelViewModelVisitControlPanel);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.providerInfoLayout.setVisibility(mediaStatusViewModelMediaStatusVisibleViewGONE);
            TextViewBindingAdapter.setText(this.providerNameText, mediaStatusViewModelMediaStatusNameEmpty);
            TextViewBindingAdapter.setText(this.specialtyText, mediaStatusViewModelMediaStatusSpecialtyEmpty);
        }
        // All conference settings from the current CallSettings value are pushed to the conference
        // view together; with no value, the flags are false and the names, ids and scaling type
        // are null.
        if ((dirtyFlags & 0x301L) != 0) {
            this.conferenceView.setActive(conferenceStateViewModelConferenceStateActive);
            this.conferenceView.setMuteCamera(conferenceStateViewModelConferenceStateMirrored);
            this.conferenceView.setMuteMicrophone(conferenceStateViewModelConferenceStateAudioEnabled);
            this.conferenceView.setMuteAudio(conferenceStateViewModelConferenceStateVideoEnabled);
            this.conferenceView.setRequiredParticipantIds(conferenceStateViewModelConferenceStateRequiredParticipantIds);
            this.conferenceView.setCurrentCameraDeviceName(conferenceStateViewModelConferenceStateCameraDeviceName);
            this.conferenceView.setVideoScalingType(conferenceStateViewModelConferenceStateVideoScalingType);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Timer text, color and visibility are applied together from the same CallTimer value.
            TextViewBindingAdapter.setText(this.timerText, timerStateViewModelTimerStateTimeRemaining);
            this.timerText.setTextColor(timerStateExpiringSoonViewDynamicColorR);
            this.timerText.setVisibility(timerStateVisibleViewVISIBLEGONE);
        }
        // Nested bindings run last, after they received the view model and connection state above,
        // so they bind with the values just set.
        executeBindingsOn(connectionStatus);
        executeBindingsOn(drawer);
    }

    // Listener Stub Implementations
    public static class EndVisitClickListener implements android.view.View.OnClickListener {
        private VisitViewModel viewModel;

        /**
         * Returns null for a null model, so setOnClickListener removes the listener instead of
         * installing one with no model.
         */
        public EndVisitClickListener withViewModel(final VisitViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the tap, with the clicked view, to the model set at the last rebind.
            this.viewModel.onEndVisitTapped(view);
        }
    }
}
