/*
 * Holds a country's code, optional phone prefix and optional localized name, with `equals` and
 * `hashCode` that compare all three so instances work as map keys or set members.
 */
package com.netflix.nfgsdk.internal.graphql.data

class Country(
  /**
   * The country's phone code prefix.
   */
  val phoneCodePrefix: String?,
  /**
   * The country's code.
   */
  val code: String,
  /**
   * The country's localized name.
   */
  val name: LocalizedName?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country) return false
        if (phoneCodePrefix != other.phoneCodePrefix) return false
        if (code != other.code) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Null `phoneCodePrefix` or `name` count as 0. For example, with only `code` set, the result
     * is `31 * (31 * 0 + code.hashCode()) + 0`.
     */
    override fun hashCode(): Int {
        var result = phoneCodePrefix?.hashCode() ?: 0
        result = 31 * result + code.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String =
        "Country(phoneCodePrefix=$phoneCodePrefix, code=$code, name=$name)"
}
