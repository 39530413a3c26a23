/*
 * Holds one country's id, dialing code and display name, with Gson field names and Serializable so
 * it can be parsed and passed along.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PhoneCode(
    @SerializedName("id") val id: String,
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String
) : Serializable {

    /**
     * Recomputed on every read from code; nothing is cached.
     */
    val formattedCountryCode: String
        get() = if (code.contains("")) code else ""+code
}
