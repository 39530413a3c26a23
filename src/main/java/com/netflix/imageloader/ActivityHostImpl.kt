/*
 * Wraps an Activity as an ActivityHost and exposes it through the public activity property.
 */
package com.netflix.imageloader

import android.app.Activity

class ActivityHostImpl(
    val activity: Activity,
) : ActivityHost
