/*
 * Restores the HANDLE_CREATION auth flow from a parcel and builds typed arrays of it for the
 * Android Parcelable.Creator contract.
 */
package com.netflix.mediaclient.ui.auth

import android.os.Parcel
import android.os.Parcelable

public class HandleCreationCreator :
    Parcelable.Creator<SdkAuthViewModel.AuthFlow.HANDLE_CREATION> {
    override fun createFromParcel(parcel: Parcel): SdkAuthViewModel.AuthFlow.HANDLE_CREATION {
        parcel.readInt()
        return SdkAuthViewModel.AuthFlow.HANDLE_CREATION
    }

    /**
     * Every slot starts null, so callers have to fill it. A size of zero gives an empty array, and
     * a negative size throws NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<SdkAuthViewModel.AuthFlow.HANDLE_CREATION?> {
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
