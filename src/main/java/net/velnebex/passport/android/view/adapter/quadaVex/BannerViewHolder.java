/*
 * Holds references to a banner row's views: a nested RecyclerView for the top panel, a caption,
 * the banner layout and a spacer.
 */
package net.velnebex.passport.android.view.adapter.quadaVex;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseViewHolder;

public final class BannerViewHolder extends BaseViewHolder {

    public RecyclerView topPanelRecyclerView;
    public TextView captionText;
    public ConstraintLayout bannerLayout;
    public View spacer;

    public BannerViewHolder(View itemView) {
        super(itemView);
    }
}
