package com.ixvavan.yjsb.publics.util;

import android.content.Context;
import android.widget.ImageView;

import com.ixvavan.yjsb.R;

import java.text.DecimalFormat;

public class Utils {

	/** 两次点击的最短间隔（毫秒） */
	private static final long CLICK_INTERVAL = 500;
	private static final String[] SIZE_UNITS = {"B", "KB", "MB", "GB"};
	private static long lastClickTime;

	public static void Log(String msg) {
		android.util.Log.d("yjsb", msg);
	}

	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * @return true when this click is not a quick repeat of the last one, so it may go on
	 */
	public static synchronized boolean isNotFastDoubleClick() {
		long now = System.currentTimeMillis();
		if (now - lastClickTime < CLICK_INTERVAL) {
			return false;
		}
		lastClickTime = now;
		return true;
	}

	/** null, blank or "null" */
	public static boolean strNullMeans(String s) {
		return s == null || s.trim().length() == 0 || "null".equals(s);
	}

	public static String getFitStr(String s) {
		return strNullMeans(s) ? "" : s;
	}

	/** "" where s is empty, else prefix + s + suffix */
	public static String getFitStr(String prefix, String s, String suffix) {
		return strNullMeans(s) ? "" : prefix + s + suffix;
	}

	public static String formetFileSize(long size) {
		double value = size;
		int unit = 0;
		while (value >= 1024 && unit < SIZE_UNITS.length - 1) {
			value /= 1024;
			unit++;
		}
		return (unit == 0 ? String.valueOf(size) : new DecimalFormat("0.00").format(value)) + SIZE_UNITS[unit];
	}

	public static void setHttpImageLimit(String url, ImageView imageView) {
		BitmapUtils.setHttpImage(url, imageView, R.drawable.icon_defulat_book, null);
	}
}
