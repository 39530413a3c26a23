package com.netflix.games.discovery

import backend.config
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.buildJsonString
import com.apollographql.apollo3.api.obj
import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData
import com.netflix.games.discovery.uiInfra.impl.DiscoveryRepoImpl
import com.netflix.mediaclient.service.GamesSocialAgent
import com.netflix.nfgsdk.internal.graphql.data.type.PinotGamesSdkHomeRequestOptionsInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PageCapabilitiesInputAdapter
import example.ExampleGameApplication
import example.jobs.SdkFromStart
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J12 (data side): the discovery menu's home page and one of its sections, fetched by the
 * discovery repository the menu uses (DiscoveryRepoImpl on the games agent's discovery clients)
 * from the backend stand-in, the SDK started from its manifest and the stand-in's account signed in
 * through its user agent. The home screen itself (DiscoveryMenuFragment): DiscoveryMenuJobTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApplication::class)
class DiscoveryHomeJobTest {
    private val sdk = SdkFromStart().apply { signIn() }
    private val games = sdk.platform.agentRegistry.getAgent(GamesSocialAgent::class.java)!!

    @After
    fun close() = sdk.close()

    @Test
    fun homePageListsTheGamesSectionsAndASectionPagesOnItsOwn() = runBlocking {
        sdk.waitFor { games.discoveryUi.userAgent != null }
        val repo = DiscoveryRepoImpl(games.discoveryUi)
        val home = repo.fetchPage("/games-sdk/home")
        val sections = home.pinotGamesSdkHomePage!!.pinotSectionListPage!!.sections!!
        assertEquals(3, sections.totalCount)
        val titles = sections.edges!!.map { it.onPinotSectionEdge.node!!.pinotSectionData!!.displayString }
        assertEquals(listOf(null, "Your games", "More games"), titles)
        // Page capabilities left absent are left out of the request.
        assertEquals("{\"path\":\"p\"}", buildJsonString { PageCapabilitiesInputAdapter.obj().toJson(this, CustomScalarAdapters.Empty, PinotGamesSdkHomeRequestOptionsInput(Optional.Absent, "p")) })

        val more = repo.fetchSection("section:1", null)
        assertEquals("More games", more.displayString)
        val games = more.pinotCarouselSection!!.entities!!.pinotEntityConnection!!.edges!!.map {
            it!!.node!!.pinotUIEntity.pinotAppIconEntityTreatment!!.unifiedEntity!!.onGame!!.title
        }
        assertEquals(listOf("Kart Rally", "Word Towers"), games)

        // one section a page, after a section the SDK doesn't know (left out): each section keeps its own row
        sdk.backend.config["homeUnknownSection"] = true
        sdk.backend.config["homePageRows"] = 1
        val first = PageData(repo.fetchPage("/games-sdk/home").pinotGamesSdkHomePage!!.pinotSectionListPage!!)
        val next = repo.fetchPage("/games-sdk/home", first.data.sections!!.pageInfo.endCursor).pinotGamesSdkHomePage!!.pinotSectionListPage!!
        assertEquals(listOf(0, 2, 3), PageData(next, first).sections.map { it.row })
    }
}
