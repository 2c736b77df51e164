/*
 * Empty marker interface implemented by row types such as ArticleItem.
 */
package net.velnebex.passport.android.view.adapter.quadaVex;

public interface ListItem {
}
