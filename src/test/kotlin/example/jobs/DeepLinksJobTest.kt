package example.jobs

import com.netflix.mediaclient.service.logging.LoggingAgent2
import example.ExampleGameApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J23: the game reports the deep link that opened it; the SDK sends it to the backend as a CL event. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
class DeepLinksJobTest {
    @Test
    fun deepLinkIsReported() = withSdkFromStart {
        val loggingAgent = platform.agentRegistry.getAgent(LoggingAgent2::class.java)!!
        assertTrue(waitFor { loggingAgent.isReady })
        games.deepLinksApi.handleDeepLink("examplegame://level/7?from=invite", true)
        games.deepLinksApi.handleDeepLink("no link at all", false)
        assertTrue("the stand-in got: ${clPayloads()}", waitFor {
            loggingAgent.flush()
            clPayloads().any { "DeepLinkHandled" in it && "examplegame:" in it }
        })
        assertTrue(clPayloads().none { "no link at all" in it })
    }
}
