/*
 * Formats durations and converts between millisecond times and yyyyMMdd day values. The day and
 * date-time formats are kept per thread because SimpleDateFormat holds mutable state and cannot be
 * shared between threads.
 */
package app.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
	/**
	 * Takes seconds and returns mm:ss with minutes capped at 99. For example, 125 gives "02:05"
	 * and 7000 gives "99:40".
	 */
	public static String formatDuration(long duration) {
		if (duration == 0) {
			return "00:00";
		}
		long m = duration / 60;
		if (m > 99) {
			m = 99;
		}
		long s = duration % 60;
		return (m < 10 ? "0" + m : "" + m) + ":" + (s < 10 ? "0" + s : "" + s);
	}

	public static long daysBetween(String startday, String endday) throws ParseException {
		DateFormat df = new SimpleDateFormat("yyyyMMdd");
		Date startDate;
		Date endDate;
		long days = 0;
		startDate = df.parse(startday);
		endDate = df.parse(endday);
		long st = startDate.getTime();
		long ed = endDate.getTime();
		// The order of the arguments does not matter. Both strings parse as midnight in the
		// default time zone, and the absolute difference is truncated to whole days.
		if (st < ed) {
			days = (ed - st) / (1000 * 3600 * 24);
		} else {
			days = (st - ed) / (1000 * 3600 * 24);
		}
		return days;
	}
	
	public static final ThreadLocal<SimpleDateFormat> dayFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyyMMdd");
        }
    };
	/**
	 * The yyyyMMdd text of the day in the default time zone, read as an eight-digit int.
	 */
	public static int toDateInt(long timeInMills) {
		return Integer.parseInt(dayFormat.get().format(toDate(timeInMills)));
	}
	
	public static Date toDate(long timeInMills) {
		return new Date(timeInMills);
	}
	
	public static final ThreadLocal<SimpleDateFormat> dateTimeFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyyMMddHHmmss");
        }
    };
}
