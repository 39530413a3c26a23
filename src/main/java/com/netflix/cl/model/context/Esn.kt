package com.netflix.cl.model.context


/** The device's ESN. */
class Esn(val esn: String?) : CLContext()
