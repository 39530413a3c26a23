/*
 * Recreates WEB_BROWSER auth flows from a parcel. Unlike the other flows, this one carries a
 * string value, so each read builds a new instance.
 */
package com.netflix.mediaclient.ui.auth

import android.os.Parcel
import android.os.Parcelable

public class WebBrowserCreator : Parcelable.Creator<SdkAuthViewModel.AuthFlow.WEB_BROWSER> {
    override fun createFromParcel(parcel: Parcel): SdkAuthViewModel.AuthFlow.WEB_BROWSER {
        // readString returns null when the parcel holds a null string, and the !! then throws
        // NullPointerException instead of building a flow with no value.
        return SdkAuthViewModel.AuthFlow.WEB_BROWSER(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<SdkAuthViewModel.AuthFlow.WEB_BROWSER?> {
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
