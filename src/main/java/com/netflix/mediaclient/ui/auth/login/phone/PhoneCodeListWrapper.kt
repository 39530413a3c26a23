/*
 * Pairs a PhoneCode with a flag saying whether it is the user's current-location country.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import java.io.Serializable

data class PhoneCodeListWrapper(val phoneCode: PhoneCode, val currentLocation: Boolean) :
    Serializable
