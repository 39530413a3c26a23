package com.netflix.mediaclient.ui.auth.login.phone

import java.io.Serializable

class PhoneCodesData(phoneCodeData: List<Map<String, String>>) : Serializable {

    // Missing map entries become empty strings
    val phoneCodes = phoneCodeData.map {
        PhoneCode(
            id = it[CountryFlagPicker.ep("")] ?: "",
            code = it[CountryFlagPicker.ep("")] ?: "",
            name = it[CountryFlagPicker.ep("")] ?: ""
        )
    }

}
