/*
 * Shows a voice UI screen: it inflates its layout, keeps a reference to the VoiceUIView and
 * attaches a ClickHandler to the fablRecog button. The header setup in loadData is applied again
 * on every resume.
 */
package net.velnebex.passport.android.view.fragment.search;

import app.ui.ClickHandler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.view.viewutil.VoiceUIView;

public class VoiceUiFragment extends MujiBaseFragment {

    public VoiceUIView voiceView2;

    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.voice_ui_title));
        showBackButton();
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_voice_ui, viewGroup, false);
        // voiceView2 is assigned only here, so it stays null until onCreateView runs.
        voiceView2 = rootView.findViewById(R.id.voiceView2);
        FloatingActionButton prevButton = rootView.findViewById(R.id.fablRecog);
        prevButton.setOnClickListener(new ClickHandler(this, 13));
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // loadData runs on every resume, so the header title and back button are set again each
        // time the fragment returns to the foreground.
        loadData();
    }
}
