package com.netflix.mediaclient.ui.gdp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import java.util.UUID

/**
 * Builds the [GdpViewModel] of one game detail page. Each page gets its own shared UUID; the
 * shared metadata UUID is the one the page was opened with.
 */
class GdpViewModelFactory(
    private val discoveryRepo: DiscoveryRepo,
    private val gameId: Int,
    private val sharedMetadataUUID: String?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        GdpViewModel(discoveryRepo, gameId, UUID.randomUUID().toString(), sharedMetadataUUID) as T
}
