/*
 * Holds one GraphQL action as its __typename plus six nullable branch fields named after Pinot
 * action types. @JvmField turns each property into a plain public field for Java callers, with no
 * getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class AnyAction(
    @JvmField val __typename: String,
    @JvmField val onPinotStartGameAction: OnPinotStartGameAction?,
    @JvmField val onPinotResumeGameAction: ResumeGameAction?,
    @JvmField val onPinotNavigateToAchievementsAction: OnPinotNavigateToAchievementsActionData?,
    @JvmField val onPinotNavigateToAppStoreAction: OnPinotNavigateToAppStoreAction?,
    @JvmField val onPinotNavigateToNetflixAppAction: NavigateToNetflixAppAction?,
    @JvmField val onPinotNavigateToDisplayPageAction: OnPinotNavigateToDisplayPageActionData?
) : Fragment.Data
