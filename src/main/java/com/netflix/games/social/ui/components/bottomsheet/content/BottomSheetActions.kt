/*
 * Holds the state of a bottom sheet's primary and secondary actions. For each action it keeps the
 * enabled, in-progress and succeeded flags, plus an optional callback for after success. Only the
 * secondary action has a visibility flag. The second constructor covers callers that don't track
 * secondary progress.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import com.netflix.hawkins.internal.HawkinsPrimaryAction
import com.netflix.hawkins.internal.HawkinsSecondaryAction

/**
 * Being a data class, it can change one flag and keep the rest, for example
 * copy(primaryActionInProgress = true); equality compares all eleven fields.
 */
internal data class BottomSheetActions(
    val primaryAction: HawkinsPrimaryAction?,
    val primaryActionEnabled: Boolean,
    val primaryActionInProgress: Boolean,
    val primaryActionSuccess: Boolean,
    val primaryActionActionAfterSuccess: (() -> Unit)?,
    val secondaryAction: HawkinsSecondaryAction?,
    val secondaryActionEnabled: Boolean,
    val secondaryActionInProgress: Boolean,
    val secondaryActionSuccess: Boolean,
    val secondaryActionActionAfterSuccess: (() -> Unit)?,
    val secondaryActionVisible: Boolean
) {
    // Secondary action starts idle: not in progress, not succeeded, no follow-up.
    constructor(
        primaryAction: HawkinsPrimaryAction?,
        primaryActionEnabled: Boolean,
        primaryActionInProgress: Boolean,
        primaryActionSuccess: Boolean,
        primaryActionActionAfterSuccess: (() -> Unit)?,
        secondaryAction: HawkinsSecondaryAction?,
        secondaryActionEnabled: Boolean,
        secondaryActionVisible: Boolean
    ) : this(
        primaryAction,
        primaryActionEnabled,
        primaryActionInProgress,
        primaryActionSuccess,
        primaryActionActionAfterSuccess,
        secondaryAction,
        secondaryActionEnabled,
        false,
        false,
        null,
        secondaryActionVisible
    )
}
