/*
 * Declares an empty internal class that only its own members can construct, through the private
 * constructor.
 */
package com.netflix.mediaclient.service.user.volley

internal class Placeholder private constructor()
