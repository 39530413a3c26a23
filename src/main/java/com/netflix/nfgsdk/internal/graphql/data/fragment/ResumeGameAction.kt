/*
 * Holds only the required id of this action; toString prints it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class ResumeGameAction(
    val id: String
) {
    override fun toString(): String = "OnPinotResumeGameAction(id=$id)"
}
