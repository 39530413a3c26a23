/*
 * Wraps an Error as the failed case of a SocialPlayerLoadingResult.
 */
package com.netflix.games.social.ui

import com.netflix.games.Error

data class Fail (val error: Error) : SocialPlayerLoadingResult
