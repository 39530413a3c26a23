package com.netflix.nfgsdk.internal.graphql.data

/**
 * Cannot be instantiated, because its sole constructor is private and it declares no members.
 */
class UtilityHolder4 private constructor()
