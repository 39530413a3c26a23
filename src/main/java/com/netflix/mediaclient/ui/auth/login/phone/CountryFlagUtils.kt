/*
 * Builds the flag asset URL by placing the country code between two decryptString results.
 */
package com.netflix.mediaclient.ui.auth.login.phone

object CountryFlagUtils {
    fun getCountryFlagAssetUrl(countryCode: String): String {
        return "${CountryFlagPicker.decryptString("")}$countryCode${CountryFlagPicker.decryptString("")}"
    }
}
