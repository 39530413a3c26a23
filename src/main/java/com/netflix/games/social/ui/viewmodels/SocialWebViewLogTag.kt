/*
 * Shared log context whose tag the social web view model logs under.
 */
package com.netflix.games.social.ui.viewmodels

import com.netflix.mediaclient.LogContext

object SocialWebViewLogTag : LogContext("nf_SocialWebViewViewModel")
