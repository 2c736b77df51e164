/*
 * Holds the tutorial layout's view references and a BooleanStateViewModel slot, plus static
 * factories that inflate or bind that layout through ViewDataBinding. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the variants that take one. A subclass
 * must implement setViewModel.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.BooleanStateViewModel;
import jp.caldato.sdk.android.R;

public abstract class CaldaToFragmentTutorialBinding extends ViewDataBinding {
    public final ImageView banner;
    public final LinearLayout campaignLayout;
    public final TextView campaignTitle;
    public final ImageView tutorialImage;
    public final TextView tutorialMessage;

    @Bindable
    public BooleanStateViewModel mViewModel;

    public abstract void setViewModel(BooleanStateViewModel value);

    public BooleanStateViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static CaldaToFragmentTutorialBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (CaldaToFragmentTutorialBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.coin_plus_fragment_tutorial, null, false, obj);
    }

    /**
     * The boolean decides whether the inflated root is attached to viewGroup, which is also used
     * for layout parameters.
     */
    public static CaldaToFragmentTutorialBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToFragmentTutorialBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (CaldaToFragmentTutorialBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.coin_plus_fragment_tutorial, viewGroup, z, obj);
    }

    @Deprecated
    public static CaldaToFragmentTutorialBinding bind(View view, Object obj) {
        return (CaldaToFragmentTutorialBinding) ViewDataBinding.bind(obj, view, R.layout.coin_plus_fragment_tutorial);
    }

    public static CaldaToFragmentTutorialBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static CaldaToFragmentTutorialBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The int is passed unchanged to the ViewDataBinding constructor. The views are stored in this
     * order: banner, campaign layout, campaign title, tutorial image, message.
     */
    public CaldaToFragmentTutorialBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, TextView textView, ImageView imageView2, TextView textView2) {
        super(obj, view, i);
        this.banner = imageView;
        this.campaignLayout = linearLayout;
        this.campaignTitle = textView;
        this.tutorialImage = imageView2;
        this.tutorialMessage = textView2;
    }
}
