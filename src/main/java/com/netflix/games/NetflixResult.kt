package com.netflix.games

/**
 * What every feature API hands back to the game: either [data] or an [error], never both.
 */
class NetflixResult<T> private constructor(
    @JvmField val data: T?,
    @JvmField val error: Error?
) {
    override fun toString(): String = if (error == null) "NetflixResult(data=$data)" else "NetflixResult(error=$error)"

    companion object {
        @JvmStatic
        fun <T> withData(data: T): NetflixResult<T> = NetflixResult(data, null)

        @JvmStatic
        fun <T> withError(error: Error): NetflixResult<T> = NetflixResult(null, error)

        @JvmStatic
        @JvmOverloads
        fun <T> withError(code: Int, message: String? = null): NetflixResult<T> = NetflixResult(null, Error(code, message))
    }
}
