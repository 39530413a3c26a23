/*
 * Models the state of an asynchronous operation as one of four cases: not started, loading,
 * succeeded or failed. The base invoke operator returns whatever value the case carries. Success
 * always holds a non-null value, while Loading and Fail may carry one or not, and Uninitialized
 * never does. Each data class defines equality and hashing over its own fields. So two states are
 * equal only when they are the same case with equal values, and for Fail also equal errors. Each
 * case reads its toString prefix from its own companion object, which fills it in the first time
 * it is accessed.
 */
package com.netflix.mediaclient.ui.gdp

sealed class Async<out T : Any>(
    private val value: T?
) {
    /**
     * Singleton built with a null value, so invoke() on it always returns null.
     */
    object Uninitialized : Async<Nothing>(null)

    /**
     * Operation completed in failure, optionally with value
     */
    data class Fail<out T : Any>(
        val error: Throwable,
        private val value: T? = null
    ) : Async<T>(value) {

        /**
         * Prints the prefix, the error, the separator and the value, then a closing parenthesis.
         * When no value was given, the value prints as "null".
         */
        override fun toString() = "$failPrefix$error$failSeparator$value)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The check ignores the type argument. So a Fail<String> and a Fail<Int> with the same
            // error and both values null are equal.
            if (other !is Fail<*>) return false

            if (error != other.error) return false
            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            var result = error.hashCode()
            // Combines the error hash with the value hash, counting a null value as 0, which
            // matches equals. For example, an error hashing to 5 with no value gives 31 * 5 + 0 =
            // 155.
            result = 31 * result + (value?.hashCode() ?: 0)
            return result
        }

        private companion object {
            /**
             * Both fields are set in the companion's init block, which runs on first access, so
             * toString never reads them unset.
             */
            private lateinit var failPrefix: String
            private lateinit var failSeparator: String

            // Resolves the encoded strings used by toString().
            private fun initStrings(reinit: Boolean) {
                if (reinit) {
                    initStrings(false)
                }
                failPrefix = decodeString("")
                failSeparator = decodeString("")
            }

            init {
                initStrings(false)
            }
        }
    }

    /**
     * Operation complete, with successful value
     */
    data class Success<out T : Any>(private val value: T) : Async<T>(value) {

        override fun toString() = "$successPrefix$value)"

        /**
         * Narrows the return type to non-null T, so callers holding a Success need no null check.
         */
        override fun invoke(): T = value

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success<*>) return false

            return value == other.value
        }

        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }

        private companion object {
            private lateinit var successPrefix: String

            // Resolves the encoded string used by toString().
            private fun initStrings(reinit: Boolean) {
                if (reinit) {
                    initStrings(false)
                }
                successPrefix = decodeString("")
            }

            init {
                initStrings(false)
            }
        }
    }

    /**
     * Represents an operation in pending state, optionally with value.
     */
    data class Loading<out T : Any>(private val value: T? = null) : Async<T>(value) {

        override fun toString() = "$loadingPrefix$value)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Loading<*>) return false

            // Two Loading states with no value are equal whatever their type argument.
            return value == other.value
        }

        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }

        private companion object {
            private lateinit var loadingPrefix: String

            // Resolves the encoded string used by toString().
            private fun initStrings(reinit: Boolean) {
                if (reinit) {
                    initStrings(false)
                }
                loadingPrefix = decodeString("")
            }

            init {
                initStrings(false)
            }
        }
    }

    /**
     * Returns null for Uninitialized, and for Loading or Fail built without a value.
     */
    open operator fun invoke(): T? = value
}
