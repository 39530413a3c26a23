package com.netflix.games.discovery

import com.netflix.games.discovery.uiInfra.impl.DiscoveryRepoImpl
import com.netflix.mediaclient.ui.gdp.DiscoveryPlatform
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J12 (data side): the discovery menu's home page and one of its sections, fetched by the
 * discovery repository the menu uses (DiscoveryRepoImpl on the games agent's discovery clients)
 * from the backend stand-in. The home screen itself (DiscoveryMenuFragment) is not in the build yet.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoveryHomeJobTest {
    private val sdk = DiscoveryPlatform()

    @After
    fun close() = sdk.close()

    @Test
    fun homePageListsTheGamesSectionsAndASectionPagesOnItsOwn() = runBlocking {
        val repo = DiscoveryRepoImpl(sdk.games.discoveryUi)
        val home = repo.fetchPage("/games-sdk/home")
        val sections = home.pinotGamesSdkHomePage!!.pinotSectionListPage!!.sections!!
        assertEquals(2, sections.totalCount)
        val titles = sections.edges!!.map { it.onPinotSectionEdge.node!!.pinotSectionData!!.displayString }
        assertEquals(listOf("Your games", "More games"), titles)

        val more = repo.fetchSection("section:1", null)
        assertEquals("More games", more.displayString)
        val games = more.pinotCarouselSection!!.entities!!.pinotEntityConnection!!.edges!!.map {
            it!!.node!!.pinotUIEntity.pinotAppIconEntityTreatment!!.unifiedEntity!!.onGame!!.title
        }
        assertEquals(listOf("Kart Rally", "Word Towers"), games)
    }
}
