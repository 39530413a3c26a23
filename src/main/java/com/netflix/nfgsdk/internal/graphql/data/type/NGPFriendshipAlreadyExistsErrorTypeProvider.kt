/*
 * Returns the Apollo ObjectType read from NGPFriendshipAlreadyExistsErrorType.type, adding no
 * logic of its own.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object NGPFriendshipAlreadyExistsErrorTypeProvider {
    fun objectType(): ObjectType {
        return NGPFriendshipAlreadyExistsErrorType.type
    }
}
