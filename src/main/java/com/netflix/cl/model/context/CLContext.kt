package com.netflix.cl.model.context

import com.netflix.cl.model.Data

/**
 * A fact about the device, app or user that goes with every envelope the logger sends; the logger
 * keeps the last one added of each class.
 */
abstract class CLContext : Data()
