/*
 * Declares a class that cannot be instantiated from outside.
 */
package com.netflix.mediaclient.service.user.volley

class Defaults2 private constructor()
