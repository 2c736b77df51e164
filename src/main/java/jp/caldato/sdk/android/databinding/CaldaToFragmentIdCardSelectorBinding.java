/*
 * Declares the typed binding for the ID card selector layout: it exposes the header texts, the
 * four retake-reason texts and their box, the selector list, and some decoration views, and it
 * holds the bindable IdVerifyViewModel. The inflate overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads inflate
 * R.layout.coin_plus_fragment_id_card_selector through ViewDataBinding.inflateInternal, and bind
 * wraps a view that is already inflated. Subclasses supply setViewModel, which has to store the
 * model in mViewModel before it schedules a rebind.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.IdVerifyViewModel;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.NonScrollListView;

public abstract class CaldaToFragmentIdCardSelectorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final TextView idCardDescTextView;

  @NonNull
  public final TextView idCardGuideTextView;

  /**
   * Of the four reason texts, only the third gets bound text in the implementation; the others
   * keep their layout text.
   */
  @NonNull
  public final TextView idCardRetakeReason1;

  @NonNull
  public final TextView idCardRetakeReason2;

  @NonNull
  public final TextView idCardRetakeReason3;

  @NonNull
  public final TextView idCardRetakeReason4;

  /**
   * The implementation sets this container's visibility from the view model, which shows or hides
   * all four reasons together.
   */
  @NonNull
  public final LinearLayout idCardRetakeReasonBox;

  @NonNull
  public final TextView idCardRetakeReasonTitle;

  /**
   * The implementation sets this list's item click listener to a callback built from the view
   * model.
   */
  @NonNull
  public final NonScrollListView idCardSelectorMenu;

  @NonNull
  public final ImageView imageUp;

  @NonNull
  public final View topDivider;

  /**
   * The subclass's setViewModel writes this field, and it is null until a model is set.
   */
  @Bindable
  public IdVerifyViewModel mViewModel;

  public CaldaToFragmentIdCardSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout constraintLayout, TextView idCardDescTextView,
      TextView idCardGuideTextView, TextView idCardRetakeReason1, TextView idCardRetakeReason2,
      TextView idCardRetakeReason3, TextView idCardRetakeReason4,
      LinearLayout idCardRetakeReasonBox, TextView idCardRetakeReasonTitle,
      NonScrollListView idCardSelectorMenu, ImageView imageUp, View topDivider) {
    // The implementation passes 2 here for its two observed LiveData fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.idCardDescTextView = idCardDescTextView;
    this.idCardGuideTextView = idCardGuideTextView;
    this.idCardRetakeReason1 = idCardRetakeReason1;
    this.idCardRetakeReason2 = idCardRetakeReason2;
    this.idCardRetakeReason3 = idCardRetakeReason3;
    this.idCardRetakeReason4 = idCardRetakeReason4;
    this.idCardRetakeReasonBox = idCardRetakeReasonBox;
    this.idCardRetakeReasonTitle = idCardRetakeReasonTitle;
    this.idCardSelectorMenu = idCardSelectorMenu;
    this.imageUp = imageUp;
    this.topDivider = topDivider;
  }

  public abstract void setViewModel(@Nullable IdVerifyViewModel viewModel);

  @Nullable
  public IdVerifyViewModel getViewModel() {
    return mViewModel;
  }

  public static CaldaToFragmentIdCardSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CaldaToFragmentIdCardSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentIdCardSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot as true adds the inflated root to the given parent.
    return ViewDataBinding.<CaldaToFragmentIdCardSelectorBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_id_card_selector, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentIdCardSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<CaldaToFragmentIdCardSelectorBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_id_card_selector, null, false, component);
  }

  public static CaldaToFragmentIdCardSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentIdCardSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, because the base bind is given this
    // layout id.
    return (CaldaToFragmentIdCardSelectorBinding)bind(component, view, R.layout.coin_plus_fragment_id_card_selector);
  }
}
