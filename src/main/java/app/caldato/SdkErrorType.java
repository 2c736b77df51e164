/*
 * Names twelve failures in the SDK's setup. getMessage turns a failure into localized text taken
 * from the given Context's resources. The constants fall into three message groups: a required
 * setting that is absent, a setting that is invalid, and a missing custom resource.
 */
package app.caldato;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;
import net.velnebex.passport.android.R;

public enum SdkErrorType {
    JSON_LOAD_ERROR,
    CLIENT_ID_ERROR_NOT_SET,
    API_DOMAIN_ERROR_NOT_SET,
    AUTH_DOMAIN_ERROR_NOT_SET,
    SSE_DOMAIN_ERROR_NOT_SET,
    CLIENT_ID_ERROR_INVALID,
    API_DOMAIN_ERROR_INVALID,
    AUTH_DOMAIN_ERROR_INVALID,
    SSE_DOMAIN_ERROR_INVALID,
    CUSTOM_RESOURCE_NO_BACKGROUND_COLOR,
    CUSTOM_RESOURCE_NO_CLOSE_BUTTON_COLOR,
    CUSTOM_RESOURCE_NO_LOGO;

    public final String getMessage(Context context) {
        String string;
        Intrinsics.checkNotNullParameter(context, "context");
        // The switch is on ordinal(), so the cases depend on declaration order. Inserting or
        // reordering constants above shifts which message each one receives.
        switch (ordinal()) {
            // Ordinals 0 to 4 (JSON_LOAD_ERROR and the four NOT_SET constants) share one template,
            // formatted with the file name "coin_plus.json".
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                string = context.getString(R.string.error_message_sdk_setting_not_set, "coin_plus.json");
                break;
            // Ordinals 5 to 8, the four INVALID constants, use a second template with the same
            // file name argument.
            case 5:
            case 6:
            case 7:
            case 8:
                string = context.getString(R.string.error_message_sdk_setting_invalid, "coin_plus.json");
                break;
            // Ordinals 9 to 11 first look up a localized title for the missing resource, then
            // insert it into the shared "not set" template. These branches return directly instead
            // of falling through to the shared check below.
            case 9:
                string = context.getString(R.string.error_message_custom_resource_not_set, context.getString(R.string.coin_plus_custom_resource_background_color_title));
                Intrinsics.checkNotNullExpressionValue(string, "getString(\n             \u2026_title)\n                )");
                return string;
            case 10:
                string = context.getString(R.string.error_message_custom_resource_not_set, context.getString(R.string.coin_plus_custom_resource_close_button_color_title));
                Intrinsics.checkNotNullExpressionValue(string, "getString(\n             \u2026_title)\n                )");
                return string;
            case 11:
                string = context.getString(R.string.error_message_custom_resource_not_set, context.getString(R.string.coin_plus_custom_resource_logo_title));
                Intrinsics.checkNotNullExpressionValue(string, "getString(\n             \u2026_title)\n                )");
                return string;
            // This branch is reached only by an ordinal that has no case. With the twelve declared
            // constants, ordinals run from 0 to 11, so none does.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // This null check covers only the first two groups, which leave the switch with break
        // instead of returning.
        Intrinsics.checkNotNullExpressionValue(string, "getString(\n             \u2026SETTING\n                )");
        return string;
    }
}
