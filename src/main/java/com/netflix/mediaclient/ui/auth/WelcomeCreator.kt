/*
 * Rebuilds the WELCOME auth flow from a parcel and makes typed arrays of it, as the Android
 * Parcelable.Creator contract asks.
 */
package com.netflix.mediaclient.ui.auth

import android.os.Parcel
import android.os.Parcelable

public class WelcomeCreator : Parcelable.Creator<SdkAuthViewModel.AuthFlow.WELCOME> {
    override fun createFromParcel(parcel: Parcel): SdkAuthViewModel.AuthFlow.WELCOME {
        // Reads past one int without using it, because the returned object is the same shared
        // instance every time.
        parcel.readInt()
        return SdkAuthViewModel.AuthFlow.WELCOME
    }

    override fun newArray(size: Int): Array<SdkAuthViewModel.AuthFlow.WELCOME?> {
        return arrayOfNulls(size)
    }

    public companion object {
        private lateinit var parcelParamName: String

        public fun initStrings(again: Boolean = false) {
            if (again) initStrings(false)
            parcelParamName = SdkAuthActivity.decodeString("")
        }

        init {
            initStrings()
        }
    }
}
