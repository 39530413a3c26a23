package com.netflix.cl.model.context


/** The time zone, as its offset from UTC in ms. */
class TimeZone(val utcOffset: Long) : CLContext()
