package com.netflix.cl.model

/** What went wrong: the status name and code, whether the user saw it, the stack and messages. */
class ErrorDetails(
    val errorName: String?,
    val errorCode: String?,
    val isDisplayed: Boolean?,
    val stackTrace: String?,
    val messages: Array<String>?
) : Data()
