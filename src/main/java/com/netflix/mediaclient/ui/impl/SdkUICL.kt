package com.netflix.mediaclient.ui.impl

/** Client logging of the Netflix access (menu) button shown on the game. */
interface SdkUICL {
    fun logNetflixAccessButtonSelected()

    fun logNetflixAccessButtonPresented()

    fun logShowNetflixAccessButtonApi()

    fun logHideNetflixAccessButtonApi()
}
