/*
 * Declares an empty class whose private constructor blocks outside instantiation.
 */
package com.netflix.games.social.handlers

class HandlersCompanion private constructor()
