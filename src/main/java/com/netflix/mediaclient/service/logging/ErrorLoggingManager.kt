package com.netflix.mediaclient.service.logging

/** Error logging as the SDK's start sets it up: crash capture and exception events ([CrashReporter]). */
typealias ErrorLoggingManager = CrashReporter
