package com.netflix.cl.model.context


/** The screen size in pixels. */
class ScreenResolution(val width: Long, val height: Long) : CLContext()
