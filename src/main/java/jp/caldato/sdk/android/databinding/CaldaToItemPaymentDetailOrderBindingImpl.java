/*
 * Binds an OrderInformation into an order row made of a product-name text, an sku text, a
 * discount-premium block and two included price rows. setInfo stores the value, sets bit 0x1 and
 * requests a rebind. executeBindings reads nine string getters from the info, pushes number, price
 * and unit price into each included row binding, sets the texts and then runs both child bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are each forwarded to both included
 * bindings, so the parent and its rows are refreshed, reported and owned together.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.caldato.sdk.android.R;

public class CaldaToItemPaymentDetailOrderBindingImpl extends CaldaToItemPaymentDetailOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: 0 to 5 are views in this layout, and 6 and 7 hold the bindings of
        // the two included rows.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The row included inside container slot 1 gets its binding in slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"coin_plus_include_payment_detail_order_row"},
            new int[] {6},
            new int[] {R.layout.coin_plus_include_payment_detail_order_row});
        // A second copy of the same row layout, inside container slot 4, gets its binding in slot
        // 7.
        sIncludes.setIncludes(4, 
            new String[] {"coin_plus_include_payment_detail_order_row"},
            new int[] {7},
            new int[] {R.layout.coin_plus_include_payment_detail_order_row});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailOrderRowBinding mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailOrderRowBinding mboundView41;
    @NonNull
    private final android.widget.TextView mboundView5;

    public CaldaToItemPaymentDetailOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CaldaToItemPaymentDetailOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: OrderInformation is not observed, so only setInfo or invalidateAll
        // trigger a rebind.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailOrderRowBinding) bindings[6];
        // Links the included row's binding to this one as its container.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailOrderRowBinding) bindings[7];
        setContainedBinding(this.mboundView41);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all bit; the single mask 0x3 in executeBindings covers it together
                // with the info bit 0x1.
                mDirtyFlags = 0x2L;
        }
        // The included rows keep their own dirty flags, so a full invalidate also marks every
        // field of both rows.
        mboundView11.invalidateAll();
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included row counts, even when this binding's own flags are
        // clear.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted and any other id returns false; a non-null value of another type
        // throws ClassCastException at the cast.
        if (9 == variableId) {
            setInfo((jp.caldato.core.android.model.PaymentReceipt.OrderInformation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable jp.caldato.core.android.model.PaymentReceipt.OrderInformation Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so both included rows use the same lifecycle owner as this binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.caldato.core.android.model.PaymentReceipt.OrderInformation info = mInfo;
        java.lang.String infoProductName = null;
        java.lang.String infoDiscountPremium = null;
        java.lang.String infoProductNumber = null;
        java.lang.String infoProductPrice = null;
        java.lang.String infoIndividualDiscountPremiumTotal = null;
        java.lang.String infoIndividualDiscountPremiumAmount = null;
        java.lang.String infoIndividualDiscountPremiumNumber = null;
        java.lang.String infoSkuName = null;
        java.lang.String infoProductUnitPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null info every string stays null, so both rows receive nulls and the
                // texts are cleared.
                if (info != null) {
                    // read info.productName
                    infoProductName = info.getProductName();
                    // read info.discountPremium
                    infoDiscountPremium = info.getDiscountPremium();
                    // read info.productNumber
                    infoProductNumber = info.getProductNumber();
                    // read info.productPrice
                    infoProductPrice = info.getProductPrice();
                    // read info.individualDiscountPremiumTotal
                    infoIndividualDiscountPremiumTotal = info.getIndividualDiscountPremiumTotal();
                    // read info.individualDiscountPremiumAmount
                    infoIndividualDiscountPremiumAmount = info.getIndividualDiscountPremiumAmount();
                    // read info.individualDiscountPremiumNumber
                    infoIndividualDiscountPremiumNumber = info.getIndividualDiscountPremiumNumber();
                    // read info.skuName
                    infoSkuName = info.getSkuName();
                    // read info.productUnitPrice
                    infoProductUnitPrice = info.getProductUnitPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {


            // The first row shows the product number, price and unit price; the second shows the
            // individual discount premium number, with its total as the price and its amount as
            // the unit price.
            this.mboundView11.setNumber(infoProductNumber);
            this.mboundView11.setPrice(infoProductPrice);
            this.mboundView11.setUnitPrice(infoProductUnitPrice);
            this.mboundView41.setNumber(infoIndividualDiscountPremiumNumber);
            this.mboundView41.setPrice(infoIndividualDiscountPremiumTotal);
            this.mboundView41.setUnitPrice(infoIndividualDiscountPremiumAmount);

            TextViewBindingAdapter.setText(this.mboundView2, infoProductName);
            // The sku name and discount premium strings are handed to goneNullOrEmpty with
            // mboundView3 and the mboundView4 container before the texts themselves are set.
            jp.caldato.sdk.android.ui.view.ViewBindingAdaptersKt.goneNullOrEmpty(this.mboundView3, infoSkuName);
            jp.caldato.sdk.android.ui.view.ViewBindingAdaptersKt.goneNullOrEmpty(this.mboundView4, infoDiscountPremium);
            TextViewBindingAdapter.setText(this.mboundView3, infoSkuName);
            TextViewBindingAdapter.setText(this.mboundView5, infoDiscountPremium);
        }
        // child bindings
        executeBindingsOn(mboundView11);
        // Like the mboundView11 call just above, this runs outside the dirty check, so each
        // included row also flushes changes it recorded on its own, and the setters above take
        // effect in this same pass.
        executeBindingsOn(mboundView41);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
