/*
 * Before confirming a signup account, replaces the session store's token with signupMarker and
 * logs a warning if no token was set. It then runs the confirmation on the IO dispatcher while the
 * caller suspends.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private lateinit var signupMarker: String

private lateinit var logTag: String

private lateinit var nullFlowKeyMessage: String

// Evaluated when this file's class is loaded, which fills in the strings above.
private val stringsInit = initStrings(false)

/**
 * Passing true assigns every string twice, once in the nested call and once here.
 */
private fun initStrings(again: Boolean) {
    if (again) {
        initStrings(false)
    }
    signupMarker = StringDecryptor.decrypt("")
    nullFlowKeyMessage = StringDecryptor.decrypt("")
    logTag = StringDecryptor.decrypt("")
}

internal suspend fun SignupAccountConfirmWorkflow.signupAccountConfirm(
    submittedFlowKey: String, ngpSignupAccountConfirmInputFields: NGPSignupAccountConfirmInputFields, callback: UserAgent.NgpSignupStepCallback) {
    val flowKey = agent.session.sessionStore.token
    // A missing token is only logged, and the marker is written either way.
    if (null == flowKey) {
        Log.warn(logTag, nullFlowKeyMessage + flowKey)
    }
    agent.session.sessionStore.setToken(signupMarker)
    withContext(Dispatchers.IO) {
        confirmSignupAccount(submittedFlowKey, ngpSignupAccountConfirmInputFields, callback)
    }
}
