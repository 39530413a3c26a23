/*
 * Runs at app startup through androidx.startup to set up the games SDK. It applies a manifest
 * meta-data flag that turns logging off and stores the Application in AppContextHolder. It then
 * checks required libraries are on the classpath and returns NetflixGames.getInstanceInternal().
 * DeviceUtil.tabletFlag, set along with disabled logging, also skips the classpath check and the
 * TestParamsInitializer dependency.
 */
package com.netflix.games.internal

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.startup.Initializer
import com.netflix.games.AppContextHolder
import com.netflix.games.NetflixGames
import com.netflix.games.discovery.cl.ErrorMessageBuilder
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.DeviceUtil

internal class NetflixSdkInitializer : Initializer<NetflixGames> {

  private fun areClassesAvailable(classNames: Array<String>): Map<String, Boolean> =
    classNames.associateWith { className -> try { Class.forName(className).run { true } } catch (e: ClassNotFoundException) { false } }

  private fun checkDependencies() {
    val classNames = arrayOf(
      "androidx.lifecycle.LiveData",
      "androidx.compose.ui.platform.ComposeView",
      "com.google.gson.Gson",
      "net.sqlcipher.database.SQLiteDatabase"
    )

    val results = areClassesAvailable(classNames)

    val missingDependencies = results.filter { !it.value }

    var missingClassMessage = "\n Missing dependencies: \n"

    missingDependencies.keys.forEach { className ->
      missingClassMessage += "Class $className is missing \n"
    }

    // Any missing class aborts startup, e.g. two absent libraries give two "Class ... is missing"
    // lines.
    if (missingDependencies.isNotEmpty()) {
      val errorMessage = ErrorMessageBuilder.build(
        "Missing dependencies: Please ensure that all required Netflix SDK dependencies are included in your project. ",
        missingClassMessage
      )

      throw RuntimeException(errorMessage)
    }
  }

  private fun toggleLoggingState(context: Context){
    var disabled = false
    try {
      val applicationInfo = context.packageManager.getApplicationInfo(
        context.packageName,
        PackageManager.GET_META_DATA
      )
      val bundle = applicationInfo.metaData
      if (bundle != null) {
        disabled = bundle.getBoolean("com.netflix.nfgsdk.ngpDisableLogs",
          false)
      }
      if(disabled){
        Log.enabled = false
        DeviceUtil.tabletFlag = true
      }

    } catch (e: PackageManager.NameNotFoundException) {
      // If the app's own package info can't be found, logging is disabled as if the flag were set.
      e.printStackTrace()
      Log.enabled = false
      DeviceUtil.tabletFlag = true
    }
  }

  override fun dependencies(): List<Class<out Initializer<*>>> {
    Log.d(TAG, "dependencies()")
    
    // App Startup calls dependencies() before create(), so this reads tabletFlag before the
    // manifest flag is applied.
    return if (!DeviceUtil.tabletFlag){
      listOf(TestParamsInitializer::class.java)
    } else {
      emptyList()
    }
  }

  override fun create(context: Context): NetflixGames {
    // Runs first so the Log.d calls below honour the manifest setting.
    toggleLoggingState(context)

    Log.d(TAG, "create($context)")
    val application = context.applicationContext as Application
    AppContextHolder.application = application
    if (!DeviceUtil.tabletFlag){
      checkDependencies()
    }

    return NetflixGames.getInstanceInternal()
  }

  companion object {
    const val TAG = "nf_NetflixSdkInitializer"
  }
}
