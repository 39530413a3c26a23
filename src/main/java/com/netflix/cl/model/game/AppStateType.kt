/*
 * State of the app: foregrounded, backgrounded, or none.
 */
package com.netflix.cl.model.game

enum class AppStateType {
    foregrounded, backgrounded, none
}
