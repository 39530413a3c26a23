package com.netflix.hawkins.consumer.component.sheet

/**
 * Data class representing the header content for a Hawkins sheet.
 * 
 * @property text The header text
 * @property textAlignment The alignment of the header text
 */
data class HawkinsSheetHeader(
    val text: String,
    val textAlignment: HeaderAlignment
)
