/*
 * Recycler view holder whose layout field the constructor does not set, so it stays null until
 * assigned.
 */
package app.ui.holder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.BaseViewHolder;

public final class ContainerViewHolder extends BaseViewHolder {
    public ConstraintLayout layout;

    public ContainerViewHolder(View view) {
        super(view);
    }
}
