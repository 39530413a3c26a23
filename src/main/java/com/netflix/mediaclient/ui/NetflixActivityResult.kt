package com.netflix.mediaclient.ui

/**
 * What a Netflix activity hands back to the flow that started it when it finishes
 * (delivered through [NetflixActivityResultHolder] under the activity's session key).
 */
sealed class NetflixActivityResult {
    /** The activity ended its UI flow normally. */
    object EndUiFlow : NetflixActivityResult() {
        override fun toString() = "EndUiFlow"
    }

    /** The activity finished without setting a result. */
    object EndWithMissingResult : NetflixActivityResult() {
        override fun toString() = "EndWithMissingResult"
    }
}
