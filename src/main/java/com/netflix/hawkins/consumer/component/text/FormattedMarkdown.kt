/*
 * Wraps a markdown string as TextContent with value semantics: two instances are equal, and hash
 * alike, exactly when their markdown strings match.
 */
package com.netflix.hawkins.consumer.component.text

/**
 * Text content holding formatted [markdown] text.
 */
class FormattedMarkdown(val markdown: String) : TextContent() {
  override fun toString(): String {
    return "Formatted(markdown=$markdown)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FormattedMarkdown) return false

    if (this.markdown != other.markdown) return false

    return true
  }

  override fun hashCode(): Int {
    return markdown.hashCode()
  }
}
