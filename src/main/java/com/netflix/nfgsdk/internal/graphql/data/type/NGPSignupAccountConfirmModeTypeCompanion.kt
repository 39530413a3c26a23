/*
 * Exposes the Apollo ObjectType on NGPSignupAccountConfirmModeType's companion by forwarding to
 * its descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val NGPSignupAccountConfirmModeType.NGPSignupAccountConfirmModeTypeCompanion.type: ObjectType
get() = NGPSignupAccountConfirmModeType.type
