/*
 * Holds a login ID, password and optional country code with hand-written value equality; equals
 * and hashCode both use all three fields in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.HashCombiner

class LoginCredentials(
    val userLoginId: String,
    val password: String,
    val countryCode: Optional<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginCredentials) return false
        if (userLoginId != other.userLoginId) return false
        if (password != other.password) return false
        return countryCode == other.countryCode
    }

    override fun toString(): String = "LoginCredentials(userLoginId=$userLoginId, password=$password, countryCode=$countryCode)"

    override fun hashCode(): Int {
        // A userLoginId hash of 3 seeds 93; countryCode is then added last with no 31 multiplier.
        val result = userLoginId.hashCode() * 31
        val result_1 = HashCombiner.combine(password, result, 31)
        return countryCode.hashCode() + result_1
    }
}
