/*
 * Recreates the LOGIN auth flow from a parcel and makes typed arrays of it, following the Android
 * Parcelable.Creator contract.
 */
package com.netflix.mediaclient.ui.auth

import android.os.Parcel
import android.os.Parcelable

public class LoginCreator : Parcelable.Creator<SdkAuthViewModel.AuthFlow.LOGIN> {
    override fun createFromParcel(parcel: Parcel): SdkAuthViewModel.AuthFlow.LOGIN {
        parcel.readInt()
        return SdkAuthViewModel.AuthFlow.LOGIN
    }

    override fun newArray(size: Int): Array<SdkAuthViewModel.AuthFlow.LOGIN?> {
        return arrayOfNulls(size)
    }

    public companion object {
        private lateinit var parcelParamName: String

        public fun initStrings(again: Boolean = false) {
            if (again) initStrings(false)
            parcelParamName = SdkAuthActivity.decodeString("")
        }

        /**
         * Runs once when the class is initialized, so the field is assigned before other companion
         * code can read it.
         */
        init {
            initStrings()
        }
    }
}
