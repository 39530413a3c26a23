package com.netflix.nfgsdk.internal.playeridentity

/**
 * Outcome of a gamer-handle check or change. The identity screen branches on the ordinal, so
 * the order is fixed: 0 ok; 1, 3, 4 the handle can't be had; 2 no network; 5 invalid
 * characters; 6, 7 failures the screen shows as a general error.
 */
enum class HandleRequestStatus {
    Success,
    Unavailable,
    NetworkError,
    AlreadyTaken,
    NotAllowed,
    ValidationError,
    ServerError,
    UnknownError
}
