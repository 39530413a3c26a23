package com.netflix.hawkins.consumer.component.input

/**
 * How many lines a text input shows: it grows from [min] up to [max] lines, and is a single-line
 * field when [max] is 1.
 */
data class InputLines(val min: Int = 1, val max: Int = 1)
