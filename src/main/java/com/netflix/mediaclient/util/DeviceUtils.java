/*
 * Answers device questions: total memory in megabytes, and whether the device counts as a TV or a
 * tablet. Each answer is computed once and kept in a static field: an AtomicLong for memory, and
 * ints for the flags, where -1 means not yet computed, 0 false and 1 true. isTablet runs the TV
 * checks first, so any TV signal marks the device as tablet-class before screen size is looked at.
 */
package com.netflix.mediaclient.util;

import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public abstract class DeviceUtils {
	/**
	 * Holds total RAM in bytes as reported by ActivityManager, and -1 until the first read.
	 */
	public static final AtomicLong totalMemBytes;
	public static int tabletCache;
	public static int tvCache;
	
	static {
		totalMemBytes = new AtomicLong(-1L);
		DeviceUtils.tvCache = -1;
		DeviceUtils.tabletCache = -1;
	}
	
	public static long getTotalMemoryMb(final Context context) {
		if (DeviceUtils.totalMemBytes.get() == -1L) {
			final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
			context.getSystemService(ActivityManager.class).getMemoryInfo(memoryInfo);
			DeviceUtils.totalMemBytes.set(memoryInfo.totalMem);
		}
		// Integer division by 1048576 drops any partial megabyte. For example, 4294967296 bytes
		// gives 4096.
		return DeviceUtils.totalMemBytes.get() / 1048576L;
	}
	
	public static boolean hasTelevisionFeature(final Context context) {
		final PackageManager packageManager = context.getPackageManager();
		// A missing PackageManager counts as not having the feature.
		return packageManager != null && packageManager.hasSystemFeature(WebUtils.decode(""));
	}
	
	public static boolean isAmazonDevice() {
		return android.os.Build.MANUFACTURER.toLowerCase(Locale.US).contains(WebUtils.decode(""));
	}
	
	public static boolean isAmazonTv(final Context context) {
		if (DeviceUtils.tvCache < 0) {
			boolean tvCache = false;
			if (WebUtils.decode("").equals(Build.MANUFACTURER)) {
				final String model = Build.MODEL;
				if (model != null) {
					boolean knownModel;
					// The hash switch only selects which exact string comparison runs. A model
					// whose hash matches none of the cases is not a known model.
					switch (model.hashCode()) {
						case 62162489:
							knownModel = model.equals(WebUtils.decode(""));
							break;
						case 62162512:
							knownModel = model.equals(WebUtils.decode(""));
							break;
						case 62162527:
							knownModel = model.equals(WebUtils.decode(""));
							break;
						case 62162766:
							knownModel = model.equals(WebUtils.decode(""));
							break;
						case 62163032:
							knownModel = model.equals(WebUtils.decode(""));
							break;
						default:
							knownModel = false;
							break;
					}
					if (knownModel) {
						final UiModeManager uiModeManager = context.getSystemService(UiModeManager.class);
						// Mode type 2 is Configuration.UI_MODE_TYPE_DESK. Only a known model in
						// that mode counts as a TV here.
						if (uiModeManager != null && uiModeManager.getCurrentModeType() == 2) {
							tvCache = true;
						}
					}
				}
			}
			// The result is cached even when false, so manufacturer, model and UI mode are not
			// checked again on later calls.
			DeviceUtils.tvCache = (tvCache ? 1 : 0);
		}
		return DeviceUtils.tvCache == 1;
	}
	
	public static boolean isHeadless(final Context context) {
		// Display id 0 is Display.DEFAULT_DISPLAY. Having no default display means the device has
		// no screen.
		return context.getSystemService(DisplayManager.class).getDisplay(0) == null;
	}

	public static boolean isTelevisionUiMode(final Context context) {
		// Mode type 4 is Configuration.UI_MODE_TYPE_TELEVISION.
		return context.getSystemService(UiModeManager.class).getCurrentModeType() == 4;
	}
	
	public static boolean isTablet(final Context context) {
		// The checks run in order and stop at the first one that decides: TV feature, TV UI mode,
		// no screen, known TV model, then screen size. Each of the first four stores 1.
		if (DeviceUtils.tabletCache < 0) {
			if (!hasTelevisionFeature(context)) {
				if (!isTelevisionUiMode(context)) {
					if (!isHeadless(context)) {
						if (!isAmazonTv(context)) {
							final WindowManager windowManager = context.getSystemService(WindowManager.class);
							// Without a WindowManager or a default display the size can't be
							// measured, so the device is taken as not a tablet.
							if (windowManager != null) {
								final Display defaultDisplay = windowManager.getDefaultDisplay();
								if (defaultDisplay != null) {
									final DisplayMetrics outMetrics = new DisplayMetrics();
									defaultDisplay.getRealMetrics(outMetrics);
									// Converts the real pixel size to dp. For example, 1200x1920
									// px at density 2.0 is 600x960 dp, whose smaller side of 600
									// meets the threshold. 1080x2340 px at density 2.625 gives
									// about 411 dp on the smaller side and stores 0.
									final float widthDp = outMetrics.widthPixels / outMetrics.density;
									final float heightDp = outMetrics.heightPixels / outMetrics.density;
									if (600 <= Math.min(widthDp, heightDp)) {
										DeviceUtils.tabletCache = 1;
									}
									else {
										DeviceUtils.tabletCache = 0;
									}
								}
								else {
									DeviceUtils.tabletCache = 0;
								}
							}
							else {
								DeviceUtils.tabletCache = 0;
							}
						}
						else {
							DeviceUtils.tabletCache = 1;
						}
					}
					else {
						DeviceUtils.tabletCache = 1;
					}
				}
				else {
					DeviceUtils.tabletCache = 1;
				}
			}
			else {
				DeviceUtils.tabletCache = 1;
			}
		}
		final boolean equals = DeviceUtils.tabletCache == 1;
		return equals;
	}
}
