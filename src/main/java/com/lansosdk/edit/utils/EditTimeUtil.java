/*
 * Formats durations as zero-padded MM:SS or HH:MM:SS text from microseconds, milliseconds or
 * seconds.
 */
package com.lansosdk.edit.utils;

public class EditTimeUtil {

	
	
	
	public static String generateTime(long time){

		// Input is in microseconds: 125,000,000 gives 125 s, "02:05". Minutes wrap at 60 and hours
		// are dropped.
		int totalSeconds=(int)(time/1000/1000);
		int seconds=totalSeconds%60;
		int minutes=(totalSeconds/60) % 60;
		return String.format("%02d:%02d", minutes,seconds);
	}
	/**
	 * 根据取省份时间, 获取分钟时间.
	 * @param msec
	 * @return
	 */
	public static String msToSecond(int msec){
		int totalSeconds=msec/1000;
		int seconds=totalSeconds%60;
		// Minutes are not wrapped here: 3,725,000 ms gives "62:05".
		int minutes=totalSeconds/60;
		return String.format("%02d:%02d", minutes,seconds);
	}
	/**
	 * 从秒,到00:00:00
	 * @param seconds
	 * @return
	 */
	public static String formatSecond(int seconds){
		
		int second=seconds%60;
		int mintoues=seconds/60;
		int hour=mintoues/60;
		if(hour==0)
		return String.format("%02d:%02d", mintoues,second);
		else{
			return String.format("%02d:%02d:%02d", hour,mintoues%60,second);
		}
	}
}
