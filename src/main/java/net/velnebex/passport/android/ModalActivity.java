package net.velnebex.passport.android;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import navigation.FragmentBackHandler;
import net.velnebex.passport.android.fragment.common.ModalBaseFragment;

/**
 * Screen laid over the main screen. It hosts the fragment class named by the extra
 * "fragmentClass" (with the optional back-stack tag "fragmentTag") through ModalBaseFragment,
 * which receives all the intent extras as its arguments.
 */
public class ModalActivity extends AuthenticatedActivity {

    /** Cleared by screens that must not be left with the back key while they work. */
    public boolean backEnabled = true;
    public boolean keepOpen;
    public boolean isPinInput;
    public boolean loadingFinished;
    public boolean hamburgerMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modal);
        // A modal screen can always be closed from its header; screens may take the button over.
        View close = findViewById(R.id.header_close_button);
        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(v -> finish());
        if (savedInstanceState == null) {
            ModalBaseFragment fragment = new ModalBaseFragment();
            Bundle arguments = getIntent().getExtras();
            fragment.setArguments(arguments != null ? arguments : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.modal_container, fragment, ModalBaseFragment.class.getName())
                    .commit();
        }
    }

    public void setLoadingVisible(boolean visible) {
        View loading = findViewById(R.id.progress_container);
        if (loading != null) {
            loading.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The touch-blocking overlay shown while a request of the screen runs. */
    public void setOverlayVisible(boolean visible) {
        View overlay = findViewById(R.id.overlay_view);
        if (overlay != null) {
            overlay.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The visible fragment may take the press first. Otherwise the hosted fragment's back stack is
     * popped, and the screen closes when only its first fragment is left.
     */
    @Override
    public void onBackPressed() {
        if (!backEnabled) {
            return;
        }
        Fragment host = getSupportFragmentManager().findFragmentById(R.id.modal_container);
        if (host != null) {
            FragmentManager children = host.getChildFragmentManager();
            Fragment current = children.findFragmentById(R.id.fragment_container);
            if (current instanceof FragmentBackHandler && ((FragmentBackHandler) current).onBackPressed()) {
                return;
            }
            if (children.getBackStackEntryCount() > 1) {
                children.popBackStack();
                return;
            }
        }
        finish();
    }
}
