/*
 * Lists the document types with their Gson names and maps each to HTML or TEXT content by
 * position: the first three constants are HTML and the last two are TEXT.
 */
package jp.caldato.sdk.android.data.network;

import com.google.gson.annotations.SerializedName;

import kotlin.NoWhenBranchMatchedException;

public enum TermsOfServiceType {
    @SerializedName("TERMS_OF_SERVICE_PREPAID")
    TERMS_OF_SERVICE_PREPAID,
    @SerializedName("TERMS_OF_SERVICE_TRANSFER_OF_FUNDS")
    TERMS_OF_SERVICE_TRANSFER_OF_FUNDS,
    @SerializedName("PRIVACY_POLICY_JV")
    PRIVACY_POLICY_JV,
    @SerializedName("IMPORTANT_NOTES_PREPAID")
    IMPORTANT_NOTES_PREPAID,
    @SerializedName("IMPORTANT_NOTES_TRANSFER_OF_FUNDS")
    IMPORTANT_NOTES_TRANSFER_OF_FUNDS;

    public enum ContentType {
        HTML,
        TEXT
    }

    /**
     * The mapping follows ordinal, so reordering or inserting constants changes which content type
     * each gets. For example, ordinal 3 returns TEXT, and an ordinal above 4 would throw
     * NoWhenBranchMatchedException.
     */
    public final ContentType getContentType() {
        int ordinal = ordinal();
        if (ordinal != 0) {
            if (!(ordinal == 1 || ordinal == 2)) {
                if (ordinal == 3 || ordinal == 4) {
                    return ContentType.TEXT;
                }
                throw new NoWhenBranchMatchedException();
            }
        }
        return ContentType.HTML;
    }
}
