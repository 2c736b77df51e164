/*
 * Toolbar layouts: title alone, title with subtitle, or toolbar hidden.
 */
package jp.caldato.sdk.android.ui.view.widget;

public enum ToolbarType {
    TITLE_ONLY, TITLE_AND_SUBTITLE, HIDE
}
