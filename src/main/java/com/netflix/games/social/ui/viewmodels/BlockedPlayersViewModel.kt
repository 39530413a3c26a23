package com.netflix.games.social.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.social.cl.SocialClImpl
import com.netflix.games.social.db.toUiModel
import com.netflix.games.social.ui.components.socialplayerslist.PlayerListSection
import com.netflix.games.social.ui.components.socialplayerslist.SectionData
import com.netflix.games.social.ui.impl.SocialRepoImpl
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The blocked players screen: one section of the players the profile blocked. */
class BlockedPlayersViewModel(
    socialRepo: SocialRepoImpl,
    appView: AppView
) : BaseViewModel(socialRepo, appView, SocialClImpl()) {

    /** Follows the social table; the screen shows no section until the first list arrives. */
    val blockedPlayersSection: Flow<SectionData> = socialRepo.agent.blockedFlow().map { entries ->
        SectionData(
            sectionType = PlayerListSection.MyFriend,
            items = entries.map { it.toUiModel() }.toImmutableList(),
        )
    }

    /** Reloads the social lists from the server; the table's flow then brings the blocked list. */
    override suspend fun checkResultsSucceeded(): Boolean {
        socialRepo.agent.refreshSocial("blockedPlayers")
        return true
    }
}

class BlockedPlayersViewModelFactory(val socialRepo: SocialRepoImpl, val appView: AppView) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(BlockedPlayersViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            BlockedPlayersViewModel(socialRepo, appView) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
