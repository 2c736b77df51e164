package c.a.a.a;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;

/** Shared static helpers (merged by the shrinker): navigation, view model scope and lazy, argument bundles. */
public final class h_2 {

    private h_2() {
    }

    /** The navigation controller of the fragment's nav host. */
    public static NavController E(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /** The coroutine scope that ends when the view model is cleared. */
    public static CoroutineScope R(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** The fragment's view model of the class, made on first use from the store and factory given. */
    public static Lazy y(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer) {
        // With no factory given, the fragment's default factory is used.
        Function0<ViewModelProvider.Factory> factory = factoryProducer != null ? factoryProducer
                : fragment::getDefaultViewModelProviderFactory;
        return new ViewModelLazy(viewModelClass, storeProducer, factory);
    }

    /** A bundle of the pairs. */
    public static Bundle i(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
