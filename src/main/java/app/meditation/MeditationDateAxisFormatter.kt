/*
 * Turns an x index into a label with the day and a one-based month, so a key with day 12 and month
 * 0 becomes "12-1".
 */
package app.meditation

import com.github.mikephil.charting.formatter.ValueFormatter

class MeditationDateAxisFormatter(val dates: List<String>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {

        val date = dates[value.toInt()].split("-")

        return "${date[0]}-${date[1].toInt().plus(1)}" // month in Calendar Instance starts from 0
    }
}
