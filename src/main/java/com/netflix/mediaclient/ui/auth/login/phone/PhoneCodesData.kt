/*
 * Converts a list of string maps into PhoneCode objects once, at construction, one per map in the
 * same order; the source list itself is not kept as a property.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import java.io.Serializable

class PhoneCodesData(phoneCodeData: List<Map<String, String>>) : Serializable {

    // Missing map entries become empty strings
    val phoneCodes = phoneCodeData.map {
        PhoneCode(
            id = it[CountryFlagPicker.decryptString("")] ?: "",
            code = it[CountryFlagPicker.decryptString("")] ?: "",
            name = it[CountryFlagPicker.decryptString("")] ?: ""
        )
    }

}
