/*
 * Builds the factory for the tutorial fragment's BooleanStateViewModel, giving it a TaggedHandler
 * created with 18, and the fragment's view-model lazy calls it when it resolves.
 */
package jp.caldato.sdk.android.ui.view;

import app.handler3.TaggedHandler;
import app.viewmodel.BooleanStateViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TutorialViewModelProvider extends Lambda<BooleanStateViewModelFactory>
        implements Function0<BooleanStateViewModelFactory> {
    public static final TutorialViewModelProvider INSTANCE = new TutorialViewModelProvider();

    public TutorialViewModelProvider() {
        super(0);
    }

    @Override
    public final BooleanStateViewModelFactory invoke() {
        return new BooleanStateViewModelFactory(new TaggedHandler(18));
    }
}
