/*
 * Only a private constructor and no members, so no instances exist.
 */
package com.netflix.nfgsdk.internal.graphql.data

internal class NoInstances private constructor()
