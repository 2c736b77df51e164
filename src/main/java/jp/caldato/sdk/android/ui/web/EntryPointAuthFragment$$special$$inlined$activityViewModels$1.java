package jp.caldato.sdk.android.ui.web;

import K5.a_2;

import L5.l_2;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

/**
 * Supplies the host activity's ViewModelStore; requireActivity throws unless the fragment is
 * attached, so invoke only after attachment.
 */
public final class EntryPointAuthFragment$$special$$inlined$activityViewModels$1 extends l_2 implements a_2 {
    public final Fragment fragment;

    @Override
    public final ViewModelStore invoke() {
        ComponentActivity activity = this.fragment.requireActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        return viewModelStore;
    }

    public EntryPointAuthFragment$$special$$inlined$activityViewModels$1(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
