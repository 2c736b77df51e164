package theme;

import jp.caldato.sdk.android.R;

/**
 * The home screen's header: its image and the colour of the close button drawn over it.
 */
public final class HomeTheme {
    public static final HomeTheme DEFAULT =
            new HomeTheme(R.drawable.coin_plus_img_home_header, R.color.coin_plus_color_primary);

    public final int imageResId;
    public final int textColorResId;

    public HomeTheme(int imageResId, int textColorResId) {
        this.imageResId = imageResId;
        this.textColorResId = textColorResId;
    }
}
