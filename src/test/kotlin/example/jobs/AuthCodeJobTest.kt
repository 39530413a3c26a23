package example.jobs

import com.netflix.games.NetflixResult
import example.ExampleGameApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J11: the signed-in player's game asks for a player authorization code; the backend vends one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
class AuthCodeJobTest {
    @Test
    fun signedInPlayerGetsAnAuthorizationCode() = withSdkFromStart {
        signIn()
        var answer: NetflixResult<String>? = null
        games.accessApi.getPlayerAuthorizationCode { answer = it }
        assertTrue("no answer", waitFor { answer != null })
        val code = answer!!.data
        assertTrue("answer: $answer", !code.isNullOrEmpty() && backend.records("authCodes").containsKey(code))
    }
}
