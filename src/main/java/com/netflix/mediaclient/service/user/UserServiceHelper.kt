/*
 * Declares an empty class whose private constructor blocks creating instances outside it.
 */
package com.netflix.mediaclient.service.user

class UserServiceHelper private constructor()
