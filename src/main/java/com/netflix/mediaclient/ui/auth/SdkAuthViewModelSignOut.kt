/*
 * On sign-out, calls SdkAuthActivity.startSdkAuthActivity with the application context and a key
 * from NetflixActivitySessionKeyGenerator.generate; no view model state is read or changed.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator

private val sessionKeyMessage = SdkAuthActivity.KZ("")

internal suspend fun SdkAuthViewModel.handleSignOutResult(context: Context) {
    SdkAuthActivity.startSdkAuthActivity(
        context.applicationContext,
        NetflixActivitySessionKeyGenerator.generate(sessionKeyMessage)
    )
}
