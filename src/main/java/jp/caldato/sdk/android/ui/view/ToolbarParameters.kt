package jp.caldato.sdk.android.ui.view

import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import jp.caldato.sdk.android.ui.view.widget.ToolbarType

/**
 * The toolbar values of a [CommonToolbarDisplayable] screen under the property names the screens
 * read when they set up their toolbar (type, subtitle, navigation icon).
 */
internal val CommonToolbarDisplayable.type: ToolbarType
    get() = getType()

internal val CommonToolbarDisplayable.subtitle: String?
    get() = getSubtitle()

internal val CommonToolbarDisplayable.navigationIconId: Int?
    get() = getNavigationIconId()
