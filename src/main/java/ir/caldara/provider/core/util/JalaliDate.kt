package ir.caldara.provider.core.util

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale

/**
 * Converts the backend's UTC-ISO timestamps into Persian calendar strings for
 * display (date, or date + Tehran time), with Persian digits. Falls back to
 * the raw string if the input can't be parsed.
 */
object JalaliDate {

    /**
     * All conversions use Tehran, so day boundaries follow Tehran midnight rather than the device
     * zone.
     */
    private val TEHRAN: ZoneId = ZoneId.of("Asia/Tehran")

    /** Jalali date, `yyyy/MM/dd`. */
    fun formatDate(isoUtc: String): String = format(isoUtc, withTime = false)

    /** Jalali date plus Tehran time, `yyyy/MM/dd HH:mm`. */
    fun formatDateTime(isoUtc: String): String = format(isoUtc, withTime = true)

    /** Today's date in the Jalali calendar. */
    fun todayJalali(): String = formatDate(Instant.now().toString())

    /** Current Jalali date parts (year, month, day) for pre-filling the picker. */
    fun todayJalaliParts(): Triple<Int, Int, Int> {
        // This uses Tehran's date, which can differ from the device's local date near midnight.
        val g = Instant.now().atZone(TEHRAN)
        return gregorianToJalali(g.year, g.monthValue, g.dayOfMonth)
    }

    /**
     * Converts a Jalali Y/M/D at an optional Tehran wall-clock time to a UTC-ISO
     * instant for the API.
     */
    fun jalaliToUtcIso(jy: Int, jm: Int, jd: Int, hour: Int = 0, minute: Int = 0): String {
        val (gy, gm, gd) = jalaliToGregorian(jy, jm, jd)
        // hour and minute are Tehran wall-clock. At +03:30, Tehran 00:00 becomes 20:30Z on the
        // previous day.
        return ZonedDateTime.of(gy, gm, gd, hour, minute, 0, 0, TEHRAN)
            .toInstant().toString()
    }

    /**
     * Jalali Y/M/D → `YYYY-MM-DD` in the Gregorian calendar (no timezone
     * conversion).
     */
    fun jalaliToGregorianDate(jy: Int, jm: Int, jd: Int): String {
        val (gy, gm, gd) = jalaliToGregorian(jy, jm, jd)
        // Locale.US keeps ASCII digits, even though LocaleRtl sets the default locale to fa.
        return String.format(Locale.US, "%04d-%02d-%02d", gy, gm, gd)
    }

    /** A picked Jalali Y/M/D rendered as a display label with Persian digits. */
    fun jalaliLabel(jy: Int, jm: Int, jd: Int): String =
        PersianDigits.toPersian(String.format(Locale.US, "%04d/%02d/%02d", jy, jm, jd))

    /**
     * Anything Instant.parse rejects returns the input unchanged.
     */
    private fun format(isoUtc: String, withTime: Boolean): String = try {
        val zdt = Instant.parse(isoUtc).atZone(TEHRAN)
        val jd = gregorianToJalali(zdt.year, zdt.monthValue, zdt.dayOfMonth)
        // The string is formatted with ASCII digits first, then converted to Persian once at the
        // end.
        var s = String.format(Locale.US, "%04d/%02d/%02d", jd.first, jd.second, jd.third)
        if (withTime) {
            s += String.format(Locale.US, " %02d:%02d", zdt.hour, zdt.minute)
        }
        PersianDigits.toPersian(s)
    } catch (e: Exception) {
        isoUtc
    }

    /**
     * Tehran wall-clock time (`HH:mm`) of a UTC-ISO instant, with Persian digits.
     * Returns an empty string if the input can't be parsed.
     */
    fun formatTime(isoUtc: String): String = try {
        // Unlike format, a failed parse gives an empty string, not the input.
        val zdt = Instant.parse(isoUtc).atZone(TEHRAN)
        PersianDigits.toPersian(String.format(Locale.US, "%02d:%02d", zdt.hour, zdt.minute))
    } catch (e: Exception) {
        ""
    }

    /** Proleptic-Gregorian → Solar Hijri (Jalali). Month/day are 1-based. */
    fun gregorianToJalali(gy: Int, gm: Int, gd: Int): Triple<Int, Int, Int> {
        // These are non-leap month lengths. The Gregorian Feb 29 and the Jalali 30th of Esfand are
        // handled by the year arithmetic.
        val gdm = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
        val jdm = intArrayOf(31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29)

        // Days since Gregorian 1600/1/1.
        var days = 365 * (gy - 1600) + (gy - 1597) / 4 - (gy - 1501) / 100 + (gy - 1201) / 400
        for (i in 0 until gm - 1) days += gdm[i]
        val leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0
        // Feb 29 is added only when the date is past February in a leap year.
        if (gm - 1 > 1 && leap) days++
        days += gd - 1 - 79

        // Shift to the Jalali calendar, counting from Jalali year 979.
        var jy = 979 + 33 * (days / 12053); days %= 12053
        jy += 4 * (days / 1461); days %= 1461
        // The first year of each 4-year block has 366 days. After it, one day is removed and the
        // rest are 365-day years.
        if (days >= 366) {
            days--
            jy += days / 365; days %= 365
        }

        var jm = 0
        // The walk is capped at 11, so any leftover days land in Esfand.
        while (jm < 11 && days >= jdm[jm]) {
            days -= jdm[jm]
            jm++
        }
        // Month and day are converted from 0-based counts to 1-based.
        return Triple(jy, jm + 1, days + 1)
    }

    /** Solar Hijri (Jalali) → proleptic-Gregorian. Month/day are 1-based.
     *  Correct for post-1600 dates. */
    fun jalaliToGregorian(jy: Int, jm: Int, jd: Int): Triple<Int, Int, Int> {
        val gdm = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
        val jdm = intArrayOf(31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29)

        // Days since Jalali year 979.
        var days = 365 * (jy - 979) + 8 * ((jy - 979) / 33) + (((jy - 979) % 33) + 3) / 4
        for (i in 0 until jm - 1) days += jdm[i]
        // Adding 79 moves the origin from Jalali 979/1/1 to Gregorian 1600/1/1.
        days += jd - 1 + 79

        // Shift from Jalali to Gregorian epoch, then to a Gregorian year.
        var gy = 1600 + 400 * (days / 146097); days %= 146097
        var leap = true
        if (days >= 36525) {
            days--
            gy += 100 * (days / 36524); days %= 36524
            // A century other than the first starts with a non-leap year, so leap is cleared when
            // it lands there.
            if (days >= 365) days++ else leap = false
        }
        gy += 4 * (days / 1461); days %= 1461
        if (days >= 366) {
            leap = false
            days--
            gy += days / 365; days %= 365
        }

        var gm = 0
        while (true) {
            // February gets its 29th day only in a leap year. days is always below the year
            // length, so the loop ends by December.
            val len = gdm[gm] + if (gm == 1 && leap) 1 else 0
            if (days < len) break
            days -= len
            gm++
        }
        val gd = days + 1
        return Triple(gy, gm + 1, gd)
    }
}
