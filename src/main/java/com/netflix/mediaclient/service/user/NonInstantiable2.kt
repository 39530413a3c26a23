/*
 * Declares a class with only a private constructor, so outside code cannot create instances of it.
 */
package com.netflix.mediaclient.service.user

class NonInstantiable2 private constructor()
