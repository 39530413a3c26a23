/*
 * Declares a class that cannot be instantiated from outside.
 */
package com.netflix.mediaclient.service.user.volley

class Constants private constructor()
