package jp.caldato.sdk.android.ui.view;

import i.a.b.a.c0.r.TutorialViewModel;
import i.a.b.a.v.b.TutorialRepository;

import j.r.b.Function0;
import j.r.c.Lambda;

public final class TutorialViewModelProvider extends Lambda<TutorialViewModel.Factory>
        implements Function0<TutorialViewModel.Factory> {
    public static final TutorialViewModelProvider INSTANCE = new TutorialViewModelProvider();

    public TutorialViewModelProvider() {
        super(0);
    }

    @Override
    public final TutorialViewModel.Factory invoke() {
        // Every call builds a new factory with its own repository.
        return new TutorialViewModel.Factory(new TutorialRepository(null, 1));
    }
}
