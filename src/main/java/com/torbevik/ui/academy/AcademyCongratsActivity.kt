/*
 * Shows a branded congratulations screen whose only wired action, the discard button, asks the
 * presenter to discard and exit through the academy controller. The presenter comes from the
 * RequiresPresenter annotation and is built with the component returned by presenterComponent.
 * onCreate sets the layout and toolbar before initUI binds the button. Back presses are swallowed,
 * so leaving goes through that button.
 */
package com.torbevik.ui.academy

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.base.StatusBarMode
import com.torbevik.ui.helper.onClick
import nucleus.factory.RequiresPresenter

@RequiresPresenter(AcademyCongratsPresenter::class)
class AcademyCongratsActivity : DaggerNucleusAppCompatActivity<AcademyCongratsPresenter, ActivityComponent>(), AcademyCongratsPresenter.View {


    override fun presenterComponent(): ActivityComponent {
        return TorbeVikApplication.appComponent.plus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_academy_congrats)
        val toolBarWrapper = findViewById<View>(R.id.toolbarWrapper)
        // The toolbar is looked up inside the wrapper view rather than across the whole layout.
        setSupportActionBar(toolBarWrapper.findViewById<Toolbar>(R.id.toolbar))

        // Must follow setContentView, or findViewById in initUI cannot find the button.
        initUI()

    }

    private fun initUI(){
        findViewById<Button>(R.id.btn_discard).onClick {
            presenter.discardAndExit()
        }
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    override fun statusBarColor(): StatusBarMode = StatusBarMode.BRANDED

    /**
     * A fixed key that identifies this screen to the base activity.
     */
    override fun getActivityScreenKey(): String {
        return "AcademyCongrats"
    }

}
