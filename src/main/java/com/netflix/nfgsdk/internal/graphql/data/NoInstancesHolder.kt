/*
 * Has a private constructor and no members, so no outside code can create it.
 */
package com.netflix.nfgsdk.internal.graphql.data

class NoInstancesHolder private constructor()
