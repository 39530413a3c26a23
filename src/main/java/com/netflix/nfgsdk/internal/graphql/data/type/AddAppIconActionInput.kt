package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Schema input AddAppIconActionInput: the client sets none of its fields (AddAppIconActionInputGuardAdapter neither reads nor
 * writes it).
 */
class AddAppIconActionInput
