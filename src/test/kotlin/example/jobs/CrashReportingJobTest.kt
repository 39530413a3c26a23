package example.jobs

import com.netflix.mediaclient.service.logging.LoggingAgent2
import example.ExampleGameApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J24: the game logs an exception it handled (sent as a CL event), and a crash is stored by the
 * SDK's crash handler and reported to the backend at the SDK's next start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
class CrashReportingJobTest {
    @Test
    fun handledExceptionAndStoredTerminationReachTheBackend() {
        withSdkFromStart {
            val loggingAgent = platform.agentRegistry.getAgent(LoggingAgent2::class.java)!!
            assertTrue(waitFor { loggingAgent.isReady })
            games.crashReportingApi.logHandledException(IllegalStateException("handled-by-game"))
            loggingAgent.flush()
            assertTrue(waitFor { clPayloads().any { "ExceptionOccurred" in it && "handled-by-game" in it } })

            // The game crashes: the SDK's handler stores the termination (then hands the crash on).
            runCatching { Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), RuntimeException("game-crashed")) }
        }
        withSdkFromStart {
            val loggingAgent = platform.agentRegistry.getAgent(LoggingAgent2::class.java)!!
            assertTrue(waitFor { loggingAgent.isReady })
            assertTrue("the stand-in got: ${clPayloads()}", waitFor {
                loggingAgent.flush()
                clPayloads().any { "GameTermination" in it && "game-crashed" in it }
            })
        }
    }
}
