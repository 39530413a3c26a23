/*
 * An empty class that only code in the same module can construct.
 */
package com.netflix.nfgsdk.internal.graphql.data

class EmptyConstructorAccess internal constructor()
