/*
 * Gives typed access to the views of the home screen layout resource and holds three bindable
 * variables: a font id, a payment view model and a customer status view model. The static bind and
 * inflate overloads all resolve to ViewDataBinding using the layout id
 * R.layout.coin_plus_fragment_home. When no binding component is passed, they supply
 * DataBindingUtil's default component. The constructor stores each view or nested binding in a
 * final public field. The setters for the variables are abstract, so a concrete subclass decides
 * how assigning them updates the views, while the getters only return the stored fields.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.LinkLinearLayout;
import jp.caldato.sdk.android.ui.view.widget.LinkTextView;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import app.viewmodel.PaymentViewModel;
import app.viewmodel.CustomerStatusViewModel;

public abstract class CaldaToFragmentHomeBinding extends ViewDataBinding {

    /**
     * Binds an already inflated view by passing the default component to the two-argument
     * overload, which casts the result of ViewDataBinding.bind to this type.
     */
    public static CaldaToFragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates with the default component to the overload that inflates with a null parent and
     * attachToRoot false, so the new view is not added to any container.
     */
    public static CaldaToFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToFragmentHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view was inflated from the same layout id that this call
        // passes.
        return (CaldaToFragmentHomeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.coin_plus_fragment_home);
    }

    /**
     * With attachToRoot true the inflated layout is added to root. With false, root only supplies
     * layout parameters, and the caller must add the view itself.
     */
    public static CaldaToFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the fixed layout id and returns the binding typed by the
        // explicit type argument.
        return ViewDataBinding.<CaldaToFragmentHomeBinding>inflateInternal(inflater,
                R.layout.coin_plus_fragment_home, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static CaldaToFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view gets no parent-derived layout parameters and
        // stays detached.
        return ViewDataBinding.<CaldaToFragmentHomeBinding>inflateInternal(inflater,
                R.layout.coin_plus_fragment_home, null, false, bindingComponent);
    }


    
    /**
     * Holds the value last stored by the subclass's setFontId. It is an Integer rather than int,
     * so it may be null before any font id is set.
     */
    @Bindable
    public Integer mFontId;
    
    /**
     * Read back by getPaymentViewModel. It stays null until setPaymentViewModel stores a model.
     */
    @Bindable
    public PaymentViewModel mPaymentViewModel;
    
    /**
     * Backing field for setViewModel and getViewModel, holding a CustomerStatusViewModel that may
     * be null.
     */
    @Bindable
    public CustomerStatusViewModel mViewModel;
    
    
    /**
     * Takes the binding component, the layout root and the count of locally observed fields, then
     * every view reference in a fixed order. Each argument is stored unchanged in the matching
     * final field.
     */
    public CaldaToFragmentHomeBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout bankRecommendationView
        , RelativeLayout cardBackground
        , FrameLayout cardChargeLayout
        , LinkTextView closeButton
        , CaldaToIncludeHomeMiscListItemBinding homeAccountSettingsView
        , Space homeButtonBottomSpace
        , LinearLayout homeButtonView
        , CaldaToIncludeHomeCardBinding homeCardView
        , Space homeChargeBottomSpace
        , LinkLinearLayout homeChargeButton
        , Space homeImportantNotificationBottomSpace
        , CaldaToIncludeHomeNotificationHeaderBinding homeImportantNotificationHeader
        , LinearLayout homeImportantNotificationList
        , CaldaToIncludeHomeNotificationHeaderBinding homeNotificationHeader
        , LinearLayout homeNotificationList
        , CaldaToIncludeHomeButtonBinding homeReceivableButton
        , CaldaToIncludeHomeButtonBinding homeRemittanceButton
        , CaldaToIncludeHomeStampMiscListItemBinding homeStampListView
        , CaldaToIncludeHomeMiscListItemBinding homeTradingHistoryView
        , CaldaToIncludeHomeButtonBinding homeWithdrawalButton
        , LinearLayout importantNotificationLayout
        , LinearLayout notificationLayout
        , PrimaryColorButton registerBankAndIdentificationButton
        , ImageView registerBankAndIdentificationLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bankRecommendationView = bankRecommendationView;
        this.cardBackground = cardBackground;
        this.cardChargeLayout = cardChargeLayout;
        this.closeButton = closeButton;
        this.homeAccountSettingsView = homeAccountSettingsView;
        this.homeButtonBottomSpace = homeButtonBottomSpace;
        this.homeButtonView = homeButtonView;
        this.homeCardView = homeCardView;
        this.homeChargeBottomSpace = homeChargeBottomSpace;
        this.homeChargeButton = homeChargeButton;
        this.homeImportantNotificationBottomSpace = homeImportantNotificationBottomSpace;
        this.homeImportantNotificationHeader = homeImportantNotificationHeader;
        this.homeImportantNotificationList = homeImportantNotificationList;
        this.homeNotificationHeader = homeNotificationHeader;
        this.homeNotificationList = homeNotificationList;
        this.homeReceivableButton = homeReceivableButton;
        this.homeRemittanceButton = homeRemittanceButton;
        this.homeStampListView = homeStampListView;
        this.homeTradingHistoryView = homeTradingHistoryView;
        this.homeWithdrawalButton = homeWithdrawalButton;
        this.importantNotificationLayout = importantNotificationLayout;
        this.notificationLayout = notificationLayout;
        this.registerBankAndIdentificationButton = registerBankAndIdentificationButton;
        this.registerBankAndIdentificationLabel = registerBankAndIdentificationLabel;
    }

    /**
     * Abstract, so a subclass must store the value in mFontId and refresh any views that depend on
     * it. The getter below only reads the field and triggers nothing.
     */
    public abstract void setFontId(@Nullable Integer fontId);
    public Integer getFontId() {
        return mFontId;
    }

    /**
     * Implemented by a subclass. getPaymentViewModel returns whatever that implementation last
     * stored.
     */
    public abstract void setPaymentViewModel(@Nullable PaymentViewModel paymentViewModel);
    public PaymentViewModel getPaymentViewModel() {
        return mPaymentViewModel;
    }

    /**
     * Implemented by a subclass. getViewModel returns whatever that implementation last stored.
     */
    public abstract void setViewModel(@Nullable CustomerStatusViewModel viewModel);
    public CustomerStatusViewModel getViewModel() {
        return mViewModel;
    }

    
    
    /**
     * Each view field is final and assigned exactly once in the constructor, so it keeps the same
     * reference for the life of the binding.
     */
    public final LinearLayout bankRecommendationView;
    
    public final RelativeLayout cardBackground;
    
    public final FrameLayout cardChargeLayout;
    
    public final LinkTextView closeButton;
    
    /**
     * Holds a nested binding object, not a plain view, so the included layout's own fields are
     * reached through it.
     */
    public final CaldaToIncludeHomeMiscListItemBinding homeAccountSettingsView;
    
    public final Space homeButtonBottomSpace;
    
    public final LinearLayout homeButtonView;
    
    public final CaldaToIncludeHomeCardBinding homeCardView;
    
    public final Space homeChargeBottomSpace;
    
    public final LinkLinearLayout homeChargeButton;
    
    public final Space homeImportantNotificationBottomSpace;
    
    /**
     * Uses the same header binding type as homeNotificationHeader, one for the important list and
     * one for the ordinary list.
     */
    public final CaldaToIncludeHomeNotificationHeaderBinding homeImportantNotificationHeader;
    
    public final LinearLayout homeImportantNotificationList;
    
    public final CaldaToIncludeHomeNotificationHeaderBinding homeNotificationHeader;
    
    public final LinearLayout homeNotificationList;
    
    /**
     * This field shares CaldaToIncludeHomeButtonBinding with the remittance and withdrawal
     * buttons, so all three expose the same fields.
     */
    public final CaldaToIncludeHomeButtonBinding homeReceivableButton;
    
    public final CaldaToIncludeHomeButtonBinding homeRemittanceButton;
    
    public final CaldaToIncludeHomeStampMiscListItemBinding homeStampListView;
    
    public final CaldaToIncludeHomeMiscListItemBinding homeTradingHistoryView;
    
    public final CaldaToIncludeHomeButtonBinding homeWithdrawalButton;
    
    public final LinearLayout importantNotificationLayout;
    
    public final LinearLayout notificationLayout;
    
    public final PrimaryColorButton registerBankAndIdentificationButton;
    
    /**
     * The last field, an ImageView paired with the register button above it.
     */
    public final ImageView registerBankAndIdentificationLabel;
    
}
