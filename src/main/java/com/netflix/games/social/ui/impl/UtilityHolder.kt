/*
 * Declares an empty class whose private constructor blocks creating instances from outside it.
 */
package com.netflix.games.social.ui.impl

internal class UtilityHolder private constructor()
