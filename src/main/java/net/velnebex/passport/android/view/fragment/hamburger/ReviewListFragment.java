/*
 * Runs the review list screen. onCreateView gives four buttons ActionClickListener targets with
 * selector 7, each URL built from the base URL and a path, and looks up the text views for the
 * review data. Each onResume sends analytics, creates a fresh ApiRequests, shows the loading
 * indicator under ModalActivity and posts to the review list API with country JPN. The response
 * goes to a CallbackDispatcher with selector 26, wrapped in a MultiCallback with selector 10.
 */
package net.velnebex.passport.android.view.fragment.hamburger;

import app.api.ApiRequests;
import app.callback2.MultiCallback;
import app.callback3.CallbackDispatcher;
import app.net2.RequestParams;
import request.RequestFactory;
import app.home.list.ActionClickListener;
import app.url.UrlBuilder;
import app.handler3.AdobeAnalyticsTracker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;

public class ReviewListFragment extends MujiBaseFragment {
    /**
     * Replaced on every resume, so it always refers to the most recent review request.
     */
    public ApiRequests reviewRequest;

    /**
     * Looked up once in onCreateView; nothing in this class writes to them.
     */
    public TextView reviewCountView, averageRatingView, sortLabelView, emptyView;

    @Override
    public final Integer getPrimaryCode() {
        return R.string.tracking_screen_review_list;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.context_review_list;
    }

    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.label_review_list));
        showBackButton();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_review_list, container, false);

        ((Button) view.findViewById(R.id.review_list_disposition_product)).setOnClickListener(
                new ActionClickListener(this, getString(R.string.context_disposition_product), UrlBuilder.buildUrl(getContext().getString(R.string.url_base),
                        getContext().getString(R.string.url_disposition_product_path), true), 7));
        ((Button) view.findViewById(R.id.review_list_how_to_purchase_product)).setOnClickListener(
                new ActionClickListener(this, getString(R.string.context_how_to_purchase_product), UrlBuilder.buildUrl(getContext().getString(R.string.url_base),
                        getContext().getString(R.string.url_notice), true) +
                        getContext().getString(R.string.url_how_to_purchase), 7));
        ((Button) view.findViewById(R.id.review_list_contact)).setOnClickListener(
                new ActionClickListener(this, getString(R.string.context_contact), UrlBuilder.buildUrl(getContext().getString(R.string.url_base),
                        getContext().getString(R.string.url_review_contact_path), true), 7));
        ((Button) view.findViewById(R.id.review_list_muji_net_term_of_use)).setOnClickListener(
                new ActionClickListener(this, getString(R.string.context_muji_net_term_of_use), UrlBuilder.buildUrl(getContext().getString(R.string.url_base),
                        getContext().getString(R.string.url_muji_net), true), 7));

        reviewCountView = view.findViewById(R.id.review_list_review_count);
        averageRatingView = view.findViewById(R.id.review_list_average_rating);
        sortLabelView = view.findViewById(R.id.review_list_sort_label);
        emptyView = view.findViewById(R.id.review_list_empty_text);

        return view;
    }

    @Override
    public final void onResume() {
        AdobeAnalyticsTracker.create(getContext()).trackWithActivity(getActivity(), getString(R.string.context_review_list), new ContextData());

        Context context = getContext();
        // The context is assigned explicitly after construction and then read back for the
        // request's parameters and URL strings.
        ApiRequests request = new ApiRequests(context, 0);
        request.context = context;
        reviewRequest = request;

        if (getActivity() != null && getActivity() instanceof ModalActivity) {
            ((ModalActivity) getActivity()).setLoadingVisible(true);
        }

        CallbackDispatcher callback = new CallbackDispatcher(this, 26);
        Context requestContext = reviewRequest.context;
        RequestParams params = RequestFactory.createParams(requestContext);
        // The country parameter is the fixed value JPN on every request.
        params.put("country", "JPN");
        reviewRequest.request(UrlBuilder.combine(requestContext.getString(R.string.url_base), requestContext.getString(R.string.api_review_list_path)),
                new MultiCallback(callback, 10), params, false);

        // super.onResume runs only after the request has been started.
        super.onResume();
    }

}
