package com.netflix.unity.impl

import com.google.gson.Gson

/** What the Unity bridge's event senders share: the JSON serializer of the events they send. */
class SdkContext(val gson: Gson = Gson())
