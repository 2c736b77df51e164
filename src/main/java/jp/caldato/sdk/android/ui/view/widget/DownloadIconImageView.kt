/*
 * Shows a remote icon sized by imageSize, with placeholder settings read from XML attributes. Each
 * constructor calls readAttributes, so the fields hold the styled values before any load. Both
 * load methods append imageSize to the URL as a "size" query parameter and return the
 * CoroutineScopeHolder from load. The two methods differ in caching and in their completion
 * handling.
 */
package jp.caldato.sdk.android.ui.view.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.cache.CoroutineScopeHolder
import extension.startCompleteAnimation
import imageloader.load
import imageoption.CachePolicy
import jp.caldato.sdk.android.R

class DownloadIconImageView : AppCompatImageView {

    /**
     * Starts at 0 until readAttributes replaces it with the attribute or the
     * bank_aggregation_bank_icon_width integer resource.
     */
    var imageSize = 0
    var showPlaceholder = true
    var placeholderResId = R.drawable.gray_border_white_bg_item_selector

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(context: Context) : super(context, null) {
        readAttributes(null)
    }

    /**
     * With null attrs, every field gets its default. The TypedArray must be recycled after the
     * reads, and none of them may follow the recycle.
     */
    fun readAttributes(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DownloadIconImageView)
        val defaultSize = context.resources.getInteger(R.integer.bank_aggregation_bank_icon_width)
        imageSize = a.getInt(R.styleable.DownloadIconImageView_common_iconSize, defaultSize)
        showPlaceholder =
            a.getBoolean(R.styleable.DownloadIconImageView_common_icon_showPlaceholder, true)
        placeholderResId = a.getResourceId(
            R.styleable.DownloadIconImageView_common_icon_placeholderResId,
            R.drawable.gray_border_white_bg_item_selector
        )
        a.recycle()
    }

    fun loadImage(url: String?, cachePattern: String? = null): CoroutineScopeHolder =
        load(
            imageView = this,
            icon = url?.let { Uri.parse(it) }?.buildUpon()
                ?.appendQueryParameter("size", imageSize.toString())?.build()?.toString().orEmpty(),
            placeholderResId = placeholderResId,
            cachePolicy = if (showPlaceholder) CachePolicy(26) else null,
            onComplete = null,
            cachePattern = cachePattern
        )


    /**
     * This method always passes CachePolicy(26), whatever showPlaceholder is, and never a cache
     * pattern. On success, complete runs before the animation starts. When an exception is
     * present, complete runs without the animation.
     */
    fun loadImageWithCompleteAnimation(url: String?, complete: () -> Unit = {}): CoroutineScopeHolder {
        return load(
            imageView = this,
            icon = url?.let { Uri.parse(it) }?.buildUpon()
                ?.appendQueryParameter("size", imageSize.toString())?.build()?.toString().orEmpty(),
            placeholderResId = placeholderResId,
            cachePolicy = CachePolicy(26),
            onComplete = { result ->
                if (result.isSuccess) {
                    complete()
                    startCompleteAnimation()
                }
                if (result.exceptionOrNull() != null) {
                    complete()
                }
            },
            cachePattern = null
        )
    }

    companion object
}
