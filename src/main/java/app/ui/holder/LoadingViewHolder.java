/*
 * Recycler view holder with fields for an icon, content, progress bar and footer. The constructor
 * sets none of them, so each stays null until a caller assigns it.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.BaseViewHolder;

public final class LoadingViewHolder extends BaseViewHolder {
    public ImageView iconView;
    public ConstraintLayout contentLayout;
    public ProgressBar progressBar;
    public LinearLayout footerLayout;

    public LoadingViewHolder(View view) {
        super(view);
    }
}
