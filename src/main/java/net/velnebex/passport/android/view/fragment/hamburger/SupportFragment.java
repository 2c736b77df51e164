/*
 * Shows the support menu: seven buttons each get a SupportClickListener, with selectors 0 to 6
 * following the order of the lookups, from terms, privacy policy and the five contact entries to
 * others. loadData sets the header title and back button. The screen holds no state of its own.
 */
package net.velnebex.passport.android.view.fragment.hamburger;

import app.listeners.SupportClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;

public class SupportFragment extends MujiBaseFragment {

    @Override
    public final Integer getPrimaryCode() {
        return R.string.tracking_screen_support;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.context_support;
    }

    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.label_support));
        showBackButton();
    }

    /**
     * The view's inflation, its listeners and its return all happen here; there is no
     * onViewCreated step.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_support_list, container, false);

        ((Button) view.findViewById(R.id.support_term)).setOnClickListener(new SupportClickListener(this, 0));
        ((Button) view.findViewById(R.id.support_privacy_policy)).setOnClickListener(new SupportClickListener(this, 1));
        ((Button) view.findViewById(R.id.support_contact_muji_card)).setOnClickListener(new SupportClickListener(this, 2));
        ((Button) view.findViewById(R.id.support_contact_monthly_pass)).setOnClickListener(new SupportClickListener(this, 3));
        ((Button) view.findViewById(R.id.support_contact_muji_net)).setOnClickListener(new SupportClickListener(this, 4));
        ((Button) view.findViewById(R.id.support_contact_muji_wifi)).setOnClickListener(new SupportClickListener(this, 5));
        ((Button) view.findViewById(R.id.support_others)).setOnClickListener(new SupportClickListener(this, 6));

        return view;
    }
}
