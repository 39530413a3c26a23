/*
 * Kind of termination; crash is its only value.
 */
package com.netflix.cl.model.game

enum class TerminationType {
    crash
}
