package com.netflix.hawkins.consumer.component.textlink

/**
 * The colour of a text link: Primary follows the foreground, Secondary is the link blue.
 */
enum class TextLinkStyle {
    Primary,
    Secondary,
}
