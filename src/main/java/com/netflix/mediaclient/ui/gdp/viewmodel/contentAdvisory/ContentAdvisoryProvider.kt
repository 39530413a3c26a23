/*
 * Routes rating icon and advisory icon lookups to a CountryContentAdvisoryProvider chosen by
 * advisory board. Each board's provider is created on its first request and kept in
 * providerByBoard for later calls. A null board uses the shared TwoLineContentAdvisoryProvider.
 * Both public lookups only pick the provider and pass their arguments on.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import java.util.Locale

object ContentAdvisoryProvider {
    @JvmField
    val providerByBoard = LinkedHashMap<AdvisoryBoard, CountryContentAdvisoryProvider>()

    @JvmField
    val defaultProvider = TwoLineContentAdvisoryProvider()

    /**
     * The when has no else branch and is used as an expression, so every AdvisoryBoard value needs
     * a branch here or the code does not compile. GRAC, GRAC_18 and GRAC_19 each get their own
     * GRACContentAdvisoryProvider instance.
     */
    fun getProvider(board: AdvisoryBoard?): CountryContentAdvisoryProvider {
        if (board == null) {
            return defaultProvider
        }
        if (null == providerByBoard[board]) {
            providerByBoard[board] = when(board) {
                AdvisoryBoard.KMRB -> KOCountryContentAdvisoryProvider()
                AdvisoryBoard.KFCB -> KenyaCountryContentAdvisoryProvider()
                AdvisoryBoard.NICAM -> NLCountryContentAdvisoryProvider()
                AdvisoryBoard.BRAZIL -> BRCountryContentAdvisoryProvider ()
                AdvisoryBoard.BBFC -> UKCountryContentAdvisoryProvider ()
                AdvisoryBoard.ZA -> ZACountryContentAdvisoryProvider()
                AdvisoryBoard.ES -> ESCountryContentAdvisoryProvider()
                AdvisoryBoard.PEGI -> PEGIContentAdvisoryProvider()
                AdvisoryBoard.GRAC -> GRACContentAdvisoryProvider()
                AdvisoryBoard.GRAC_18 -> GRACContentAdvisoryProvider()
                AdvisoryBoard.GRAC_19 -> GRACContentAdvisoryProvider()
                AdvisoryBoard.BR_PLAY -> BRPLAYContentAdvisoryProvider()
                AdvisoryBoard.ESRB -> ESRBContentAdvisoryProvider()
                AdvisoryBoard.IARC -> IARCContentAdvisoryProvider()
                AdvisoryBoard.USK -> USKContentAdvisoryProvider()
                AdvisoryBoard.ACB -> ACBContentAdvisoryProvider()
                AdvisoryBoard.NZ -> NZCountryContentAdvisoryProvider()
            }
        }

        return providerByBoard[board] ?: defaultProvider
    }

    fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean = false
    ): Int? {
        // The board comes from ratingDetails itself, so a rating with a null advisoryBoard is
        // resolved by defaultProvider.
        return getProvider(ratingDetails.advisoryBoard).getRatingIconResource(context, ratingDetails, small)
    }

    fun getAdvisoryIconResource(
        context: Context,
        board: AdvisoryBoard,
        iconId: String
    ): Int? {
        // Upper-casing with Locale.US makes the match independent of the id's case and the device
        // locale. For example, "violence" always becomes "VIOLENCE", even under a Turkish locale,
        // where a default uppercase would change the i.
        return getProvider(board).getAdvisoryIconResource(context, iconId.uppercase(Locale.US))
    }
}
