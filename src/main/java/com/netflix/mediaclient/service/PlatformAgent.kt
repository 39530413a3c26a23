/*
 * Defines an agent that, when started, runs the synthetic allocator against its GraphQL repository
 * on an IO coroutine and reports its status at once. Allocation failures are only logged, so they
 * never change the reported status. The companion fills the log texts when the class loads.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.syntheticallocator.SyntheticAllocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Dependencies pass straight to AgentBase; the base dispatcher is Default, while allocation
 * switches to IO.
 */
class PlatformAgent(context: PlatformClientContext, dependencies: List<*>) :
    AgentBase(context, dependencies, Dispatchers.Default) {
    @JvmField
    val agentTag: String = StringDecryptor.TCS("")

    override fun getAgentName(): String = agentTag

    override fun startAgent() {

        // Runs the allocator in the background
        launch(Dispatchers.IO) {
            try {
                Log.debug(logTag, startMessage)

                val allocator = SyntheticAllocator(clientContext.applicationContext, graphQLRepository)
                allocator.allocate()
            } catch (e: Exception) {
                Log.errorWithThrowableFormat(logTag, e, failureMessage)
            }
        }

        // Reports status without waiting for the launched work
        reportStatus(AppHolder.statusException)
    }

    companion object {
        private lateinit var logTag:                 String
        private lateinit var startMessage:           String
        private lateinit var contextMessage:         String
        private lateinit var illegalStateMessage:    String
        private lateinit var failureMessage:         String
        /**
         * Assigns the lateinit texts before startAgent can read logTag or the messages.
         */
        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(isInit: Boolean) {
            if (isInit) {
                initStrings(false)
            }
            logTag                  = StringDecryptor.TCS("")
            contextMessage          = StringDecryptor.TCS("")
            startMessage            = StringDecryptor.TCS("")
            illegalStateMessage     = StringDecryptor.TCS("")
            failureMessage          = StringDecryptor.TCS("")
        }
    }
}
