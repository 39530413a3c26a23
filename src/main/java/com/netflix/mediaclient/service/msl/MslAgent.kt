package com.netflix.mediaclient.service.msl

import com.netflix.msl.client.MslClient

/**
 * The platform's MSL agent, as the other agents look it up ([MslAppbootAgent] is it): the MSL
 * client it built and booted.
 */
interface MslAgent {
    val mslClient: MslClient
}
