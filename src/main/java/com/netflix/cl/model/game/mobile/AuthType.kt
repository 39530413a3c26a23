/*
 * Sign-in method carried by SignInSucceeded and SignedInFailedWithErrors events.
 */
package com.netflix.cl.model.game.mobile

enum class AuthType {
    password, oAuth2, sso
}
