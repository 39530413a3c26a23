/*
 * Holds the length limits, pattern and required flag for a handle. toString interleaves each value
 * with a label string that the companion loads through ProfileType.decode when the class is first
 * used, and initStrings can load those labels again later.
 */
package com.netflix.mediaclient.servicemgr.interface_.user

data class HandleConfiguration(
    val minLength: Int,
    val maxLength: Int,
    val pattern: String,
    val isHandleRequired: Boolean = false
) {
    companion object {
        private var minLengthLabel = ""
        private var maxLengthLabel = ""
        private var patternLabel = ""

        private var handleRequiredLabel = ""
        private var patternParamName = ""

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(reinit: Boolean) {
            // With reinit set, a nested call assigns every field and the lines below then assign
            // them again, so each call leaves the fields freshly decoded.
            if (reinit) {
                initStrings(false)
            }

            patternParamName = ProfileType.decode("")
            minLengthLabel = ProfileType.decode("")
            maxLengthLabel = ProfileType.decode("")
            patternLabel = ProfileType.decode("")
            handleRequiredLabel = ProfileType.decode("")
        }
    }

    override fun toString(): String {
        // The capacity of 64 is only a starting size, and the builder grows for long patterns; the
        // closing parenthesis is appended literally after the required flag.
        val sb = StringBuilder(64)
        sb.append(minLengthLabel)
        sb.append(minLength)
        sb.append(maxLengthLabel)
        sb.append(maxLength)
        sb.append(patternLabel)
        sb.append(pattern)
        sb.append(handleRequiredLabel)
        sb.append(isHandleRequired)
        sb.append(')')
        return sb.toString()
    }
}
