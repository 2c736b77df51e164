/*
 * Declares the hooks a LoadMoreRecyclerViewAdapter calls on its owner: creating and binding item
 * and empty-state holders, recycling holders, setting per-position backgrounds, and a signal to
 * fetch more data.
 */
package jp.caldato.sdk.android.ui.view.widget;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

import java.util.List;

public interface LoadMoreCallback<T> {

    public static final class DefaultImpls {
        /**
         * Backs the default getItemViewType. It fails on a null list and otherwise returns 2 for
         * every position, ignoring the position itself; implementers override the interface method
         * to mix item types.
         */
        public static <T> int getItemViewType(LoadMoreCallback<T> loadMoreCallback, int position, List<? extends T> list) {
            Intrinsics.checkNotNullParameter(list, "list");
            return 2;
        }
    }

    default int getItemViewType(int position, List<? extends T> list) {
        return DefaultImpls.getItemViewType(this, position, list);
    }

    void onBindViewHolder(LoadMoreRecyclerViewAdapter.BaseViewHolder.ItemViewHolder itemViewHolder, T item, int position);

    LoadMoreRecyclerViewAdapter.BaseViewHolder onCreateEmptyViewHolder(ViewGroup viewGroup, int viewType);

    LoadMoreRecyclerViewAdapter.BaseViewHolder.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType);

    void onLoadMore();

    void onViewRecycled(LoadMoreRecyclerViewAdapter.BaseViewHolder baseViewHolder);

    void setBackGround(LoadMoreRecyclerViewAdapter<T> loadMoreRecyclerViewAdapter, LoadMoreRecyclerViewAdapter.BaseViewHolder baseViewHolder, int position);
}
