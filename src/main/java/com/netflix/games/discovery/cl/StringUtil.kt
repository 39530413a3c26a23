/*
 * Concatenates two nullable strings; a null side becomes the text "null".
 */
package com.netflix.games.discovery.cl

object StringUtil {
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second
}
