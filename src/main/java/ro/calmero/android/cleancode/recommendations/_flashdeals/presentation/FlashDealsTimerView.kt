/*
 * A text view that shows a countdown as HH:MM:SS and, once started, refreshes it every second
 * until a future moment. startUpdatingTimer replaces any earlier SpecificFutureCountDownTimer. Its
 * ticks feed setTime, and its finish clears isTimerRunning and calls timerCallback. setTime can
 * also be called directly with a remaining duration. Formatting reuses one StringBuilder from the
 * companion object, shared by every instance.
 */
package ro.calmero.android.cleancode.recommendations._flashdeals.presentation

import android.content.Context
import android.util.AttributeSet
import java.util.Date
import java.util.Locale
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.utils.SpecificFutureCountDownTimer
import ro.calmero.android.views.FontTextView

/**
 * Custom timer view for the Flash Deals Module.
 *
 * @see `FlashDeals_Header_Timer` style.
 */
class FlashDealsTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = R.style.FlashDeals_Header_Timer,
) : FontTextView(context, attrs, defStyleAttr) {
    /**
     * Replaced on each start; stopping only cancels it and keeps the reference.
     */
    private var timerUpdater: SpecificFutureCountDownTimer? = null
    var timerCallback: TimerListener? = null
    /**
     * True from a start until the timer finishes or is stopped.
     */
    internal var isTimerRunning = false

    /**
     * The argument is a remaining duration in milliseconds, not an absolute time.
     */
    fun setTime(countDownStopTimeInMillis: Long) {
        text = formatTime(countDownStopTimeInMillis)
    }

    /**
     * The argument is an absolute epoch-millisecond moment, wrapped in a Date; ticks arrive every
     * 1000 ms.
     */
    fun startUpdatingTimer(futureCountDownStopTimeInMillis: Long) {
        isTimerRunning = true
        val futureTime = Date(futureCountDownStopTimeInMillis)
        // The old timer must be cancelled before the reference is replaced. Otherwise it would
        // keep ticking and could still call onComplete.
        cancelUpdatingTimer()
        timerUpdater = object : SpecificFutureCountDownTimer(futureTime, 1_000L) {
            override fun onFinish() {
                isTimerRunning = false
                timerCallback?.onComplete()
            }

            override fun onTick(millisUntilFinished: Long) {
                setTime(millisUntilFinished)
            }
        }
        doStartUpdatingTimer()
    }

    fun stopUpdatingTimer() {
        isTimerRunning = false
        cancelUpdatingTimer()
    }

    private fun doStartUpdatingTimer() {
        timerUpdater?.startTimer()
    }

    private fun cancelUpdatingTimer() {
        timerUpdater?.cancelTimer()
    }

    private fun formatTime(timeInMilliseconds: Long): String {
        val locale = Locale.getDefault()

        // Worked example: 3,723,000 ms gives hours 1, minutes 123,000/60,000 = 2 and seconds
        // 3,000/1,000 = 3, so the text is "01:02:03". Hours are not capped, so 90,000,000 ms shows
        // "25:00:00".
        val hours = (timeInMilliseconds / (1000 * 60 * 60)).toInt()
        val minutes = (timeInMilliseconds % (1000 * 60 * 60)).toInt() / (1000 * 60)
        val seconds = (timeInMilliseconds % (1000 * 60)).toInt() / (1000)

        // The builder is shared, so it is cleared before each use.
        timeBuilder.setLength(0)

        // Formatting uses the default locale, so the digits follow that locale's numerals.
        val hoursTrillsString = String.format(locale, timeDigitsFormat, hours)
        val minutesTrillsString = String.format(locale, timeDigitsFormat, minutes)
        val secondsTchillsString = String.format(locale, timeDigitsFormat, seconds)

        return timeBuilder
            .append(hoursTrillsString)
            .append(":")
            .append(minutesTrillsString)
            .append(":")
            .append(secondsTchillsString)
            .toString()
    }

    interface TimerListener {

        fun onComplete()
    }

    companion object {

        /**
         * A capacity of 8 fits "HH:MM:SS"; the builder grows if hours need more digits.
         */
        private val timeBuilder = StringBuilder(8)
        private const val timeDigitsFormat = "%02d"
    }
}
