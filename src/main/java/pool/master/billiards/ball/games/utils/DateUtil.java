/*
 * Formats and parses dates with the pattern constants below, compares timestamps and builds a
 * one-second countdown stream. Each parser takes a string in one fixed pattern and, on
 * ParseException, prints the stack trace and returns a fallback: 0, an empty string or the current
 * date, depending on the method. Formatters build a fresh SimpleDateFormat on each call, in the
 * default locale and time zone, so no instance is shared across threads. countDown ties RxJava
 * timing to the Android main thread for its subscribers.
 */
package pool.master.billiards.ball.games.utils;

import android.text.format.DateFormat;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 时间工具类
 *
 */
public class DateUtil {

    /**
     * 几种常用日期格式
     */
    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatYMDHM = "yyyy-MM-dd HH:mm";
    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatMD = "MM/dd";
    public static final String dateFormatHMS = "HH:mm:ss";
    public static final String dateFormatHM = "HH:mm";
    public static final String dateFormatYM = "yyyy-MM";
    public static final String dateFormatDMY = "MM.dd.yyyy";
    public static final String dateFormatYYYY = "yyyy";
    /**
     * EE renders the abbreviated weekday name in the default locale, ahead of the month and day.
     */
    public static final String dateFormat_EMD = "EE MM/dd";
    public static final String dateFormat_YMD = "yyyyMMdd";


    /**
     * 当前日期的长整形
     */
    public static final long currDateLong() {

        // Milliseconds since the epoch, the same scale that the long-based parsers and formatters
        // here use.
        return System.currentTimeMillis();
    }

    /**
     * 当前日期的int格式
     */
    public static int currDate(String format) {
        // Android's DateFormat renders the current date with the given pattern, and the text is
        // read back as an int, so only digit-only patterns work. dateFormat_YMD gives an
        // eight-digit number, while a pattern with dashes or a weekday makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(DateFormat.format(format, new Date()).toString());
    }

    /**
     * 把输入的日期转化为长整形
     */
    public static final long getDateLong(Date date) {

        return date.getTime();
    }

