/*
 * Declares a class with no members whose private constructor stops all other code from creating
 * it.
 */
package com.netflix.nfgsdk.internal.graphql.data

class PrivateCompanion private constructor()
