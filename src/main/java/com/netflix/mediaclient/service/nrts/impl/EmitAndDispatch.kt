/*
 * Emits one event on the hub's shared events flow and then, only for subscription events, hands
 * the subscription to the owning service. Emission always happens before the subscription is
 * handled.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.nrts.api.NrtsEvent
import com.netflix.mediaclient.service.nrts.api.NrtsSubscriptionEvent

internal class EmitAndDispatch(private val flow :  NrtsEventHub,
                               private val event :    NrtsEvent,
                               private val owner : NrtsServiceImpl) {
    suspend fun dispatch() {
        flow.events.emit(event)

        if (event is NrtsSubscriptionEvent) {
            owner.handleSubscription(event.subscription)
        }
    }
}
