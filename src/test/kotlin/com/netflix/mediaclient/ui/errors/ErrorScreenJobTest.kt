/*
 * Runs the SDK's init-failure UI flow under Robolectric and checks the error screen it opens. A
 * main-thread coroutine calls completeOnSdkInitFailedFlow, and idling the main looper lets the
 * flow start SdkErrorActivity. The test then builds that activity from the captured intent and
 * checks its title and message. Clicking OK and destroying the activity lets the suspended call
 * return. In between, an AlertDialogFactory dialog is checked for how it handles the escape key.
 */
package com.netflix.mediaclient.ui.errors

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.DetailedStatusException
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.widget.AlertDialogFactory
import com.netflix.nfgsdk.R
import example.ExampleGameApplication
import example.jobs.SdkFromStart
import example.saveScreenPng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J15: the SDK starts from its manifest (GameSdkInitializer puts SdkUiImpl on the game's context),
 * a failed start status opens the error screen with that status, and its OK ends the UI flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ErrorScreenJobTest {

    @Test
    fun failedStatusOpensTheErrorScreenAndOkEndsTheFlow() {
        val games = SdkFromStart().games
        val app = RuntimeEnvironment.getApplication()
        val uiFlows = games.sdkImpl.gameAppContext.uiFlowController

        // The test sets this itself once the flow call returns. Null therefore means the flow is
        // still suspended, and EndUiFlow means it has finished.
        var flowResult: NetflixActivityResult? = null
        CoroutineScope(Dispatchers.Main).launch {
            uiFlows.completeOnSdkInitFailedFlow(DetailedStatusException(StatusCode.SDK_INIT_FAILED))
            flowResult = NetflixActivityResult.EndUiFlow
        }
        // Idling runs the launched coroutine up to the point where it starts the screen. Without
        // it, nextStartedActivity would still be null.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(SdkErrorActivity::class.java.name, started.component?.className)
        val screen = Robolectric.buildActivity(SdkErrorActivity::class.java, started).setup()
        val activity = screen.get()
        assertEquals(app.getString(R.string.sdk_init_failed_title), activity.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
        val message = activity.findViewById<TextView>(R.id.messageTextView)!!.text.toString()
        assertTrue("the message and the status's code: $message", message.startsWith(app.getString(R.string.sdk_init_failed_message)) &&
            message.contains(StatusCode.SDK_INIT_FAILED.name))
        saveScreenPng(activity, "j15-error-screen")
        assertNull("the flow waits for the screen", flowResult)
        // a service dialog with an escape handler: one press of escape runs it and the dismiss handler once each
        var runs = 0
        // The escape handler adds 1 and the dismiss handler adds 10. A total of 11 then means each
        // ran exactly once, while 12 or 21 would show a handler running for both the down and the
        // up event.
        val dialog = AlertDialogFactory.createDialog(activity, Handler(Looper.getMainLooper()),
            AlertDialogFactory.TwoButtonAlertDialogDescriptor("Title", "Message", null, null, null, null) { runs++ }) { runs += 10 }.create()
        dialog.show()
        // A real key press sends both events, so the dialog must act on escape once, not once per
        // event.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { dialog.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_ESCAPE)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(11, runs)
        dialog.dismiss()

        activity.findViewById<TextView>(R.id.primaryActionButton)!!.performClick()
        assertTrue("OK closes the screen", activity.isFinishing)
        // The activity is taken through pause, stop and destroy before the flow's result is
        // checked. Idling the looper afterwards lets the flow's continuation run on the main
        // thread.
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NetflixActivityResult.EndUiFlow, flowResult)
    }
}
