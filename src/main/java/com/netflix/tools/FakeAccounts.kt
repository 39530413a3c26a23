@file:JvmName("FakeAccounts")

package com.netflix.tools

import java.util.UUID

/** A made-up profile of an account that was just created (no handle, no avatar yet), for previews. */
fun fakeFreshUserAccount() = DebugUserIdProvider.fakeProfile(UUID.randomUUID().toString(), "New")
