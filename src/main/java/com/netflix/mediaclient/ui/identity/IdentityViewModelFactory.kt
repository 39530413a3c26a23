/*
 * Creates the identity view model, with a new repository implementation, for the lifecycle
 * library, and throws for any other requested class. Its companion decodes strings by XOR-ing each
 * character with a key table that is built once and kept in a shared field.
 */
package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class IdentityViewModelFactory: ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The isAssignableFrom check also passes when ViewModel itself is requested, and the
        // unchecked cast then serves that request too.
        return if (modelClass.isAssignableFrom(IdentityViewModel::class.java)) {
            IdentityViewModel(repository = IdentityRepositoryImpl()) as T
        } else {
            throw IllegalArgumentException(illegalArgumentMessage)
        }
    }
    companion object {
        @JvmField
        var keyTable: CharArray? = null
        private val illegalArgumentMessage: String = decrypt("")

        /** Decodes a string by XOR-ing it with a lazily generated key table. */
        fun decrypt(s: String): String {
            var moveable: CharArray? = this.keyTable
            if (moveable == null) {
                // Indices 0 through 0x7ffe fill all 32767 slots, and each value stays within 0 to
                // 62 after the mod.
                moveable = CharArray(32767)
                var value = 3
                for (index in 0..0x7ffe) {
                    value = (value + (value xor index) + 119) % 63
                    moveable[index] = value.toChar()
                }

                this.keyTable = moveable
            }

            val decoded = CharArray(s.length)
            val chars = s.toCharArray()
            for (index in s.indices) {
                decoded[index] = (moveable[index].code xor chars[index].code).toChar()
            }

            return String(decoded)
        }
    }
}
