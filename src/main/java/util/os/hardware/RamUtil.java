package util.os.hardware;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;

import util.ReleaseUtil;

/**
 * Utilities for retrieving memory statistics.
 * 
 */
public class RamUtil {
	private final static String TAG = RamUtil.class.getSimpleName();

	/**
	 * getFreePercent
	 * 
	 * Retrieves the approx. percentage of free memory.<br>
	 * <code>freeMem/totalMem</code>
	 * 
	 * @param context
	 *            : Context The application context.
	 * 
	 * @return int The available amount of memory, as a percentage.
	 */

	public static int getFreePercent(Context context) {
		// The 100f factor makes the division floating point, so 512 MB free of 2048 MB yields 25
		// rather than a truncated long quotient.
		return (int) (100f * getFreeRam(context) / getTotalRam());
	}

	/**
	 * getFreeRam
	 * 
	 * Gets the currently available amount of RAM.
	 * 
	 * @param : Context
	 *            context The application context.
	 * 
	 * @return long The available amount of RAM.
	 */

	public static long getFreeRam(Context context) {
		long result = 0;

		ActivityManager acm = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		acm.getMemoryInfo(mi);

		result = Math.abs(mi.availMem);

		return result;
	}

	/**
	 * Returns the amount of memory being used by a process scaled to
	 * bytes[bytes]
	 * 
	 * @param pid
	 *            The process id to check.
	 * @return A value representing the amount of memory being used by the
	 *         process. Returns -1 if querying memory usage is unsuccessful.
	 */
	public static int getProcessRam(int pid) {
		// -1 stays the result when the file is missing, the line is too short or the field isn't a
		// number. Every exception is logged, not thrown.
		int result = -1;
		FileInputStream is = null;
		DataInputStream dis = null;

		try {
			is = new FileInputStream("/proc/" + pid + "/statm");
			dis = new DataInputStream(is);

			// We are only interested in the data size in memory
			result = Integer.parseInt(dis.readLine().split("\\s+")[5]) * 1024;
		} catch (Exception ex) {
			Log.d(TAG, "retrieveMemory(): " + ex);

		} finally {
			ReleaseUtil.release(is);

			ReleaseUtil.release(dis);
		}

		return result;
	}

	/**
	 * getProcessRam
	 * 
	 * Gets the exact amount of memory currently being used by the process.
	 * 
	 * @param : Context
	 *            context The application context.
	 * 
	 * @param : int
	 *            pid The pid of the process to check.
	 * 
	 * @return long The total amount of RAM in [B]ytes.
	 */

	public static long getProcessRam(Context context, int pid) {
		long result = 0;

		ActivityManager acm = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);

		android.os.Debug.MemoryInfo[] mi = acm
				.getProcessMemoryInfo(new int[] { pid });

		// PSS is reported in kilobytes, and multiplying by 1024 gives bytes. Only the first entry
		// is read because a single pid was requested.
		result = mi[0].getTotalPss() * 1024;

		return result;
	}

	/**
	 * getTotalRam
	 * 
	 * Gets the exact amount of installed RAM.
	 * 
	 * @return long The total amount of RAM in [B]ytes.
	 */

	public static long getTotalRam() {
		long result = 0;
		FileReader fr = null;
		BufferedReader reader = null;

		try {
			fr = new FileReader("/proc/meminfo");
			reader = new BufferedReader(fr);

			// The first meminfo line reads like "MemTotal: 2048000 kB". Stripping whitespace,
			// letters and colons leaves "2048000", which becomes 2097152000 bytes.
			result = Long.parseLong(reader.readLine().replaceAll("\\s+", "")
					.replaceAll("[a-zA-Z]", "").replaceAll(":", ""));

			/*
			 * kB to bytes
			 */
			result = result * 1024;

		} catch (IOException ex) {
			// Only IOException is caught. A first line that doesn't parse throws
			// NumberFormatException to the caller.
			result = -1;
			Log.d(TAG, "getTotalRam(): " + ex.getMessage());

		} finally {

			ReleaseUtil.release(fr);

			ReleaseUtil.release(reader);

		}

		return Math.abs(result);
	}

	/**
	 * getUsedPercent
	 * 
	 * Retrieves the approx. percentage of used memory.<br>
	 * <code>usedMem/totalMem</code>
	 * 
	 * @param context
	 *            : Context The application context.
	 * 
	 * @return int The used amount of memory, as a percentage.
	 */

	public static int getUsedPercent(Context context) {
		return (int) (100f * getUsedRam(context) / getTotalRam());
	}

	/**
	 * getUsedRam
	 * 
	 * 
	 * An <b>approximation</b> of the amount of memory being used across all
	 * processes. <br>
	 * 
	 * <code>totalRam - availMem</code>
	 * </p>
	 * 
	 * @param : Context
	 *            context The application context.
	 * 
	 * @return long The amount of used memory in [B]ytes.
	 */

	public static long getUsedRam(Context context) {
		// Total and free are read separately, so the two figures come from slightly different
		// moments.
		return getTotalRam() - getFreeRam(context);
	}

	public static Hashtable<String, String> readCpuinfo() {
		Hashtable<String, String> result = null;

		FileReader fr = null;

		BufferedReader reader = null;

		String inputLine;

		try {

			// The table exists before any file access. Callers get an empty table when the file
			// can't be opened, and a failure mid-read returns the entries gathered so far.
			result = new Hashtable<String, String>();

			fr = new FileReader("/proc/cpuinfo");

			reader = new BufferedReader(fr);

			while ((inputLine = reader.readLine()) != null) {

				if (inputLine.contains(":")) {

					String[] keyValue = inputLine.split(":", -1);

					// The value is the text between the first and second colon, empty when the line
					// ends at the colon. A repeated key, such as per-processor cpuinfo entries,
					// replaces the earlier value.
					result.put(keyValue[0].trim(), keyValue[1].trim());
				}
			}
		} catch (Exception ex) {

			Log.d(TAG, "readCpuinfo(): " + ex.getMessage());

		} finally {

			ReleaseUtil.release(fr);

			ReleaseUtil.release(reader);
		}

		return result;
	}

	public static Hashtable<String, String> readMeminfo() {
		Hashtable<String, String> result = null;

		FileReader fr = null;

		BufferedReader reader = null;

		String inputLine;

		try {

			result = new Hashtable<String, String>();

			fr = new FileReader("/proc/meminfo");

			reader = new BufferedReader(fr);

			while ((inputLine = reader.readLine()) != null) {

				if (inputLine.contains(":")) {

					String[] keyValue = inputLine.split(":");

					// As in readCpuinfo, a repeated key overwrites the earlier value, and the text
					// after a second colon is dropped.
					result.put(keyValue[0].trim(), keyValue[1].trim());
				}
			}

		} catch (Exception ex) {

			Log.d(TAG, "readMeminfo(): " + ex.getMessage());

		} finally {

			ReleaseUtil.release(fr);

			ReleaseUtil.release(reader);
		}

		return result;
	}

}
