package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Schema input GameshubVersionPayload: the client sets none of its fields (GameshubVersionPayloadGuardAdapter neither reads nor
 * writes it).
 */
class GameshubVersionPayload
