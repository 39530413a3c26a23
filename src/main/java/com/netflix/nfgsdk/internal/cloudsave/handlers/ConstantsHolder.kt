/*
 * Defines the log tag passed to Log.d and completePending by ResolveConflictOperation.
 */
package com.netflix.nfgsdk.internal.cloudsave.handlers

internal const val TAG = "nf_cloudsave_OperationResolveConflict"
