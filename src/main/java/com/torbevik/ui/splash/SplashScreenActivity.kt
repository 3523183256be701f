/*
 * Shows the splash layout, tries to start OnClearFromRecentService, and serves as the view that
 * SplashScreenPresenter drives from onResume. Each presenter query is answered from the current
 * intent: the presence of extras for the survey, auto-login and notification, the data URI as the
 * deep link, and the full extras bundle. The presenter ends the splash through onReady.
 * openSurveyScreen copies every extra to SurveyByTokenActivity and then finishes.
 */
package com.torbevik.ui.splash

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.generated.PlatformInfo
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.base.StatusBarMode
import com.torbevik.ui.exam.survey.pn_survey.SurveyByTokenActivity
import com.torbevik.utils.DeviceUtil
import com.torbevik.utils.OnClearFromRecentService
import kotlinx.android.synthetic.main.activity_splash_screen.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(SplashScreenPresenter::class)
class SplashScreenActivity : DaggerNucleusAppCompatActivity<SplashScreenPresenter, ActivityComponent>(),
    SplashScreenPresenter.View {


    /**
     * The base screen key gets the prefix "SplashScreen".
     */
    override fun getActivityScreenKey(): String = "SplashScreen${super.getActivityScreenKey()}"

    //region Activity Life Cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        // A failure to start the service is only logged, and the splash continues.
        try {
            val intent = Intent(baseContext, OnClearFromRecentService::class.java)

            startService(intent)
        } catch (e: Exception) {
            TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral, "SplashScreenActivity.kt:onCreate() Start service failed: ${e.message}")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent makes the presenter's later queries see the newest launch data.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // The presenter is resumed before the flavor check, so startup runs in every flavor. Only
        // the owl animation depends on the generic flavor.
        presenter.onResume()

        if (!TorbeVikApplication.isTytoGenericAppFlavor()) return

        owlLogoImageView.setImageDrawable(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getDrawable(R.drawable.splash_owl_animation)
            } else {
                @Suppress("DEPRECATION")
                resources.getDrawable(R.drawable.splash_owl_animation)
            }
        )
        (owlLogoImageView.drawable as AnimationDrawable).start()
    }
    //endregion


    //region SplashView members

    override fun getPlatformInfo(): PlatformInfo {
        return DeviceUtil.getPlatformInfo(this)
    }

    override fun onReady() {
        finish()
    }

    override fun needToOpenSurveyScreen(): Boolean {
        // Only the presence of this key matters, not its value. The same holds for the two flag
        // checks below.
        return intent.hasExtra("OPEN_SURVEY_SCREEN")
    }

    override fun openSurveyScreen() {
        val intent = Intent(applicationContext, SurveyByTokenActivity::class.java)
        // Every extra from the launching intent is passed on to the survey screen.
        intent.putExtras(getIntent())
        startActivity(intent)
        // The splash finishes right after starting the survey, just as the presenter's onReady
        // would finish it.
        onReady()
    }

    override fun shouldAutoLogin(): Boolean {
        return intent.hasExtra("SHOULD_TRY_TO_AUTO_LOGIN")
    }

    override fun shouldShowNotification(): Boolean {
        return intent.hasExtra("SHOW_NOTIFICATION")
    }

    override fun deepLink(): Uri? {
        return intent.data
    }

    override fun bundle(): Bundle {
        return intent.extras
    }
    //endregion

    override fun statusBarColor() = StatusBarMode.BRANDED

    override fun shouldCheckInternetConnection(): Boolean = false

    override fun shouldRegisterService(): Boolean = false

    override fun presenterComponent(): ActivityComponent {
        return TorbeVikApplication.appComponent.plus()
    }

    override fun needToCheckApiState(): Boolean = false
}
