/*
 * Holds the parsed signup-flow fragment as nested immutable value classes: a flow key, a required
 * Mode and an optional Error, which may carry an Alert with a title, a message, an error code and
 * two actions. Each class defines equality field by field. Each hash is built as 31 times the
 * running result plus the next field's hash, with 0 for a null field, so equal trees hash alike.
 * LabelAdapter2 builds the SecondaryAction part.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.AlertReason

class SignupFlowState(
  val flowKey: String,
  val mode: Mode,
  val error: Error?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    // The identity check returns at once when a tree is compared with itself, before any field is
    // visited.
    if (this === other) return true
    if (other !is SignupFlowState) return false
    if (flowKey != other.flowKey) return false
    if (mode != other.mode) return false
    if (error != other.error) return false
    return true
  }

  override fun hashCode(): Int {
    var result = flowKey.hashCode()
    result = 31 * result + mode.hashCode()
    // Worked example: with flowKey hashing to 1, mode to 2 and no error, the result is
    // 31*(31*1+2)+0 = 1023.
    result = 31 * result + (error?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "SignupFlowState(flowKey=$flowKey, mode=$mode, error=$error)"

  /**
   * Pairs the GraphQL __typename with the ModeFields data. Because __typename takes part in
   * equality, the same fields under another type name are not equal.
   */
  class Mode(
    val __typename: String,
    val modeFields: ModeFields,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Mode) return false
      if (__typename != other.__typename) return false
      if (modeFields != other.modeFields) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + modeFields.hashCode()
      return result
    }

    override fun toString(): String = "Mode(__typename=$__typename, modeFields=$modeFields)"
  }

  /**
   * Pairs an error reason with an optional Alert. A reason without an alert leaves alert null, and
   * the null alert adds 0 to the hash.
   */
  class Error(
    val reason: AlertReason,
    val alert: Alert?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Error) return false
      if (reason !== other.reason) return false
      if (alert != other.alert) return false
      return true
    }

    override fun hashCode(): Int {
      var result = reason.hashCode()
      result = 31 * result + (alert?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Error(reason=$reason, alert=$alert)"
  }

  /**
   * Every field is optional. An Alert with all five fields null hashes to 0, because each step
   * computes 31*0+0.
   */
  class Alert(
    val title: Title?,
    val message: Message?,
    val errorCode: String?,
    val dismissAction: DismissAction?,
    val secondaryAction: SecondaryAction?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Alert) return false
      if (title != other.title) return false
      if (message != other.message) return false
      if (errorCode != other.errorCode) return false
      if (dismissAction != other.dismissAction) return false
      if (secondaryAction != other.secondaryAction) return false
      return true
    }

    override fun hashCode(): Int {
      var result = title?.hashCode() ?: 0
      result = 31 * result + (message?.hashCode() ?: 0)
      result = 31 * result + (errorCode?.hashCode() ?: 0)
      result = 31 * result + (dismissAction?.hashCode() ?: 0)
      result = 31 * result + (secondaryAction?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Alert(title=$title, message=$message, errorCode=$errorCode, dismissAction=$dismissAction, secondaryAction=$secondaryAction)"
  }

  /**
   * Title, Message, DismissLabel and SecondaryLabel share the same two fields but are distinct
   * classes. The is-check in each equals means a Title is never equal to a Message, even with
   * identical values.
   */
  class Title(
    val __typename: String,
    val locValue: LocValue,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Title) return false
      if (__typename != other.__typename) return false
      if (locValue != other.locValue) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + locValue.hashCode()
      return result
    }

    override fun toString(): String = "Title(__typename=$__typename, locValue=$locValue)"
  }

  class Message(
    val __typename: String,
    val locValue: LocValue,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Message) return false
      if (__typename != other.__typename) return false
      if (locValue != other.locValue) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + locValue.hashCode()
      return result
    }

    override fun toString(): String = "Message(__typename=$__typename, locValue=$locValue)"
  }

  /**
   * Wraps an optional DismissLabel. Its hashCode is the label's hash, or 0 when the label is
   * absent.
   */
  class DismissAction(
    val label: DismissLabel?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DismissAction) return false
      if (label != other.label) return false
      return true
    }

    override fun hashCode(): Int = label?.hashCode() ?: 0

    override fun toString(): String = "DismissAction(label=$label)"
  }

  class DismissLabel(
    val __typename: String,
    val locValue: LocValue,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DismissLabel) return false
      if (__typename != other.__typename) return false
      if (locValue != other.locValue) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + locValue.hashCode()
      return result
    }

    override fun toString(): String = "Label(__typename=$__typename, locValue=$locValue)"
  }

  /**
   * Has the same shape as DismissAction but holds a SecondaryLabel. LabelAdapter2 builds it from
   * the label field.
   */
  class SecondaryAction(
    val label: SecondaryLabel?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SecondaryAction) return false
      if (label != other.label) return false
      return true
    }

    override fun hashCode(): Int = label?.hashCode() ?: 0

    override fun toString(): String = "SecondaryAction(label=$label)"
  }

  /**
   * Equal to another SecondaryLabel only when both __typename and locValue match. LabelAdapter2
   * reads it through TypedFragmentAdapter.
   */
  class SecondaryLabel(
    val __typename: String,
    val locValue: LocValue,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SecondaryLabel) return false
      if (__typename != other.__typename) return false
      if (locValue != other.locValue) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + locValue.hashCode()
      return result
    }

    override fun toString(): String = "Label1(__typename=$__typename, locValue=$locValue)"
  }
}
