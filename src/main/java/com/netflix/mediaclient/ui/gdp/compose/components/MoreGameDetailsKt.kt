/*
 * Renders the "more details" section of a game details screen as a vertical list of title/value
 * rows built from a MoreGameDetailsData. MoreGameDetails decides which rows appear, skipping
 * fields that are null or empty, and formats counts and summaries through I18nFormatter and string
 * resources. Every row goes through DetailRowContent, which picks a fixed row when no value list
 * is given and an expandable row otherwise. Expandable rows keep their open state in
 * rememberSaveable and animate a list of values in and out. Template keys, format patterns and
 * preview values are top-level strings that initStrings assigns when the file's class is first
 * loaded, before any composable reads them.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import com.netflix.mediaclient.ui.gdp.decodeString

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.divider.HawkinsDivider
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.mediaclient.ui.gdp.viewmodel.MoreGameDetailsData
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryIcon
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider
import com.netflix.mediaclient.util.i18n.I18nFormatter
import com.netflix.nfgsdk.R
import java.util.Locale

/**
 * Preview scaffold that wraps MoreGameDetails in a full-size cyan column and gives the section a
 * black background, so row padding and dividers stand out; it relies on the file-level preview
 * strings already being assigned by initStrings.
 */
@Composable
public fun MoreGameDetailsPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Cyan)
    ) {
        // Advisory with blank text fields, no icons and the ACB board; MoreGameDetails passes this
        // board to ContentAdvisoryProvider.getProvider whenever the certification row is shown.
        val contentAdvisory = ContentAdvisory(
            "",
            "",
            "",
            "",
            emptyList<ContentAdvisoryIcon>(),
            "",
            AdvisoryBoard.ACB,
            "",
            "",
            "",
            "",
            "",
            null,
            0f,
            0f,
            "",
            ""
        )
        // MoreGameDetailsData is built positionally, so reordering that class's parameters would
        // silently shift these sample values into other fields.
        MoreGameDetails(
            data = MoreGameDetailsData(
                titleValue,
                synopsisValue,
                listOf<String>(singleDetailValue),
                titleText,
                contentAdvisory,
                genreValue,
                listOf<String>(
                    firstDetailValue,
                    secondDetailValue,
                ),
                4,
                1,
                versionValue,
                developerName,
                listOf<String>(
                    firstModeValue,
                    secondModeValue,
                ),
                true,
                languageValue,
                placeholderLabel,
                2021,
            ),
            modifier = Modifier.background(color = Color.Black)
        )
    }
}

/**
 * Non-expandable row: the title sits on the left and the value on the right, pushed apart by
 * SpaceBetween, with 16dp vertical padding and a divider below unless isLast is true.
 */
@Composable
private fun SingleDetailRowContent(
    modifier: Modifier,
    title: String,
    value: String,
    isLast: Boolean = false,
    iconDescription: String? = null,
    @DrawableRes icon: Int? = null,
    certificationDescription: String? = null
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Titles are limited to one line.
        HawkinsText(
            text = title,
            typographyToken = TypographyToken.BodyStandard,
            color = Token.Color.ForegroundDim,
            maxLines = 1
        )

        Row {
            // When an icon resource is given it replaces the value text entirely: value is
            // ignored, and only the optional certification description is shown next to the icon.
            if (icon != null) {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = iconDescription,
                    modifier = Modifier
                        .padding(end = 4.dp)
                )

                if (certificationDescription != null) {
                    HawkinsText(
                        text = certificationDescription,
                        typographyToken = TypographyToken.BodyStandard,
                        color = Token.Color.ForegroundSubtle
                    )
                }
            } else {
                HawkinsText(
                    text = value,
                    typographyToken = TypographyToken.BodyStandard,
                    color = Token.Color.ForegroundSubtle
                )
            }
        }
    }

    // The divider is emitted after the Row, into the caller's layout, so it sits under the row
    // rather than inside it.
    if(!isLast) HawkinsDivider()
}

/**
 * Row that toggles open on tap to list its values below the header; the header is laid out like
 * SingleDetailRowContent, with a chevron added after the value.
 */
