/*
 * Rebuilds the PROFILES_GATE auth flow from a parcel and creates typed arrays of it under the
 * Android Parcelable.Creator contract.
 */
package com.netflix.mediaclient.ui.auth

import android.os.Parcel
import android.os.Parcelable

public class ProfilesGateCreator :
    Parcelable.Creator<SdkAuthViewModel.AuthFlow.PROFILES_GATE> {
    override fun createFromParcel(parcel: Parcel): SdkAuthViewModel.AuthFlow.PROFILES_GATE {
        // The int only advances the read position and is thrown away, and every call yields the
        // same shared instance.
        parcel.readInt()
        return SdkAuthViewModel.AuthFlow.PROFILES_GATE
    }

    override fun newArray(size: Int): Array<SdkAuthViewModel.AuthFlow.PROFILES_GATE?> {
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
