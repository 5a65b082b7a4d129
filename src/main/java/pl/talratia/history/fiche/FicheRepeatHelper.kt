/*
 * Precomputes, once at construction, the epoch-millisecond due dates for ten repetition levels,
 * each counted from the start of today in the default time zone, and returns them by level.
 * getDateInMillis gives the current time without rounding.
 */
package pl.talratia.history.fiche

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class FicheRepeatHelper {

    // Repetition intervals in days, indexed by level
    private val daysToRepeat = mutableListOf<Int>()
    private val daysInMillis = mutableListOf<Long>()
    private var today: String? = null

    init {

        daysToRepeat.add(1)
        daysToRepeat.add(3)
        daysToRepeat.add(5)
        daysToRepeat.add(7)
        daysToRepeat.add(14)
        daysToRepeat.add(28)
        daysToRepeat.add(56)
        daysToRepeat.add(112)
        daysToRepeat.add(224)
        daysToRepeat.add(448)

        val calendar = Calendar.getInstance()

        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        today = dateFormat.format(calendar.time)

        try {
            // Formatting and then parsing "yyyy-MM-dd" drops the time of day, which leaves the
            // calendar at local midnight.
            calendar.time = dateFormat.parse(today)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        today = dateFormat.format(calendar.time)

        for (i in 0 until daysToRepeat.size) {
            try {
                // Resetting to today on each pass makes every offset count from today rather than
                // add up. For example, level 2 gives midnight plus 5 days.
                calendar.time = dateFormat.parse(today)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            calendar.add(Calendar.DATE, daysToRepeat[i])
            daysInMillis.add(calendar.timeInMillis)
        }
    }

    /**
     * level is a 0-based index into ten entries; a level above 9 keeps the last interval.
     */
    fun getNextRepeatDate(level: Int): Long {
        // Levels above 9 clamp to index 9, which is 448 days out. A negative level is not clamped
        // and throws IndexOutOfBoundsException.
        return daysInMillis[minOf(level, daysInMillis.lastIndex)]
    }

    fun getDateInMillis(): Long {
        return Calendar.getInstance().timeInMillis
    }
}
