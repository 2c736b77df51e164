package app.base.sdk.android;

/** SDK string resource ids under the short class name the Java settings screens use. */
public final class StringResources {
    public static final int coin_plus_settings_sound_setting = jp.caldato.sdk.android.R.string.coin_plus_settings_sound_setting;

    private StringResources() {
    }
}
