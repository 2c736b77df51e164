/*
 * Any kind other than 5 does nothing on click. For kind 5 the listener only builds and shows the
 * confirmation dialog, with the fragment as its target. The deletion is left to the fragment's
 * handling of the dialog's answer.
 */
package buttons;

import android.os.Bundle;
import android.view.View;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.FavoriteDeleteConfirmDialogFragment;
import net.velnebex.passport.android.view.fragment.favorite.DeliveryListDeleteFragment;

/**
 * Button of a screen; kind 5 is the delete button of the delivery list deletion, which asks for
 * confirmation (delete type 1) before the deletion runs.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final Object owner;
    public final int kind;

    public ButtonClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 5) {
            // A kind-5 listener built with any other owner throws ClassCastException here.
            DeliveryListDeleteFragment fragment = (DeliveryListDeleteFragment) owner;
            Bundle args = new Bundle();
            args.putInt("requestCode", 1);
            args.putString("message", fragment.getString(R.string.delivery_delete_confirm_message));
            args.putString("positive_button_text", fragment.getString(R.string.delivery_delete_confirm_button));
            FavoriteDeleteConfirmDialogFragment dialog = new FavoriteDeleteConfirmDialogFragment();
            dialog.setArguments(args);
            // The request code 1 matches the requestCode argument, so the dialog's answer reaches
            // this fragment under the same code.
            dialog.setTargetFragment(fragment, 1);
            // This tag is the name the fragment manager registers the dialog under.
            dialog.show(fragment.getParentFragmentManager(), "FavoriteDeleteConfirmDialogFragment");
        }
    }
}
