/*
 * All six properties are nullable. @JvmField exposes each one to Java as a public field instead of
 * a getter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class TextInputConfig(
  @JvmField val label: Label?,
  @JvmField val validationPattern: String?,
  @JvmField val masked: Boolean?,
  @JvmField val minLength: Int?,
  @JvmField val maxLength: Int?,
  @JvmField val value: String?
) : Fragment.Data
