/*
 * Marks the article at one position of the adapter's item list as a favorite, then sets that row's
 * status icon to the done drawable and enables its action view. The adapter is reached through the
 * callback's adapter field, and the item list and holder views are changed in place, so the task
 * must run on the thread that owns those views.
 */
package net.velnebex.passport.android.view.adapter.quadaVex;

import androidx.core.content.ContextCompat;

import net.velnebex.passport.android.R;

/**
 * ::Description アイテムの記事状態とアイコンを更新するRunnableの実装
 */
public final class ImageUpdateTask implements Runnable {

    /** 処理の種別 */
    public final int mode;

    /** ブックマークリクエストのコールバック */
    public final BookmarkRequestCallback adapter;

    /** アイテムリスト内のインデックス */
    public final int position;

    /** ViewHolder */
    public final ProgressViewHolder holder;

    /**
     * コンストラクタ
     * @param adapter ブックマークリクエストのコールバック
     * @param position アイテムリスト内のインデックス
     * @param holder View Holder
     * @param mode 処理の種別
     */
    public ImageUpdateTask(final BookmarkRequestCallback adapter, final int position, final ProgressViewHolder holder,int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void run() {
        // Mode 0 and every other value run the same steps, so the mode does not change the result.
        switch (this.mode){
            case 0 :
                // When this runs, position must still index an ArticleItem in items; any other
                // item type at that index fails the cast.
                MujiNewsFeedAdapter quadaVexAdapter = this.adapter.adapter;
                // アイテム情報取得
                ArticleItem uploadItem = (ArticleItem) quadaVexAdapter.items.get(this.position);

                // 記事の状態とアイコンを更新
                uploadItem.article.setFavorite(true);
                holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(quadaVexAdapter.context, R.drawable.ic_done));
                holder.actionView.setEnabled(true);
                break;

            default:
                MujiNewsFeedAdapter adapter2 = this.adapter.adapter;
                // アイテム情報取得
                ArticleItem uploadItem2 = (ArticleItem) adapter2.items.get(this.position);

                // 記事の状態とアイコンを更新
                uploadItem2.article.setFavorite(true);
                holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(adapter2.context, R.drawable.ic_done));
                holder.actionView.setEnabled(true);
                break;

        }
    }
}
