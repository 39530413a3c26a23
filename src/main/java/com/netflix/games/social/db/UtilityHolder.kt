/*
 * Declares an empty class whose private constructor prevents outside instantiation.
 */
package com.netflix.games.social.db

class UtilityHolder private constructor() {}
