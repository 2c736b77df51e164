package sdkstate

import android.content.Context
import jp.caldato.sdk.android.R

/**
 * The answer of the licence check that CaldaTo.start makes before it opens any screen.
 */
sealed class LicenseState

/** The licence server accepted this host app. */
object LicenseValidState : LicenseState()

/** The licence server refused this host app, or could not be asked. */
class LicenseErrorState(val errorMessage: LicenseErrorType) : LicenseState()

enum class LicenseErrorType {
    /** The server answered, and it did not grant a licence. */
    REFUSED,

    /** The server could not be reached or gave no readable answer. */
    UNAVAILABLE;

    fun getMessage(context: Context): String = when (this) {
        REFUSED -> context.getString(R.string.error_message_license_invalid)
        UNAVAILABLE -> context.getString(R.string.error_message_license_unavailable)
    }
}
