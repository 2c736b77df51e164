/*
 * Zero-argument function returning the hosting activity's ViewModelStore, so the ViewModel it
 * backs is shared with the whole activity.
 */
package jp.caldato.sdk.android.ui.web;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

public final class EntryPointAuthActivityStoreProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final ViewModelStore invoke() {
        // Runs on first ViewModel access, which needs the fragment to be attached.
        ComponentActivity activity = this.fragment.requireActivity();
        return activity.getViewModelStore();
    }

    public EntryPointAuthActivityStoreProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
