package com.netflix.mediaclient.ui.common.compose

sealed interface BaseUiEvent : UiEvent {
    /** Retry connectivity. */
    object RetryConnectivity : BaseUiEvent

    /** Navigate back. */
    object NavigationBack : BaseUiEvent

    /** Closes the error dialog; [uiEventOnClose] is the event tied to the close. */
    data class CloseErrorDialog(val uiEventOnClose: UiEvent?) : BaseUiEvent {
        override fun toString() = StringBuilder(toStringPrefix).append(uiEventOnClose).append(')').toString()

        companion object {
            private var toStringPrefix = ""

            init {
                initStrings(false)
            }

            @JvmStatic
            fun initStrings(obfuscate: Boolean) {
                if (obfuscate) initStrings(false)
                toStringPrefix = decodeString("")
            }
        }
    }

    /** Return to the game. */
    object BackToGame : BaseUiEvent
}
