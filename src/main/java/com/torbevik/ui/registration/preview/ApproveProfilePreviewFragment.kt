/*
 * Builds the registration confirmation screen. When the presenter hands over the user entry, it
 * turns the entry into a flat list: one header string followed by labelled profile rows. That list
 * goes to the list adapter that the base fragment owns and registers cells for. The confirm button
 * is rebound here to the presenter's update, and the cancel button is hidden.
 */
package com.torbevik.ui.registration.preview

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.generated.UserEntry
import com.torbevik.ui.helper.formatBirthDay
import com.torbevik.ui.helper.genderAsString
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.registration.preview.cell.ProfilePreviewItemModel
import com.torbevik.ui.registration.preview.cell.ProfilePreviewItemType
import nucleus.factory.RequiresPresenter

@RequiresPresenter(ApproveProfilePreviewPresenter::class)
class ApproveProfilePreviewFragment :
    BaseProfileFragment<ApproveProfilePreviewPresenter, FragmentComponent>(), ApproveProfilePreviewPresenter.View {
    override fun presenterComponent(): FragmentComponent =
        TorbeVikApplication.appComponent
            .plus()
            .plus()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (context as? AppCompatActivity)?.supportActionBar?.setTitle(R.string.CONFIRMATION)

        // This runs after super.onViewCreated has already set up the same button, so the label set
        // below overwrites the base fragment's KEY_SAVE text. requireView() cannot fail here
        // because the view has just been created, but the layout must contain confirmBtn.
        val button = requireView().findViewById<Button>(R.id.confirmBtn)
        button.onClick {
            presenter.update()
        }
        button.text = getString(R.string.KEY_CONFIRM)

        // The base fragment hides this button too; it is looked up again here through
        // requireView(), so the layout must include cancelButton.
        val backFab = requireView().findViewById<Button>(R.id.cancelButton)
        backFab.gone()
    }

    override fun onBackpressed() = true

    /**
     * Rows are added in a fixed order: header, name, phone, email, birthday, gender, and then an
     * optional organization row. The list is rebuilt from scratch on every call, so each call
     * replaces the whole display.
     */
    override fun onUserDataChanged(user: UserEntry) {
        val staticPreviewData = mutableListOf<Any>()
        staticPreviewData.add(getString(R.string.KEY_PATIENT_REGISTRATION_APPROVE_DATA))
        staticPreviewData.add(ProfilePreviewItemModel(ProfilePreviewItemType.NAME, getString(R.string.profile_name), "${user.firstName} ${user.lastName}", true))
        staticPreviewData.add(ProfilePreviewItemModel(ProfilePreviewItemType.PHONE, getString(R.string.KEY_PHONE), user.phone, true))
        staticPreviewData.add(ProfilePreviewItemModel(ProfilePreviewItemType.EMAIL, getString(R.string.KEY_REGISTRATION_EMAIL), user.email, true))
        // The !! makes a user entry without a date of birth throw a NullPointerException before
        // any item reaches the adapter.
        staticPreviewData.add(ProfilePreviewItemModel(ProfilePreviewItemType.BIRTHDAY, getString(R.string.KEY_DATE_OF_BIRTH), user.dateOfBirth!!.formatBirthDay(), true))
        // genderAsString yields a string resource id, which getString resolves to the displayed
        // text.
        staticPreviewData.add(ProfilePreviewItemModel(ProfilePreviewItemType.GENDER, getString(R.string.KEY_GENDER), getString(genderAsString(user.sex)),true))
        // An organization row is added only when organizationEntry is non-null and
        // organizationName is non-empty. The row shows the entry's name, not organizationName. For
        // example, with an entry present but organizationName equal to "", no row is shown.
        user.organizationEntry?.takeIf { !TextUtils.isEmpty(user.organizationName) }?.let {
            staticPreviewData.add(
                ProfilePreviewItemModel(
                    ProfilePreviewItemType.ORGANIZATION_CODE,
                    getString(R.string.KEY_HEALTH_CARE_PROVIDER),
                    it.name,
                    false
                )
            )
        }
        updateItems(staticPreviewData)
    }
}
