package com.torbevik.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torbevik.R

class LaunchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activityIntent = intent

        // When the app is already running and only brought to the front, this screen closes so the
        // existing task is resumed and no second splash starts.
        if (activityIntent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            //Activity was brought to front and not created,
            return
        }

        setContentView(R.layout.activity_launch)

        val splashIntent = Intent(this, SplashScreenActivity::class.java)
        // These flags go on the splash intent so it starts in a fresh, cleared task.
        splashIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        startActivity(splashIntent)
    }
}
