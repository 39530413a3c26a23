/*
 * Runs PinCodeInput in a Robolectric activity with a count of 4, records each text it passes to
 * onChangeText, and replaces the field's text through the Compose test rule. The tests check digit
 * filtering and capping, that unchanged results are not reported, that each digit gets its own
 * box, and that a validation message hides once enabled turns false.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import com.netflix.hawkins.consumer.tokens.Theme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** What a typed PIN reports to its listener: digits only, at most [count] of them. */
@RunWith(RobolectricTestRunner::class)
class PinCodeInputTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Collects every onChangeText call in order; tests compare the whole list.
     */
    private val reported = mutableListOf<String>()

    private fun type(text: String) {
        compose.onNode(hasSetTextAction()).performTextReplacement(text)
        compose.waitForIdle()
    }

    /**
     * Held in Compose state so a test can flip enabled after the content is set, and the
     * composition picks up the change.
     */
    private val enabled = mutableStateOf(true)

    private fun show(validation: HawkinsInputPinCodeValidation = HawkinsInputPinCodeValidation.Default) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            PinCodeInput(onChangeText = { reported += it }, count = 4, validation = validation,
                enabled = enabled.value, theme = Theme.Dark)
        }
        compose.waitForIdle()
    }

    @Test
    fun nonDigitsAreDroppedAndTheTextCappedAtCount() {
        show()
        type("1a2b3")
        type("9x87654")
        type("123456")
        type("")
        // Digits are kept in order and cut at four: "9x87654" filters to 987654, so 9876 is
        // reported.
        assertEquals(listOf("123", "9876", "1234", ""), reported)
    }

    @Test
    fun anEditThatFiltersToTheSameTextIsNotReported() {
        show()
        type("12")
        type("1-2")
        type("ab")
        // "1-2" filters to "12", which equals the last report, so nothing is added; "ab" filters
        // to empty text and is reported.
        assertEquals(listOf("12", ""), reported)
    }

    @Test
    fun eachTypedDigitShowsInItsOwnBox() {
        show()
        type("12")
        compose.onNodeWithText("1", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("2", useUnmergedTree = true).assertExists()
    }

    @Test
    fun aValidationMessageShowsOnlyWhileEnabled() {
        show(HawkinsInputPinCodeValidation.Error("Wrong PIN"))
        compose.onNodeWithText("Wrong PIN").assertExists()
        enabled.value = false
        compose.waitForIdle()
        compose.onNodeWithText("Wrong PIN").assertDoesNotExist()
    }
}
