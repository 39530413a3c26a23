/*
 * Kind of engagement; active is its only value.
 */
package com.netflix.cl.model.game

enum class EngagementType {
    active
}
