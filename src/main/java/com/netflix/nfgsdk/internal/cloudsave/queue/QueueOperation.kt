package com.netflix.nfgsdk.internal.cloudsave.queue

/**
 * What a queued cloud save request does. The request store keeps the ordinal, so new entries go
 * at the end.
 */
enum class QueueOperation {
    SAVE,
    DELETE,
    RESOLVE_CONFLICT_KEEP_LOCAL,
    RESOLVE_CONFLICT_KEEP_REMOTE,
    GET,
    GET_IDS
}
