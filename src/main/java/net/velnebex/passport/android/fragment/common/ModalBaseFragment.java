/*
 * Hosts a modal screen. It inflates a container layout and, on the first creation, builds the
 * Fragment class named by the "fragmentClass" argument. That child gets the same arguments and
 * goes into fragment_container through a back-stack transaction named by "fragmentTag". loadData
 * is emptied and final.
 */
package net.velnebex.passport.android.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.concurrent.NetUtilsKt;

import net.velnebex.passport.android.R;

public class ModalBaseFragment extends MujiBaseFragment {

    @Override
    public final void loadData() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_base_modal, container, false);

        // Arguments must be present and hold a Class under "fragmentClass"; these reads sit
        // outside the try block.
        Class<?> fragmentClass = (Class<?>) getArguments().getSerializable("fragmentClass");
        String fragmentTag = getArguments().getString("fragmentTag");

        try {

            // The child fragment manager keeps an already added child, so it is not added again.
            if (getChildFragmentManager().findFragmentById(R.id.fragment_container) != null) {

                return view;
            }

            // newInstance needs a public no-argument constructor. Any failure is logged below, and
            // the empty container is returned.
            Fragment fragment = (Fragment) fragmentClass.newInstance();

            // The child receives the same Bundle, including the fragmentClass and fragmentTag
            // keys.
            fragment.setArguments(getArguments());

            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.replace(R.id.fragment_container, fragment, null);

            // A null or empty tag gives an unnamed back-stack entry; a named entry can be popped
            // by that name.
            if (TextUtils.isEmpty(fragmentTag)) {

                transaction.addToBackStack(null);

            } else {

                transaction.addToBackStack(fragmentTag);
            }

            // commit is asynchronous, so the child appears after the transaction runs, not before
            // this method returns.
            transaction.commit();

        } catch (Exception e) {

            NetUtilsKt.logException(e);
        }

        return view;
    }
}
