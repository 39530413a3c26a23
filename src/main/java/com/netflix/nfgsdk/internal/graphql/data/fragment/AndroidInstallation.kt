/*
 * Install requirements of one package: packageName is required, and every other property may be
 * null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class AndroidInstallation(
  val minMemoryGb: Int?,
  val minSdkVersion: Int?,
  val packageSizeInMb: Int?,
  val numProcessors: Int?,
  val packageName: String,
  val appStoreUrl: String?,
)
