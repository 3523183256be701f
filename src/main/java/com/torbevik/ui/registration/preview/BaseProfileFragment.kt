/*
 * Base for profile preview screens. It inflates the layout returned by layoutId and registers
 * three cell types on one CellAdapter: String items become header cells, ProfilePreviewItemModel
 * items become row cells, and SettingsSwitchModel items become switch cells. Row taps and switch
 * toggles are routed to the presenter's dispatch and setter methods. Subclasses must call
 * super.onViewCreated before relying on these defaults, then supply rows through updateItems. The
 * confirm button defaults to tracking a save and then advancing.
 */
package com.torbevik.ui.registration.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.torbevik.amwell.ui.base.BasePlatformFragment
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.hideKeyboard
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.registration.preview.cell.ProfilePreviewCell
import com.torbevik.ui.registration.preview.cell.ProfilePreviewHeaderCell
import com.torbevik.ui.registration.preview.cell.ProfilePreviewItemModel
import com.torbevik.ui.registration.preview.cell.ProfilePreviewItemType
import com.torbevik.ui.registration.preview.cell.SettingsSwitchCell
import com.torbevik.ui.registration.preview.cell.SettingsSwitchModel
import com.torbevik.ui.registration.preview.cell.SettingsSwitchType
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.CellAdapter

/**
 * Base fragment with common UI logic for ProfileBasePreview
 */
abstract class BaseProfileFragment<P : BaseProfilePresenter<*>, R> :
    BasePlatformFragment<P, R>() {
    /**
     * Created once per fragment instance, so the same adapter is used again if the view is
     * recreated.
     */
    private val adapter = CellAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(layoutId(), container, false)

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These lookups use null-safe calls, so a layout without the toolbar wrapper, list, or
        // buttons is simply skipped.
        view.findViewById<View>(com.pa.kidzdocnow.R.id.toolbarWrapper)?.gone()
        hideKeyboard()
        (context as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (context as? AppCompatActivity)?.supportActionBar?.title = ""

        // Header taps are ignored.
        adapter.registerCell(String::class.java, ProfilePreviewHeaderCell::class.java, object: Cell.Listener<String?> {
            override fun onCellClicked(item: String?) {
            }
        })

        adapter.registerCell(
            ProfilePreviewItemModel::class.java,
            ProfilePreviewCell::class.java,
            object : Cell.Listener<Any?> {
                // The cast relies on this listener being registered only for
                // ProfilePreviewItemModel items.
                override fun onCellClicked(item: Any?) {
                    val model = item as ProfilePreviewItemModel
                    when(model.key) {
                        ProfilePreviewItemType.USERNAME -> presenter.dispatchEditUsername()
                        ProfilePreviewItemType.NAME -> presenter.dispatchEditName()
                        ProfilePreviewItemType.PHONE -> presenter.dispatchEditPhone()
                        // EMAIL, STATE, AMWELL_PHARMACY and AMWELL_STATE dispatch only when
                        // isEditable is true, while the other keys dispatch regardless of it. For
                        // example, the confirmation screen adds its organization row with false,
                        // yet tapping it still calls dispatchEditOrganizationCode.
                        ProfilePreviewItemType.EMAIL -> {
                            if (model.isEditable) {
                                presenter.dispatchEditEmail()
                            }
                        }
                        ProfilePreviewItemType.BIRTHDAY -> presenter.dispatchEditDateOfBirth()
                        ProfilePreviewItemType.GENDER -> presenter.dispatchEditGender()
                        ProfilePreviewItemType.ORGANIZATION_CODE -> presenter.dispatchEditOrganizationCode()
                        ProfilePreviewItemType.EXTERNAL_ID -> presenter.dispatchEditExternalId()
                        ProfilePreviewItemType.PASSWORD -> presenter.dispatchEditPassword()
                        ProfilePreviewItemType.STATE -> {
                            if (model.isEditable) {
                                presenter.dispatchEditState()
                            }
                        }
                        // The model's name is passed along so the presenter can tell which custom
                        // field was tapped.
                        ProfilePreviewItemType.CUSTOM_FIELD -> presenter.dispatchEditCustomField(model.name)
                        ProfilePreviewItemType.AMWELL_PHARMACY -> {
                            if (model.isEditable) {
                                presenter.dispatchEditAmWellPharmacy()
                            }
                        }
                        ProfilePreviewItemType.AMWELL_STATE -> {
                            if (model.isEditable) {
                                presenter.dispatchEditAmWellState()
                            }
                        }
                        // Taps on ZIP_CODE rows are deliberately ignored.
                        ProfilePreviewItemType.ZIP_CODE -> Unit
                    }
                }
            }
        )

        adapter.registerCell(
            SettingsSwitchModel::class.java,
            SettingsSwitchCell::class.java,
            object : SettingsSwitchCell.SettingsSwitchCellListener {
                override fun onSwitchCheckChanged(item: SettingsSwitchModel) {
                    when(item.key) {
                        // The switch's new isEnabled value is forwarded as it is, and TEST_SWITCH
                        // changes are ignored.
                        SettingsSwitchType.BIOMETRIC_ENABLED -> presenter.setBiometricEnabled(item.isEnabled)
                        SettingsSwitchType.TEST_SWITCH -> Unit
                    }
                }

                override fun onCellClicked(item: SettingsSwitchModel) {
                }
            }
        )

        // The branding check is applied only when the layout actually contains the list.
        val recyclerView = view.findViewById<RecyclerView>(com.torbevik.R.id.rvItems)
        recyclerView?.adapter = adapter
        recyclerView?.let {
            getBrandingHelperInstance().checkRecyclerViews(it)
        }
        val confirmButton = view.findViewById<Button>(com.pa.kidzdocnow.R.id.confirmBtn)
        // trackSave runs before next, so the save is recorded before the presenter moves on.
        confirmButton?.onClick {
            presenter.trackSave()
            presenter.next()
        }
        // This is the default label; subclasses that run their own code after super can replace
        // it, as the confirmation screen does.
        confirmButton?.text = getString(com.torbevik.R.string.KEY_SAVE)

        val backFab = view.findViewById<Button>(com.pa.kidzdocnow.R.id.cancelButton)
        backFab?.gone()
    }

    @CallSuper
    protected fun updateItems(items: MutableList<Any>) {
        adapter.setItems(items)
    }

    /**
     * Subclasses may override this to supply another layout; the optional view ids above are
     * looked up in whichever layout is returned.
     */
    @LayoutRes
    protected open fun layoutId(): Int = com.torbevik.R.layout.fragment_profile_preview

}
