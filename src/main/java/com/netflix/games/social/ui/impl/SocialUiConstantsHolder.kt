/*
 * Declares SocialUiMapper, an empty singleton object with no members.
 */
package com.netflix.games.social.ui.impl

object SocialUiMapper
