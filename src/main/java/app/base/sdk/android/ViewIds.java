package app.base.sdk.android;

/** SDK view ids under the short class name the Java settings screens use. */
public final class ViewIds {
    public static final int setting_toolbar = jp.caldato.sdk.android.R.id.setting_toolbar;

    private ViewIds() {
    }
}
