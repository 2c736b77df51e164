/*
 * Shows a list backed by a ServerListRequest and switches between the list container and an empty
 * view. onCreate builds the request, attaches the MultiCallback and starts items as an empty list.
 * onViewCreated and onIndexSelected(-100) show the loading indicator through
 * updateEmptyState(true) and then call refresh. updateEmptyState(false) hides the indicator and
 * chooses the list or the empty view from the size of items.
 */
package net.velnebex.passport.android.fragment.other;

import app.handler3.AdobeAnalyticsTracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import ui.bankaccount.PrefsUtil;

import app.callback2.MultiCallback;

import dialoglistener.IndexSelectedListener;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;

import app.api.ServerListRequest;

public class HemmingSettingListFragment extends MujiBaseFragment implements IndexSelectedListener {

    /**
     * Attached as the request's listener in onCreate, before any refresh can run.
     */
    public final MultiCallback listener = new MultiCallback(this, 14);
    public View rootView;
    /**
     * Starts empty in onCreate; updateEmptyState reads its size, so it must exist before any call
     * with loading false.
     */
    public List items;
    public ListView listView;
    public ServerListRequest adapter;

    /*
     * PRIMARY STRING RESOURCE
     */
    @Override
    public final Integer getPrimaryCode() {
        return R.string.hemming_mode;
    }

    /*
     * SECONDARY STRING RESOURCE
     */
    @Override
    public final Integer getSecondaryCode() {
        return R.string.edit_title;
    }

    /*
     * SET UP HEADER
     */
    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.he_ming));
        showBackButton();

    }

    /*
     * INDEX SELECTED LOAD ITEMS
     */
    @Override
    public final void onIndexSelected(int position) {
        // A reload forces the list visible and the empty view hidden, so the empty view does not
        // show while the refresh runs; other positions do nothing.
        if (position == -100) {
            if (rootView != null) {
                rootView.findViewById(R.id.hem_ming_list_container).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.hem_ming_empty).setVisibility(View.GONE);
            }
            updateEmptyState(true);
            adapter.refresh();
        }
    }

    /*
     * UPDATE EMPTY STATE
     */
    public final void updateEmptyState(boolean loading) {
        // The indicator follows the flag only when the host is a ModalActivity.
        if (getActivity() != null && getActivity() instanceof ModalActivity) {
            ((ModalActivity) getActivity()).setLoadingVisible(loading);
        }

        // While loading, only the indicator changes. Once loading is false the views are chosen
        // from items, for example three items show the list and zero items show the empty view.
        if (!loading) {
            if (rootView != null) {
                if (items.size() > 0) {
                    rootView.findViewById(R.id.hem_ming_empty).setVisibility(View.GONE);
                    rootView.findViewById(R.id.hem_ming_list_container).setVisibility(View.VISIBLE);
                } else {
                    rootView.findViewById(R.id.hem_ming_empty).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.hem_ming_list_container).setVisibility(View.GONE);
                }
            }
        }
    }

    /*
     * ON CREATE
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Request built with mode 7; listener and items are set here so that both exist before
        // onViewCreated calls refresh.
        adapter = new ServerListRequest(getContext(), 7);
        adapter.listener = listener;
        items = new ArrayList();
    }

    /*
     * ON CREATE VIEW
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate
        rootView = inflater.inflate(R.layout.hem_ming_view, container, false);
        listView = rootView.findViewById(R.id.hem_ming_list_view);

        return rootView;
    }

    /*
     * ON RESUME
     */
    @Override
    public final void onResume() {
        AdobeAnalyticsTracker adobeAnalyticsTracker = AdobeAnalyticsTracker.create(getContext());
        PrefsUtil.trackScreen(adobeAnalyticsTracker, getActivity(), getString(R.string.edit_title));
        super.onResume();
    }

    /*
     * ON VIEW CREATED
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateEmptyState(true);
        adapter.refresh();
    }
}
