/*
 * Wraps an access URL together with its list of access domains.
 */
package jp.caldato.core.android.model

import jp.caldato.core.android.data.network.GetSkmAccessUrlResponse

data class SkmAccessUrl(val accessDomains: List<String>, val skmAccessUrl: String) {
    /**
     * Copies both fields directly from the network response.
     */
    constructor(input: GetSkmAccessUrlResponse): this(
        accessDomains = input.accessDomains,
        skmAccessUrl = input.skmAccessUrl)
}
