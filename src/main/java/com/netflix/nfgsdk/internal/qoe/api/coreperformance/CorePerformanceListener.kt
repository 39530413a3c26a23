package com.netflix.nfgsdk.internal.qoe.api.coreperformance

/**
 * Told of the core performance samples a PerformanceCapture takes.
 */
interface CorePerformanceListener
