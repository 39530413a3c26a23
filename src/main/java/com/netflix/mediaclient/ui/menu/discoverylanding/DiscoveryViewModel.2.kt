package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.nfgsdk.internal.graphql.data.fragment.ButtonAttributes
import com.netflix.nfgsdk.internal.graphql.data.fragment.ButtonEntry
import com.netflix.nfgsdk.internal.graphql.data.fragment.ButtonInfo

private lateinit var sharedAttributesValue: String
private lateinit var buttonEntryValue: String
private lateinit var firstButtonValue: String
private lateinit var secondButtonValue: String
private lateinit var thirdButtonValue: String

// Resolves the strings when the file class is loaded.
private val buttonStringsInitialized: Unit = initStrings(false)

fun getDefaultButtonList(): List<ButtonEntry> {
    val attributes = ButtonAttributes(sharedAttributesValue, null, null, null, null, null, null)
    return listOf(
        ButtonEntry(buttonEntryValue, null, ButtonInfo(firstButtonValue, attributes)),
        ButtonEntry(buttonEntryValue, null, ButtonInfo(secondButtonValue, attributes)),
        ButtonEntry(buttonEntryValue, null, ButtonInfo(thirdButtonValue, attributes)),
    )
}

// Resolves the encoded strings; when the flag is set they are resolved a second time.
fun initStrings(origGetFlag: Boolean) {
    if (origGetFlag) {
        initStrings(false)
    }
    sharedAttributesValue = DiscoveryViewModel.resolveString("")
    buttonEntryValue = DiscoveryViewModel.resolveString("")
    firstButtonValue = DiscoveryViewModel.resolveString("")
    secondButtonValue = DiscoveryViewModel.resolveString("")
    thirdButtonValue = DiscoveryViewModel.resolveString("")
}
