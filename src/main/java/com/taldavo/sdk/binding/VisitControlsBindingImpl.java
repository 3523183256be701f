/*
 * Binds the visit call controls: camera, switch-camera and microphone buttons plus their
 * container, driven by four LiveData objects obtained from a VisitViewModel. Replacing the model
 * or receiving a LiveData change ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits, re-registers each affected LiveData in its slot, and applies
 * enablement, visibility, activation, accessibility text and click handlers only where inputs
 * changed. Bits 0x1, 0x2, 0x4 and 0x8 belong to the mic, switch-camera, camera and container
 * LiveData, 0x10 to the view model and 0x20 to full invalidation.
 */
package com.taldavo.sdk.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.taldavo.sdk.BR;
import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.console.view.AbstractViewState;
import com.taldavo.sdk.internal.console.view.SimpleViewState;
import com.taldavo.sdk.internal.console.view.ValueViewState;
import com.taldavo.sdk.internal.console.view.VisibilityState;
import com.taldavo.sdk.internal.visit.viewmodel2.VisitViewModel;
import com.taldavo.sdk.internal.visitconsole.view.CameraButtonHelper;
import com.taldavo.sdk.internal.visitconsole.view.ViewAccessibilityHelper;

public class VisitControlsBindingImpl extends BaseVisitControlsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts and no id lookups; the four views come from the four-slot
        // array built in the constructor.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // listener classes
    private CameraClickListener mViewModelOnCameraControlTappedAndroidViewViewOnClickListener;
    private SwitchCameraClickListener mViewModelOnSwitchCameraTappedAndroidViewViewOnClickListener;
    private MicClickListener mViewModelOnMicrophoneControlTappedAndroidViewViewOnClickListener;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated root into a four-element view array and hands it to the private
     * constructor.
     */
    public VisitControlsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VisitControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots, one per LiveData, matching onFieldChange. Index 0 is the
        // FrameLayout, 1 the camera button, 2 the mic button and 3 the switch-camera button,
        // reordered here to the superclass's switch, camera, mic, container order.
        super(bindingComponent, root, 4
                , (AppCompatButton) bindings[3]
                , (AppCompatButton) bindings[1]
                , (AppCompatButton) bindings[2]
                , (FrameLayout) bindings[0]
        );
        // Clears the mapping tags, since the views are now held directly.
        this.switchCameraButton.setTag(null);
        this.cameraButton.setTag(null);
        this.micButton.setTag(null);
        this.controlsContainer.setTag(null);
        setRootTag(root);
        // The field starts at all ones; this replaces it with bit 0x20, so the first pass treats
        // every input as changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 sits inside every mask executeBindings tests (0x31, 0x32, 0x34, 0x38, 0x30), so
            // the next pass rebuilds every view state and listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no nested bindings, only this binding's own bits decide.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view model can be set by id; any other id returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VisitViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots are the numbers passed to updateLiveDataRegistration in executeBindings: 0
        // mic, 1 switch camera, 2 camera, 3 container.
        switch (localFieldId) {
            case 0:
                return onChangeMicState((LiveData<SimpleViewState>) object, fieldId);
            case 1:
                return onChangeSwitchCameraState((LiveData<ValueViewState>) object, fieldId);
            case 2:
                return onChangeCameraState((LiveData<SimpleViewState>) object, fieldId);
            case 3:
                return onChangeContainerState((LiveData<VisibilityState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMicState(LiveData<SimpleViewState> MicState, int fieldId) {
        // A mic LiveData change sets only bit 0x1, which the 0x31 mask picks up without touching
        // the other buttons.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSwitchCameraState(LiveData<ValueViewState> SwitchCameraState, int fieldId) {
        // Bit 0x2 feeds only the 0x32 switch-camera mask.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCameraState(LiveData<SimpleViewState> CameraState, int fieldId) {
        // Bit 0x4 feeds only the 0x34 camera mask.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContainerState(LiveData<VisibilityState> ContainerState, int fieldId) {
        // Bit 0x8 feeds only the 0x38 container mask.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    public static class CameraClickListener implements View.OnClickListener{
        private VisitViewModel value;
        /**
         * Returns null for a null model, so setOnClickListener clears the handler rather than
         * installing one whose onClick would dereference null.
         */
        public CameraClickListener setValue(VisitViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCameraControlTapped(arg0);
        }
    }

    public static class SwitchCameraClickListener implements View.OnClickListener{
        private VisitViewModel value;
        /**
         * Same null contract as CameraClickListener.setValue.
         */
        public SwitchCameraClickListener setValue(VisitViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSwitchCameraTapped(arg0);
        }
    }

    public static class MicClickListener implements View.OnClickListener{
        private VisitViewModel value;
        /**
         * Same null contract as CameraClickListener.setValue.
         */
        public MicClickListener setValue(VisitViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onMicrophoneControlTapped(arg0);
        }
    }

    @Override
    public void setViewModel(VisitViewModel viewModel) {
        // Bit 0x10 is in all five masks, because a new model may hand out different LiveData
        // objects, which must be re-registered along with fresh listeners.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: changes arriving mid-pass set new bits for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VisitViewModel viewModel = mViewModel;
        boolean micActivated = false;
        boolean micEnabled = false;
        int micVisibility = 0;
        String micActionDescription = null;
        String micContentDescription = null;
        int switchCameraType = 0;
        boolean switchCameraEnabled = false;
        boolean switchCameraActivated = false;
        int switchCameraVisibility = 0;
        boolean cameraActivated = false;
        boolean cameraEnabled = false;
        int cameraVisibility = 0;
        String cameraActionDescription = null;
        String cameraContentDescription = null;
        int containerVisibility = 0;
        CameraClickListener viewModelOnCameraControlTappedListener = null;
        SwitchCameraClickListener viewModelOnSwitchCameraTappedListener = null;
        MicClickListener viewModelOnMicrophoneControlTappedListener = null;

        // 0x3f covers every input bit; when none is set, nothing is recomputed or applied.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Mask 0x31 covers the mic LiveData, the view model, or everything.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<SimpleViewState> viewModelMicState = null;
                AbstractViewState viewModelMicStateValue = null;
                boolean micVisible = false;

                if (viewModel != null) {
                    viewModelMicState = viewModel.getMicrophoneToggle();
                }
                // Re-registering on each pass moves slot 0's observer to whatever LiveData the
                // current model returns, and drops it when that is null.
                updateLiveDataRegistration(0, viewModelMicState);

                if (viewModelMicState != null) {
                    viewModelMicStateValue = viewModelMicState.getValue();
                }

                // A missing model, LiveData or value leaves the mic disabled, not activated and
                // INVISIBLE.
                if (viewModelMicStateValue != null) {
                    micEnabled = viewModelMicStateValue.isEnabled();
                    micActivated = viewModelMicStateValue.isActivated();
                    micVisible = viewModelMicStateValue.isVisible();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(micActivated) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x31L) != 0) {
                if(micVisible) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // The action text takes the opposite state's string, while the content description
                // names the current state. Example: micActivated true gives
                // awsdk_visit_action_mic_deactivated_wcag as the action and
                // awsdk_visit_mic_activated_wcag as the description.
                micActionDescription = ((micActivated) ? (micButton.getResources().getString(R.string.awsdk_visit_action_mic_deactivated_wcag)) : (micButton.getResources().getString(R.string.awsdk_visit_action_mic_activated_wcag)));
                micContentDescription = ((micActivated) ? (micButton.getResources().getString(R.string.awsdk_visit_mic_activated_wcag)) : (micButton.getResources().getString(R.string.awsdk_visit_mic_deactivated_wcag)));
                // INVISIBLE keeps the button's layout space, so hiding one control does not shift
                // the others.
                micVisibility = ((micVisible) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // Mask 0x32 covers switch-camera changes; its ValueViewState also carries an int,
            // passed on as switchCameraType.
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<ValueViewState> viewModelSwitchCameraState = null;
                ValueViewState viewModelSwitchCameraStateValue = null;
                boolean switchCameraVisible = false;

                if (viewModel != null) {
                    viewModelSwitchCameraState = viewModel.getCameraOptions();
                }
                updateLiveDataRegistration(1, viewModelSwitchCameraState);

                if (viewModelSwitchCameraState != null) {
                    viewModelSwitchCameraStateValue = viewModelSwitchCameraState.getValue();
                }

                if (viewModelSwitchCameraStateValue != null) {
                    switchCameraType = viewModelSwitchCameraStateValue.getValue();
                    switchCameraVisible = viewModelSwitchCameraStateValue.isVisible();
                    switchCameraEnabled = viewModelSwitchCameraStateValue.isEnabled();
                    switchCameraActivated = viewModelSwitchCameraStateValue.isActivated();
                }
            if((dirtyFlags & 0x32L) != 0) {
                if(switchCameraVisible) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                switchCameraVisibility = ((switchCameraVisible) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // Mask 0x30: only a model change or full invalidation rebuilds listeners, and the
            // three listener objects are cached and re-pointed at the current model.
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    viewModelOnCameraControlTappedListener = (((mViewModelOnCameraControlTappedAndroidViewViewOnClickListener == null) ? (mViewModelOnCameraControlTappedAndroidViewViewOnClickListener = new CameraClickListener()) : mViewModelOnCameraControlTappedAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelOnSwitchCameraTappedListener = (((mViewModelOnSwitchCameraTappedAndroidViewViewOnClickListener == null) ? (mViewModelOnSwitchCameraTappedAndroidViewViewOnClickListener = new SwitchCameraClickListener()) : mViewModelOnSwitchCameraTappedAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelOnMicrophoneControlTappedListener = (((mViewModelOnMicrophoneControlTappedAndroidViewViewOnClickListener == null) ? (mViewModelOnMicrophoneControlTappedAndroidViewViewOnClickListener = new MicClickListener()) : mViewModelOnMicrophoneControlTappedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            // Mask 0x34 covers the camera LiveData; null inputs leave the camera disabled, not
            // activated and INVISIBLE.
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<SimpleViewState> viewModelCameraState = null;
                AbstractViewState viewModelCameraStateValue = null;
                boolean cameraVisible = false;

                if (viewModel != null) {
                    viewModelCameraState = viewModel.getCameraToggle();
                }
                updateLiveDataRegistration(2, viewModelCameraState);

                if (viewModelCameraState != null) {
                    viewModelCameraStateValue = viewModelCameraState.getValue();
                }

                if (viewModelCameraStateValue != null) {
                    cameraActivated = viewModelCameraStateValue.isActivated();
                    cameraVisible = viewModelCameraStateValue.isVisible();
                    cameraEnabled = viewModelCameraStateValue.isEnabled();
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(cameraActivated) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(cameraVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // Same opposite-state rule as the mic: an active camera takes the deactivate
                // action string and the activated content description.
                cameraActionDescription = ((cameraActivated) ? (cameraButton.getResources().getString(R.string.awsdk_visit_action_camera_deactivated_wcag)) : (cameraButton.getResources().getString(R.string.awsdk_visit_action_camera_activated_wcag)));
                cameraContentDescription = ((cameraActivated) ? (cameraButton.getResources().getString(R.string.awsdk_visit_camera_activated_wcag)) : (cameraButton.getResources().getString(R.string.awsdk_visit_camera_deactivated_wcag)));
                cameraVisibility = ((cameraVisible) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // Mask 0x38: the container follows the model's reconnect-state LiveData, and only its
            // visibility is read.
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<VisibilityState> viewModelContainerState = null;
                VisibilityState viewModelContainerStateValue = null;
                boolean containerVisible = false;

                if (viewModel != null) {
                    viewModelContainerState = viewModel.getReconnectState();
                }
                updateLiveDataRegistration(3, viewModelContainerState);

                if (viewModelContainerState != null) {
                    viewModelContainerStateValue = viewModelContainerState.getValue();
                }

                if (viewModelContainerStateValue != null) {
                    containerVisible = viewModelContainerStateValue.isVisible();
                }
            if((dirtyFlags & 0x38L) != 0) {
                if(containerVisible) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                containerVisibility = ((containerVisible) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        // A null model leaves all three locals null, so the handlers are removed.
        if ((dirtyFlags & 0x30L) != 0) {
            this.switchCameraButton.setOnClickListener(viewModelOnSwitchCameraTappedListener);
            this.cameraButton.setOnClickListener(viewModelOnCameraControlTappedListener);
            this.micButton.setOnClickListener(viewModelOnMicrophoneControlTappedListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.switchCameraButton.setVisibility(switchCameraVisibility);
            // The action string here is fixed and activation comes from the state.
            // switchCameraType and switchCameraEnabled go to CameraButtonHelper rather than to
            // setEnabled.
            ViewAccessibilityHelper.applyActivationAndDescription(this.switchCameraButton,
                    this.switchCameraButton.getResources().getString(R.string.awsdk_visit_action_switchCamera),
                    switchCameraActivated);
            CameraButtonHelper.setCameraTypeDescription(this.switchCameraButton,
                    switchCameraType,
                    switchCameraEnabled);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The content description is guarded by the SDK check, while enablement, visibility
            // and the action description are applied regardless.
            if(getBuildSdkInt() >= 4) {
                this.cameraButton.setContentDescription(cameraContentDescription);
            }
            this.cameraButton.setEnabled(cameraEnabled);
            this.cameraButton.setVisibility(cameraVisibility);
            ViewAccessibilityHelper.applyActivationAndDescription(this.cameraButton,
                    cameraActionDescription,
                    cameraActivated);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The mic follows the same sequence as the camera, with its own strings and state.
            if(getBuildSdkInt() >= 4) {
                this.micButton.setContentDescription(micContentDescription);
            }
            this.micButton.setEnabled(micEnabled);
            this.micButton.setVisibility(micVisibility);
            ViewAccessibilityHelper.applyActivationAndDescription(this.micButton,
                    micActionDescription,
                    micActivated);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Container visibility is applied on its own, apart from the buttons' individual
            // visibility flags.
            this.controlsContainer.setVisibility(containerVisibility);
        }
    }
}
