package com.netflix.mediaclient.ui.auth.parentalgate

import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.mediaclient.service.config.PlayerAgeGate
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/**
 * J9 rules: the parental gate's birth year (PlayerGateViewModel on BirthYearValidator) is checked
 * once four digits are in; a year in the future, too recent for the youngest allowed age or too
 * far back for the oldest fails and counts an attempt; the gate closes after its last attempt; a
 * year in range lets the player through.
 */
@RunWith(RobolectricTestRunner::class)
class BirthYearRulesTest {
    private val year = LocalDate.now().year
    private val outcome = mutableListOf<String>()
    private val listener = object : PlayerGateViewModel.Listener {
        override fun onBirthYearValidated(birthYear: Int) { outcome += "through $birthYear" }
        override fun onDialogCancelled() { outcome += "cancelled" }
    }

    // The default age gate: 18 to 125 years; three wrong years end the gate
    private fun gate() = PlayerGateViewModel(PlayerGateConfig(listOf(PlayerGateLocation.MenuSettings), 3, PlayerAgeGate()),
        PlayerGateClImpl(), location = PlayerGateLocation.MenuSettings, listener = listener)

    @Test
    fun birthYearRules() {
        val gate = gate()
        gate.updateBirthYear("199", "wrong")
        assertEquals("three digits: not checked yet", HawkinsInputPinCodeValidation.Default, gate.viewState.value.validation)
        for ((birthYear, attempts) in listOf("${year + 1}" to 1, "${year - 17}" to 2)) {  // future; 17 years old
            gate.updateBirthYear(birthYear, "wrong")
            val validation = gate.viewState.value.validation
            assertTrue(birthYear, validation is HawkinsInputPinCodeValidation.Error && validation.message == "wrong")
            assertEquals(attempts, gate.viewState.value.failedAttempts)
        }
        assertTrue(outcome.isEmpty())
        gate.updateBirthYear("${year - 126}", "wrong")  // older than the oldest allowed: the last attempt
        assertEquals(listOf("cancelled"), outcome)
        assertEquals(PlayerGateViewModel.Event.OnDismiss(false), gate.uiEvent.value)

        outcome.clear()
        val next = gate()
        next.updateBirthYear("${year - 18}", "wrong")  // exactly the youngest allowed age
        assertTrue(next.viewState.value.validation is HawkinsInputPinCodeValidation.Success)
        assertEquals(listOf("through ${year - 18}"), outcome)
        assertEquals(PlayerGateViewModel.Event.OnDismiss(true), next.uiEvent.value)
    }
}
