package com.netflix.cl.model.game.mobile

import com.netflix.cl.model.Data

/** An error of the SDK's user services: status name and code, whether shown, the stack. */
class Error(
    val errorName: String?,
    val errorCode: String?,
    val isDisplayed: Boolean?,
    val stackTrace: String?
) : Data()
