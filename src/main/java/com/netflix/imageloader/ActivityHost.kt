package com.netflix.imageloader

/**
 * What the image repository loads for: the activity whose lifecycle the loads follow.
 */
interface ActivityHost
