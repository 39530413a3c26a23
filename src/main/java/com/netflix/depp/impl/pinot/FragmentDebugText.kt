/*
 * Shows a debug label naming the fragment's data class, with an optional suffix on a second line,
 * but only when the device's tablet flag is off.
 */
package com.netflix.depp.impl.pinot

import androidx.compose.runtime.Composable
import com.apollographql.apollo3.api.Fragment
import com.netflix.depp.api.RendererContext
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.mediaclient.util.DeviceUtil

@Composable
internal fun FragmentDebugText(context: RendererContext, fragment: Fragment.Data, suffix: String? = null) {
    if (!DeviceUtil.tabletFlag) {
        val lineSeparator = "\n>"
        // A null suffix is dropped, so a fragment class Foo gives "Foo" alone, or "Foo\n>x" with
        // suffix "x".
        val debugText = listOfNotNull(
            fragment.javaClass.simpleName,
            suffix,
        ).joinToString(lineSeparator)

        HawkinsText(debugText)
    }
}
