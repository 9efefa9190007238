/*
 * Checks DateUtil's formatting, parsing, month stepping, day rules and countdown, building
 * expected times with at() in the default time zone so the results hold wherever the tests run.
 * The countdown test swaps RxJava's computation and io schedulers for one TestScheduler, and the
 * @After reset keeps that swap from reaching other tests.
 */
package pool.master.billiards.ball.games.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * clear() zeroes every field, milliseconds included, so equal arguments always give the same
     * whole-second value.
     */
    private static long at(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar.getTimeInMillis();
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void formatsAndParsesDateText() {
        long time = at(2024, Calendar.FEBRUARY, 29, 13, 45, 10);
        assertEquals("2024-02-29 13:45:10", DateUtil.getDateYMDHMS(time));
        assertEquals("2024-02-29 13:45", DateUtil.getDateYMDHM(new Date(time)));
        assertEquals("2024-02", DateUtil.getDateYM(time));
        assertEquals("13:45", DateUtil.getTimeHM(time));
        assertEquals(DateUtil.getDateYMD(System.currentTimeMillis()), DateUtil.getDateYMD());

        assertEquals(time, DateUtil.getDateLong("2024-02-29 13:45:10"));
        assertEquals(at(2024, Calendar.FEBRUARY, 29, 0, 0, 0), DateUtil.getDateLongYMD("2024-02-29"));
        assertEquals(new Date(at(2024, Calendar.FEBRUARY, 29, 0, 0, 0)), DateUtil.getDateYMD("2024-02-29"));
        assertEquals(at(2024, Calendar.FEBRUARY, 1, 0, 0, 0), DateUtil.getDateYM("2024-02"));
        // getDateToDate reorders 2024-02-29 as 02.29.2024, while getDateToDate_A applies whatever
        // pattern it is given.
        assertEquals("02.29.2024", DateUtil.getDateToDate("2024-02-29"));
        assertEquals("2024/02/29", DateUtil.getDateToDate_A("2024-02-29", "yyyy/MM/dd"));
        // currDate gives the day as an int, so 2024-02-29 would be 20240229, the YMD text without
        // its dashes.
        assertEquals(Integer.parseInt(DateUtil.getDateYMD().replace("-", "")),
                DateUtil.currDate(DateUtil.dateFormat_YMD));
    }

    @Test
    public void textThatDoesNotMatchFallsBack() {
        // Text that lacks the time part or uses another order does not parse: numbers fall back to
        // 0, text to an empty string, and getDateYMD to the current time, checked between two
        // clock readings.
        assertEquals(0, DateUtil.getDateLong("2024-02-29"));
        assertEquals(0, DateUtil.getDateLongYMD("29.02.2024"));
        assertEquals(0, DateUtil.getDateYM("soon"));
        assertEquals("", DateUtil.getDateToDate("soon"));
        assertEquals("", DateUtil.getDateToDate_A("soon", "yyyy"));
        long before = System.currentTimeMillis();
        long fallback = DateUtil.getDateYMD("soon").getTime();
        assertTrue(fallback >= before && fallback <= System.currentTimeMillis());
    }

    @Test
    public void nextNMonthIsTheFirstOfTheMonthWithTheTimeKept() {
        // The result is day 1 of the target month with the clock time kept: Dec 31 plus one is Jan
        // 1 of the next year, and Jan 15 minus two is Nov 1 of the year before.
        assertEquals(at(2025, Calendar.JANUARY, 1, 10, 30, 0),
                DateUtil.getNextNMonthMills(at(2024, Calendar.DECEMBER, 31, 10, 30, 0), 1));
        assertEquals(at(2024, Calendar.NOVEMBER, 1, 10, 30, 0),
                DateUtil.getNextNMonthMills(at(2025, Calendar.JANUARY, 15, 10, 30, 0), -2));
    }

    @Test
    public void dayRules() {
        long now = System.currentTimeMillis();
        // A moment a second past 24 hours ago counts as a new day; one a minute short of 24 hours
        // ago does not.
        assertTrue(DateUtil.isNewDay(now - DAY - 1000));
        assertFalse(DateUtil.isNewDay(now - DAY + 60_000));
        assertTrue(DateUtil.isSameDay(at(2024, Calendar.FEBRUARY, 29, 0, 0, 1), at(2024, Calendar.FEBRUARY, 29, 23, 59, 59)));
        // Leap day 23:59:59 and March 1 midnight are one second apart yet differ, and the same
        // date a year apart differs too.
        assertFalse(DateUtil.isSameDay(at(2024, Calendar.FEBRUARY, 29, 23, 59, 59), at(2024, Calendar.MARCH, 1, 0, 0, 0)));
        assertFalse(DateUtil.isSameDay(at(2023, Calendar.MARCH, 1, 12, 0, 0), at(2024, Calendar.MARCH, 1, 12, 0, 0)));
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_WEEK), DateUtil.getDayOfWeek());
    }

    @Test
    public void countDownEmitsDownToZeroOneASecondOnTheMainThread() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> clock);
        List<Boolean> onMainThread = new ArrayList<>();

        TestObserver<Integer> count = DateUtil.countDown(3)
                .doOnNext(value -> onMainThread.add(Looper.myLooper() == Looper.getMainLooper()))
                .test();
        // triggerActions runs what is due at time zero, emitting 3; values arrive through the main
        // looper, so it must be idled before the observer sees them.
        clock.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        count.assertValues(3);
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        count.assertValues(3, 2, 1, 0).assertComplete();
        assertEquals(List.of(true, true, true, true), onMainThread);

        // A negative start emits only 0 and completes.
        TestObserver<Integer> negative = DateUtil.countDown(-2).test();
        clock.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        negative.assertValues(0).assertComplete();
    }
}
