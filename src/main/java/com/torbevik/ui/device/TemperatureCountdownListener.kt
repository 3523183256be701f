/*
 * Formats a countdown's remaining milliseconds as a zero-padded minutes:seconds label for the
 * temperature countdown TextView under the given view.
 */
package com.torbevik.ui.device

import android.view.View
import android.widget.TextView
import com.torbevik.R
import com.torbevik.ui.widget.TimeProgressIndicationView
import java.util.concurrent.TimeUnit

class TemperatureCountdownListener(private val view: View) : TimeProgressIndicationView.CountdownTimeListener {

    override fun onTimeCountChanged(timeLength: Long) {
        // With the 300 ms offset, 59,700 ms becomes 60,000 and shows 01:00, while 59,699 becomes
        // 59,999 and shows 00:59.
        val milliseconds: Long = timeLength + 300
        val minutesStr = String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(milliseconds),
            TimeUnit.MILLISECONDS.toSeconds(milliseconds) -
                    TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            milliseconds
                        )
                    )
        )

        view.findViewById<TextView>(R.id.tv_temp_countdown_time).text = minutesStr
    }

}
