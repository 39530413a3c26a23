/*
 * Holds a footer line's type name and localized value, with hand-written equality, hashing and
 * string form.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class LocalizedFooterLine(
  public val typename: String,
  public val localizedValue: LocValue,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LocalizedFooterLine) return false
    if (typename != other.typename) return false
    if (localizedValue != other.localizedValue) return false
    return true
  }

  override fun hashCode(): Int {
    // Combines the same two fields equals compares, as 31 * typename hash + localizedValue hash,
    // so equal lines always hash alike.
    var result = typename.hashCode()
    result = 31 * result + localizedValue.hashCode()
    return result
  }

  override fun toString(): String {
    return "FooterLine1(__typename=$typename, locValue=$localizedValue)"
  }
}
