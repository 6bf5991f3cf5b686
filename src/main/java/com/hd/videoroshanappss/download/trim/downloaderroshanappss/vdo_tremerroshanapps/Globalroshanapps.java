/*
 * Keeps app-wide state in static fields that activities read and write directly: the interstitial
 * ad unit id, plus the saved video paths, selected path and position that the video list screen
 * fills in.
 */
package com.hd.videoroshanappss.download.trim.downloaderroshanappss.vdo_tremerroshanapps;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class Globalroshanapps extends Application {

	public static int clicks;
	public static int diff;
	
	public static int stop_one = 0;
	public static int stop_two = 0;
	
	public static String ADMOB_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	
	public static List<String> saved_video_paths = new ArrayList<String>();
	public static String name="";
	
	public static String video_path="";
	public static String saved_video_path="";
	public static int saved_video_position=0;

	

}
