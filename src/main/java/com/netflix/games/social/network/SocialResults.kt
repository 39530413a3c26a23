package com.netflix.games.social.network

import com.netflix.games.NetflixResult

/** The results the social mutations answer: the player acted on, or a social error code. */
internal object SocialResults {
    fun createSuccessResult(id: String): NetflixResult<SocialOperationResult> =
        NetflixResult.withData(SocialOperationResult(id))

    fun createErrorResult(code: Int, message: String?): NetflixResult<SocialOperationResult> =
        NetflixResult.withError(code, message)
}