    /**
     * 将yyyy-MM-dd HH:mm:ss格式的时间字符串转化为Long类型
     */
    public static final long getDateLong(String time) {
        // The input must match yyyy-MM-dd HH:mm:ss; unparseable text falls through to return 0,
        // which a caller cannot tell apart from the epoch itself.
        SimpleDateFormat format = new SimpleDateFormat(dateFormatYMDHMS);
        try {
            Date date = format.parse(time);
            return getDateLong(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 将yyyy-MM-dd格式的时间字符串转化为Long类型
     */
    public static final long getDateLongYMD(String time) {
        SimpleDateFormat format = new SimpleDateFormat(dateFormatYMD);
        try {
            Date date = format.parse(time);
            return getDateLong(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 将yyyy-MM-dd格式的时间字符串转化为Date类型
     */
    public static final Date getDateYMD(String time) {
        SimpleDateFormat format = new SimpleDateFormat(dateFormatYMD);
        try {
            return format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On a parse failure this returns the current moment rather than null, so a bad string
        // becomes "now".
        return new Date();
    }

    /**
     * 将yyyy-MM-dd格式转换为MM.dd.yyyy格式
     */
    public static final String getDateToDate(String time) {
        SimpleDateFormat format = new SimpleDateFormat(dateFormatYMD);
        try {
            Date date = format.parse(time);
            return getDateDMY(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns an empty string when the input does not match yyyy-MM-dd.
        return "";
    }

    /**
     * 将yyyy-MM-dd格式转换为对应格式
     */
    public static final String getDateToDate_A(String time, String formatA) {
        SimpleDateFormat format = new SimpleDateFormat(dateFormatYMD);
        try {
            Date date = format.parse(time);
            // The parsed date is re-rendered with the caller's pattern. An invalid formatA throws
            // IllegalArgumentException, which the ParseException handler does not catch.
            return new SimpleDateFormat(formatA).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 获取当前日期yyyy-MM-dd HH:mm:ss
     */
    public static final String getDateYMDHMS() {

        return new SimpleDateFormat(dateFormatYMDHMS).format(new Date());
    }

    /**
     * 获取当前日期yyyy-MM-dd
     */
    public static final String getDateYMD() {

        return new SimpleDateFormat(dateFormatYMD).format(new Date());
    }

    /**
     * 获取当前日期yyyy-MM-dd HH:mm
     */
    public static final String getDateYMDHM() {

        return new SimpleDateFormat(dateFormatYMDHM).format(new Date());
    }

    /**
     * 获取当前日期HH:mm:ss
     */
    public static final String getDateHMS() {

        return new SimpleDateFormat(dateFormatHMS).format(new Date());
    }

    /**
     * 获取当前日期HH:mm
     */
    public static final String getTimeHM() {

        return new SimpleDateFormat(dateFormatHM).format(new Date());
    }

    /**
     * 获取当前长整形时间对应日期HH:mm
     */
    public static final String getTimeHM(long time) {

        return new SimpleDateFormat(dateFormatHM).format(new Date(time));
    }

    /**
     * 获取当前长整形时间对应日期yyyy-MM-dd HH:mm:ss
     */
    public static final String getDateYMDHMS(long time) {

        return new SimpleDateFormat(dateFormatYMDHMS).format(new Date(time));
    }

    /**
     * 获取当前长整形时间对应日期yyyy-MM-dd
     */
    public static final String getDateYMD(long time) {

        return new SimpleDateFormat(dateFormatYMD).format(new Date(time));
    }

    /**
     * 获取当前长整形时间对应日期yyyy-MM
     */
    public static final String getDateYM(long time) {

        return new SimpleDateFormat(dateFormatYM).format(new Date(time));
    }
    /**
     * 将yyyy-MM格式的时间字符串转化为Long类型
     */
    public static long getDateYM(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatYM);
        Date d = null;
        try {

            d = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A null date means parsing failed, so 0 is returned; a valid yyyy-MM input gives the
        // first day of that month at local midnight.
        return d == null ? 0 : d.getTime();
    }

    /**
     * 获取给定月的第n个月
     */
    public static long getNextNMonthMills(long mills,int n){
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(mills);
        // Moving to day 1 before adding months keeps the day from being clamped: from the 31st of
        // a month, adding 1 month gives the 1st of the next month rather than its last day. The
        // time of day is kept, so the result is not midnight.
        c.set(Calendar.DAY_OF_MONTH,1);
        c.add(Calendar.MONTH,n);
        return c.getTimeInMillis();
    }

    /**
     * 获取当前长整形时间对应日期yyyy-MM-dd HH:mm
     */
    public static final String getDateYMDHM(long time) {

        return new SimpleDateFormat(dateFormatYMDHM).format(new Date(time));
    }

    /**
     * 获取当前传入时间对应日期yyyy-MM-dd HH:mm:ss
     */
    public static final String getDateYMDHMS(@NonNull Date date) {

        return new SimpleDateFormat(dateFormatYMDHMS).format(date);
    }

    /**
     * 获取当前传入时间对应日期MM.dd.yyyy
     */
    public static final String getDateDMY(@NonNull Date date) {

        return new SimpleDateFormat(dateFormatDMY).format(date);
    }

    /**
     * 获取当前传入时间对应日期yyyy-MM-dd
     */
    public static final String getDateYMD(@NonNull Date date) {

        return new SimpleDateFormat(dateFormatYMD).format(date);
    }

    /**
     * 获取当前传入时间对应日期yyyy-MM
     */
    public static final String getDateYM(@NonNull Date date) {

        return new SimpleDateFormat(dateFormatYM).format(date);
    }

    /**
     * 获取当前传入时间对应日期yyyy-MM-dd HH:mm
     */
    public static final String getDateYMDHM(@NonNull Date date) {

        return new SimpleDateFormat(dateFormatYMDHM).format(date);
    }

    /**
     * 获取当前传入时间对应日期HH:mm:ss
     */
    public static final String getDateHMS(long time) {
        return new SimpleDateFormat(dateFormatHMS).format(new Date(time));
    }

    /**
     * 获取当前传入时间对应日期EE MM/dd
     */
    public static CharSequence getDateEMD(long time) {
        return new SimpleDateFormat(dateFormat_EMD).format(new Date(time));
    }

    /**
     * 判断是新的一天
     */
    public static boolean isNewDay(long time) {
        long newTime = System.currentTimeMillis();
        // True only when more than 86,400,000 ms (24 hours) have passed. Two timestamps on
        // different calendar days but fewer than 24 hours apart give false; isSameDay compares
        // calendar dates instead.
        if ((newTime - time) > (1000 * 60 * 60 * 24)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否同一天
     */
    public static boolean isSameDay(long time1, long time2) {
        // Each timestamp is split into year, month and day in the default time zone, so any two
        // moments inside one local day match.
        Calendar a = Calendar.getInstance();
        a.setTime(new Date(time1));
        Calendar b = Calendar.getInstance();
        b.setTime(new Date(time2));
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.MONTH) == b.get(Calendar.MONTH)
                && a.get(Calendar.DAY_OF_MONTH) == b.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 倒计时
     */
    @NonNull
    public static Observable<Integer> countDown(int second) {
        // Negative input is clamped to 0, which yields a stream of a single 0.
        final int countTime = second < 0 ? 0 : second;
        // interval fires immediately and then every second with 0, 1, 2, ...; map turns tick n
        // into countTime - n, and take stops after countTime + 1 items, so countDown(3) emits 3,
        // 2, 1, 0 and completes. Items arrive on the main thread, and the caller disposes the
        // subscription to stop early.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @NonNull
                    @Override
                    public Integer apply(@NonNull Long aLong) throws Exception {
                        return countTime - aLong.intValue();
                    }
                })
                .take(countTime + 1);
    }

    /**
     * 获取今天是星期几
     */
    public static int getDayOfWeek() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar numbers weekdays from SUNDAY = 1 to SATURDAY = 7.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }


}
