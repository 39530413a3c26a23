/*
 * Models an asynchronous result as one of four states: not started, loading, succeeded or failed,
 * and each state may carry a value that invoke() returns. Loading, Success and Fail replace the
 * data-class toString with a prefix string, the value and a closing parenthesis. Each prefix is a
 * lateinit in the state's companion, set by initStrings when the companion's initialized property
 * is evaluated.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

/**
 * Represents the state of an asynchronous operation, optionally holding a value.
 */
sealed class Async<out T>(private val value: T?) {
    /**
     * Returns the value passed to the base constructor, so Uninitialized always yields null.
     */
    open operator fun invoke(): T? = value

    object Uninitialized : Async<Nothing>(null)

    data class Loading<out T>(val value: T? = null) : Async<T>(value) {
        companion object {

            private lateinit var toStringPrefix: String

            private val initialized = initStrings(isRecapNeeded = false)

            private fun initStrings(isRecapNeeded: Boolean) {
                if (isRecapNeeded) initStrings(isRecapNeeded = false)

                toStringPrefix = SimilarGame.decode("")
            }
        }

        /**
         * For Loading(), the null value is interpolated as the text null, so the result is the
         * prefix followed by null).
         */
        override fun toString(): String = toStringPrefix + "$value" + ")"
    }

    data class Success<out T>(val value: T?) : Async<T>(value) {
        override operator fun invoke(): T? = value

        companion object {

            private lateinit var toStringPrefix: String

            private val initialized = initStrings(isRecapNeeded = false)

            private fun initStrings(isRecapNeeded: Boolean) {
                if (isRecapNeeded) initStrings(isRecapNeeded = false)

                toStringPrefix = SimilarGame.decode("")
            }
        }

        override fun toString(): String = toStringPrefix + "$value" + ")"
    }

    data class Fail<out T>(
        val error: Throwable,
        val value: T? = null
    ) : Async<T>(value) {
        companion object {

            private lateinit var toStringPrefix: String
            private lateinit var errorMessage: String
            private lateinit var toStringSeparator: String

            private val initialized = initStrings(isRecapNeeded = false)

            private fun initStrings(isRecapNeeded: Boolean) {
                if (isRecapNeeded) initStrings(isRecapNeeded = false)

                toStringPrefix = SimilarGame.decode("")
                errorMessage = SimilarGame.decode("")
                toStringSeparator = SimilarGame.decode("")
            }
        }

        /**
         * Fail(e) with no value renders the prefix, e's toString, the separator, null and a
         * closing parenthesis. Data-class equality compares both error and value.
         */
        override fun toString(): String = toStringPrefix + error + toStringSeparator + "$value" + ")"
    }
}
