package com.netflix.hawkins.consumer.component.text

/**
 * Text that a Hawkins text composable can show; [FormattedMarkdown] is the markdown form.
 */
sealed class TextContent
