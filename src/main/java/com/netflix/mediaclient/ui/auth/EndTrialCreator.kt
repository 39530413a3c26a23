/*
 * Restores the END_TRIAL auth flow from a parcel for the Android Parcelable.Creator contract, and
 * its companion sets a string field when the class is initialized.
 */
package com.netflix.mediaclient.ui.auth

import android.os.Parcel
import android.os.Parcelable

public class EndTrialCreator :
    Parcelable.Creator<SdkAuthViewModel.AuthFlow.END_TRIAL> {
    override fun createFromParcel(parcel: Parcel): SdkAuthViewModel.AuthFlow.END_TRIAL {
        parcel.readInt()
        return SdkAuthViewModel.AuthFlow.END_TRIAL
    }

    override fun newArray(size: Int): Array<SdkAuthViewModel.AuthFlow.END_TRIAL?> {
        return arrayOfNulls(size)
    }

    public companion object {
        private lateinit var parcelParamName: String

        /**
         * With again true, this first calls itself with false and then assigns the field a second
         * time; because the inner call passes false, the recursion stops after one level.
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
