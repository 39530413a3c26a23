/*
 * Social was selected in appView; parentView may be null.
 */
package com.netflix.games.social.ui.viewmodels.socialevents

import com.netflix.cl.model.AppView

data class SocialSelected(
    val parentView: AppView?,
    val appView: AppView
) : SocialEvent2
