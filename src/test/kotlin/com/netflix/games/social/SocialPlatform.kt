package com.netflix.games.social

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.netflix.mediaclient.service.GamesSocialAgent
import com.netflix.nfgsdk.internal.SignedInPlatform
import example.jobs.SdkFromStart
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The social screens' SDK: started from the example game's manifest (SdkFromStart) against the
 * backend stand-in, the stand-in's test account signed in through the SDK's user agent, and the
 * social features on (the config turns them on).
 */
class SocialPlatform {
    private val sdk = SdkFromStart().also { it.signIn() }
    val backend: BackendStandIn get() = sdk.backend
    val context: Context = ApplicationProvider.getApplicationContext()
    val social: GamesSocialAgent = sdk.platform.agentRegistry.getAgent(GamesSocialAgent::class.java)!!

    init {
        SignedInPlatform.await { social.socialUiAgent.featuresEnabled && backend.subscribedTopics.isNotEmpty() }
    }

    /** The activity the SDK asked the system to start (waited for), created and shown. */
    fun <T : Activity> started(type: Class<T>): T {
        var intent: android.content.Intent? = null
        SignedInPlatform.await { intent = intent ?: shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity; intent != null }
        check(intent!!.component?.className == type.name) { "started: $intent" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun close() = sdk.close()
}
