/*
 * Rebuilds the ACCOUNT_FOUND auth flow from a parcel and makes typed arrays of it, as the Android
 * Parcelable.Creator contract asks.
 */
package com.netflix.mediaclient.ui.auth

import android.os.Parcel
import android.os.Parcelable

public class AccountFoundCreator : Parcelable.Creator<SdkAuthViewModel.AuthFlow.ACCOUNT_FOUND> {
    override fun createFromParcel(parcel: Parcel): SdkAuthViewModel.AuthFlow.ACCOUNT_FOUND {
        // The int is read only to move the parcel past it, and its value is dropped because the
        // same shared instance is always returned.
        parcel.readInt()
        return SdkAuthViewModel.AuthFlow.ACCOUNT_FOUND
    }

    override fun newArray(size: Int): Array<SdkAuthViewModel.AuthFlow.ACCOUNT_FOUND?> {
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
