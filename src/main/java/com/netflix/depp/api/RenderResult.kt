package com.netflix.depp.api

/**
 * What adding an element's list items tells the caller.
 */
sealed interface RenderResult

/**
 * Nothing more to add.
 */
object EmptyRenderResult : RenderResult

/**
 * Another page exists: the caller appends a trailing loading item.
 */
object GalleryRenderResult : RenderResult
