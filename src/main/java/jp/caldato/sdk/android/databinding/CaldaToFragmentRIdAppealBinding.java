/*
 * Declares the abstract binding for the coin_plus_fragment_r_id_appeal layout, holding its seven
 * id-bearing views as public fields. The static inflate and bind entry points all resolve through
 * ViewDataBinding against that one layout, and the concrete subclass supplies the views and the
 * binding logic.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.LinkTextView;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

public abstract class CaldaToFragmentRIdAppealBinding extends ViewDataBinding {
    @NonNull
    public final TextView icClose;
    @NonNull
    public final ImageView imgRService;
    @NonNull
    public final ImageView imgRecruit;
    @NonNull
    public final TextView message;
    @NonNull
    public final PrimaryColorButton rIdLinkButton;
    @NonNull
    public final LinkTextView rIdNotLink;
    @NonNull
    public final TextView title;
    /**
     * Stores the views exactly as the subclass passes them; _localFieldCount sizes the
     * superclass's table of observed fields.
     */
    public CaldaToFragmentRIdAppealBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView icClose
        , ImageView imgRService
        , ImageView imgRecruit
        , TextView message
        , PrimaryColorButton rIdLinkButton
        , LinkTextView rIdNotLink
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icClose = icClose;
        this.imgRService = imgRService;
        this.imgRecruit = imgRecruit;
        this.message = message;
        this.rIdLinkButton = rIdLinkButton;
        this.rIdNotLink = rIdNotLink;
        this.title = title;
    }
    @NonNull
    public static CaldaToFragmentRIdAppealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CaldaToFragmentRIdAppealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CaldaToFragmentRIdAppealBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentRIdAppealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding; when attachToRoot is false, root only
        // supplies layout parameters.
        return ViewDataBinding.<CaldaToFragmentRIdAppealBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_r_id_appeal, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentRIdAppealBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root view gets no container layout parameters
        // and is not attached.
        return ViewDataBinding.<CaldaToFragmentRIdAppealBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_r_id_appeal, null, false, component);
    }
    @Deprecated
    public static CaldaToFragmentRIdAppealBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated elsewhere; the cast assumes the view
        // came from coin_plus_fragment_r_id_appeal.
        return (CaldaToFragmentRIdAppealBinding)ViewDataBinding.bind(component, view, R.layout.coin_plus_fragment_r_id_appeal);
    }
}
