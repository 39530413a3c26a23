/*
 * Empty type with a private constructor, so no code outside it can create instances.
 */
package com.netflix.nfgsdk.internal.graphql.data

public class PrivateCtorMarker private constructor()
