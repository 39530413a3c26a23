/*
 * Selected, SocialActionSelected and SocialNotificationSelected carry one of these constants; Data
 * writes enums by name, so renaming a constant changes the logged value.
 */
package com.netflix.cl.model

/** The command a user action stands for. */
enum class CommandValue {
    AcceptFriendRequestCommand,
    BlockPlayerCommand,
    CancelCommand,
    CloseCommand,
    DeclineFriendRequestCommand,
    GameInstallCommand,
    GameLaunchCommand,
    HideCommand,
    LearnMoreCommand,
    PlayGameCommand,
    RemoveFriendCommand,
    ReportPlayerCommand,
    ResumeGameCommand,
    SelectCommand,
    SendFriendRequestCommand,
    ShowCommand,
    SubmitCommand,
    UnblockPlayerCommand,
    ViewAccountMenuCommand,
    ViewGameDetailsCommand
}
