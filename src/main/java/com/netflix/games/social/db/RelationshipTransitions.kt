package com.netflix.games.social.db

/**
 * Combines the stored relationship (the receiver) with an incoming one and returns the state to
 * store. NONE and BLOCKED always win, and CONNECTED wins unless the stored state is BLOCKED. Example:
 * OUTGOING_INVITE resolved with INCOMING_INVITE gives MUTUAL_INVITE.
 */
internal fun ConnectionState.resolve(newRelationship: ConnectionState): ConnectionState =
    when (newRelationship) {
      // You can always remove / reject / cancel someone regardless of your current state.
      ConnectionState.NONE -> newRelationship
      // Block ends the current relationship no matter what it is.
      ConnectionState.BLOCKED -> ConnectionState.BLOCKED
      // An acceptance only applies while an outgoing invite is pending. Every other state stays
      // unchanged.
      ConnectionState.OUTGOING_INVITE_ACCEPTED ->
          when (this) {
            ConnectionState.NONE,
            ConnectionState.OUTGOING_INVITE_ACCEPTED,
            ConnectionState.INCOMING_INVITE,
            ConnectionState.MUTUAL_INVITE,
            ConnectionState.CONNECTED,
            ConnectionState.SUGGESTED -> this
            // Only a pending outgoing invite can be accepted.
            ConnectionState.OUTGOING_INVITE -> newRelationship
            ConnectionState.BLOCKED -> this
          }
      ConnectionState.OUTGOING_INVITE ->
          when (this) {
            // An outgoing invite meeting an incoming one becomes a mutual invite.
            ConnectionState.INCOMING_INVITE,
            ConnectionState.MUTUAL_INVITE -> ConnectionState.MUTUAL_INVITE
            // Already friends or blocked.
            ConnectionState.CONNECTED,
            ConnectionState.BLOCKED -> this
            // A stale or empty state gives way to the new outgoing invite.
            ConnectionState.NONE,
            ConnectionState.SUGGESTED,
            ConnectionState.OUTGOING_INVITE_ACCEPTED,
            ConnectionState.OUTGOING_INVITE -> newRelationship
          }
      ConnectionState.INCOMING_INVITE ->
          when (this) {
            // If you both invited each other, it is the same as a mutual invite.
            ConnectionState.OUTGOING_INVITE,
            ConnectionState.MUTUAL_INVITE -> ConnectionState.MUTUAL_INVITE
            // Already friends or blocked.
            ConnectionState.CONNECTED,
            ConnectionState.BLOCKED -> this
            // A stale or empty state gives way to the new incoming invite.
            ConnectionState.NONE,
            ConnectionState.SUGGESTED,
            ConnectionState.OUTGOING_INVITE_ACCEPTED,
            ConnectionState.INCOMING_INVITE -> newRelationship
          }
      ConnectionState.MUTUAL_INVITE ->
          when (this) {
            ConnectionState.OUTGOING_INVITE,
            ConnectionState.INCOMING_INVITE -> ConnectionState.MUTUAL_INVITE
            // Already friends or blocked.
            ConnectionState.CONNECTED,
            ConnectionState.BLOCKED -> this
            // A stale or empty state gives way to the mutual invite.
            ConnectionState.NONE,
            ConnectionState.SUGGESTED,
            ConnectionState.OUTGOING_INVITE_ACCEPTED,
            ConnectionState.MUTUAL_INVITE -> newRelationship
          }
      ConnectionState.CONNECTED ->
          when (this) {
            // Cannot become CONNECTED while blocked.
            ConnectionState.BLOCKED -> this
            else -> newRelationship
          }
      // A suggestion only fills an empty state; it never replaces a relationship.
      ConnectionState.SUGGESTED ->
          when (this) {
            ConnectionState.NONE -> newRelationship
            else -> this
          }
    }