@Composable
private fun ExpandableDetailRow(
    modifier: Modifier,
    title: String,
    value: String,
    values: List<String>? = null,
    isLast: Boolean = false,
    iconDescription: String? = null,
    @DrawableRes icon: Int? = null,
    certificationDescription: String? = null
) {
    // rememberSaveable keeps the open/closed flag across recomposition and saved-state restore, so
    // an expanded row stays expanded after, for example, a rotation. Each row starts collapsed.
    val isExpanded = rememberSaveable { mutableStateOf(false) }
    // The chevron points up while expanded and down while collapsed; only its small drawable is
    // used.
    val chevron = (if (isExpanded.value) HawkinsIcon.ChevronUpIcon else HawkinsIcon.ChevronDownIcon)
    // The clickable sits on the whole Column, so a tap on the header or on the revealed values
    // toggles the state.
    Column(
        modifier = modifier
            .clickable(onClick = { isExpanded.value = !isExpanded.value })
            .fillMaxWidth()
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HawkinsText(text = title, typographyToken = TypographyToken.BodyStandard , color = Token.Color.ForegroundDim, maxLines = 1)
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                if (icon != null) {
                    Image(
                        painter = painterResource(icon),
                        contentDescription = iconDescription,
                        modifier = Modifier
                            .padding(end = 4.dp)
                    )

                    if (certificationDescription != null) {
                        HawkinsText(
                            text = certificationDescription,
                            typographyToken = TypographyToken.BodyStandard,
                            color = Token.Color.ForegroundSubtle
                        )
                    }
                } else {
                    HawkinsText(text = value, typographyToken = TypographyToken.BodyStandard, color = Token.Color.ForegroundSubtle)
                }

                // A 4dp gap keeps the chevron off the value text or the certification label.
                Spacer(modifier = Modifier.width(4.dp))
                Icon(
                    painterResource(chevron.smallRes),
                    tint = ComposeColors.currentColor(Token.Color.ForegroundDim),
                    contentDescription = iconDescription
                )
            }
        }

        // Fade and vertical size change run together on both enter and exit, each with a 75ms
        // keyframes spec, so opening and closing take the same time.
        AnimatedVisibility(
            visible = isExpanded.value,
            enter = fadeIn(
                animationSpec = keyframes {
                    durationMillis = 75
                }
            ) + expandVertically(
                animationSpec = keyframes {
                    durationMillis = 75
                }
            ),
            exit = fadeOut(
                animationSpec = keyframes {
                    durationMillis = 75
                }
            ) + shrinkVertically(
                animationSpec = keyframes {
                    durationMillis = 75
                }
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
        ) {
            Column {
                // A null list renders an empty body. Each item becomes one text line, stacked in
                // list order.
                if (values != null) {
                    for (item in values){
                        HawkinsText(text = item, typographyToken = TypographyToken.BodyStandard, color = Token.Color.ForegroundSubtle)
                    }
                }
            }
        }

        // Unlike SingleDetailRowContent, the divider is inside the clickable Column, so it belongs
        // to the tap target and is pushed down when the values expand.
        if(!isLast) HawkinsDivider()
    }
}

// Rows with a list of values expand to show them; the others show a single value.
@Composable
private fun DetailRowContent(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    values: List<String>? = null,
    isLast: Boolean = false,
    iconDescription: String? = null,
    @DrawableRes icon: Int? = null,
    certificationDescription: String? = null
) {
    // An empty but non-null list still takes the expandable path, giving a chevron that reveals
    // nothing.
    if (values != null) {
        ExpandableDetailRow(
            modifier,
            title,
            value,
            values,
            isLast,
            iconDescription,
            icon,
            certificationDescription
        )
    } else {
        SingleDetailRowContent(
            modifier,
            title,
            value,
            isLast,
            iconDescription,
            icon,
            certificationDescription
        )
    }
}

/**
 * Rows appear in a fixed order: genre, age rating, modes, players, connectivity, compatibility,
 * languages, controller support, developer, version and release year. Each one is skipped when its
 * source field is null or empty, and the players row is also skipped unless the maximum is above
 * one.
 */
