package com.netflix.cl.model.context


/** The Android API level. */
class OsVersion(val osVersion: String?) : CLContext()
