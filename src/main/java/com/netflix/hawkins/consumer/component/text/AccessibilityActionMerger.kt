package com.netflix.hawkins.consumer.component.text

import androidx.compose.ui.semantics.AccessibilityAction

internal object AccessibilityActionMerger {
  /**
   * Stays null until the first decodeString call, then is built once and reused by every later
   * call.
   */
  private var decodeTable: CharArray? = null

  /**
   * Merges two [AccessibilityAction]s, preserving the label and action from the first one, if not
   * null
   */
  fun mergeActions(
    parentAction: AccessibilityAction<() -> Boolean>?,
    childValue: AccessibilityAction<() -> Boolean>,
  ): AccessibilityAction<() -> Boolean> {
    // Label and action fall back to the child separately, so the result can pair the parent's
    // label with the child's action.
    val label = parentAction?.label ?: childValue.label
    val action = parentAction?.action ?: childValue.action
    return AccessibilityAction(label, action)
  }

  /**
   * Decodes [data] by XOR-ing each char with the char at the same index of a lazily generated
   * key table.
   */
  fun decodeString(data: String): String {
    val dataArray = CharArray(data.length)
    val part = data.toCharArray()
    if (decodeTable == null) {
      // Holds 0x7fff entries, so data longer than that indexes past the table and throws.
      decodeTable = CharArray(0x7fff)
      var x = 3
      for (i in decodeTable!!.indices) {
        // x stays within 0..62, so the sum never overflows and each key char is small.
        x = (x + (x xor i) + 14) % 63
        decodeTable!![i] = x.toChar()
      }
    }
    for (i in data.indices) {
      // dataArray starts as zero chars, so adding gives the plain XOR. Running the result through
      // again returns the input.
      dataArray[i] += part[i].code xor decodeTable!![i].code
    }
    return String(dataArray)
  }
}
