/*
 * Declares the view fields and two bindable variables, a font id and a
 * CreateAccountStartViewModel, for the create-account-start layout, together with static inflate
 * and bind factories for it. The setters are abstract so the Impl can mark its own dirty bits,
 * while the getters simply return the stored fields. The factories route through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.coin_plus_fragment_create_account_start, and use DataBindingUtil.getDefaultComponent()
 * when no component is passed.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;

import app.viewmodel.CreateAccountStartViewModel;

/**
 * Callers hold this abstract type; the object actually returned by inflate or bind is the subclass
 * that carries the binding logic.
 */
public abstract class CaldaToFragmentCreateAccountStartBinding extends ViewDataBinding {
    // bindable variables
    @Bindable
    public Integer mFontId;
    @Bindable
    public CreateAccountStartViewModel mViewModel;
    // views
    @NonNull
    public final android.widget.ImageView cardImage;
    @NonNull
    public final android.widget.FrameLayout cardImageWrapper;
    @NonNull
    public final jp.caldato.sdk.android.ui.view.widget.LinkTextView createAccountStartCloseButton;
    @NonNull
    public final jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton createAccountStartCreateAccountButton;
    @NonNull
    public final jp.caldato.sdk.android.ui.view.widget.LinkTextView createAccountStartHasAccountButton;
    @NonNull
    public final android.widget.LinearLayout footer;

    // setter/getter
    public abstract void setFontId(@Nullable Integer ViewModelLayoutId);
    /**
     * Null until setFontId is called; null stays a valid value, and the Impl turns it into font id
     * 0.
     */
    @Nullable
    public Integer getFontId(){
        return mFontId;
    }
    public abstract void setViewModel(@Nullable CreateAccountStartViewModel ViewModel);
    /**
     * Returns the stored view model; the Impl's setter only assigns this field.
     */
    @Nullable
    public CreateAccountStartViewModel getViewModel(){
        return mViewModel;
    }

    /**
     * The six views are received in alphabetical order of field name, not in layout order; the
     * Impl picks each one from its own slot in the bindings array.
     */
    public CaldaToFragmentCreateAccountStartBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView cardImage
        , android.widget.FrameLayout cardImageWrapper
        , jp.caldato.sdk.android.ui.view.widget.LinkTextView createAccountStartCloseButton
        , jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton createAccountStartCreateAccountButton
        , jp.caldato.sdk.android.ui.view.widget.LinkTextView createAccountStartHasAccountButton
        , android.widget.LinearLayout footer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardImage = cardImage;
        this.cardImageWrapper = cardImageWrapper;
        this.createAccountStartCloseButton = createAccountStartCloseButton;
        this.createAccountStartCreateAccountButton = createAccountStartCreateAccountButton;
        this.createAccountStartHasAccountButton = createAccountStartHasAccountButton;
        this.footer = footer;
    }

    // static binding
    @NonNull
    public static CaldaToFragmentCreateAccountStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentCreateAccountStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and attach flag are passed through unchanged; with false, the caller adds the
        // view itself.
        return ViewDataBinding.<CaldaToFragmentCreateAccountStartBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_create_account_start, root, attachToRoot, component);
    }
    @NonNull
    public static CaldaToFragmentCreateAccountStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentCreateAccountStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching the result.
        return ViewDataBinding.<CaldaToFragmentCreateAccountStartBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_create_account_start, null, false, component);
    }
    @NonNull
    public static CaldaToFragmentCreateAccountStartBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentCreateAccountStartBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid because the lookup uses this class's layout id.
        return (CaldaToFragmentCreateAccountStartBinding)bind(component, view, R.layout.coin_plus_fragment_create_account_start);
    }
}
