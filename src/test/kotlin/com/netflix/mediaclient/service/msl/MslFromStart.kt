package com.netflix.mediaclient.service.msl

import com.netflix.msl.client.MslClient
import example.jobs.SdkFromStart
import org.junit.Assert.assertTrue

/** The MSL client of the SDK's start, once appboot has given it its keys and master token. */
fun SdkFromStart.bootedMslClient(): MslClient {
    val msl = platform.agentRegistry.getAgent(MslAgent::class.java)!!.mslClient
    assertTrue("MSL appboot", waitFor { runCatching { msl.getMasterTokenEncoded() }.isSuccess })
    return msl
}
