/*
 * Checks a birth year against the current calendar year and the minimum and maximum ages from the
 * injected PlayerAgeGate. The result is either Valid or one of three Invalid results, each
 * carrying a message; isValid is a Boolean shortcut over validate.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import com.netflix.mediaclient.service.config.PlayerAgeGate
import java.time.LocalDate

internal class BirthYearValidator(private val playerAgeGate: PlayerAgeGate) {

    sealed interface Result {

        sealed class Invalid private constructor(val message: String) : Result {

            object FutureYear : Invalid(PlayerGateConfigProviderImpl.decryptString(""))
            object TooYoung : Invalid(PlayerGateConfigProviderImpl.decryptString(""))
            object TooOld : Invalid(PlayerGateConfigProviderImpl.decryptString(""))
        }

        object Valid : Result
    }

    fun isValid(birthYear: Int): Boolean {
        return validate(birthYear) is Result.Valid
    }

    /**
     * Checks run in this order: future year, then too young, then too old. Both age bounds are
     * inclusive; for example, with minAge 13 and maxAge 100 a year passes only when currentYear -
     * 100 <= year <= currentYear - 13. The current year comes from the system clock in the default
     * time zone.
     */
    fun validate(birthYear: Int): Result {
        val currentYear: Int = LocalDate.now().year
        return if (birthYear <= currentYear) {
            val maxYear: Int = currentYear - this.playerAgeGate.minAge
            if (birthYear <= maxYear) {
                val minYear: Int = currentYear - this.playerAgeGate.maxAge
                if (birthYear >= minYear) {
                    Result.Valid
                } else {
                    Result.Invalid.TooOld
                }
            } else {
                Result.Invalid.TooYoung
            }
        } else {
            Result.Invalid.FutureYear
        }
    }
}
