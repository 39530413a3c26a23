/*
 * Holds nullable minimum and maximum lengths and a pattern; toString labels the object Password
 * instead of its class name.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class PasswordRules(
    val minLength: Int?,
    val maxLength: Int?,
    val validationPattern: String?
) {
    override fun toString(): String =
        "Password(minLength=$minLength, maxLength=$maxLength, validationPattern=$validationPattern)"
}
