/*
 * Shows a registration screen with one button that advances the flow and a text view filled from
 * the presenter's instruction text. On view creation it clears the action bar title and closes any
 * open keyboard. It keeps no state of its own.
 */
package com.torbevik.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.hideKeyboard
import com.torbevik.ui.helper.onClick
import kotlinx.android.synthetic.main.fragment_new_patient.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(NewPatientPresenter::class)
class NewPatientFragment : NavigationFragment<NewPatientPresenter, FragmentComponent>(),
        NewPatientPresenter.View {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_new_patient, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.title = ""
        hideKeyboard()
        addNewPatientBtn.onClick {
            // The click passes straight to the presenter and carries no input from this screen.
            presenter.next()
        }
        patientAgeInstraction.text = presenter.getPatientAgeInstraction()
    }

    /**
     * Builds the same component chain as the name screen.
     */
    override fun presenterComponent(): FragmentComponent {
        return TorbeVikApplication.appComponent.plus().plus()
    }
}