@Composable
public fun MoreGameDetails(
    data: MoreGameDetailsData,
    modifier: Modifier = Modifier
) {
    // The 12dp horizontal padding applies to the header and all rows; the caller's modifier is
    // applied here and is also passed to every row.
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        HawkinsText(
            text = stringResource(R.string.extra_details_header),
            typographyToken = TypographyToken.SubtitleHeavy,
            modifier = Modifier.padding(bottom = 8.dp)
        )

        if (!data.genre.isNullOrEmpty()) {
            DetailRowContent(
                modifier = modifier,
                title = stringResource(R.string.gdp_more_data_genre),
                value = data.genre
            )
        }

        // The row is gated on the certification text, while its icon is looked up from
        // data.advisory.
        if (!data.certification.isNullOrEmpty()) {
            val context = LocalContext.current
            val advisory = data.advisory
            // remember, keyed on the advisory, reuses the resolved drawable id across
            // recompositions and recomputes it only when a different advisory arrives. The
            // advisory board selects the provider that maps the rating to an icon, and the true
            // flag is passed straight to getRatingIconResource.
            val provider = remember(advisory) {
                val advisoryBoard = data.advisory.advisoryBoard
                val contentAdvisoryProvider = ContentAdvisoryProvider.getProvider(advisoryBoard)
                contentAdvisoryProvider.getRatingIconResource(context, data.advisory, true)
            }

            // Because an icon is passed, the row shows the rating icon plus
            // certificationDescription instead of the certification text; a non-null
            // certificationDescriptions makes the row expandable.
            DetailRowContent(
                modifier = modifier,
                title = stringResource(R.string.gdp_more_data_age_rating),
                value = data.certification,
                values = data.certificationDescriptions,
                icon = provider,
                iconDescription = data.certificationContentDescription,
                certificationDescription = data.certificationDescription
            )
        }

        // Worked cases: an empty list gives null and the row is skipped; one mode, say "A", is
        // shown as-is in a fixed row; three modes "A", "B", "C" fill the template with "A" and a
        // count of 2, and the full list becomes expandable.
        data.modes?.let { modes ->
            val modesValue = when (modes.size) {
                0 -> null
                1 -> modes[0]
                else -> {
                    val resource = stringResource(R.string.gdp_modes_tile)
                    val moreGameDetailsValue = I18nFormatter.from(resource).apply {
                        // The template keys come from templateKeyModes and countKey, which the
                        // file-level initializer assigns before any composable here runs.
                        values[templateKeyModes] = modes[0]
                        values[countKey] = modes.size - 1
                    }
                    moreGameDetailsValue.format()
                }
            }
            // Only lists with more than one mode are expandable; a single mode stays a fixed row
            // because its value already shows everything.
            val values = if (modes.size > 1) modes else null
            if(modesValue != null) {
                DetailRowContent(
                    modifier = modifier,
                    title = stringResource(R.string.gdp_more_data_modes),
                    value = modesValue,
                    values = values
                )
            }
        }

        // toInt() drops any fraction, and the row appears only when the maximum is above one, so
        // single-player games show no players row. For example, a minimum of 1 and a maximum of 4
        // fill the template with 1 and 4. The minimum is passed as it is, without conversion.
        data.maxNumberOfPlayers?.toInt()?.let { maxNumberOfPlayers ->
            if (maxNumberOfPlayers > 1) {
                val title = stringResource(R.string.gdp_more_data_number_of_players)
                val moreGameDetailsValue = I18nFormatter.from(stringResource(R.string.gdp_number_of_players)).apply {
                    values[minPlayersKey] = data.minNumberOfPlayers
                    values[maxPlayersKey] = maxNumberOfPlayers
                }
                DetailRowContent(
                    modifier = modifier,
                    title = title,
                    value = moreGameDetailsValue.format()
                )
            }
        }

        if (!data.connectivityRequirements.isNullOrEmpty()) {
            val connectivityRequirements = data.connectivityRequirements
            val detailsValue = stringResource(R.string.label_details)
            // Long requirement texts are collapsed behind a details label
            if(connectivityRequirements.length > 15) {
                // A 20-character requirement shows the details label and reveals the full text on
                // expansion; a 15-character one is shown inline as a fixed row.
                DetailRowContent(
                    modifier = modifier,
                    title = stringResource(R.string.gdp_more_data_connectivity),
                    value = detailsValue,
                    values = listOf<String>(connectivityRequirements)
                )
            } else {
                DetailRowContent(
                    modifier = modifier,
                    title = stringResource(R.string.gdp_more_data_connectivity),
                    value = connectivityRequirements,
                )
            }
        }

        if (!data.compatibilityRequirements.isNullOrEmpty()) {
            val compatibilityRequirements = data.compatibilityRequirements
            val detailsValue = stringResource(R.string.label_details)
            // Compatibility text is always hidden behind the details label, whatever its length.
            DetailRowContent(
                modifier = modifier,
                title = stringResource(R.string.gdp_more_data_compatibility),
                value = detailsValue,
                values = listOf<String>(compatibilityRequirements)
            )
        }

        // A single language shows its own name. Four languages fill the values_list_summary
        // template with the first language and a count of 3, using the same templateKeyModes and
        // countKey keys as the modes row.
        val allLanguagesSummaryText = if (!data.allLanguages.isNullOrEmpty()) {
            val allLanguages = data.allLanguages
            if (allLanguages.size == 1) {
                allLanguages[0]
            } else {
                val resource = stringResource(R.string.values_list_summary)
                I18nFormatter.from(resource).apply {
                    values[templateKeyModes] = allLanguages[0]
                    values[countKey] = allLanguages.size - 1
                }.format()
            }
        } else null
        // data.allLanguages is passed as the values even for one language, so the languages row is
        // always expandable when it is shown.
        if(!allLanguagesSummaryText.isNullOrEmpty()) {
            DetailRowContent(
                modifier = modifier,
                title = stringResource(R.string.gdp_more_data_languages),
                value = allLanguagesSummaryText,
                values = data.allLanguages
            )
        }
        // The row appears only when controllerSupport is non-null; false yields a "no" row rather
        // than hiding it.
        data.controllerSupport?.let { controllerSupport ->
            DetailRowContent(
                modifier = modifier,
                title = stringResource(R.string.gdp_more_data_controller_support),
                value = if(controllerSupport) {
                    stringResource(R.string.label_yes)
                } else {
                    stringResource(R.string.label_no)
                }
            )
        }

        if (!data.developer.isNullOrEmpty()) {
            DetailRowContent(
                modifier = modifier,
                title = stringResource(R.string.gdp_more_data_developer),
                value = data.developer
            )
        }
        if (!data.version.isNullOrEmpty()) {
            DetailRowContent(
                modifier = modifier,
                title = stringResource(R.string.gdp_more_data_version),
                value = data.version
            )
        }

        // Only this row sets isLast, so it alone omits the trailing divider. The year is formatted
        // with releaseYearFormat under the device's default locale.
        data.releaseYear?.toInt()?.let {  releaseYear ->
            DetailRowContent(
                modifier = modifier,
                title = stringResource(R.string.gdp_more_data_release_year),
                value = String.format(Locale.getDefault(), releaseYearFormat, releaseYear),
                isLast = true
            )
        }
        // Trailing 8dp gap below the last row.
        Spacer(modifier = Modifier.size(8.dp))
    }
}

