/*
 * Converts dates between fixed text patterns, Date and Calendar objects, epoch-millisecond strings
 * and java.time values, and answers day comparisons and age checks. Most parsing goes through the
 * private getDate helper, which uses a French-locale SimpleDateFormat, and most formatting goes
 * through getStringDate, which uses the default locale; each call builds a new formatter. Several
 * methods clone the shared static mCalendar as a template and then overwrite its instant. Calendar
 * comparisons first pass both sides through cleanHour so only the calendar day counts. Failures
 * are handled per method: some throw ParseException, others log and return the current time, null,
 * 0 or false.
 */
package fr.ixneria.it;

import android.util.Log;

import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class UtilsDate {
    /**
     * Age threshold checked by isMoinsSeizeAns; isMoinsVingtCinqAns uses a literal 25 instead.
     */
    private static final int SEIZE_ANS = 16;
    public static final String FORMAT_dd_MM_yyyy = "dd/MM/yyyy";
    private static final String FORMAT_POINT_dd_MM_yyyy = "dd.MM.yyyy";
    public static final String FORMAT_MMMMyyyy = "MMMMyyyy";
    public static final String FORMAT_yyyy_MM_dd = "yyyyMMdd";
    /**
     * Shared by getStringDateTime, getLongFromStringDate and computeDateInDays; all three use the
     * default locale, so spelled month names round-trip only under the same locale.
     */
    private static final String FORMAT_dd_MMMMM_yyyy_HH_mm_ss = "dd-MMMM-yyyy HH:mm:ss";
    private static final String FORMAT_ENGLISH_yyyy_MM_dd = "yyyy/MM/dd";
    public static final String FORMAT_MM_yyyy = "MM/yyyy";
    public static final String FORMAT_MM_yyyy_SANS_SLASH = "MM yyyy";
    /**
     * The quoted H is a literal letter, so comparerDatesHeuresMNPR expects a time such as 08H30
     * after an eight-digit date and a space.
     */
    private static final String FORMAT_MNPR = "yyyyMMdd HH'H'mm";
    private static final String TAG = "UtilsDate";

    private static final String FORMAT_dd_MMM = "dd MMM";

    /**
     * Created once at class load; methods clone it so callers never share a mutable instance, and
     * each clone keeps its zone and settings until they are replaced.
     */
    public static final Calendar mCalendar = Calendar.getInstance();

    private static final String FORMAT_ddMMyyyy = "ddMMyyyy";

    public static final String FORMAT_EEEE_dd_MMMM_yyyy = "EEEE dd MMMM yyyy";

    public static final String FORMAT_EEEE_dd_MMMM = "EEEE dd MMMM";

    /**
     * The newline puts the day and the abbreviated month on two lines for getDateDashboard.
     */
    public static final String FORMAT_ddMMM = "dd\nMMM";

    public static final String FORMAT_dd_MMMMM_yyyy = "dd MMMM yyyy";


    /**
     * On a parse failure the error is logged and the calendar still holds the instant it was
     * created with, i.e. now. Callers that must detect failure use
     * getCalendarOrNullFromDateString.
     */
    public static Calendar getCalendarFromDateString(String strDate) {
        Calendar calendar = new GregorianCalendar();
        try {
            calendar.setTime(getDate(FORMAT_yyyy_MM_dd, strDate));
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return calendar;
    }

    /**
     * Same yyyyMMdd parse, but a failure yields null and nothing is logged.
     */
    public static Calendar getCalendarOrNullFromDateString(String strDate) {
        Calendar calendar = new GregorianCalendar();
        try {
            calendar.setTime(getDate(FORMAT_yyyy_MM_dd, strDate));
        } catch (ParseException e) {
            calendar = null;
        }
        return calendar;
    }

    public static String getDateWithSlash(Calendar calendar) {
        return UtilsDate.getStringDate(FORMAT_dd_MM_yyyy, calendar);
    }

    public static String getDate(Date date) {
        return getStringDate(FORMAT_ddMMyyyy, date);
    }

    /**
     * Parses a slash date and re-emits it without separators. Input that cannot be parsed throws
     * ParseException to the caller.
     */
    public static String getDate(String strDate) throws ParseException {
        return new SimpleDateFormat(FORMAT_ddMMyyyy).format(UtilsDate.getDate(FORMAT_dd_MM_yyyy, strDate));
    }

    /**
     * The input pattern is chosen by the caller. The output always uses French weekday and month
     * names, whatever the device locale.
     */
    public static String getDateFull(String strDate, String pattern) throws ParseException {
        return new SimpleDateFormat(FORMAT_EEEE_dd_MMMM_yyyy, Locale.FRANCE).format(UtilsDate.getDate(pattern, strDate));
    }

    public static String getDatePart(String strDate, String pattern) throws ParseException {
        return new SimpleDateFormat(FORMAT_EEEE_dd_MMMM, Locale.FRANCE).format(UtilsDate.getDate(pattern, strDate));
    }

    public static String getDateWithSlash(Date date) {
        return getStringDate(FORMAT_dd_MM_yyyy, date);
    }

    public static String getStringDateTime(Date date) {
        return getStringDate(FORMAT_dd_MMMMM_yyyy_HH_mm_ss, date);
    }

    /**
     * Any exception, including a parse failure, is logged and 0 is returned, so a failure cannot
     * be told apart from the epoch.
     */
    public static long getLongFromStringDate(String date) {
        SimpleDateFormat myFormat = new SimpleDateFormat(FORMAT_dd_MMMMM_yyyy_HH_mm_ss);
        long longDate = 0;
        try {
            longDate = myFormat.parse(date).getTime();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return longDate;
    }

    public static String getCalendarWithSlash(Calendar calendar) {
        return getStringDate(FORMAT_dd_MM_yyyy, calendar);
    }

    public static String getMonthYearOfDateWithSlash(Calendar calendar, boolean avecJour) {
        if (avecJour) {
            return getStringDate(FORMAT_dd_MM_yyyy, calendar);
        }

        // Without the day, a "__ /" placeholder takes the day's place, giving "__ /MM/yyyy".
        return "__ /" + getStringDate(FORMAT_MM_yyyy, calendar);
    }

    public static Date getDateFromDateWithSlash(String strDate) throws ParseException {
        return getDate(FORMAT_dd_MM_yyyy, strDate);
    }

    /**
     * Splits on the colon and joins the first two trimmed pieces, e.g. " 14 : 05" becomes "14H05".
     * Input with no colon throws because tab[1] does not exist.
     */
    public static String formatHeurDashboard(String date) throws Exception {
        String[] tab = date.split(":");
        return tab[0].trim() + "H" + tab[1].trim();
    }

    public static Date getDateFromStringDateyyyyMMdd(String strDate) throws ParseException {
        return getDate(FORMAT_yyyy_MM_dd, strDate);
    }

    public static Date getDateFromStringWithSlashDateyyyyMMdd(String strDate) throws ParseException {
        return getDate(FORMAT_ENGLISH_yyyy_MM_dd, strDate);
    }

    public static String getDateFromStringWithddMMM(String strDate) throws ParseException {
        // The input month is read with the French locale, but the abbreviated output month uses
        // the default locale.
        return new SimpleDateFormat(FORMAT_dd_MMM).format(UtilsDate.getDate(FORMAT_ENGLISH_yyyy_MM_dd, strDate));
    }

    public static String getDateFromStringWithSlash(String strDate) throws ParseException {
        return getDateWithSlash(UtilsDate.getDate(FORMAT_ENGLISH_yyyy_MM_dd, strDate));
    }

    /**
     * Only the MONTH field is compared; the year is not checked. A non-numeric timestamp makes
     * Long.valueOf throw NumberFormatException, which is not caught here.
     */
    public static boolean testEgaliteMoisDecompteEtPaiement(String strDateDebutParite, String timestampMillisRefDecompte) {
        Calendar calendarDateDebutParite = (Calendar) mCalendar.clone();
        Calendar calendarDateRefDecompte = (Calendar) mCalendar.clone();

        // The clones carry mCalendar's zone, so both are reset to the current default zone before
        // the month is read.
        calendarDateDebutParite.setTimeZone(TimeZone.getDefault());
        calendarDateRefDecompte.setTimeZone(TimeZone.getDefault());

        calendarDateRefDecompte.setTimeInMillis(Long.valueOf(timestampMillisRefDecompte));
        int moisDateRefDecompte = calendarDateRefDecompte.get(Calendar.MONTH);
        try {
            calendarDateDebutParite.setTime(getDate(FORMAT_yyyy_MM_dd, strDateDebutParite));
            return moisDateRefDecompte == calendarDateDebutParite.get(Calendar.MONTH);
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage(), e);
            return false;
        }
    }

    public static String getDateWithMonthFull(Calendar calendar) {
        return getStringDate(FORMAT_dd_MMMMM_yyyy, calendar);
    }

    @Deprecated
    public static String getDateAttestationIJ(Calendar calendar) {
        return getDateyyyyMMdd(calendar);
    }

    public static String getDateyyyyMMdd(Calendar calendar){
        return getStringDate(FORMAT_yyyy_MM_dd, calendar);
    }

    /**
     * Uses a lenient parser, unlike getDateFormatDateToddMMMMyyyy, so out-of-range fields roll
     * over instead of failing; on failure it logs and returns null.
     */
    public static String getDateFormatDateToddMMyyyy(String strDate) {
        SimpleDateFormat fullFormat = new SimpleDateFormat(FORMAT_yyyy_MM_dd);
        SimpleDateFormat partialFormat = new SimpleDateFormat(FORMAT_dd_MM_yyyy);

        try {
            return partialFormat.format(fullFormat.parse(strDate));
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage(), e);
            return null;
        }
    }

    public static String getDateNaissanceAffichage(String forsisDateNaiss) {
        StringBuilder sb = new StringBuilder();
        // Slices characters only, without validation: yyyyMMdd becomes dd/MM/yyyy, characters past
        // the eighth are ignored, and null or shorter input gives an empty string.
        if (forsisDateNaiss != null && forsisDateNaiss.length() >= 8) {
            // reference
            // YYYY MM JJ
            // 01 23 45 6
            sb.append(forsisDateNaiss.substring(6, 8));
            sb.append("/");
            sb.append(forsisDateNaiss.substring(4, 6));
            sb.append("/");
            sb.append(forsisDateNaiss.substring(0, 4));
        }
        return sb.toString();
    }

    public static String getDateFormatDateToddMMMMyyyy(String strDate) {
        SimpleDateFormat fullFormat = new SimpleDateFormat(FORMAT_yyyy_MM_dd);
        // Strict parsing rejects fields such as month 13, which makes getDateNaissanceVocalisation
        // fall back to plain slicing.
        fullFormat.setLenient(false);
        SimpleDateFormat partialFormat = new SimpleDateFormat(FORMAT_dd_MMMMM_yyyy);

        try {
            return partialFormat.format(fullFormat.parse(strDate));
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage(), e);
            return null;
        }
    }

    public static String getDateNaissanceVocalisation(String forsisDateNaiss) {
        // The spelled-month form is tried first; a null result switches to the slash form built by
        // substring.
        String dateString = getDateFormatDateToddMMMMyyyy(forsisDateNaiss);

        if (dateString == null) {
            dateString = getDateNaissanceAffichage(forsisDateNaiss);
        }

        return dateString;
    }

    /**
     * Both sides are cut to midnight of their day, so two instants on the same day are neither
     * after nor before each other.
     */
    public static boolean isAfter(Calendar date1, Calendar date2) {
        date1 = cleanHour(date1);
        date2 = cleanHour(date2);
        return date1.getTime().compareTo(date2.getTime()) > 0;
    }

    public static boolean isAfter(Date date1, Date date2) {
        return date1.compareTo(date2) > 0;
    }

    public static boolean isBefore(Calendar date1, Calendar date2) {
        date1 = cleanHour(date1);
        date2 = cleanHour(date2);
        return date1.getTime().compareTo(date2.getTime()) < 0;
    }

    public static boolean isBefore(Date date1, Date date2) {
        return date1.compareTo(date2) < 0;
    }


    /**
     * The threshold is now minus six months. Because isBefore compares days only, a date exactly
     * six months ago does not count as more.
     */
    public static boolean isMoreSixMonthAgo(Calendar date1) {

        date1 = cleanHour(date1);
        Calendar sixMonth = Calendar.getInstance();
        sixMonth.add(Calendar.MONTH, -6);
        return isBefore(date1, sixMonth);
    }

    public static boolean isMoreEightYearAgo(Calendar date1) {
        date1 = cleanHour(date1);
        Calendar eightYearAgo = Calendar.getInstance();
        eightYearAgo.add(Calendar.YEAR, -8);
        return isBefore(date1, eightYearAgo);
    }

    /**
     * Requires exactly ten characters, then parses leniently. Future dates are rejected, and today
     * is accepted because isAfter is strict.
     */
    public static boolean isDateOfBirthValid(String dateOfBirth){
        if (dateOfBirth.length() == 10) {
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_dd_MM_yyyy);
            try {
                Date convertedDate = sdf.parse(dateOfBirth);
                if (convertedDate == null || UtilsDate.isAfter(convertedDate, new Date())) {
                    return false;
                }
                return true;
            } catch (ParseException e) {
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * The calendar and the formatter are both pinned to Europe/Paris, so the printed day does not
     * depend on the device zone. Non-numeric input throws NumberFormatException.
     */
    public static String convertTimestampToStringDate(String timestampDate) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeZone(TimeZone.getTimeZone("Europe/Paris"));
        calendar.setTimeInMillis(Long.valueOf(timestampDate));
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_dd_MM_yyyy);
        sdf.setTimeZone(TimeZone.getTimeZone("Europe/Paris"));
        return sdf.format(calendar.getTime());
    }

    private static String getStringDate(String format, Calendar calendar) {
        return new SimpleDateFormat(format).format(calendar.getTime());
    }

    private static String getStringDate(String format, Date date) {
        // date.getTime() passes a millisecond Long, which DateFormat.format(Object) accepts as a
        // Number.
        return new SimpleDateFormat(format).format(date.getTime());
    }

    private static Date getDate(String format, String strDate) throws ParseException {
        // The French locale lets spelled month and day names in French parse. parse throws
        // ParseException when the start of the text does not match the pattern.
        return new SimpleDateFormat(format, Locale.FRANCE).parse(strDate);
    }

    private static Calendar cleanHour(Calendar date) {
        // Builds a new midnight calendar in the default zone from the year, month and day read in
        // the input's own zone; the input is not modified.
        return new GregorianCalendar(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    public static String convertTimestampToDateTouteLettre(String timestampDate) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeZone(TimeZone.getTimeZone("Europe/Paris"));
        calendar.setTimeInMillis(Long.valueOf(timestampDate));
        SimpleDateFormat sdf = new SimpleDateFormat(UtilsDate.FORMAT_dd_MMMMM_yyyy);
        sdf.setTimeZone(TimeZone.getTimeZone("Europe/Paris"));
        return sdf.format(calendar.getTime());
    }

    public static int recupererAnneeEnCours(){
        Date dateCourant = new Date();
        Calendar cal = (Calendar) UtilsDate.mCalendar.clone();
        cal.setTime(dateCourant);
        return cal.get(Calendar.YEAR);
    }

    public static String getStringDatePDF(Date date) {
        StringBuilder sb = new StringBuilder();
        // NFD splits accented letters into a base letter and a combining mark, and removing
        // non-ASCII then drops the marks, so French month names lose their accents.
        sb.append(Normalizer.normalize(new SimpleDateFormat(FORMAT_MMMMyyyy, Locale.FRANCE).format(date),
                Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", ""));
        return sb.toString();
    }

    public static String getDateDashboard(Calendar cal) {
        return getDateDashboard(cal.getTime());
    }

    public static String getDateDashboardOneline(Calendar cal) {
        return new SimpleDateFormat(FORMAT_dd_MMM).format(cal.getTime());
    }

    public static String getDateDashboard(Date date) {
        return new SimpleDateFormat(FORMAT_ddMMM).format(date);
    }

    /**
     * Integer division truncates: 129,600,000 ms (1.5 days) gives 1. An end before the start gives
     * a negative count, and any parse failure is logged and gives 0.
     */
    public static long computeDateInDays(String dateDeb, String dateFin) {
        SimpleDateFormat df = new SimpleDateFormat(FORMAT_dd_MMMMM_yyyy_HH_mm_ss);

        long nbJours = 0;
        try {
            Date dateDebut = df.parse(dateDeb);
            Date dateFinal = df.parse(dateFin);
            long dateBeforeInMs = dateDebut.getTime();
            long dateAfterInMs = dateFinal.getTime();

            long presTime = dateAfterInMs - dateBeforeInMs;
            nbJours = presTime / (1000 * 60 * 60 * 24);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return nbJours;
    }

    /**
     * "08H30" gives {8, 30}, and text with no H fills only the hour, leaving minutes 0. More than
     * two parts overrun the two-slot array, and non-digits throw NumberFormatException.
     */
    public static int[] getHeureMinuteFormatXXHXX(String heure) {
        String[] heurea = heure.split("H");
        int[] heuretab = new int[2];
        int i = 0;
        for (String hr : heurea) {
            heuretab[i] = Integer.valueOf(hr);
            ++i;
        }
        return heuretab;
    }

    /**
     * Calendar.add clamps the day to the end of the target month, so adding one month to day 31
     * lands on the last day of the next month.
     */
    public static Date addMonth(Date date, int nb_month) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, nb_month);
        return cal.getTime();
    }

    public static Calendar addDay(Date date, int nbJrs) {
        Calendar cal = (Calendar) UtilsDate.mCalendar.clone();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, nbJrs);
        return cal;
    }

    /**
     * Period.between counts complete years only, so a birthday one day ahead still gives the lower
     * age.
     */
    private static int calculateAge(LocalDate birthDate, LocalDate currentDate) {
        return Period.between(birthDate, currentDate).getYears();
    }

    public static boolean isMoinsSeizeAns(Calendar dateNaissance) {
        // The instant is turned into a local date in the system zone and compared in whole years;
        // someone aged 15 years and 11 months gives 15, which is below 16, so the result is true.
        return calculateAge(LocalDateTime.ofInstant(dateNaissance.toInstant(), ZoneId.systemDefault()).toLocalDate(), LocalDate.now()) < SEIZE_ANS;
    }

    public static boolean isMoinsVingtCinqAns(Calendar dateNaissance) {
        return calculateAge(LocalDateTime.ofInstant(dateNaissance.toInstant(), ZoneId.systemDefault()).toLocalDate(), LocalDate.now()) < 25;
    }


    /**
     * Goes back monthLess months from now and formats with the caller's pattern, such as
     * FORMAT_MM_yyyy.
     */
    public static String getMonthYearWithLessMonth(int monthLess, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -monthLess);
        return getStringDate(format, calendar);
    }

    /**
     * Returns the sign of LocalDateTime.compareTo. Any parse failure returns 0, which reads the
     * same as equal date-times.
     */
    public static int comparerDatesHeuresMNPR(String date1, String time1, String date2, String time2) {
        // Définir le format de la date et de l'heure
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(FORMAT_MNPR);

        try {
            // Combiner la date et l'heure pour obtenir un objet LocalDateTime
            LocalDateTime dateTime1 = LocalDateTime.parse(date1 + " " + time1, formatter);
            LocalDateTime dateTime2 = LocalDateTime.parse(date2 + " " + time2, formatter);
            // Comparer les deux objets LocalDateTime
            return dateTime1.compareTo(dateTime2);
        } catch (Exception e) {
            return 0;
        }
    }
}
