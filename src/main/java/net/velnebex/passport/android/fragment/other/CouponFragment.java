/*
 * Shows the user's gifts in a RecyclerView. onCreate builds a GiftRepository and gives it
 * giftClickListener. onViewCreated turns on FLAG_SECURE, shows the modal loading indicator and
 * asks the repository for the list, and onIndexSelected(-100) repeats that load. populateGifts
 * rebuilds gifts so it always starts with two placeholder entries, then attaches a fresh adapter
 * whose type depends on whether any gifts came back. onDestroyView clears the secure flag again,
 * and onDestroy cancels the repository.
 */
package net.velnebex.passport.android.fragment.other;

import app.home.list.SearchAndGiftAdapter;

import app.handler3.AdobeAnalyticsTracker;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialoglistener.IndexSelectedListener;

import java.util.ArrayList;
import java.util.Iterator;

import ui.CouponListener;

import coupon.GiftAdapter;

import app.passport.GiftRepository;

import ui.bankaccount.PrefsUtil;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.Gift;

public class CouponFragment extends MujiBaseFragment implements IndexSelectedListener {

    /**
     * The three listeners wrap this fragment: giftClickListener goes to the repository in
     * onCreate, emptyListener is the adapter listener in both branches of populateGifts, and
     * detailListener is used only as the multi-type adapter's query.
     */
    public final CouponListener giftClickListener = new CouponListener(this);
    public final CouponListener emptyListener = new CouponListener(this);
    public final CouponListener detailListener = new CouponListener(this);
    public View rootView;
    public RecyclerView recyclerView;
    public GiftRepository presenter;
    /**
     * Raw list of Gift rows that populateGifts replaces on every call, which is why that method
     * also installs a new adapter pointing at the new list.
     */
    public ArrayList gifts;

    /**
     * Builds two placeholders followed by the items of list, or three placeholders when list is
     * empty; for example two gifts give four rows and none give three. list must be non-null and
     * hold only Gift objects, because each item is cast.
     */
    public static void populateGifts(CouponFragment couponFragment, ArrayList list) {
        // the same placeholder entry fills the leading rows ahead of the gifts
        Gift gift = new Gift();
        // Rows 0 and 1 share one Gift instance rather than holding two separate objects.
        couponFragment.gifts = new ArrayList<>();
        couponFragment.gifts.add(0, gift);
        couponFragment.gifts.add(1, gift);
        if (list.size() > 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Gift item = (Gift) it.next();
                couponFragment.gifts.add(item);
            }
        } else {
            // no gifts: one more placeholder row
            couponFragment.gifts.add(2, gift);
        }
        // When no RecyclerView has been inflated or the fragment is detached, only the data is
        // rebuilt and no adapter is attached.
        if (couponFragment.recyclerView != null && couponFragment.getContext() != null) {
            couponFragment.recyclerView.setHasFixedSize(true);
            couponFragment.recyclerView.setNestedScrollingEnabled(true);
            couponFragment.recyclerView.setLayoutManager(new LinearLayoutManager(couponFragment.getContext()));
            // Empty input gets the single-type GiftAdapter built with 0, holding just the three
            // placeholder rows; any real gifts switch to SearchAndGiftAdapter.
            if (list.size() == 0) {
                Context context = couponFragment.getContext();
                GiftAdapter giftAdapter = new GiftAdapter(0);
                giftAdapter.context = context;
                giftAdapter.items = couponFragment.gifts;
                giftAdapter.listener = couponFragment.emptyListener;
                // The typeface is read from assets on each call, and createFromAsset throws if the
                // asset cannot be found.
                giftAdapter.typeface = Typeface.createFromAsset(context.getAssets(), "MUJI FONT Light.otf");
                couponFragment.recyclerView.setAdapter(giftAdapter);
            } else {
                Context context = couponFragment.getContext();
                SearchAndGiftAdapter multiTypeAdapter = new SearchAndGiftAdapter();
                multiTypeAdapter.context = context;
                multiTypeAdapter.items = couponFragment.gifts;
                multiTypeAdapter.listener = couponFragment.emptyListener;
                multiTypeAdapter.query = couponFragment.detailListener;
                multiTypeAdapter.categories = Typeface.createFromAsset(context.getAssets(), "MUJI FONT Light.otf");
                couponFragment.recyclerView.setAdapter(multiTypeAdapter);
            }
            // Refreshes whichever of the two adapters was just attached.
            couponFragment.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /*
     * PRIMARY STRING RESOURCE
     */
    @Override
    public final Integer getPrimaryCode() {
        return R.string.coupon;
    }

    /*
     * SECONDARY STRING RESOURCE
     */
    @Override
    public final Integer getSecondaryCode() {
        return R.string.coupon_title;
    }

    /*
     * SET UP HEADER
     */
    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.co_upon));
        showBackButton();
    }

    /*
     * INDEX SELECTED LOAD COUPON LIST
     */
    @Override
    public final void onIndexSelected(int position) {
        // Only -100 triggers a reload and every other position is ignored; the loading indicator
        // is shown only when the host is a ModalActivity.
        if (position == -100) {
            if (getActivity() != null && getActivity() instanceof ModalActivity) {
                ((ModalActivity) getActivity()).setLoadingVisible(true);
            }
            presenter.loadGiftList(false);
        }
    }

    /*
     * ON CREATE
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that onViewCreated and onIndexSelected, which both run later, always
        // find presenter set; 6 is passed as the repository's mode.
        presenter = new GiftRepository(getContext(), 6);
        presenter.category = giftClickListener;
    }

    /*
     * ON CREATE VIEW
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.coupon_view, container, false);
        recyclerView = rootView.findViewById(R.id.gift_container);

        return rootView;
    }

    /*
    /* ON DESTROY
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onCreate assigned presenter.
        if (presenter != null) {
            presenter.cancel();
        }
    }

    /*
    /* ON DESTROY VIEW
     */
    @Override
    public final void onDestroyView() {
        if (getActivity() != null) {
            // Paired with addFlags in onViewCreated, so the secure flag covers the host window
            // only while this view exists.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onDestroyView();
    }

    /*
    /* ON PAUSE
     */
    @Override
    public final void onPause() {
        super.onPause();
        // handler and brightnessResetTask come from the base fragment; posting queues the reset
        // instead of running it inline.
        handler.post(brightnessResetTask);
    }

    /*
     * ON RESUME
     */
    @Override
    public final void onResume() {
        AdobeAnalyticsTracker adobeAnalyticsTracker = AdobeAnalyticsTracker.create(getContext());
        // The screen is reported under the coupon_title string every time the fragment resumes,
        // before the base class resumes.
        PrefsUtil.trackScreen(adobeAnalyticsTracker, getActivity(), getString(R.string.coupon_title));
        super.onResume();
    }

    /*
     * ON VIEW CREATED INDEX SELECTED LOAD COUPON LIST
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //disable screen capture
        if (getActivity() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (getActivity() != null && getActivity() instanceof ModalActivity) {
            ((ModalActivity) getActivity()).setLoadingVisible(true);
        }
        // Depends on onCreate having already built presenter, which the fragment lifecycle
        // guarantees.
        presenter.loadGiftList(false);
    }
}
