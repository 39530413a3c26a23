package com.netflix.hawkins.internal

/**
 * A simple data holder with premade data for a secondary action of a Hawkins component.
 */
data class HawkinsSecondaryAction(val text: String, val onClick: () -> Unit)
