/*
 * Turns a parcel back into the CONFIRM_TRIAL auth flow and makes typed arrays of it for the
 * Android Parcelable.Creator contract.
 */
package com.netflix.mediaclient.ui.auth

import android.os.Parcel
import android.os.Parcelable

public class ConfirmTrialCreator :
    Parcelable.Creator<SdkAuthViewModel.AuthFlow.CONFIRM_TRIAL> {
    override fun createFromParcel(parcel: Parcel): SdkAuthViewModel.AuthFlow.CONFIRM_TRIAL {
        // Consumes one int and ignores it, then returns the shared object, so nothing in the
        // parcel changes which instance comes out.
        parcel.readInt()
        return SdkAuthViewModel.AuthFlow.CONFIRM_TRIAL
    }

    override fun newArray(size: Int): Array<SdkAuthViewModel.AuthFlow.CONFIRM_TRIAL?> {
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
