package com.netflix.mediaclient.ui.common.compose

/** An event a screen's UI raises for client logging (CL). */
interface ClEvent
