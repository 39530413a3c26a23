/*
 * Kind of an ErrorOccurred event; identity is its only value.
 */
package com.netflix.cl.model.game.mobile

enum class ErrorType {
    identity
}
