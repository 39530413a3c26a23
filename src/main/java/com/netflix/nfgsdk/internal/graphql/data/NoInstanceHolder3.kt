/*
 * The private constructor and the lack of members mean nothing can create an instance.
 */
package com.netflix.nfgsdk.internal.graphql.data

class NoInstanceHolder3 private constructor()
