/*
 * Joins two nullable strings; a null side appears as the text "null".
 */
package com.netflix.games.discovery.cl

object StringConcat {
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second
}
