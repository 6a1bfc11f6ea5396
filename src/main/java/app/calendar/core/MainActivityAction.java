/*
 * Runs one of four actions chosen by kind, which is fixed at construction. Kinds 0, 1 and 2 take a
 * date key string: kind 0 opens the almanac screen, kind 1 opens flight search with the key as
 * departure date, and kind 2 hands the key to l7.d_2.C inside a PendingAction of kind 6. Any other
 * kind takes a LocalDate and converts it to Javanese calendar terms. That conversion computes a
 * Julian day, a Hijri date with windu and lambang cycles, a five-day pasaran count and a 210-day
 * wuku count. It then shows the trimmed text in the activity's info dialog and logs an analytics
 * event.
 */
package app.calendar.core;

import android.content.Intent;

import com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacActivity;
import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchActivity;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;

import java.time.LocalDate;
import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.calendar.analytics.AnalyticsLogger;
import app.analytics.PendingAction;
import app.javanese.JavaneseCalendar;
import app.misc.DateTextUtils;
import app.misc.DateUtils;
import app.settings.AppLanguages;

public final class MainActivityAction extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final Main2Activity activity;

    public MainActivityAction(Main2Activity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object argument) {
        // The argument's type depends on kind: a String for 0 to 2 and a LocalDate otherwise. A
        // mismatched cast throws ClassCastException, and checkNotNullParameter throws on null
        // before any screen is opened.
        switch (this.kind) {
            case 0:
                String dateKey = (String) argument;
                Intrinsics.checkNotNullParameter(dateKey, "dateKey");
                Intent intent = new Intent(activity, AlmanacActivity.class);
                intent.putExtra("date", dateKey);
                activity.startActivity(intent);
                return Unit.INSTANCE;
            case 1:
                String dateKey2 = (String) argument;
                Intrinsics.checkNotNullParameter(dateKey2, "dateKey");
                Intent intent2 = new Intent(activity, FlightSearchActivity.class);
                intent2.putExtra("DEPARTURE_DATE_KEY", dateKey2);
                intent2.putExtra("IS_FROM_INTERACTIVE_CALENDAR_SCREEN", true);
                activity.startActivity(intent2);
                return Unit.INSTANCE;
            case 2:
                String dateKey3 = (String) argument;
                Intrinsics.checkNotNullParameter(dateKey3, "dateKey");
                l7.d_2.C(activity, new PendingAction(6, dateKey3, activity));
                return Unit.INSTANCE;
            default:
                LocalDate localDate = (LocalDate) argument;
                Intrinsics.checkNotNullParameter(localDate, "localDate");
                // The year, 0-based month and day of this Calendar drive every calculation below.
                // The formatted date plus a blank line becomes the start of the dialog text.
                Calendar selectedDate = DateUtils.toCalendar(localDate);
                String datePrefix = DateTextUtils.formatDate(selectedDate) + "\n\n";
                // MONTH is counted from 0.
                int year = selectedDate.get(Calendar.YEAR);
                int month = selectedDate.get(Calendar.MONTH);
                int day = selectedDate.get(Calendar.DAY_OF_MONTH);

                // Julian day number of the selected date
                int yr = year;
                if (yr < 0) {
                    yr++;
                }
                // Months above 2 are bumped by one, and months 0 to 2 count as months 13 to 15 of
                // the previous year. Example: year 2000, month 0, day 1 gives yr 1999 and mnt 13.
                int mnt = month;
                if (mnt > 2) {
                    mnt++;
                } else {
                    yr--;
                    mnt += 13;
                }
                double adjustedYear = yr;
                // Continuing the example: floor(365.25 * 1999) = 730134 and floor(13 * 30.6001) =
                // 397, so julianYearAndMonthDays is 730531 and julianDate is 730531 + 1 + 1720995
                // = 2451527.
                double julianYearDays = Math.floor(365.25 * adjustedYear);
                double julianYearAndMonthDays = Math.floor(mnt * 30.6001) + julianYearDays;
                double dayValue = day;
                double julianDate = julianYearAndMonthDays + dayValue + 1720995.0;
                // The correction applies only when the key (year*12+month)*31+day reaches 588829.
                // For the example date the century is 19, so the sum drops by 12.25 to 2451514.75, floored
                // to 2451514.
                if ((year * 12 + month) * 31 + day >= 588829) {
                    // The century comes from the already shifted year, so month 0 of year 2000
                    // uses 1999 and gets century 19.
                    int century = (int) (adjustedYear * 0.01);
                    julianDate += century * 0.25 + (2 - century);
                }
                // julianDay feeds only the range checks of the Hijri branch and the year decrement
                // after it, not the output text.
                double julianDay = Math.floor(julianDate);
                // These start as the Gregorian month, day and year, and the branch below
                // overwrites them with the Hijri month, day and year.
                double monthValue = month;
                double yearValue = year;
                String[] javaneseMonthNames = {"Sura", "Sapar", "Mulud", "Bakdamulud", "Jumadilawal", "Jumadilakhir", "Rejeb", "Ruwah", "Pasa", "Sawal", "Sela", "Besar"};
                String[] hijriMonthNames = {"Muharram", "Safar", "Rabiul awal", "Rabiul akhir", "Jumadil awal", "Jumadil akhir", "Rajab", "Sya'ban", "Ramadhan", "Syawal", "Dzulkaidah", "Dzulhijjah"};
                String[] gregorianMonthNames = {"Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli", "Agustus", "September", "Oktober", "November", "Desember"};
                String[] dayNames = {"Minggu", "Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu"};
                String[] winduYearNames = {"Be", "Wawu", "Jimakir", "Alip", "Ehe", "Jimawal", "Je", "Dal"};

                Calendar weekdayCalendar = Calendar.getInstance();
                weekdayCalendar.set(Calendar.YEAR, year);
                weekdayCalendar.set(Calendar.MONTH, month);
                weekdayCalendar.set(Calendar.DAY_OF_MONTH, day);
                // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes dayNames. The second
                // read gives the weekday of the month's first day.
                int dayOfWeek = weekdayCalendar.get(Calendar.DAY_OF_WEEK);
                weekdayCalendar.set(Calendar.DAY_OF_MONTH, 1);
                int firstWeekdayOfMonth = weekdayCalendar.get(Calendar.DAY_OF_WEEK);

                // Hijri date and the windu cycle derived from the Hijri year
                String winduName;
                String lambangName;
                double winduYearIndex;
                // The Hijri branch runs only when julianDay lies in this inclusive range. Outside
                // it, the windu and lambang names stay blank, winduYearIndex is 0, and the three
                // values keep their Gregorian values.
                if (julianDay >= 1937808.0 && julianDay <= 536838867.0) {
                    double ratio = (monthValue - 13.0) / 12.0;
                    double yearDays = JavaneseCalendar.intPart((JavaneseCalendar.intPart(ratio) + (yearValue + 4800.0)) * 1461.0 / 4.0);
                    double dayCount = JavaneseCalendar.intPart((monthValue - 1.0 - JavaneseCalendar.intPart(ratio) * 12.0) * 367.0 / 12.0) + yearDays
                            - JavaneseCalendar.intPart(JavaneseCalendar.intPart((JavaneseCalendar.intPart(ratio) + (yearValue + 4900.0)) / 100.0) * 3.0 / 4.0) + dayValue - 32075.0
                            - 1948440.0 + 10632.0;
                    // cycles counts completed 10631-day blocks, and remainder is the offset inside
                    // the current block plus 354. firstHalf and secondHalf decide which of the two
                    // year formulas adds to yearInCycle.
                    double cycles = JavaneseCalendar.intPart((dayCount - 1.0) / 10631.0);
                    double remainder = dayCount - 10631.0 * cycles + 354.0;
                    double firstHalf = JavaneseCalendar.intPart((10985.0 - remainder) / 5316.0);
                    double firstYears = JavaneseCalendar.intPart(remainder * 50.0 / 17719.0) * firstHalf;
                    double secondHalf = JavaneseCalendar.intPart(remainder / 5670.0);
                    double yearInCycle = JavaneseCalendar.intPart(remainder * 43.0 / 15238.0) * secondHalf + firstYears;
                    double firstCorrection = JavaneseCalendar.intPart((30.0 - yearInCycle) / 15.0);
                    double afterFirst = remainder - JavaneseCalendar.intPart(17719.0 * yearInCycle / 50.0) * firstCorrection;
                    double secondCorrection = JavaneseCalendar.intPart(yearInCycle / 16.0);
                    double dayOfYear = afterFirst - JavaneseCalendar.intPart(15238.0 * yearInCycle / 43.0) * secondCorrection + 29.0;
                    // monthValue becomes the Hijri month, used 1-based through monthIndex below.
                    // dayValue becomes the day inside that month, and yearValue the year built
                    // from completed cycles plus the year inside the current one.
                    monthValue = JavaneseCalendar.intPart(dayOfYear * 24.0 / 709.0);
                    dayValue = dayOfYear - JavaneseCalendar.intPart(709.0 * monthValue / 24.0);
                    yearValue = cycles * 30.0 + yearInCycle - 30.0;
                    // yearValue mod 32 minus 2 ranges over -2 to 29. Because 1 is caught by
                    // Sancaya first, positions -2 to 0 and 25 to 29 become Sangara. For year 1445,
                    // 1445 mod 32 = 5 gives position 3, which is Sancaya.
                    double winduPosition = yearValue - Math.floor(yearValue / 32.0) * 32.0 - 2.0;
                    if (winduPosition >= 1.0 && winduPosition <= 8.0) {
                        winduName = "Sancaya";
                    } else if (winduPosition >= 9.0 && winduPosition <= 16.0) {
                        winduName = "Adi";
                    } else if (winduPosition >= 17.0 && winduPosition <= 24.0) {
                        winduName = "Kuntara";
                    } else if (winduPosition <= 1.0 || (winduPosition >= 25.0 && winduPosition <= 31.0)) {
                        winduName = "Sangara";
                    } else {
                        winduName = "";
                    }
                    // For year 1445, mod 16 gives 5 (Kulawu) and mod 8 below gives 5, which
                    // selects winduYearNames[5].
                    double lambangPosition = yearValue - Math.floor(yearValue / 16.0) * 16.0;
                    if (lambangPosition >= 3.0 && lambangPosition <= 10.0) {
                        lambangName = "Kulawu";
                    } else if (lambangPosition <= 2.0 || lambangPosition >= 11.0) {
                        lambangName = "Langkir";
                    } else {
                        lambangName = "";
                    }
                    winduYearIndex = yearValue - Math.floor(yearValue / 8.0) * 8.0;
                    // The decrement comes after the windu, lambang and windu-year values are
                    // taken, so it changes only the Hijri year.
                    if (julianDay <= 1948439.0) {
                        yearValue -= 1.0;
                    }
                } else {
                    winduName = "";
                    lambangName = "";
                    winduYearIndex = 0.0;
                }
                String firstWeekdayText = String.valueOf(firstWeekdayOfMonth);
                int dayIndex = dayOfWeek - 1;
                String dayName = dayNames[dayIndex];
                String dayText = String.valueOf(day);
                String monthName = gregorianMonthNames[month];
                String yearText = String.valueOf(year);
                // epoch is a shared static Calendar, created on the first conversion and reused
                // afterwards. Month 11 is December, so it holds 31 December 1900 at 00:00:01 in
                // the default zone.
                if (JavaneseCalendar.epoch == null) {
                    JavaneseCalendar.epoch = Calendar.getInstance();
                    JavaneseCalendar.epoch.set(1900, 11, 31, 0, 0, 1);
                }
                // Pasaran: five-day cycle counted from the epoch
                Calendar dayStart = Calendar.getInstance();
                dayStart.set(year, month, day, 0, 0, 0);
                // The epoch sits one second after midnight, and the millisecond fields left by
                // getInstance differ by under a second. With the change in zone offset between the
                // two dates added (Jakarta's was +7:07:12 in 1900), a date N whole days later
                // therefore divides to N-1 before the mod 5.
                long offsetChange = dayStart.get(Calendar.ZONE_OFFSET) + dayStart.get(Calendar.DST_OFFSET)
                        - JavaneseCalendar.epoch.get(Calendar.ZONE_OFFSET) - JavaneseCalendar.epoch.get(Calendar.DST_OFFSET);
                // Whole days since the epoch, after integer division, are taken mod 5 to pick one
                // of the five JavaneseCalendar.pasaran entries. For example, a quotient of 7 gives
                // index 2.
                String pasaranName = String.valueOf(JavaneseCalendar.pasaran[(int) ((dayStart.getTimeInMillis() + offsetChange - JavaneseCalendar.epoch.getTimeInMillis()) / 86400000L % 5L)]);
                String hijriDay = String.valueOf((int) dayValue);
                // Javanese and Hijri month names share one index, the Hijri month minus 1. A Hijri
                // month of 9 gives Pasa and Ramadhan.
                int monthIndex = (int) monthValue - 1;
                String javaneseMonth = javaneseMonthNames[monthIndex];
                String winduYear = winduYearNames[(int) winduYearIndex];
                String hijriMonth = hijriMonthNames[monthIndex];
                String hijriYear = String.valueOf((int) yearValue);
                int nextMonth = month + 1;
                String[] wukuNames = {"Sinta", "Landhep", "Wukir", "Kurantil", "Tolu", "Gumbreg", "Warigalit",
                        "Warigagung", "Julungwangi", "Sungsang", "Galungan", "Kuningan", "Langkir", "Mandasiya",
                        "Julung Pujut", "Pahang", "Kuruwelut", "Marakeh", "Tambir", "Medangkungan", "Maktal",
                        "Wuye", "Manahil", "Prangbakat", "Bala", "Wugu", "Wayang", "Kulawu", "Dukut", "Watu Gunung"};
                if (JavaneseCalendar.epoch == null) {
                    JavaneseCalendar.epoch = Calendar.getInstance();
                    JavaneseCalendar.epoch.set(1900, 11, 31, 0, 0, 1);
                }
                // Wuku: seven-day weeks of the 210-day cycle, measured from a weekday-aligned date
                Calendar weekMiddle = Calendar.getInstance();
                // set(year, nextMonth, day) changes only the date fields, so weekMiddle keeps the
                // current time of day from getInstance. That time enters the day difference below
                // before the integer division.
                weekMiddle.set(year, nextMonth, day);
                // Each shift moves the date to the Wednesday of its Sunday-to-Saturday week, so
                // all seven days of a week land in the same band, and Wednesday (index 3) needs no
                // shift. A Friday, index 5, moves back 2 days. A lenient Calendar rolls day + 3
                // past the month end into the next month.
                switch (dayIndex) {
                    case 0:
                        weekMiddle.set(Calendar.DAY_OF_MONTH, day + 3);
                        break;
                    case 1:
                        weekMiddle.set(Calendar.DAY_OF_MONTH, day + 2);
                        break;
                    case 2:
                        weekMiddle.set(Calendar.DAY_OF_MONTH, day + 1);
                        break;
                    case 4:
                        weekMiddle.set(Calendar.DAY_OF_MONTH, day - 1);
                        break;
                    case 5:
                        weekMiddle.set(Calendar.DAY_OF_MONTH, day - 2);
                        break;
                    case 6:
                        weekMiddle.set(Calendar.DAY_OF_MONTH, day - 3);
                }
                // Days mod 210 range from 0 to 209. Each seven-day band maps to index (cycleDay-1)/7,
                // and 0 also maps to index 0. Example: cycleDay 50 gives index 7, Warigagung.
                long cycleDay = (weekMiddle.getTimeInMillis() - JavaneseCalendar.epoch.getTimeInMillis()) / 86400000L % 210L;
                int wukuIndex;
                // Java's % keeps the dividend's sign, so a weekMiddle before the epoch gives a
                // negative cycleDay that no band matches, and it falls to index 0. After mod 210
                // the last band holds only 204 to 209, giving Watu Gunung.
                if (cycleDay >= 1 && cycleDay <= 7) {
                    wukuIndex = 0;
                } else if (cycleDay >= 8 && cycleDay <= 14) {
                    wukuIndex = 1;
                } else if (cycleDay >= 15 && cycleDay <= 21) {
                    wukuIndex = 2;
                } else if (cycleDay >= 22 && cycleDay <= 28) {
                    wukuIndex = 3;
                } else if (cycleDay >= 29 && cycleDay <= 35) {
                    wukuIndex = 4;
                } else if (cycleDay >= 36 && cycleDay <= 42) {
                    wukuIndex = 5;
                } else if (cycleDay >= 43 && cycleDay <= 49) {
                    wukuIndex = 6;
                } else if (cycleDay >= 50 && cycleDay <= 56) {
                    wukuIndex = 7;
                } else if (cycleDay >= 57 && cycleDay <= 63) {
                    wukuIndex = 8;
                } else if (cycleDay >= 64 && cycleDay <= 70) {
                    wukuIndex = 9;
                } else if (cycleDay >= 71 && cycleDay <= 77) {
                    wukuIndex = 10;
                } else if (cycleDay >= 78 && cycleDay <= 84) {
                    wukuIndex = 11;
                } else if (cycleDay >= 85 && cycleDay <= 91) {
                    wukuIndex = 12;
                } else if (cycleDay >= 92 && cycleDay <= 98) {
                    wukuIndex = 13;
                } else if (cycleDay >= 99 && cycleDay <= 105) {
                    wukuIndex = 14;
                } else if (cycleDay >= 106 && cycleDay <= 112) {
                    wukuIndex = 15;
                } else if (cycleDay >= 113 && cycleDay <= 119) {
                    wukuIndex = 16;
                } else if (cycleDay >= 120 && cycleDay <= 126) {
                    wukuIndex = 17;
                } else if (cycleDay >= 127 && cycleDay <= 133) {
                    wukuIndex = 18;
                } else if (cycleDay >= 134 && cycleDay <= 140) {
                    wukuIndex = 19;
                } else if (cycleDay >= 141 && cycleDay <= 147) {
                    wukuIndex = 20;
                } else if (cycleDay >= 148 && cycleDay <= 154) {
                    wukuIndex = 21;
                } else if (cycleDay >= 155 && cycleDay <= 161) {
                    wukuIndex = 22;
                } else if (cycleDay >= 162 && cycleDay <= 168) {
                    wukuIndex = 23;
                } else if (cycleDay >= 169 && cycleDay <= 175) {
                    wukuIndex = 24;
                } else if (cycleDay >= 176 && cycleDay <= 182) {
                    wukuIndex = 25;
                } else if (cycleDay >= 183 && cycleDay <= 189) {
                    wukuIndex = 26;
                } else if (cycleDay >= 190 && cycleDay <= 196) {
                    wukuIndex = 27;
                } else if (cycleDay >= 197 && cycleDay <= 203) {
                    wukuIndex = 28;
                } else if (cycleDay >= 204 && cycleDay <= 210) {
                    wukuIndex = 29;
                } else {
                    wukuIndex = 0;
                }
                // The dialog text uses slots 1, 5, 7, 8, 9, 10 and 13: weekday, pasaran, wuku,
                // Javanese month, windu year, windu name and lambang.
                String[] parts = {firstWeekdayText, dayName, dayText, monthName, yearText, pasaranName, hijriDay, javaneseMonth, winduYear, winduName, lambangName, hijriMonth, hijriYear, wukuNames[wukuIndex]};
                String dayPart = parts[1] + " " + parts[5] + " (Wuku: " + parts[13] + ") ";
                String monthPart = parts[7] + ", ";
                String yearPart = parts[8] + ", ";
                String winduPart = parts[9] + " " + parts[10];
                // The layout is the formatted date, a blank line, then "<weekday> <pasaran> (Wuku:
                // <wuku>) <Javanese month>, <windu year>, <windu> <lambang>", then two newlines.
                String text = datePrefix + dayPart + monthPart + yearPart + winduPart + "\n\n";
                // The loop trims both ends of chars with code up to 32: start first moves forward
                // past leading ones, then end moves back past trailing ones. The closing blank
                // lines are always removed. When windu and lambang are both blank, the lone space
                // of winduPart goes too, so the text ends with a comma.
                int end = text.length() - 1;
                boolean startFound = false;
                int start = 0;
                while (start <= end) {
                    boolean isSpace = Intrinsics.compare(text.charAt(!startFound ? start : end), 32) <= 0;
                    if (!startFound) {
                        if (isSpace) {
                            start++;
                        } else {
                            startFound = true;
                        }
                    } else {
                        if (!isSpace) {
                            break;
                        }
                        end--;
                    }
                }
                text = text.subSequence(start, end + 1).toString();
                // The dialog title is a string resource, a colon, a newline and the date formatted
                // for the app's current language. The analytics event is logged after the dialog
                // is requested.
                String dialogTitle = activity.getString(2131951915);
                activity.showInfoDialog(dialogTitle + ":\n" + DateUtils.formatLocalDate(localDate, activity, AppLanguages.current()), text);
                AnalyticsLogger.logEvent(activity, "Action", "Converted Date");
                return Unit.INSTANCE;
        }
    }
}
