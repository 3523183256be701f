/*
 * Binds a connecting screen's observable data to a progress spinner and an icon. Setting the data
 * registers it as observed field 0 and marks dirty bit 0x1. A later value change comes back
 * through onFieldChange and sets the same bit, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the bits under the lock, reads the current value, and pushes its color and icon
 * resources to the two views.
 */
package com.taldavo.sdk.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldavo.sdk.BR;
import com.taldavo.sdk.internal.console.view.ConnectingData;
import com.taldavo.sdk.internal.visit.viewmodel.ConnectingScreenLiveData;
import com.taldavo.sdk.internal.visitconsole.view.ConnectingProgressBar;

public class ConnectingBinding extends ConnectingBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Dirty bits: 0x1 is the connecting data and 0x2 is a full invalidate. Starting at -1 sets
     * every bit, so the first pass applies everything.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewIds = null;
    }

    public ConnectingBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View view) {
        // Three binding slots: 0 is the root layout, 1 the progress bar and 2 the image view;
        // there are no included layouts and no views found only by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewIds));
    }

    private ConnectingBinding(final DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        // One local observed field, the connecting LiveData at id 0.
        super(bindingComponent, root, 1, (ConnectingProgressBar) bindings[1], (ImageView) bindings[2]);
        // The tags used for mapping are cleared once the views have been picked up.
        this.progressBar.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id other than connectingData returns false, so the caller knows the value
        // was not taken.
        boolean variableSet = true;
        if (BR.connectingData == variableId) {
            setConnectingData((ConnectingScreenLiveData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConnectingData(@Nullable ConnectingScreenLiveData connectingData) {
        // Registering under field id 0 moves the observer to the new LiveData, or drops it for
        // null, so later value changes reach onFieldChange case 0.
        updateLiveDataRegistration(0, connectingData);
        super.connectingData = connectingData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.connectingData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onConnectingDataChange((ConnectingScreenLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onConnectingDataChange(@NonNull ConnectingScreenLiveData connectingData, int fieldId) {
        // Only a whole-object change marks the binding dirty; any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int connectingDataIconResource;
        ConnectingData connectingDataData = null;
        int connectingDataColorResource = 0;
        // Reading and clearing the bits in one synchronized block means a change that lands during
        // the pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConnectingScreenLiveData connectingData = super.connectingData;
        if ((dirtyFlags & 0x3L) != 0) {
            if (connectingData != null) {
                connectingDataData = connectingData.getValue();
            }
            // With no LiveData or no current value, both resources stay 0 and are still applied
            // below.
            if (connectingDataData != null) {
                connectingDataColorResource = connectingDataData.getColorResource();
                connectingDataIconResource = connectingDataData.getIconResource();
            } else {
                connectingDataIconResource = 0;
            }
        } else {
            // Only satisfies definite assignment: the apply block below uses the same 0x3 mask and
            // is skipped on this path.
            connectingDataIconResource = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ConnectingProgressBar.setSpinnerColor(progressBar, connectingDataColorResource);
            this.imageView.setImageResource(connectingDataIconResource);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2, which passes the same
            // 0x3 mask in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
