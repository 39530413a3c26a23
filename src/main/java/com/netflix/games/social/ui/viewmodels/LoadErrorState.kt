package com.netflix.games.social.ui.viewmodels

import com.netflix.mediaclient.ui.common.compose.UiEvent

/**
 * Whether a social screen shows its error dialog, the [errorCode] it shows, and [dialogId], the
 * event sent when the dialog is closed.
 */
data class LoadErrorState(
    val showDialog: Boolean,
    val errorCode: Int? = null,
    val dialogId: UiEvent? = null
) {
    /** A shown dialog for [errorCode]. */
    constructor(errorCode: Int?, dialogId: UiEvent?) : this(true, errorCode, dialogId)
}
