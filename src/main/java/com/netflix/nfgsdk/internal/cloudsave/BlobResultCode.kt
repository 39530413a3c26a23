package com.netflix.nfgsdk.internal.cloudsave

/**
 * The outcome of a cloud save request, as logged and as handed to the game: [code] is 0 for the
 * two successes (OK, SLOT_CONFLICT: a result the game resolves) and the negative error code of
 * NetflixResult otherwise. The first two entries are the successes; callers test ordinal 0 and 1.
 */
enum class BlobResultCode(val code: Int) {
    OK(0),
    SLOT_CONFLICT(0),
    INTERNAL(-1),
    PLATFORM_NOT_INITIALIZED(-2),
    PLAYER_NOT_SELECTED(-3),
    INTERRUPTED_BY_PLAYER_SWITCH(-4),
    BLOB_NAME_NOT_FOUND(-1001),
    BLOB_NAME_INVALID(-1002),
    BLOB_LIMIT_EXCEEDED(-1003),
    BLOB_SIZE_LIMIT_EXCEEDED(-1004),
    BLOB_EMPTY(-1005),
    NETWORK(-1006),
    DISK_ACCESS(-1007);

    companion object {
        fun fromCode(code: Int): BlobResultCode = BlobResultMapper.fromCode(code)
    }
}

/** A write's outcome uses the same codes as every other cloud save request. */
typealias WriteAttemptResultCode = BlobResultCode
