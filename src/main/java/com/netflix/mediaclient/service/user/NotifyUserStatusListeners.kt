/*
 * Calls onUserStatusChanged on each registered listener, in the collection's iteration order.
 */
package com.netflix.mediaclient.service.user

internal fun UserAgentImpl.notifyUserStatusListeners() = listeners.forEach(UserStatusListener::onUserStatusChanged)
