/*
 * Shows a game's version details from a MenuAboutGame, either as a compact two-line block or as an
 * expanded, selectable four-line block. The LiveData overload observes the data and hands the
 * current value to the nullable overload, which draws nothing while that value is null. A
 * remembered flag picks the view and starts in the compact one. A long press on the compact block
 * calls copyAboutGameInfo, which flips that flag and puts all four formatted lines on the
 * clipboard, so the next recomposition shows the expanded view.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import android.content.ClipData
import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.netflix.hawkins.consumer.component.text.StringTextWithTokens
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.util.TestTags
import com.netflix.nfgsdk.R

/**
 * Test tags attached through TestTags.withTag; the SDK and game-version tags are reused in both
 * views, so a test finds those rows under the same tag whichever view is showing.
 */
private var sdkVersionTag: String = ElevationTokens.decode("")

/**
 * Read by copyToClipboard as the label of the ClipData it builds.
 */
private var clipLabel: String = ElevationTokens.decode("")

private var gameVersionTag: String = ElevationTokens.decode("")

private var gameBuildVersionTag: String = ElevationTokens.decode("")

private var esnTag: String = ElevationTokens.decode("")

private var detailsColumnTag: String = ElevationTokens.decode("")

@Composable
fun AboutGame(data: LiveData<MenuAboutGame>, modifier: Modifier = Modifier) {
    // observeAsState yields null until the LiveData first emits, so nothing is drawn before the
    // first value arrives.
    AboutGame(data.observeAsState().value, modifier)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AboutGame(game: MenuAboutGame?, modifier: Modifier = Modifier) {
    // Kept across recompositions by remember and false at first, so the compact view shows first;
    // in the shown code only copyAboutGameInfo changes it, and the expanded view has no click
    // handler to change it back.
    val showDetails = remember { mutableStateOf(false) }
    // The context formats the label strings here and inside copyAboutGameInfo; the clipboard
    // manager is read now because the long-press lambda cannot read composition locals.
    val context = LocalContext.current
    val manager = LocalClipboardManager.current
    if (game != null) {
        if (showDetails.value) {
            // The caller's modifier goes on this container rather than the column, and the
            // container lets the user select the expanded text by hand.
            SelectionContainer(modifier) {
                Column(
                    modifier = TestTags.withTag(Modifier.fillMaxWidth().padding(vertical = 8.dp), detailsColumnTag),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Unlike the compact rows, these rows set no maxLines, so long values can
                    // wrap.
                    StringTextWithTokens(
                        text = context.getString(R.string.label_help_sdk_version, game.sdkVersion),
                        modifier = TestTags.withTag(Modifier.wrapContentWidth(Alignment.CenterHorizontally), sdkVersionTag),
                        color = Token.Color.TextDefault,
                        typographyToken = TypographyToken.Body
                    )
                    StringTextWithTokens(
                        text = context.getString(R.string.label_help_game_app_version, game.gameVersion),
                        modifier = TestTags.withTag(Modifier.wrapContentWidth(Alignment.CenterHorizontally), gameVersionTag),
                        color = Token.Color.TextDefault,
                        typographyToken = TypographyToken.Body
                    )
                    StringTextWithTokens(
                        text = context.getString(R.string.label_help_game_build_version, game.gameBuildVersion),
                        modifier = TestTags.withTag(Modifier.wrapContentWidth(Alignment.CenterHorizontally), gameBuildVersionTag),
                        color = Token.Color.TextDefault,
                        typographyToken = TypographyToken.Body
                    )
                    StringTextWithTokens(
                        text = context.getString(R.string.label_help_esn, game.esn),
                        modifier = TestTags.withTag(Modifier.wrapContentWidth(Alignment.CenterHorizontally), esnTag),
                        color = Token.Color.TextDefault,
                        typographyToken = TypographyToken.Body
                    )
                }
            }
        } else {
            // A long press copies the details and switches to the selectable view.
            Column(
                modifier = modifier
                    .combinedClickable(
                        onLongClick = { copyAboutGameInfo(context, game, manager, showDetails) },
                        onClick = ::doNothing
                    )
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // maxLines = 1 holds each compact row to a single line, whatever the length of the
                // version string.
                StringTextWithTokens(
                    text = context.getString(R.string.label_help_sdk_version, game.sdkVersion),
                    modifier = TestTags.withTag(Modifier.wrapContentWidth(Alignment.CenterHorizontally), sdkVersionTag),
                    color = Token.Color.TextDefault,
                    typographyToken = TypographyToken.Body,
                    maxLines = 1
                )
                // The 4 dp gap is only in the compact view; the expanded column stacks its rows
                // with no spacer.
                Spacer(Modifier.size(4.dp))
                StringTextWithTokens(
                    text = context.getString(R.string.label_help_game_app_version, game.gameVersion),
                    modifier = TestTags.withTag(Modifier.wrapContentWidth(Alignment.CenterHorizontally), gameVersionTag),
                    color = Token.Color.TextDefault,
                    typographyToken = TypographyToken.Body,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Passed as onClick because combinedClickable needs a tap handler; a tap on the compact block does
 * nothing, and only a long press acts.
 */
fun doNothing() {
}

/**
 * The flag is flipped before the text is built; from the compact view this turns false into true
 * and shows the expanded view.
 */
fun copyAboutGameInfo(context: Context, game: MenuAboutGame,
    manager: ClipboardManager, state: MutableState<Boolean>) {
    state.value = !state.value
    val version_sdk: String = context.getString(R.string.label_help_sdk_version, game.sdkVersion)
    val version_game: String = context.getString(R.string.label_help_game_app_version, game.gameVersion)
    val version_game_build: String = context.getString(R.string.label_help_game_build_version, game.gameBuildVersion)
    val esn: String = context.getString(R.string.label_help_esn, game.esn)
    // The lines join in display order with newlines between them and none at the end, e.g.
    // "SDK…\nGame…\nBuild…\nESN…" for four lines.
    val copiedText: String = (version_sdk + '\n') + version_game + '\n' + version_game_build + '\n' + esn
    val textInClipboard = AnnotatedString(copiedText)
    // Replaces whatever text the clipboard held before.
    manager.setText(textInClipboard)
}

@Preview
@Composable
fun AboutGamePreview() {
    // The cyan box behind the black component shows where the component's bounds end.
    Box(modifier = Modifier.fillMaxSize().background(Color.Cyan)) {
        // The liveData builder emits one value, so observeAsState gets a non-null game after its
        // first emission; the preview shows only the compact view because the flag starts false.
        AboutGame(data = liveData {
            val version = ElevationTokens.decode("")
            emit(MenuAboutGame(version, version, ElevationTokens.decode(""), ElevationTokens.decode("")))
        }, Modifier.background(Color.Black))
    }
}

@Preview
@Composable
fun AboutGameLongPreview() {
    Box(modifier = Modifier.fillMaxSize().background(Color.Cyan)) {
        // Same setup as the first preview, but the shared value goes to the second and third
        // constructor arguments instead of the first two.
        AboutGame(data = liveData {
            val version = ElevationTokens.decode("")
            emit(MenuAboutGame(ElevationTokens.decode(""), version, version, ElevationTokens.decode("")))
        }, Modifier.background(Color.Black))
    }
}

@Composable
fun copyToClipboard(text: String) {
    // Reads the composition's clipboard manager and builds a plain-text ClipData labelled with
    // clipLabel from the given text.
    val manager = LocalClipboardManager.current
    val clipData = ClipData.newPlainText(clipLabel, text)
}
