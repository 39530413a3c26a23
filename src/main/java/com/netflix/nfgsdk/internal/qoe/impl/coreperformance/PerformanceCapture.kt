package com.netflix.nfgsdk.internal.qoe.impl.coreperformance

/**
 * A source of core performance samples (CPU, memory, frame rate) for the QoE reports.
 */
interface PerformanceCapture
