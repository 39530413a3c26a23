/*
 * Player identity service result: ok or one of four errors.
 */
package com.netflix.cl.model.game

enum class PlayerIdentityServiceStatus {
    ok, errorUnknown, errorNetwork, errorPlatformNotInitialized, errorLimitExceeded
}
