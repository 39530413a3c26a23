/*
 * Empty class whose private constructor blocks creating instances from outside.
 */
package com.netflix.nfgsdk.internal.graphql.data

class NonInstantiableHolder private constructor()
