/*
 * A member-less class that cannot be constructed from outside itself.
 */
package com.netflix.nfgsdk.internal.graphql.data

class EmptyCompanion private constructor()
