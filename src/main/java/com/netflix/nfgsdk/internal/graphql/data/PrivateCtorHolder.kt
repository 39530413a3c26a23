/*
 * Declares an empty type whose private constructor stops any outside instantiation.
 */
package com.netflix.nfgsdk.internal.graphql.data

public class PrivateCtorHolder private constructor()
