/*
 * Turns a parcel back into the REGISTER auth flow and makes typed arrays of it for the Android
 * Parcelable.Creator contract.
 */
package com.netflix.mediaclient.ui.auth

import android.os.Parcel
import android.os.Parcelable

public class RegisterCreator : Parcelable.Creator<SdkAuthViewModel.AuthFlow.REGISTER> {
    override fun createFromParcel(parcel: Parcel): SdkAuthViewModel.AuthFlow.REGISTER {
        parcel.readInt()
        return SdkAuthViewModel.AuthFlow.REGISTER
    }

    override fun newArray(size: Int): Array<SdkAuthViewModel.AuthFlow.REGISTER?> {
        return arrayOfNulls(size)
    }

    public companion object {
        private lateinit var parcelParamName: String

        /**
         * Passing true makes one nested call with false before the field is assigned again, so the
         * field ends up set twice.
         */
        public fun initStrings(again: Boolean = false) {
            if (again) initStrings(false)
            parcelParamName = SdkAuthActivity.decodeString("")
        }

        init {
            initStrings()
        }
    }
}
