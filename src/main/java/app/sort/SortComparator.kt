/*
 * Sorts untyped values with one of four rules picked by mode. Each rule casts both arguments to
 * its own type. A null or wrong-typed argument throws from the cast.
 */
package app.sort

import app.date.DateUtils
import android.util.Size
import fr.ixneria.it.entityto.MNPRNotificationRendezVousTO
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar

class SortComparator(val mode: Int) : Comparator<Any?> {
    override fun compare(
        left: Any?,
        right: Any?
    ): Int {
        // Only modes 0, 1, 4 and 6 exist; any other mode, such as 2, throws
        // IllegalArgumentException.
        return when (mode) {
            0 -> compareBySecondDescending(left, right)
            1 -> compareRendezVous(left, right)
            4 -> compareByteArrays(left, right)
            6 -> compareSizeByArea(left, right)
            else -> throw IllegalArgumentException("mode $mode")
        }
    }

    private fun compareRendezVous(left: Any?, right: Any?): Int {
        val mnprnotificationRendezVousTO2: MNPRNotificationRendezVousTO = left as MNPRNotificationRendezVousTO
        val mnprnotificationRendezVousTO3: MNPRNotificationRendezVousTO = right as MNPRNotificationRendezVousTO
        val dateRendezVous: String? = mnprnotificationRendezVousTO2.getDateRendezVous()
        val heureDebutRendezVous: String? = mnprnotificationRendezVousTO2.getHeureDebutRendezVous()
        val dateRendezVous2: String? = mnprnotificationRendezVousTO3.getDateRendezVous()
        val heureDebutRendezVous2: String? = mnprnotificationRendezVousTO3.getHeureDebutRendezVous()
        val calendar: Calendar? = DateUtils.calendar
        // The literal H separates hour and minute, so "20240105 09H30" parses to 9:30 on that day.
        val ofPattern: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd HH'H'mm")
        var compare = 0
        var leftDateTime: LocalDateTime? = null
        var rightDateTime: LocalDateTime? = null
        // Dates parse as "yyyyMMdd" and hours as "HH'H'mm", e.g. "20240105" and "09H30"; an
        // appointment whose fields fail to parse, including a null field that becomes "null",
        // sorts after all others, and two such appointments compare as equal.
        try {
            leftDateTime = LocalDateTime.parse("$dateRendezVous $heureDebutRendezVous", ofPattern)
        } catch (e: Exception) {
            // Ignore
        }
        try {
            rightDateTime = LocalDateTime.parse("$dateRendezVous2 $heureDebutRendezVous2", ofPattern)
        } catch (e: Exception) {
            // Ignore
        }
        // A parsed appointment compares chronologically, so the earlier one comes first.
        compare = when {
            leftDateTime == null && rightDateTime == null -> 0
            leftDateTime == null -> 1
            rightDateTime == null -> -1
            else -> leftDateTime.compareTo(rightDateTime)
        }
        return compare
    }

    private fun compareSizeByArea(left: Any?, right: Any?): Int {
        val leftSize = left as Size
        val rightSize = right as Size
        // Widening to Long before multiplying keeps large areas from overflowing Int; 1920x1080
        // gives 2073600.
        val leftArea = leftSize.width.toLong() * leftSize.height
        val rightArea = rightSize.width.toLong() * rightSize.height
        // signum maps the Long difference to -1, 0 or 1, since the raw difference may not fit an
        // Int. For example, 2073600 against 1280x720's 921600 gives 1.
        return java.lang.Long.signum(leftArea - rightArea)
    }

    /**
     * Orders pairs by their numeric second value, highest first.
     */
    private fun compareBySecondDescending(left: Any?, right: Any?): Int {
        // toInt truncates fractional values, so 2.9 and 2.1 both become 2 and compare as equal.
        val leftValue = ((left as Pair<*, *>).second as Number).toInt()
        val rightValue = ((right as Pair<*, *>).second as Number).toInt()
        // Arguments are swapped to sort highest first; seconds of 5 and 3 give -1, putting 5
        // first.
        return rightValue.compareTo(leftValue)
    }

    /**
     * Shorter arrays sort first; arrays of equal length compare byte by byte.
     */
    private fun compareByteArrays(left: Any?, right: Any?): Int {
        val leftBytes = left as ByteArray
        val rightBytes = right as ByteArray
        if (leftBytes.size != rightBytes.size) {
            // Sizes 2 and 5 give -3, so the 2-byte array sorts first.
            return leftBytes.size - rightBytes.size
        }
        for (index in leftBytes.indices) {
            val leftByte = leftBytes[index]
            val rightByte = rightBytes[index]
            if (leftByte != rightByte) {
                // Bytes are signed, so 0xFF counts as -1. Against 0x01 this gives -2, putting 0xFF
                // before 0x01.
                return leftByte - rightByte
            }
        }
        // Arrays of equal length and equal bytes compare as equal, and so do two empty arrays.
        return 0
    }

}
