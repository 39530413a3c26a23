/*
 * Looks up this app's own PackageInfo through getPackageInfo2 on every call and reads the install
 * and update times, the version code and name, or the launch intent from it. When the lookup
 * fails, each getter falls back: -1 for the two times, null for the version strings and for the
 * intent.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;


public abstract class AppPackageInfo {

  public static long getFirstInstallTime(final Context context) {
    long result = -1;
    PackageInfo pkgInfo = getPackageInfo2(context);
    if (pkgInfo != null) {
      result = pkgInfo.firstInstallTime;
    }

    return result;
  }

  public static String getVersionCode(final Context context) {
    final PackageInfo pkgInfo = getPackageInfo2(context);
    // The long version code is rendered in decimal, e.g. 12345 becomes "12345".
    return pkgInfo == null
        ? null
        : String.valueOf(pkgInfo.getLongVersionCode());
  }

  public static String getVersionName(final Context context) {
    final PackageInfo pkgInfo = getPackageInfo2(context);
    return pkgInfo == null
        ? null
        : pkgInfo.versionName;
  }

  /**
   * Any Throwable, including NameNotFoundException or a NullPointerException from a null context,
   * leaves the result null.
   */
  public static PackageInfo getPackageInfo2(final Context context) {
    PackageInfo pkgInfo = null;

    try {
      pkgInfo = context.getPackageManager().getPackageInfo(
              context.getPackageName(),
              PackageManager.GET_META_DATA);
    } catch (Throwable throwable) {
      /* Fall through: null is returned when the package info is unavailable */
    }

    return pkgInfo;
  }

  public static long getLastUpdateTime(final Context context) {
    long result = -1;
    final PackageInfo pkgInfo = getPackageInfo2(context);
    if (pkgInfo != null) {
      result = pkgInfo.lastUpdateTime;
    }

    return result;
  }

  public static Intent getLaunchIntent(final Context netflixActivity) {
    final PackageInfo pkgInfo = getPackageInfo2(netflixActivity);
    if (pkgInfo == null) {
      return null;
    }
    // This second PackageManager call is outside any catch, and gives null when the package has no
    // launcher activity.
    return netflixActivity.getPackageManager().getLaunchIntentForPackage(pkgInfo.packageName);
  }

}
