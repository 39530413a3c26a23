/*
 * Holds an image's optional key and url as Apollo fragment data, with value equality over both
 * fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class BasicImage(val key: String?, val url: String?) : Fragment.Data {
  override fun toString(): String = "BasicImage(key=$key, url=$url)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BasicImage) return false
    if (key != other.key) return false
    if (url != other.url) return false
    return true
  }

  /**
   * A null field counts as 0, so BasicImage(null, u) hashes to 31*0 + u.hashCode().
   */
  override fun hashCode(): Int {
    var result = key?.hashCode() ?: 0
    result = 31 * result + (url?.hashCode() ?: 0)
    return result
  }
}
