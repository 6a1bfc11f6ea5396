package app.calendar.core;

import android.content.Intent;

import com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacActivity;
import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchActivity;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.calendar.analytics.AnalyticsLogger;
import app.analytics.PendingAction;
import app.javanese.JavaneseCalendar;
import app.misc.DateTextUtils;
import app.misc.DateUtils;
import app.settings.AppLanguages;

/**
 * Single-argument action bound to Main2Activity. Kinds 0 and 1 open a screen for a date key, kind
 * 2 wraps the key in a PendingAction, and any other kind shows Javanese and Hijri details for a
 * selected day.
 */
public final class MainActivityAction extends Cg.o_2 implements Bg.k {
    public final int kind;
    public final Main2Activity activity;

    public MainActivityAction(Main2Activity main2Activity, int i) {
        super(1);
        this.kind = i;
        this.activity = main2Activity;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                String dateKey = (String) p0;
                Cg.m_2.f(dateKey, "dateKey");
                Main2Activity activity = this.activity;
                Cg.m_2.f(activity, "context");
                Intent intent = new Intent(activity, AlmanacActivity.class);
                intent.putExtra("date", dateKey);
                activity.startActivity(intent);
                return og.A_2.a;
            case 1:
                String dateKey2 = (String) p0;
                Cg.m_2.f(dateKey2, "dateKey");
                Main2Activity activity2 = this.activity;
                Cg.m_2.f(activity2, "activity");
                Intent intent2 = new Intent(activity2, FlightSearchActivity.class);
                intent2.putExtra("DEPARTURE_DATE_KEY", dateKey2);
                intent2.putExtra("IS_FROM_INTERACTIVE_CALENDAR_SCREEN", true);
                activity2.startActivity(intent2);
                return og.A_2.a;
            case 2:
                String dateKey3 = (String) p0;
                Cg.m_2.f(dateKey3, "dateKey");
                Main2Activity activity3 = this.activity;
                activity3.getClass();
                l7.d_2.C(activity3, new PendingAction(6, dateKey3, activity3));
                return og.A_2.a;
            default:
                ni.r_2 localDate = (ni.r_2) p0;
                Cg.m_2.f(localDate, "localDate");
                Calendar expression = DateUtils.toCalendar(localDate);
                new SimpleDateFormat("EEEE", Locale.UK);
                String str = G2.a_2.g("", DateTextUtils.formatDate(expression), "\n\n");
                // Calendar field 1 is YEAR, 2 is MONTH counted from 0, and 5 is DAY_OF_MONTH.
                int expression3 = expression.get(1);
                int expression4 = expression.get(2);
                int expression5 = expression.get(5);

                // Julian day number of the selected date
                int yr = expression3;
                if (yr < 0) {
                    yr++;
                }
                int mnt = expression4;
                if (mnt > 2) {
                    mnt++;
                } else {
                    yr--;
                    mnt += 13;
                }
                double adva = yr;
                double adva2 = Math.floor(365.25 * adva);
                double mmt2 = Math.floor(mnt * 30.6001) + adva2;
                double dayValue = expression5;
                // Worked example for 1 January 2000 (month 0): yr 1999, mnt 13,
                // floor(365.25*1999)=730134 and floor(13*30.6001)=397, so the sum is
                // 730134+397+1+1720995=2451527.
                double dataPlusOne = mmt2 + dayValue + 1720995.0;
                // The correction applies only when the key (year*12+month)*31+day reaches 588829.
                // For the example date xx is 19, so the sum drops by 12.25 to 2451514.75, floored
                // to 2451514.
                if ((expression3 * 12 + expression4) * 31 + expression5 >= 588829) {
                    int xx = (int) (adva * 0.01);
                    dataPlusOne += xx * 0.25 + (2 - xx);
                }
                double julianDay = Math.floor(dataPlusOne);
                double monthValue = expression4;
                double yearValue = expression3;
                String[] opc1 = {"Sura", "Sapar", "Mulud", "Bakdamulud", "Jumadilawal", "Jumadilakhir", "Rejeb", "Ruwah", "Pasa", "Sawal", "Sela", "Besar"};
                String[] opc2 = {"Muharram", "Safar", "Rabiul awal", "Rabiul akhir", "Jumadil awal", "Jumadil akhir", "Rajab", "Sya'ban", "Ramadhan", "Syawal", "Dzulkaidah", "Dzulhijjah"};
                String[] opc3 = {"Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli", "Agustus", "September", "Oktober", "November", "Desember"};
                String[] ld = {"Minggu", "Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu"};
                String[] mwaslb = {"Be", "Wawu", "Jimakir", "Alip", "Ehe", "Jimawal", "Je", "Dal"};

                Calendar calenderCow = Calendar.getInstance();
                calenderCow.set(1, expression3);
                calenderCow.set(2, expression4);
                calenderCow.set(5, expression5);
                // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes ld. The second
                // read gives the weekday of the month's first day.
                int minggucacing = calenderCow.get(7);
                calenderCow.set(5, 1);
                int minggucacing2 = calenderCow.get(7);

                // Hijri date and the windu cycle derived from the Hijri year
                String winduName;
                String lambangName;
                double winduYearIndex;
                // Inside this day range, monthValue, dayValue and yearValue are overwritten with
                // Hijri values. Outside it they keep the Gregorian ones, the windu names stay
                // empty and the year index is 0.
                if (julianDay >= 1937808.0 && julianDay <= 536838867.0) {
                    double ratio = (monthValue - 13.0) / 12.0;
                    double yearDays = JavaneseCalendar.intPart((JavaneseCalendar.intPart(ratio) + (yearValue + 4800.0)) * 1461.0 / 4.0);
                    double dayCount = JavaneseCalendar.intPart((monthValue - 1.0 - JavaneseCalendar.intPart(ratio) * 12.0) * 367.0 / 12.0) + yearDays
                            - JavaneseCalendar.intPart(JavaneseCalendar.intPart((JavaneseCalendar.intPart(ratio) + (yearValue + 4900.0)) / 100.0) * 3.0 / 4.0) + dayValue - 32075.0
                            - 1948440.0 + 10632.0;
                    // A 30-year cycle holds 10631 days. cycles counts whole cycles, and yearValue
                    // below becomes cycles*30 plus the year within the cycle, minus 30.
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
                    // Months average 709/24 days. Example: dayOfYear 60 gives month
                    // intPart(60*24/709)=2 and day 60-intPart(709*2/24)=60-59=1.
                    monthValue = JavaneseCalendar.intPart(dayOfYear * 24.0 / 709.0);
                    dayValue = dayOfYear - JavaneseCalendar.intPart(709.0 * monthValue / 24.0);
                    yearValue = cycles * 30.0 + yearInCycle - 30.0;
                    // Year mod 32 minus 2 lies between -2 and 29. Position 1 matches Sancaya
                    // first; positions 0 and below fall to Sangara. Example: year 1445 gives
                    // 1445-1440-2=3, which is Sancaya.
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
                    // selects mwaslb[5].
                    double lambangPosition = yearValue - Math.floor(yearValue / 16.0) * 16.0;
                    if (lambangPosition >= 3.0 && lambangPosition <= 10.0) {
                        lambangName = "Kulawu";
                    } else if (lambangPosition <= 2.0 || lambangPosition >= 11.0) {
                        lambangName = "Langkir";
                    } else {
                        lambangName = "";
                    }
                    winduYearIndex = yearValue - Math.floor(yearValue / 8.0) * 8.0;
                    // This runs after the windu, lambang and year index are set, so they use the
                    // undecremented year; only hijriYear sees the change.
                    if (julianDay <= 1948439.0) {
                        yearValue -= 1.0;
                    }
                } else {
                    winduName = "";
                    lambangName = "";
                    winduYearIndex = 0.0;
                }
                String m7 = String.valueOf(minggucacing2);
                int dayIndex = minggucacing - 1;
                String m9 = ld[dayIndex];
                String m10 = String.valueOf(expression5);
                String m3 = opc3[expression4];
                String m5 = String.valueOf(expression3);
                // The epoch is created once, on first use, and shared through JavaneseCalendar.
                if (JavaneseCalendar.epoch == null) {
                    JavaneseCalendar.epoch = Calendar.getInstance();
                    JavaneseCalendar.epoch.set(1900, 11, 31, 0, 0, 1);
                }
                // Pasaran: five-day cycle counted from the epoch
                Calendar kalendarfasih = Calendar.getInstance();
                kalendarfasih.set(expression3, expression4, expression5, 0, 0, 0);
                // The epoch sits one second after midnight, and the millisecond fields left by
                // getInstance differ by under a second. With the change in zone offset between the
                // two dates added (Jakarta's was +7:07:12 in 1900), a date N whole days later
                // therefore divides to N-1 before the mod 5.
                long offsetChange = kalendarfasih.get(Calendar.ZONE_OFFSET) + kalendarfasih.get(Calendar.DST_OFFSET)
                        - JavaneseCalendar.epoch.get(Calendar.ZONE_OFFSET) - JavaneseCalendar.epoch.get(Calendar.DST_OFFSET);
                String titipak = String.valueOf(JavaneseCalendar.pasaran[(int) ((kalendarfasih.getTimeInMillis() + offsetChange - JavaneseCalendar.epoch.getTimeInMillis()) / 86400000L % 5L)]);
                String hijriDay = String.valueOf((int) dayValue);
                int monthIndex = (int) monthValue - 1;
                String javaneseMonth = opc1[monthIndex];
                String winduYear = mwaslb[(int) winduYearIndex];
                String hijriMonth = opc2[monthIndex];
                String hijriYear = String.valueOf((int) yearValue);
                int nextMonth = expression4 + 1;
                String[] wukuNames = {"Sinta", "Landhep", "Wukir", "Kurantil", "Tolu", "Gumbreg", "Warigalit",
                        "Warigagung", "Julungwangi", "Sungsang", "Galungan", "Kuningan", "Langkir", "Mandasiya",
                        "Julung Pujut", "Pahang", "Kuruwelut", "Marakeh", "Tambir", "Medangkungan", "Maktal",
                        "Wuye", "Manahil", "Prangbakat", "Bala", "Wugu", "Wayang", "Kulawu", "Dukut", "Watu Gunung"};
                if (JavaneseCalendar.epoch == null) {
                    JavaneseCalendar.epoch = Calendar.getInstance();
                    JavaneseCalendar.epoch.set(1900, 11, 31, 0, 0, 1);
                }
                // Wuku: seven-day weeks of the 210-day cycle, measured from a weekday-aligned date
                Calendar shim = Calendar.getInstance();
                // The month is set one past the selected one. The lenient Calendar carries
                // overflowing months and days into the next month or year.
                shim.set(expression3, nextMonth, expression5);
                // This moves the date to the Wednesday (dayIndex 3) of its Sunday-based week, so
                // all seven days of one week share a wuku. Wednesday itself needs no case.
                switch (dayIndex) {
                    case 0:
                        shim.set(5, expression5 + 3);
                        break;
                    case 1:
                        shim.set(5, expression5 + 2);
                        break;
                    case 2:
                        shim.set(5, expression5 + 1);
                        break;
                    case 4:
                        shim.set(5, expression5 - 1);
                        break;
                    case 5:
                        shim.set(5, expression5 - 2);
                        break;
                    case 6:
                        shim.set(5, expression5 - 3);
                }
                // Days mod 210 range from 0 to 209. Each seven-day band maps to index (usia-1)/7,
                // and 0 also maps to index 0. Example: usia 50 gives index 7, Warigagung.
                long usia = (shim.getTimeInMillis() - JavaneseCalendar.epoch.getTimeInMillis()) / 86400000L % 210L;
                int wukuIndex;
                if (usia >= 1 && usia <= 7) {
                    wukuIndex = 0;
                } else if (usia >= 8 && usia <= 14) {
                    wukuIndex = 1;
                } else if (usia >= 15 && usia <= 21) {
                    wukuIndex = 2;
                } else if (usia >= 22 && usia <= 28) {
                    wukuIndex = 3;
                } else if (usia >= 29 && usia <= 35) {
                    wukuIndex = 4;
                } else if (usia >= 36 && usia <= 42) {
                    wukuIndex = 5;
                } else if (usia >= 43 && usia <= 49) {
                    wukuIndex = 6;
                } else if (usia >= 50 && usia <= 56) {
                    wukuIndex = 7;
                } else if (usia >= 57 && usia <= 63) {
                    wukuIndex = 8;
                } else if (usia >= 64 && usia <= 70) {
                    wukuIndex = 9;
                } else if (usia >= 71 && usia <= 77) {
                    wukuIndex = 10;
                } else if (usia >= 78 && usia <= 84) {
                    wukuIndex = 11;
                } else if (usia >= 85 && usia <= 91) {
                    wukuIndex = 12;
                } else if (usia >= 92 && usia <= 98) {
                    wukuIndex = 13;
                } else if (usia >= 99 && usia <= 105) {
                    wukuIndex = 14;
                } else if (usia >= 106 && usia <= 112) {
                    wukuIndex = 15;
                } else if (usia >= 113 && usia <= 119) {
                    wukuIndex = 16;
                } else if (usia >= 120 && usia <= 126) {
                    wukuIndex = 17;
                } else if (usia >= 127 && usia <= 133) {
                    wukuIndex = 18;
                } else if (usia >= 134 && usia <= 140) {
                    wukuIndex = 19;
                } else if (usia >= 141 && usia <= 147) {
                    wukuIndex = 20;
                } else if (usia >= 148 && usia <= 154) {
                    wukuIndex = 21;
                } else if (usia >= 155 && usia <= 161) {
                    wukuIndex = 22;
                } else if (usia >= 162 && usia <= 168) {
                    wukuIndex = 23;
                } else if (usia >= 169 && usia <= 175) {
                    wukuIndex = 24;
                } else if (usia >= 176 && usia <= 182) {
                    wukuIndex = 25;
                } else if (usia >= 183 && usia <= 189) {
                    wukuIndex = 26;
                } else if (usia >= 190 && usia <= 196) {
                    wukuIndex = 27;
                } else if (usia >= 197 && usia <= 203) {
                    wukuIndex = 28;
                } else if (usia >= 204 && usia <= 210) {
                    wukuIndex = 29;
                } else {
                    wukuIndex = 0;
                }
                // The text below reads parts by position (1, 5, 13, 7, 8, 9, 10), so reordering
                // this array changes the dialog.
                String[] parts = {m7, m9, m10, m3, m5, titipak, hijriDay, javaneseMonth, winduYear, winduName, lambangName, hijriMonth, hijriYear, wukuNames[wukuIndex]};
                String dayPart = parts[1] + " " + parts[5] + " (Wuku: " + parts[13] + ") ";
                String monthPart = parts[7] + ", ";
                String yearPart = parts[8] + ", ";
                String winduPart = parts[9] + " " + parts[10];
                String str2 = com.google.android.gms.internal.play_billing.a_2.p(str, dayPart + monthPart + yearPart + winduPart, "\n\n");
                int xx = str2.length() - 1;
                boolean paronboleh = false;
                int kamung = 0;
                // This drops characters that fail the test against 32 from both ends. The start
                // index first moves forward to the first kept character, then the end index moves
                // back.
                while (kamung <= xx) {
                    boolean tuak = Cg.m_2.h((int) str2.charAt(!paronboleh ? kamung : xx), 32) <= 0;
                    if (!paronboleh) {
                        if (tuak) {
                            kamung++;
                        } else {
                            paronboleh = true;
                        }
                    } else {
                        if (!tuak) {
                            break;
                        }
                        xx--;
                    }
                }
                str2 = str2.subSequence(kamung, xx + 1).toString();
                Main2Activity main2Activity = this.activity;
                String mammangMawu = main2Activity.getString(2131951915);
                // The dialog title is the resource string, a colon and a line break, then the date
                // formatted for the current app language.
                main2Activity.showInfoDialog(mammangMawu + ":\n" + DateUtils.formatLocalDate(localDate, main2Activity, AppLanguages.current()), str2);
                AnalyticsLogger.logEvent(main2Activity, "Action", "Converted Date");
                return og.A_2.a;
        }
    }
}
