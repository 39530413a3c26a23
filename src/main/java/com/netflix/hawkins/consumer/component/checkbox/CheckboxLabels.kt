package com.netflix.hawkins.consumer.component.checkbox

/**
 * The texts beside a checkbox: its label and an optional error message below it.
 */
data class CheckboxLabels(
    val label: String,
    val message: String? = null,
)
