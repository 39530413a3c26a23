/*
 * Declares an empty private object, usable only inside this file.
 */
package com.netflix.games.social.ui.viewmodels

private object Companion