/**
 * File-level strings used as formatter keys, format patterns and preview values. They are lateinit
 * so initStrings can assign them in one pass, and reading any of them before that pass throws
 * UninitializedPropertyAccessException.
 */
private lateinit var countKey: String
private lateinit var singleDetailValue: String
private lateinit var sParamLabel: String
private lateinit var keyParamName: String
private lateinit var versionValue: String
private lateinit var configParamName: String
private lateinit var firstModeValue: String
private lateinit var releaseYearFormat: String
private lateinit var placeholderLabel: String
private lateinit var stateParamName: String
private lateinit var genreValue: String
private lateinit var minPlayersKey: String
private lateinit var templateKeyModes: String
private lateinit var maxPlayersKey: String
private lateinit var secondDetailValue: String
private lateinit var dataParamName: String
private lateinit var previewDataParamName: String
private lateinit var titleValue: String
private lateinit var developerName: String
private lateinit var valueParamName: String
private lateinit var synopsisValue: String
private lateinit var titleText: String
private lateinit var languageValue: String
private lateinit var modifierParamName: String
private lateinit var firstDetailValue: String
private lateinit var secondModeValue: String
private lateinit var formattedResultName: String
private lateinit var textParamName: String

/**
 * Forces initStrings to run in the file class's static initializer, so every lateinit string above
 * is assigned before any function here can read it; the stored value is just Unit.
 */
private val stringsInitialized = initStrings(false)
/**
 * With false it assigns every string once through decodeString; with true it first runs the false
 * pass and then assigns them all again.
 */
private fun initStrings(init: Boolean) {
    if (init) {
        // reinitialize every string
        initStrings(false)
    }
    countKey = decodeString("")
    singleDetailValue = decodeString("")
    sParamLabel = decodeString("")
    keyParamName = decodeString("")
    versionValue = decodeString("")
    configParamName = decodeString("")
    firstModeValue = decodeString("")
    releaseYearFormat = decodeString("")
    placeholderLabel = decodeString("")
    stateParamName = decodeString("")
    genreValue = decodeString("")
    minPlayersKey = decodeString("")
    templateKeyModes = decodeString("")
    maxPlayersKey = decodeString("")
    secondDetailValue = decodeString("")
    dataParamName = decodeString("")
    previewDataParamName = decodeString("")
    titleValue = decodeString("")
    developerName = decodeString("")
    valueParamName = decodeString("")
    synopsisValue = decodeString("")
    titleText = decodeString("")
    languageValue = decodeString("")
    modifierParamName = decodeString("")
    firstDetailValue = decodeString("")
    secondModeValue = decodeString("")
    formattedResultName = decodeString("")
    textParamName = decodeString("")
}
