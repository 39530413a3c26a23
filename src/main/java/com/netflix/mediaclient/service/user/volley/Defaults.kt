/*
 * Declares an empty internal class whose private constructor blocks construction from outside it.
 */
package com.netflix.mediaclient.service.user.volley

internal class Defaults private constructor()
