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

    /** The activity the SDK asked the system to start, created and shown. */
    fun <T : Activity> started(type: Class<T>): T {
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        check(intent.component?.className == type.name) { "started: $intent" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun close() = sdk.close()
}

/**
 * Like saveScreenPng (target/screens/<name>.png), with the windows over the activity (the sheets'
 * dialogs, the notification popup) drawn on top where they are on screen.
 */
fun saveScreenWithWindowsPng(activity: Activity, name: String): java.io.File {
    shadowOf(android.os.Looper.getMainLooper()).idle()
    val decor = activity.window.decorView
    val bitmap = android.graphics.Bitmap.createBitmap(decor.width.takeIf { it > 0 } ?: 1080, decor.height.takeIf { it > 0 } ?: 1920, android.graphics.Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(bitmap)
    decor.draw(canvas)
    val windows = android.view.WindowManagerGlobal.getInstance()
    windows.viewRootNames.map { windows.getRootView(it) }
        .filter { it !== decor && it.isShown && it.width > 0 }
        .forEach { view ->
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
    val file = java.io.File("target/screens/$name.png").apply { parentFile.mkdirs() }
    file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    return file
}
