/*
 * Zero-argument function giving the hosting activity's default ViewModel factory to a fragment's
 * ViewModelLazy, so the ViewModel is built by the activity's factory.
 */
package jp.caldato.sdk.android.ui.web;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class EntryPointAuthActivityFactoryProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        ComponentActivity activity = this.fragment.requireActivity();
        return activity.getDefaultViewModelProviderFactory();
    }

    public EntryPointAuthActivityFactoryProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
