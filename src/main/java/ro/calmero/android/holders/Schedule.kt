/*
 * Maps a weekly schedule from JSON, with one optional daily interval per weekday keyed by
 * lowercase day names. Each DailyInterval keeps the start and end strings as received and exposes
 * them through getters that cut an eight-character time down to its first five characters.
 * Equality compares the stored strings ignoring case. Both classes are Serializable with fixed
 * serialVersionUIDs.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Schedule(
    @SerializedName(MONDAY)
    val monday: DailyInterval? = null,
    @SerializedName(TUESDAY)
    val tuesday: DailyInterval? = null,
    @SerializedName(WEDNESDAY)
    val wednesday: DailyInterval? = null,
    @SerializedName(THURSDAY)
    val thursday: DailyInterval? = null,
    @SerializedName(FRIDAY)
    val friday: DailyInterval? = null,
    @SerializedName(SATURDAY)
    val saturday: DailyInterval? = null,
    @SerializedName(SUNDAY)
    val sunday: DailyInterval? = null
) : Serializable {

    data class DailyInterval(
        @SerializedName(START)
        private val mStart: String? = null,
        @SerializedName(END)
        private val mEnd: String? = null
    ) : Serializable {

        /**
         * The getters recompute the trim on each read, so the stored values never change.
         */
        val start: String?
            get() = removeMsFromInterval(mStart)

        val end: String?
            get() = removeMsFromInterval(mEnd)

        /**
         * Compares the stored strings, not the trimmed getters, so "09:00:00" and "09:00" are not
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is DailyInterval) return false
            // Each side matches when both are null or when they are equal ignoring case.
            return ((mStart == other.mStart || mStart != null && mStart.equals(other.mStart, true))
                    && (mEnd == other.mEnd || mEnd != null && mEnd.equals(other.mEnd, true)))
        }

        /**
         * The API sends intervals with seconds (HH:mm:ss); this strips them so that only HH:mm remains.
         */
        private fun removeMsFromInterval(interval: String?): String? {
            interval?.let {
                if (it.length == 8) { // HH:mm:ss
                    // Drops the last three characters, so "09:30:00" becomes "09:30"; a string of
                    // any other length is returned unchanged.
                    return it.substring(0, it.length - 3)
                }
            }
            return interval
        }

        override fun hashCode(): Int {
            var result = mStart?.hashCode() ?: 0
            // Uses the usual multiplier of 31, and a null part adds 0.
            result = 31 * result + (mEnd?.hashCode() ?: 0)
            return result
        }

        companion object {
            private const val serialVersionUID = 4087678319901819621L
            private const val START = "start"
            private const val END = "end"
        }
    }

    companion object {
        private const val serialVersionUID = -3070057723042414952L
        private const val MONDAY = "monday"
        private const val TUESDAY = "tuesday"
        private const val WEDNESDAY = "wednesday"
        private const val THURSDAY = "thursday"
        private const val FRIDAY = "friday"
        private const val SATURDAY = "saturday"
        private const val SUNDAY = "sunday"
    }
}
