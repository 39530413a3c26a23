package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Schema input HandleableActionOutput: the client sets none of its fields (HandleableActionOutputGuardAdapter neither reads nor
 * writes it).
 */
class HandleableActionOutput
