/*
 * Binds the nickname settings screen to a ProfileEditViewModel: the nickname text field, an error
 * label and a save button. The view model's nickname and validationErrorText LiveData are
 * observed, and each change sets a bit in mDirtyFlags. executeBindings then pushes only the dirty
 * values into the views. Edits to the text field flow back into nickname through an inverse
 * listener. A save click validates the nickname, posts any error text and, only when there is
 * none, starts the update.
 */
package jp.caldato.sdk.android.databinding;

import app.velvaza.ui.ItemClickListener;

import app.util.ViewUtils;

import jp.caldato.sdk.android.R;
import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.validation.MultiFormValidator;
import app.validation.Validator;

import callback.ClickCallbackHandler;

import java.util.ArrayList;

import jp.caldato.sdk.android.ui.view.widget.CommonEditText;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import kotlinx.coroutines.BuildersKt;

import app.viewmodel.NicknameUpdateKt;
import app.viewmodel.ProfileEditViewModel;

import kotlin.collections.CollectionsKt;

public class CaldaToFragmentSettingAccountNicknameBindingImpl extends CaldaToFragmentSettingAccountNicknameBinding implements ClickCallbackHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions; the static block assigns them slots 4 and 5
     * of the bindings array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback40;
    /**
     * Attached to the nickname field in executeBindings so that typing copies the field's text
     * into the view model.
     */
    private InverseBindingListener nicknameTextandroidTextAttrChanged;
    /**
     * Bit 1 means validationErrorText changed, 2 nickname changed, 4 view model replaced, 8 full
     * refresh; executeBindings reads and clears the bits under the lock.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.nickname_label, 4);
        sViewsWithIds.put(R.id.fragment_setting_account_nickname_view_5, 5);
    }

    public CaldaToFragmentSettingAccountNicknameBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Six slots cover the root at index 0, the bound views at 1 to 3 and the id-only views at
        // 4 and 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private CaldaToFragmentSettingAccountNicknameBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 is the number of LiveData fields this binding observes, matching registration ids
        // 0 and 1 in executeBindings and onFieldChange.
        super(bindingComponent, view, 2, (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (CommonEditText) bindings[1], (PrimaryColorButton) bindings[3]);
        this.nicknameTextandroidTextAttrChanged = new InverseBindingListener() {

            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                MutableLiveData mutableLiveData;
                String textString = TextViewBindingAdapter.getTextString(CaldaToFragmentSettingAccountNicknameBindingImpl.this.nicknameText);
                ProfileEditViewModel profileEditViewModel = CaldaToFragmentSettingAccountNicknameBindingImpl.this.mViewModel;
                if (profileEditViewModel != null && (mutableLiveData = profileEditViewModel.nickname) != null) {
                    mutableLiveData.setValue(textString);
                }
            }
        };
        this.mDirtyFlags = -1;
        // Tags are cleared once mapBindings has used them to find the views.
        this.errorLabel.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        this.nicknameText.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(view);
        // Held in a field so that the same listener object is attached to the save button on each
        // full refresh.
        this.mCallback40 = new ItemClickListener(1, 7, this);
        // Overwrites the -1 set above with bit 8 alone, so the first executeBindings registers
        // observers and attaches the listeners.
        invalidateAll();
    }

    private boolean onChangeViewModelNickname(MutableLiveData mutableLiveData, int i) {
        // Only property id 0, a change of the whole LiveData value, marks the nickname dirty; any
        // other id is ignored and returns false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelValidationErrorText(LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // callback.ClickCallbackHandler
    public final void _internalCallbackOnClick(int i, android.view.View view) {
        ProfileEditViewModel profileEditViewModel = this.mViewModel;
        if (profileEditViewModel != null) {
            LiveData nickname = profileEditViewModel.nickname;
            String value = (String) nickname.getValue();
            StringBuilder sb = new StringBuilder();
            if (value == null) {
                value = "";
            }
            // Every message from every validator in the list is collected, so one input can yield
            // several errors.
            Iterable validators = ViewUtils.singletonListOf(new MultiFormValidator(profileEditViewModel.context, 2));
            ArrayList arrayList = new ArrayList();
            for (Validator validator : (Iterable<Validator>) validators) {
                arrayList.addAll(validator.validate(value));
            }
            boolean valid = true;
            if (!arrayList.isEmpty()) {
                String separator = System.lineSeparator();
                Intrinsics.checkNotNullExpressionValue(separator, "System.lineSeparator()");
                // The messages are joined with the platform line separator and no limit, so "A"
                // and "B" give "A" and "B" on two lines.
                sb.append(CollectionsKt.joinToString(arrayList, separator, "", "", -1, "...", null));
                valid = false;
            }
            // Posted on every click: an empty string when valid clears the previous error, and a
            // non-empty one marks the input invalid.
            profileEditViewModel.validationErrorText.postValue(sb.toString());
            if (valid) {
                // The nickname is read again here instead of reusing the validated value, with
                // null again turned into an empty string.
                String input = (String) nickname.getValue();
                if (input == null) {
                    input = "";
                }
                profileEditViewModel.shouldShowLoading.postValue(Boolean.TRUE);
                NicknameUpdateKt.launchNicknameUpdate(profileEditViewModel, input);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        int errorVisibility;
        String nicknameValue;
        String errorValue;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String text = null;
        ProfileEditViewModel profileEditViewModel = this.mViewModel;
        // 15 covers bits 1, 2, 4 and 8; with none of them set, no LiveData is read and nothing is
        // re-registered.
        if ((dirtyFlags & 15) != 0) {
            long errorTextFlags = dirtyFlags & 13;
            if (errorTextFlags != 0) {
                LiveData errorLiveData = profileEditViewModel != null ? profileEditViewModel.validationErrorText : null;
                // Re-registering under id 0 moves the observer to the current view model's
                // LiveData and drops it when the view model is null.
                updateLiveDataRegistration(0, errorLiveData);
                if (errorLiveData != null) {
                    errorValue = (String) errorLiveData.getValue();
                } else {
                    errorValue = null;
                }
                boolean isEmpty = TextUtils.isEmpty(errorValue);
                if (errorTextFlags != 0) {
                    if (isEmpty) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // An empty or null message hides the label with View.GONE (8); any text shows it
                // with View.VISIBLE (0).
                if (isEmpty) {
                    errorVisibility = 8;
                } else {
                    errorVisibility = 0;
                }
            } else {
                errorVisibility = 0;
                errorValue = null;
            }
            // Mask 14 is bits 2, 4 and 8: the nickname is re-read when it changed, when the view
            // model was replaced or on a full refresh.
            if ((dirtyFlags & 14) != 0) {
                LiveData nicknameLiveData = profileEditViewModel != null ? profileEditViewModel.nickname : null;
                updateLiveDataRegistration(1, nicknameLiveData);
                if (nicknameLiveData != null) {
                    text = (String) nicknameLiveData.getValue();
                }
                nicknameValue = text;
                text = errorValue;
            } else {
                nicknameValue = null;
                text = errorValue;
            }
        } else {
            nicknameValue = null;
            errorVisibility = 0;
        }
        // Mask 13 is bits 1, 4 and 8. The same message goes to the label and the field's error, so
        // an empty message clears both.
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.errorLabel, text);
            this.errorLabel.setVisibility(errorVisibility);
            this.nicknameText.setError(text);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.nicknameText, nicknameValue);
        }
        // Bit 8 comes only from invalidateAll, so the text watcher and click listener are attached
        // on a full refresh and not on each value change.
        if ((dirtyFlags & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nicknameText, null, null, null, this.nicknameTextandroidTextAttrChanged);
            this.saveButton.setOnClickListener(this.mCallback40);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeViewModelValidationErrorText((LiveData) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeViewModelNickname((MutableLiveData) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (27 != i) {
            return false;
        }
        setViewModel((ProfileEditViewModel) obj);
        return true;
    }

    @Override // jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountNicknameBinding
    public void setViewModel(ProfileEditViewModel profileEditViewModel) {
        this.mViewModel = profileEditViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
}
