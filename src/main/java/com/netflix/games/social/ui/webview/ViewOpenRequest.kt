package com.netflix.games.social.ui.webview

import com.netflix.android.org.json.JSONObject

/**
 * View open request allows to open a new view.
 * @param view defines what type of view is used
 * @param params params associated with this view. For example player ID to report
 */
class ViewOpenRequest(
        val view: ViewType,
        val params: JSONObject?
) {
    /**
     * The result is inlined as a JavaScript object literal in openView scripts. The view is
     * written as its value, not its enum name.
     */
    override fun toString(): String {
        val json = JSONObject()
        json.put("view", view.value)
        json.put("params", params)
        return json.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewOpenRequest) return false

        if (view != other.view) return false
        if (params != other.params) return false

        return true
    }

    /**
     * Matches equals on view and params. Null params contributes 0.
     */
    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + (params?.hashCode() ?: 0)
        return result
    }
}
