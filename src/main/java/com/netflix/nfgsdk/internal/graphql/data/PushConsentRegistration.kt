/*
 * Holds the registered push-consent infos, where both the list and each of its entries may be
 * null.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class PushConsentRegistration(
        val infos: List<PushConsentInfo?>?
) {
    override fun toString(): String = "RegisterPushConsent(infos=${infos})"
}
