package com.netflix.cl.model

/** An error built from a throwable (see [com.netflix.cl.util.ExtCLUtils.toError]). */
class Error(
    val errorCode: String?,
    val message: String?,
    val stackTrace: String?,
    val deepError: Error?
) : Data()
