/*
 * Holds a player's required id plus an optional public identity and profile icon, as fragment
 * data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class PlayerFieldsData(
    val id: String,
    val publicIdentity: PublicIdentity2?,
    val profileIcon: ProfileIcon2?,
) : Fragment.Data {
    override fun toString(): String =
        "PlayerFields(id=$id, publicIdentity=$publicIdentity, profileIcon=$profileIcon)"
}
