package com.netflix.cl.model.context


/** The language the SDK's UI shows. */
class UiLocale(val locale: String?) : CLContext()
