/*
 * Supplies a TestParamsLoader built from the startup context. It needs no other initializer, and
 * NetflixSdkInitializer depends on it only while DeviceUtil.tabletFlag is false.
 */
package com.netflix.games.internal

import android.content.Context
import androidx.startup.Initializer
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.TestParamsLoader

internal class TestParamsInitializer : Initializer<TestParamsLoader> {
  override fun create(context: Context): TestParamsLoader {
    Log.d(TAG, "create($context)")
    return TestParamsLoader(context)
  }

  override fun dependencies(): List<Class<out Initializer<*>>> {
    return emptyList()
  }

  private companion object {
    const val TAG = "nf_TestParamsInitializer"
  }
}
