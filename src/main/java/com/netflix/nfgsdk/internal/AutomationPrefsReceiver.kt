package com.netflix.nfgsdk.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PrefsUtils

/**
 * Headless command "com.netflix.games.AUTOMATION_PREFS_LOAD": stores the test params the intent
 * carries, applies them, and answers with the command's _COMPLETE broadcast.
 */
internal class AutomationPrefsReceiver(private val loader: TestParamsLoader) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.debug(TAG, "onReceive ${intent.action}")
        intent.getStringExtra(EXTRA_TEST_PARAMS)?.let {
            PrefsUtils.putString(context, EXTRA_TEST_PARAMS, it)
        }
        loader.applyTestParams()
        context.sendBroadcast(Intent(intent.action + "_COMPLETE"))
    }

    private companion object {
        const val TAG = "nf_AutomationPrefsReceiver"
        const val EXTRA_TEST_PARAMS = "test_params"
    }
}
