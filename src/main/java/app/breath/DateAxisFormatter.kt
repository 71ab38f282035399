/*
 * Maps a bar's x index to its date key and shows the day and a one-based month, so a key with day
 * 12 and month 0 reads "12-1".
 */
package app.breath

class DateAxisFormatter(val dates: List<String>) : com.github.mikephil.charting.formatter.ValueFormatter() {
    override fun getFormattedValue(value: Float): String {

        val date = dates[value.toInt()].split("-")

        return "${date[0]}-${date[1].toInt().plus(1)}" // month in Calendar Instance starts from 0
    }
}
