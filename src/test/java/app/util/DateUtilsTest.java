/*
 * Tests DateUtils: daysBetween counts calendar days between two yyyyMMdd strings in either order,
 * and toDateInt turns a time into the local calendar day as a yyyyMMdd number.
 */
package app.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void daysBetweenCountsCalendarDaysEitherWay() throws Exception {
        // 2024 is a leap year, so 28 February to 1 March spans two days.
        assertEquals(2, DateUtils.daysBetween("20240228", "20240301"));
        assertEquals(2, DateUtils.daysBetween("20240301", "20240228"));
        assertEquals(1, DateUtils.daysBetween("20231231", "20240101"));
        assertEquals(0, DateUtils.daysBetween("20240301", "20240301"));
    }

    @Test
    public void toDateIntIsTheLocalDay() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, Calendar.MARCH, 1, 23, 59, 59);
        assertEquals(20240301, DateUtils.toDateInt(c.getTimeInMillis()));
        // One second after 23:59:59 on 1 March falls on the next local day.
        c.add(Calendar.SECOND, 1);
        assertEquals(20240302, DateUtils.toDateInt(c.getTimeInMillis()));
    }
}
