package example.jobs

import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.games.messaging.notifications.NotificationStore
import com.netflix.games.unwrapOrNull
import kotlinx.coroutines.runBlocking
import com.netflix.mediaclient.service.logging.LoggingAgent2
import com.netflix.mediaclient.service.user.UserAgentImpl
import example.ExampleGameApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J22: the game hands over its push token (kept until the player signs in, then registered
 * with the backend, and revoked when the player signs out) and the notification events it gets
 * (sent as CL events).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
class NotificationsJobTest {
    @Test
    fun tokenIsKeptAndNotificationEventsAreReported() = withSdkFromStart {
        val loggingAgent = platform.agentRegistry.getAgent(LoggingAgent2::class.java)!!
        assertTrue(waitFor { loggingAgent.isReady })
        games.notificationsApi.registerNotificationToken("push-token-42")
        games.notificationsApi.handleNotificationEvent(NotificationEvent.OPENED, """{"campaign":"weekly"}""")
        assertTrue("the stand-in got: ${clPayloads()}", waitFor {
            loggingAgent.flush()
            clPayloads().any { "OPENED" in it && "weekly" in it }
        })
        // No player is signed in: the token waits in the SDK's store for the sign-in.
        val store = NotificationStore(games.sdkImpl.appContext, games.sdkImpl.logger)
        assertTrue(waitFor { runBlocking { store.readNotificationToken() }.unwrapOrNull()?.value == "push-token-42" })
        // The player signs in: the kept token is registered with the backend for the profile.
        signIn()
        assertTrue("push tokens: ${backend.records("pushTokens")}", waitFor { "push-token-42" in backend.records("pushTokens") })
        // The player signs out: the token is revoked with the backend.
        runBlocking { platform.agentRegistry.getAgent(UserAgentImpl::class.java)!!.logoutUser() }
        assertTrue("push tokens: ${backend.records("pushTokens")}", waitFor { "push-token-42" !in backend.records("pushTokens") })
        // A token handed over while signed out is kept for the next sign-in, not registered.
        val registrations = backend.operationsReceived.count { it == "NgpRegisterPushConsent" }
        games.notificationsApi.registerNotificationToken("push-token-43")
        assertTrue(waitFor { runBlocking { store.readNotificationToken() }.unwrapOrNull()?.value == "push-token-43" })
        assertFalse("registered while signed out", waitFor(2_000) { backend.operationsReceived.count { it == "NgpRegisterPushConsent" } > registrations })
    }
}
