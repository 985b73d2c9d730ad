/*
 * Handles a key-pair deep link by rewriting its link to the web pairing path, then claiming and
 * confirming the pairing code through ApplicationApi when an id and user token are present. The
 * callback receives success, the link to open and the unpaired link. Links of any other type get
 * false with two nulls.
 */
package helper

import api.ApplicationApi

class AppPairingHelper {

    companion object {

        val api = ApplicationApi()

        fun handleConfirmPairing(deepLink: DeepLink, callback: (Boolean, String?, String?) -> Unit) {
            if (deepLink.type == DeepLinkType.KEY_PAIR) {
                val id = deepLink.id ?: ""
                // Both the app and testing pairing paths map to the web path, so
                // ".../mz_testing/pairing" becomes ".../mz/web/pairing". A link already on the web
                // path matches neither pattern and is left as it is.
                val nonPairedLink = deepLink.link.replace(
                    PAIRING_LINK,
                    PAIRING_LINK_WEB
                ).replace(
                    PAIRING_LINK_TESTING,
                    PAIRING_LINK_WEB
                )
                val pairedLink = nonPairedLink + "?isPaired=1"
                // A blank id or blank user token skips both network calls and reports failure with
                // the unpaired link.
                if (id.isNotBlank() && ConfigHelper.userToken.isNotBlank()) {
                    // A failed claim stops there; true and the paired link only when confirm succeeds.
                    api.claimPairingCode(id) { _, claimed, _ ->
                        if (claimed == null) callback(false, nonPairedLink, nonPairedLink)
                        else api.confirmPairingCode(id) { _, confirmed, _ ->
                            callback(confirmed != null, if (confirmed != null) pairedLink else nonPairedLink, nonPairedLink)
                        }
                    }
                } else {
                    callback(false, nonPairedLink, nonPairedLink)
                }
            } else {
                callback(false, null, null)
            }
        }

        val PAIRING_LINK = "mz/pairing"
        val PAIRING_LINK_TESTING = "mz_testing/pairing"
        val PAIRING_LINK_WEB = "mz/web/pairing"
    }
}
