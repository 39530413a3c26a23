package com.netflix.mediaclient.service.config

/** What happened to the user, as [ConfigAgent2.handleEvent] takes it to refresh or merge the stored config. */
sealed interface ConfigEvent

object LoginEvent : ConfigEvent

object UserChangedEvent : ConfigEvent

object SignInCompleteEvent : ConfigEvent

object LogoutEvent : ConfigEvent
