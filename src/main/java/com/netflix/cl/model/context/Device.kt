package com.netflix.cl.model.context


/** The device model. */
class Device(val model: String?) : CLContext()
