/*
 * Formats dates with a SimpleDateFormat pattern, then passes each space-separated word through
 * Strings.capitalize.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.util

import java.text.FieldPosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ro.calmero.android.utils.Strings

class CapitalizeDateFormat(template: String, locale: Locale) : SimpleDateFormat(template, locale) {

    override fun format(date: Date, toAppendTo: StringBuffer, pos: FieldPosition): StringBuffer {
        // The buffer returned by super is split on single spaces and rejoined with single spaces
        // into a new StringBuffer, so the word spacing is kept.
        return super.format(date, toAppendTo, pos)
            .split(" ")
            .map { Strings.capitalize(it) }
            .joinTo(StringBuffer(), " ")
    }

}
