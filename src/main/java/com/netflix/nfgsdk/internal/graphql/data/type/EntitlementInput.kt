package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Schema input EntitlementInput: the client sets none of its fields (EntitlementInputGuardAdapter neither reads nor
 * writes it).
 */
class EntitlementInput
