/*
 * Mutable holder for one filter option: label text, an int filter type and a selected flag. These
 * start as null, 0 and false until set.
 */
package net.velnebex.passport.android.model.quadaVex;

public class QuadaVexArticleFilter {
    private String text;
    /**
     * No named constants are defined here, so callers decide what each number means.
     */
    private int filterType;
    private boolean selectFlg;

    public final int getFilterType() {
        return filterType;
    }

    public final String getText() {
        return text;
    }

    public final boolean isSelectFlg() {
        return selectFlg;
    }

    public final void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public final void setSelectFlg(boolean selectFlg) {
        this.selectFlg = selectFlg;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
