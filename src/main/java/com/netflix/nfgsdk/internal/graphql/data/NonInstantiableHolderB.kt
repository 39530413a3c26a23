/*
 * With a private constructor and no members, it cannot be instantiated from outside.
 */
package com.netflix.nfgsdk.internal.graphql.data

class NonInstantiableHolderB private constructor()
