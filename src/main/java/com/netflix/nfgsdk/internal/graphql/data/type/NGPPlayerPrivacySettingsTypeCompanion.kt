/*
 * Exposes the Apollo ObjectType on NGPPlayerPrivacySettingsType's companion by forwarding to its
 * descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

val NGPPlayerPrivacySettingsType.NGPPlayerPrivacySettingsTypeCompanion.type: ObjectType
get() = NGPPlayerPrivacySettingsType.type
