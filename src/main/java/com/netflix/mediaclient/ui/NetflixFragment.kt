package com.netflix.mediaclient.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Base fragment that sets the SDK background on its view.
 */
open class NetflixFragment : Fragment() {
    companion object {
        const val TAG: String = "NetflixFragment_TAG"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setSDKBackground()
    }
}
