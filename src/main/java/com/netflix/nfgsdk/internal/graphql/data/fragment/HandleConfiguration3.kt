/*
 * Holds handle rules: optional length bounds and pattern, plus whether a handle is required.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class HandleConfiguration3(
  val handleMinLength: Int?,
  val handleMaxLength: Int?,
  val handlePattern: String?,
  val isHandleRequired: Boolean,
) {
  /**
   * toString prints the schema type name instead of the class name.
   */
  override fun toString(): String =
    "OnUPIHandleConfiguration(handleMinLength=" + handleMinLength + ", handleMaxLength=" + handleMaxLength +
      ", handlePattern=" + handlePattern + ", isHandleRequired=" + isHandleRequired + ")"
}
