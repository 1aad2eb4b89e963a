/*
 * Counts down to a fixed wall-clock Date by wrapping an Android CountDownTimer and forwarding its
 * ticks and finish to the two abstract callbacks. The remaining time is measured from the current
 * clock each time startTimer runs, so a later restart gives a shorter countdown.
 */
package ro.calmero.android.cleancode._common.utils

import android.os.CountDownTimer
import java.util.Date

abstract class SpecificFutureCountDownTimer(
    private val futureDateTime: Date,
    private val countDownIntervalInMillis: Long
) {

    private var timerDelegate: CountDownTimer? = null


    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()


    fun startTimer(): SpecificFutureCountDownTimer = this.apply {
        // Cancelling first keeps two delegates from ticking at the same time when startTimer is
        // called again.
        cancelTimer()
        timerDelegate =
            object : CountDownTimer(
                getFutureDateTimeSinceNow(),
                countDownIntervalInMillis
            ) {
                override fun onTick(millisUntilFinished: Long) =
                    this@SpecificFutureCountDownTimer.onTick(millisUntilFinished)

                override fun onFinish() =
                    this@SpecificFutureCountDownTimer.onFinish()
            }.start()
    }

    fun cancelTimer() {
        timerDelegate?.cancel()
    }

    private fun getFutureDateTimeSinceNow() =
        futureDateTime.time - now()

    private fun now() = System.currentTimeMillis()

}
