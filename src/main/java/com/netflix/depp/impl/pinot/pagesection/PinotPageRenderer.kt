/*
 * Renders a Pinot page element as a vertical lazy list by routing its sections one by one through
 * ElementRouter into the list scope. When a section or the page reports GalleryRenderResult, a
 * trailing item renders the whole element through the ServerElementRenderer obtained from
 * ComponentFactory. After the list is composed, the same lazy list state is handed to
 * renderListElement, so the router works with the scroll state of the list it just built.
 * renderPage differs from render only in applying content padding.
 */
package com.netflix.depp.impl.pinot.pagesection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.depp.api.EmptyRenderResult
import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.GalleryRenderResult
import com.netflix.depp.api.RenderResult
import com.netflix.depp.api.Renderer
import com.netflix.depp.api.RendererContext
import com.netflix.depp.impl.ComponentFactory
import com.netflix.depp.impl.ElementRouter
import com.netflix.depp.impl.ServerElementRenderer
import com.netflix.depp.impl.pinot.model.PinotElementData
import com.netflix.depp.impl.pinot.model.ServerElementPageData

internal class PinotPageRenderer : ElementRenderer<PinotElementData> {

  @Composable
  fun renderPage(
    renderer: Renderer,
    rendererContext: RendererContext,
    serverElement: PinotElementData,
    contentPadding: PaddingValues,
    modifier: Modifier,
  ) {
    // Remembered so the scroll position survives recomposition, and it is the same state object
    // passed to renderListElement below.
    val lazyListState = rememberLazyListState()
    LazyColumn(
      modifier = modifier.fillMaxWidth(),
      state = lazyListState,
      contentPadding = contentPadding,
    ) {
      addSectionItem(
        renderer = renderer,
        rendererContext = rendererContext,
        serverElement = serverElement,
        lazyListScope = this,
      )
    }
    (renderer as ElementRouter).renderListElement(rendererContext, serverElement, lazyListState)
  }

  @Composable
  override fun render(
    renderer: Renderer,
    rendererContext: RendererContext,
    serverElement: PinotElementData,
    modifier: Modifier,
  ) {
    val lazyListState = rememberLazyListState()

    LazyColumn(
      modifier = modifier.fillMaxWidth(),
      state = lazyListState,
    ) {
      addPageItem(
        renderer = renderer,
        rendererContext = rendererContext,
        serverElement = serverElement,
        lazyListScope = this,
      )
    }

    (renderer as ElementRouter).renderListElement(rendererContext, serverElement, lazyListState)
  }

  private fun addSectionItem(
    renderer: Renderer,
    rendererContext: RendererContext,
    serverElement: PinotElementData,
    lazyListScope: LazyListScope,
  ) {
    val renderResult = addListItems(
      renderer = renderer,
      rendererContext = rendererContext,
      serverElement = serverElement,
      lazyListScope = lazyListScope,
      modifier = Modifier,
    )
    // A gallery result means either a section asked for it or more pages exist, so exactly one
    // extra item is appended after the sections.
    if (renderResult == GalleryRenderResult) {
      lazyListScope.item {
        (ComponentFactory.get() as ServerElementRenderer).renderElement(
          serverElement = serverElement,
          modifier = Modifier,
        )
      }
    }
  }

  private fun addPageItem(
    renderer: Renderer,
    rendererContext: RendererContext,
    serverElement: PinotElementData,
    lazyListScope: LazyListScope,
  ) {
    val renderResult = addListItems(
      renderer = renderer,
      rendererContext = rendererContext,
      serverElement = serverElement,
      lazyListScope = lazyListScope,
      modifier = Modifier,
    )
    if (renderResult == GalleryRenderResult) {
      lazyListScope.item {
        (ComponentFactory.get() as ServerElementRenderer).renderElement(
          serverElement = serverElement,
          modifier = Modifier,
        )
      }
    }
  }

  override fun addListItems(
    renderer: Renderer,
    rendererContext: RendererContext,
    serverElement: PinotElementData,
    lazyListScope: LazyListScope,
    modifier: Modifier,
  ): RenderResult {

    return when (serverElement) {
      is ServerElementPageData.PageData -> {
        serverElement.sections.forEach { sectionData ->
          val renderResult = (renderer as ElementRouter).renderSection(
            rendererContext = rendererContext,
            listScope = lazyListScope,
            sectionData = sectionData,
          )
          // This return leaves addListItems itself, not just the forEach lambda, so sections after
          // the first gallery-producing one are never added.
          if (renderResult == GalleryRenderResult) return GalleryRenderResult
        }
        // Even when no section returns gallery, a page reporting hasNextPage still yields
        // GalleryRenderResult outside inspection mode. For example, three plain sections with
        // hasNextPage true give a trailing item, while in a preview the same page gives
        // EmptyRenderResult.
        if (serverElement.data.sections?.pageInfo?.hasNextPage == true && rendererContext.isInspectionMode.not()) {
          return GalleryRenderResult
        } else {
          EmptyRenderResult
        }
      }
    }
  }
}
