/*
 * Wraps an inflated inner Toolbar and a close link inside a Toolbar, so screens set the title,
 * subtitle, navigation icon and close button through two calls. Each constructor inflates the same
 * layout, looks up the inner toolbar and close view, and loads a cached font. That font is used
 * for the close view and for drawing the navigation icon. setParameters resets visibility, texts
 * and appearance on every call before applying the ToolbarType, so repeated calls carry no earlier
 * text over.
 */
package jp.caldato.sdk.android.ui.view.widget

import font.FontLoader
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import java.io.Serializable
import jp.caldato.sdk.android.R

/**
 * 共通ツールバー
 *
 */
class CommonToolbar : Toolbar {

    /**
     * Navigate operation
     * ナビゲーションアイコンの種類を指定する
     */
    @Keep
    sealed class NavigateOperation(@StringRes val navigationIconId: Int) : Serializable {
        /**
         * 閉じる
         */
        object Close :
            NavigateOperation(R.string.coin_plus_common_toolbar_cross_circle_icon)

        /**
         * 戻る
         */
        object BackArrow :
            NavigateOperation(R.string.coin_plus_common_toolbar_back_arrow_icon)
    }

    private val baseToolbar: Toolbar
    private val closeView: LinkTextView
    private var typeface: Typeface? = null

    /**
     * Context から Toolbar を生成します。
     *
     * @param context
     * コンテキスト
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.coin_plus_common_toolbar, this).let {
            // The vals must be assigned here, and !! makes construction fail at once if the layout
            // lacks either view.
            baseToolbar = it.findViewById<Toolbar>(R.id.common_base_toolbar)!!
            closeView = it.findViewById<LinkTextView>(R.id.close_view)!!
        }
        // The typeface may be null. setNavIcon passes it on unchanged to NavIconDrawable.
        typeface = FontLoader.loadCacheTypeface(context, R.raw.coin_plus_font)
    }

    /**
     * AttributeSet から Toolbar を生成します。
     *
     * @param context
     * コンテキスト
     * @param attrs
     * AttributeSet
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(getContext(), R.layout.coin_plus_common_toolbar, this).let {
            baseToolbar = it.findViewById<Toolbar>(R.id.common_base_toolbar)!!
            closeView = it.findViewById<LinkTextView>(R.id.close_view)!!
        }
        typeface = FontLoader.loadCacheTypeface(context, R.raw.coin_plus_font)
    }

    /**
     * AttributeSet から Toolbar を生成します。
     *
     * @param context
     * コンテキスト
     * @param attrs
     * インフレート対象のXML属性
     * @param defStyleAttr
     * 定義されたテーマのデフォルト スタイル リソースの ID を指定するリソース引数
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(getContext(), R.layout.coin_plus_common_toolbar, this).let {
            baseToolbar = it.findViewById<Toolbar>(R.id.common_base_toolbar)!!
            closeView = it.findViewById<LinkTextView>(R.id.close_view)!!
        }
        typeface = FontLoader.loadCacheTypeface(context, R.raw.coin_plus_font)
    }

    /**
     * The navigation icon is built from a string resource and the loaded typeface rather than an
     * image. A null id removes the icon.
     */
    private fun setNavIcon(@StringRes navIconId: Int?) {
        if (navIconId != null) {
            navigationIcon = NavIconDrawable(context, typeface, navIconId)
        } else {
            navigationIcon = null
        }
    }

    /**
     * ×ボタン設定
     *
     * @param visible ×ボタンを表示するかどうか
     * @param onClick ×ボタンクリック時のコールバック
     */
    fun setCloseButton(visible: Boolean = false, onClick: (() -> Unit)? = null) {
        closeView.visibility = if (visible) {
            VISIBLE
        } else {
            GONE
        }
        // The listener is replaced on every call, even when the view is hidden. A null onClick
        // leaves the view clickable but doing nothing.
        closeView.setOnClickListener {
            onClick?.invoke()
        }
    }

    /**
     * Toolbarのパラメータ設定
     *
     * @param type ツールバーのタイプ
     * @param title タイトルテキスト
     * @param subTitle サブタイトルテキスト
     * @param navIconId ナビゲーションアイコンのリソースID
     */
    fun setParameters(
        type: ToolbarType,
        title: String?,
        subTitle: String?,
        @StringRes navIconId: Int?
    ) {
        setBackgroundResource(R.color.coin_plus_ln_000)
        // Applies to this outer toolbar and removes the start inset it would otherwise add when a
        // navigation icon is present.
        setContentInsetStartWithNavigation(0)
        visibility = VISIBLE
        baseToolbar.visibility = VISIBLE
        // Clearing both texts first means a TITLE_ONLY call made after TITLE_AND_SUBTITLE does not
        // keep the old subtitle.
        baseToolbar.title = null
        baseToolbar.subtitle = null
        baseToolbar.setTitleTextAppearance(context, R.style.coin_plus_base_large_bold_font)
        closeView.typeface = typeface
        setNavIcon(navIconId)
        when (type) {
            ToolbarType.TITLE_ONLY -> {
                baseToolbar.title = title
            }
            ToolbarType.TITLE_AND_SUBTITLE -> {
                // This style replaces the large bold appearance set above, for the layout with two
                // lines.
                baseToolbar.setTitleTextAppearance(context, R.style.coin_plus_base_title_font)
                baseToolbar.title = title
                // The subtitle is the limit-text prefix followed directly by subTitle, or empty when subTitle is null.
                baseToolbar.subtitle = subTitle?.let { resources.getString(R.string.coin_plus_share_limit_text) + it }
            }
            // Both the inner toolbar and this view are hidden. A later setParameters call shows
            // them again, because visibility is reset to VISIBLE at its start.
            ToolbarType.HIDE -> {
                baseToolbar.visibility = GONE
                visibility = GONE
            }
        }
    }
}
