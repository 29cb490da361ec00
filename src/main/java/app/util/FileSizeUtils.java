/*
 * Formats byte counts as text with binary units, and copies a stream to a file. formatFileSize
 * picks a base with getUnitBase and then the matching suffix with getUnitSuffix, so both methods
 * must keep the same thresholds for each base value.
 */
package app.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.Locale;

public class FileSizeUtils {

	public static final DecimalFormat preciseFormat = new DecimalFormat("0.00");
	public static final DecimalFormat wholeFormat = new DecimalFormat("0");

	/**
	 * Expects a value from getUnitBase, not a raw size. In a Russian default region, every unit
	 * except B uses the Cyrillic suffix.
	 */
	public static String getUnitSuffix(long base) {
		String defaultRegion = Locale.getDefault().getCountry();
		if ("RU".equalsIgnoreCase(defaultRegion)) {
			if (base >= ONE_G * ONE_K) {
				return "Tб";
			}
			if (base >= ONE_G) {
				return "Gб";
			}
			if (base >= ONE_M) {
				return "Mб";
			}
			if (base >= ONE_K) {
				return "Kб";
			}
			return "B";
		}
		if (base >= ONE_G * ONE_K) {
			return "TB";
		}
		if (base >= ONE_G) {
			return "GB";
		}
		if (base >= ONE_M) {
			return "MB";
		}
		if (base >= ONE_K) {
			return "KB";
		}
		return "B";
	}

	private static final long ONE_K = 1024L;
	private static final long ONE_M = ONE_K * ONE_K;
	private static final long ONE_G = ONE_M * ONE_K;

	/**
	 * For example, 1536 returns 1024, and 1000 GB returns one TB, so that size prints as 0.98TB
	 * rather than 1000.00GB.
	 */
	public static long getUnitBase(long size) {
		// Sizes of 1000 GB and above use a base of 1 TB
		if (size >= 1073741824000L) {
			return ONE_G * ONE_K;
		}
		if (size >= ONE_G) {
			return ONE_G;
		}
		if (size >= ONE_M) {
			return ONE_M;
		}
		if (size >= ONE_K) {
			return ONE_K;
		}

		return 1;
	}

	/**
	 * Negative sizes print N/A and zero prints 0B. 1536 gives 1.50KB when precise and 2KB
	 * otherwise, since DecimalFormat rounds half to even.
	 */
	public static String formatFileSize(long size, boolean precise) {
		if (size < 0) {
			return "N/A";
		}

		double sizeDouble = size;
		long base = getUnitBase(size);

		if (precise) {
			return preciseFormat.format(sizeDouble / base) + getUnitSuffix(base);
		} else {
			return wholeFormat.format(sizeDouble / base) + getUnitSuffix(base);
		}
	}

	/**
	 * Closes the given input stream after copying. Failures are printed and dropped without
	 * telling the caller.
	 */
	public static void writeStreamToFile(InputStream inputStream, String path) {
		try {
			File toFile = new File(path);
			if (toFile.exists()) {
				toFile.delete();
			} else {
				File parent = toFile.getParentFile();
				if (!parent.exists()) {
					parent.mkdirs();
				}
			}
			FileOutputStream outputStream = new FileOutputStream(toFile);
			byte[] buffer = new byte[1024];
			int length;
			while ((length = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, length);
			}
			inputStream.close();
			outputStream.flush();
			outputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
