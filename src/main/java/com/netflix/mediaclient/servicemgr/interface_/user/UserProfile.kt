/*
 * Describes a profile of the signed-in account. Identity and fixed settings are read-only; the
 * ucid, handle, languages and gamer id and token can be set after creation.
 */
package com.netflix.mediaclient.servicemgr.interface_.user

/** A profile of the signed-in account (implemented by UserProfileImpl). */
interface UserProfile {
    val profileGuid: String
    val profileName: String
    var ucid: String
    val isKidsProfile: Boolean
    val isProfilePinLocked: Boolean
    val isPrimaryProfile: Boolean
    val primaryLanguage: String?
    val avatarUrl: String?
    var fullHandle: String?
    var handleConfiguration: HandleConfiguration?
    var gamePreferredLanguage: String?
    var gameDefaultLanguage: String?
    var gamerProfileId: String?
    var gamerAccessToken: String?
}
