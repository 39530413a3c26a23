package com.netflix.games.social.ui.viewmodels

/** What a social list view model asks its activity to do. */
sealed interface ViewModelEvent

/** End the whole Netflix UI flow and go back to the game. */
data object FinishFlowEvent : ViewModelEvent

/** Go back one screen. */
data object NavigateBackEvent : ViewModelEvent

/** Leave this list for the next screen of the flow (friends list: find friends). */
data object CloseEvent : ViewModelEvent

/** Load the list again. */
data object RetryEvent : ViewModelEvent
