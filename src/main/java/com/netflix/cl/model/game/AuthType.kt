/*
 * Ways of signing in: password, oAuth2 or sso.
 */
package com.netflix.cl.model.game

enum class AuthType {
    password, oAuth2, sso
}
