package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Schema input MIDvalue. Its adapters (MIDvalueGuardAdapter, DeviceResolutionInputAdapter) never
 * read or write a field of it, so it carries none.
 */
class MIDvalue
