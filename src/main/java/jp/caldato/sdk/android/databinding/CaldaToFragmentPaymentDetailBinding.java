/*
 * Abstract data-binding type for the payment detail layout that exposes the layout's single
 * RecyclerView to callers. Every overload that lacks a component argument fills it in with
 * DataBindingUtil's default component and forwards to the overload that takes one. Those overloads
 * call ViewDataBinding.bind or inflateInternal with R.layout.coin_plus_fragment_payment_detail and
 * cast the result. A concrete subclass finds the views and hands the RecyclerView to the
 * constructor.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.caldato.sdk.android.R;

public abstract class CaldaToFragmentPaymentDetailBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /**
     * The view should be the root of this layout, because the three-argument bind looks it up
     * under that layout id.
     */
    public static CaldaToFragmentPaymentDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CaldaToFragmentPaymentDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToFragmentPaymentDetailBinding bind(View view, Object obj) {
        // The cast holds only if the library builds this layout's subclass for the given view.
        return (CaldaToFragmentPaymentDetailBinding) ViewDataBinding.bind(obj, view, R.layout.coin_plus_fragment_payment_detail);
    }

    /**
     * z is passed on as inflateInternal's attach-to-parent flag, and viewGroup is the parent.
     */
    public static CaldaToFragmentPaymentDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToFragmentPaymentDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (CaldaToFragmentPaymentDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.coin_plus_fragment_payment_detail, viewGroup, z, obj);
    }

    @Deprecated
    public static CaldaToFragmentPaymentDetailBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With a null parent and false, the inflated root is returned without being attached to
        // any container.
        return (CaldaToFragmentPaymentDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.coin_plus_fragment_payment_detail, null, false, obj);
    }

    /**
     * i is passed to ViewDataBinding as the number of observed local fields, and the shown
     * subclass passes 0.
     */
    public CaldaToFragmentPaymentDetailBinding(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
    }
}
