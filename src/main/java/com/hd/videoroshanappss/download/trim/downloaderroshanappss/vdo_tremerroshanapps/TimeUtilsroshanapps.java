package com.hd.videoroshanappss.download.trim.downloaderroshanappss.vdo_tremerroshanapps;

import java.util.Locale;

/**
 * Formats MediaStore durations, which are given in milliseconds.
 */
public class TimeUtilsroshanapps {

	/**
	 * Returns the time as mm:ss, or as h:mm:ss from an hour up.
	 */
	public static String toFormattedTime(int time) {
		int seconds = time / 1000;
		int hours = seconds / 3600;
		int minutes = seconds / 60 % 60;
		seconds = seconds % 60;
		if (hours > 0) {
			return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
		}
		return String.format(Locale.US, "%02d:%02d", minutes, seconds);
	}
}
