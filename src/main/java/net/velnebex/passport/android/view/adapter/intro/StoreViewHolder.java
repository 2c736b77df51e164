/*
 * Row holder for a store item with a title text and a toggle that StoreCheckListener reads; the
 * constructor leaves both fields null.
 */
package net.velnebex.passport.android.view.adapter.intro;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import recycler.BaseViewHolder;

public final class StoreViewHolder extends BaseViewHolder {
    public TextView titleText;
    public ToggleButton toggleButton;
    
    public StoreViewHolder(View view) {
        super(view);
    }
}
