/*
 * Date helpers built on SimpleDateFormat. Each call makes a new formatter, parses a string in one
 * pattern and formats it in another. A ParseException is logged and turned into null, except in
 * parseDate, which rethrows it. Many public methods are extra names that forward to a single
 * implementation. Locale.FRANCE is set only in parseDate, formatCalendar and toWeekdayLabel; the
 * other formatters use the default locale, so their month names follow the device language. Day
 * comparisons go through stripTime, so the time of day never counts.
 */
package app.date;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public abstract class DateUtils {
    /**
     * Captured once, when the class is first loaded, and never updated here, so it holds that
     * moment. The four names below are one mutable object.
     */
    public static final Calendar calendar = Calendar.getInstance();
    /** The same shared calendar, under the names its callers use; clone it before moving it. */
    public static final Calendar today = calendar;
    public static final Calendar CALENDAR = calendar;
    public static final Calendar calendrierReference = calendar;

    public static GregorianCalendar stripTime(Calendar cal) {
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the result sits at midnight
        // in the default time zone.
        int year = cal.get(1);
        int month = cal.get(2);
        int day = cal.get(5);
        return new GregorianCalendar(year, month, day);
    }

    public static Date parseDate(String pattern, String dateToParse) {
        try {
            // A new formatter on each call, so no SimpleDateFormat instance is shared between
            // threads.
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.FRANCE);
            // parse reads from the start and ignores trailing text after a match, so "20240315xyz"
            // with yyyyMMdd gives 15 March 2024.
            return dateFormat.parse(dateToParse);
        }
        catch (Throwable e) {
            // Parse failures surface unchecked, unlike the other helpers, which return null.
            throw sneakyThrow(e);
        }
    }

    public static String toMonthYear(String date) {
        DateFormat dateInputFormat = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects dates such as 20240231 instead of rolling them over.
        dateInputFormat.setLenient(false);
        // MMMMyyyy has no separator, so in a French default locale "20240315" gives "mars2024".
        DateFormat dateOutputFormat = new SimpleDateFormat("MMMMyyyy");

        try {
            return dateOutputFormat.format(dateInputFormat.parse(date));
        }
        catch (ParseException e) {
            Log.e("UtilsDate", e.getMessage(), e);
            // An unparsable date gives null. A null input throws NullPointerException from parse,
            // which this catch does not handle.
            return null;
        }
    }

    public static String formatMonthSlash(String date) {
        // Takes month and year only, so "03/2024" gives the month name followed by 2024 with no
        // space.
        DateFormat dateInputFormat = new SimpleDateFormat("MM/yyyy");
        dateInputFormat.setLenient(false);
        DateFormat inputOutputFormat = new SimpleDateFormat("MMMMyyyy");

        try {
            return inputOutputFormat.format(dateInputFormat.parse(date));
        }
        catch (ParseException e) {
            Log.e("UtilsDate", e.getMessage(), e);
            return null;
        }
    }

    public static String toLongDate(String date) {
        DateFormat dateInputFormat = new SimpleDateFormat("yyyyMMdd");
        dateInputFormat.setLenient(false);
        DateFormat dateOutputFormat = new SimpleDateFormat("dd MMMM yyyy");

        try {
            return dateOutputFormat.format(dateInputFormat.parse(date));
        }
        catch (ParseException e) {
            Log.e("UtilsDate", e.getMessage(), e);
            return null;
        }
    }

    /**
     * This parser stays lenient, so an out-of-range day rolls into the next month rather than
     * failing.
     */
    public static String toSlashDate(String date) {
        DateFormat dateInputFormat = new SimpleDateFormat("yyyyMMdd");
        DateFormat inputOutputFormat = new SimpleDateFormat("dd/MM/yyyy");

        // With the lenient parser, "20240231" gives "02/03/2024", since the days past 29 February
        // spill into March.
        try {
            return inputOutputFormat.format(dateInputFormat.parse(date));
        }
        catch (ParseException e) {
            Log.e("UtilsDate", e.getMessage(), e);
            return null;
        }
    }

    public static String reformatYmd(String date) {
        StringBuilder dateString = new StringBuilder();
        // Needs at least eight characters, otherwise an empty string is returned; e.g. "20240315"
        // becomes "15/03/2024".
        if (date != null && date.length() >= 8) {
            dateString.append(date.substring(6, 8)).append("/").append(date.substring(4, 6)).append("/").append(date.substring(0, 4));
        }

        return dateString.toString();
    }

    public static String toDisplayDate(String date) {
        // "20241315" fails the strict parse because of month 13, so it falls back to slicing and
        // gives "15/13/2024". A null date throws inside toLongDate before the fallback is reached.
        String longDate = toLongDate(date);
        // Falls back to plain slicing when strict parsing fails.
        return longDate == null ? reformatYmd(date) : longDate;
    }

    public static String toWeekdayLabel(String date) {
        DateFormat dateOutputFormat = new SimpleDateFormat("EEEE dd MMMM", Locale.FRANCE);
        // A parse failure throws from parseDate here instead of returning null.
        return dateOutputFormat.format(parseDate("yyyyMMdd", date));
    }

    public static String formatMonthsAgo(int monthsAgo, String format) {
        Calendar cal = Calendar.getInstance();
        // Field 2 is MONTH and 5 is DAY_OF_MONTH; this moves back monthsAgo months and then to the
        // first of that month.
        cal.add(2, -monthsAgo);
        cal.set(5, 1);
        // On 31 May 2024 with monthsAgo 3, add clamps the day to 29 February, and the set moves it
        // to 1 February 2024. It is then formatted in the French locale.
        return formatCalendar(format, cal);
    }

    public static int[] splitString(String chaine) {
        // Expects exactly two parts such as "14H30"; more parts overflow the two-element array,
        // and a non-number part throws.
        String[] array = chaine.split("H");
        // Unfilled slots stay 0: "14H" splits to ["14"] because split drops trailing empty
        // strings, and gives {14, 0}. A lowercase "14h30" does not split and throws.
        int[] leDate = new int[2];

        int i = 0;
        for (String part : array) {
            leDate[i] = Integer.valueOf(part);
            i++;
        }

        return leDate;
    }

    public static String formatDateOrMonth(Calendar cal, boolean isDate) {
        // Month-only output is prefixed with a blank day placeholder.
        return isDate ? formatCalendar("dd/MM/yyyy", cal) : "__ /" + formatCalendar("MM/yyyy", cal);
    }

    public static String formatCalendar(String format, Calendar cal) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.FRANCE);
        // getTime only reads the calendar's instant; the calendar passed in is not changed.
        return sdf.format(cal.getTime());
    }

    public static String formatDate(String format, Date date) {
        // Uses the default locale, unlike formatCalendar.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // The long milliseconds value is accepted by Format.format, which DateFormat turns back
        // into a Date.
        return sdf.format(date.getTime());
    }

    public static boolean isAfterDay(Calendar cal1, Calendar cal2) {
        Calendar day1 = stripTime(cal1);;
        Calendar day2 = stripTime(cal2);

        // Compares days only, since the time of day has been removed first.
        return day1.getTime().compareTo(day2.getTime()) > 0;
    }

    public static boolean isBeforeDay(Calendar cal1, Calendar cal2) {
        Calendar day1 = stripTime(cal1);
        Calendar day2 = stripTime(cal2);

        // Strictly before, so two calendars on the same day give false, as with isAfterDay.
        return day1.getTime().compareTo(day2.getTime()) < 0;
    }

    public static Date parse(String pattern, String dateToParse) {
        return parseDate(pattern, dateToParse);
    }

    public static String format(String format, Date date) {
        return formatDate(format, date);
    }

    public static String format(String format, Calendar cal) {
        return formatCalendar(format, cal);
    }

    /** A yyyyMMdd date shown as dd/MM/yyyy. */
    public static String format(String date) {
        return reformatYmd(date);
    }

    /** A yyyyMMdd date shown as dd/MM/yyyy. */
    public static String formatDate(String date) {
        return reformatYmd(date);
    }

    /** A yyyyMMdd date spelled out for screen readers ("15 mars 2024"). */
    public static String formatDateForSpeech(String date) {
        return toDisplayDate(date);
    }

    public static String formatForAccessibility(String date) {
        return toDisplayDate(date);
    }

    /** The spoken date, to be appended to a name in a content description. */
    public static String formatForDescription(String date) {
        return ", " + toDisplayDate(date);
    }

    /** A yyyyMMdd date as its weekday label ("lundi 15 mars"). */
    public static String getDatePart(String date) {
        return toWeekdayLabel(date);
    }

    /** An "HHHmm" time such as "09H30" as {9, 30}. */
    public static int[] parseTimeParts(String time) {
        return splitString(time);
    }

    public static String getFirstDayOfMonthNMonthsBefore(int monthsAgo, String format) {
        return formatMonthsAgo(monthsAgo, format);
    }

    // Rethrows the checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the original Throwable is thrown unchanged. The RuntimeException return
        // type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
