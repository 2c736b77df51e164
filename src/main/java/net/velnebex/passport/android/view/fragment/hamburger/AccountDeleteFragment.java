/*
 * Shows the account deletion screen, requests the current account info when the view is created,
 * and hands the deletion to AccountDeleteActivity once the user confirms. The checkbox, the delete
 * button and the header close button share AccountDeleteClickListener and are told apart by the
 * values 0, 1 and 2. Confirmation arrives in onDialogResult as DELETE_RESULT. The deletion
 * activity's outcome returns in onActivityResult: success finishes the host with DELETE_SUCCESS,
 * while a failure picks an alert from the apiError step and the numeric result code.
 * updateSectionsVisibility shows or hides the explanation and secondary sections according to
 * whether the account can be deleted.
 */
package net.velnebex.passport.android.view.fragment.hamburger;

import app.api.ApiRequests;
import app.callback3.CallbackDispatcher;
import app.handler3.AdobeAnalyticsTracker;
import app.listeners.AccountDeleteClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import dialoglistener.DialogResultListener;

import net.velnebex.passport.android.AccountDeleteActivity;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.Account;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;

public class AccountDeleteFragment extends MujiBaseFragment implements DialogResultListener {

    /**
     * The dialog status that means the user confirmed the deletion.
     */
    private static final int DELETE_RESULT = 900;

    /**
     * Request code for AccountDeleteActivity; onActivityResult ignores every other request code.
     */
    private static final int ACCOUNT_DELETE_ACTIVITY = 902;
    /**
     * Result code set on the host activity when deletion succeeds; it is public so other classes
     * can compare against it.
     */
    public static final int DELETE_SUCCESS = 903;

    public ConstraintLayout infoLayout;
    public TextView infoText;
    public ConstraintLayout secondaryLayout;
    public CheckBox agreeCheckBox;
    public MaterialButton deleteButton;

    /**
     * Read by updateSectionsVisibility to decide what is shown; this class never assigns it.
     */
    public Account account;
    /**
     * Created in onCreateView; its cached account is what onDialogResult checks before starting
     * the deletion.
     */
    public ApiRequests presenter;

    @Override
    public void loadData() {
        hideHeaderViews();
        setHeaderTitle( getString( R.string.退会画面タイトル ));
        showBackButton();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState )
    {
        View view = inflater.inflate( R.layout.fragment_account_delete, container, false );
        infoText = view.findViewById( R.id.base_info_text );
        infoLayout = view.findViewById( R.id.base_info );
        secondaryLayout = view.findViewById(R.id.accountDelete_secondaryLayout);
        agreeCheckBox = view.findViewById( R.id.agree_checkbox );
        deleteButton = view.findViewById( R.id.go_delete_button );

        // Only a ModalActivity host gets its overlay turned on while the account info loads.
        if( getActivity() != null && getActivity() instanceof ModalActivity) {
            ((ModalActivity)getActivity()).setOverlayVisible( true );
        }

        presenter = new ApiRequests( getContext() );
        // The account info reply comes back through a CallbackDispatcher with this fragment and
        // the value 22. Deletion can start only after presenter holds an account.
        presenter.getAccountInfo( new CallbackDispatcher( this, 22 ), false );
        return view;
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );
        agreeCheckBox.setOnClickListener( new AccountDeleteClickListener( this, 0 ));
        deleteButton.setOnClickListener( new AccountDeleteClickListener( this, 1 ));
        // The close button belongs to the activity's header, so the activity view must already
        // exist at this point.
        getActivity().findViewById( R.id.header_close_button ).setOnClickListener( new AccountDeleteClickListener( this, 2 ));
    }

    @Override
    public void onDialogResult( int status ) {
        // Only the confirmed status does anything, and it is tracked as an analytics action before
        // the account check runs.
        if( status == DELETE_RESULT) {
            ContextData contextData = new ContextData();
            contextData.setVariable19( getString( R.string.退会実行ボタン押下後 ));
            AdobeAnalyticsTracker.create( getContext() ).trackAction( getString( R.string.adobe_アクション設定 ), contextData );

            Account account = presenter.getAccount();
            // If no account is loaded yet, for example because the info request has not returned,
            // an alert replaces the deletion screen.
            if( account != null ) {
                Intent intent = new Intent( getContext(), AccountDeleteActivity.class );
                startActivityForResult( intent, ACCOUNT_DELETE_ACTIVITY );
                // Passing 0 for both animations opens the deletion activity with no transition.
                getActivity().overridePendingTransition( 0, 0 );
            }
            else {
                showAlert( getString( R.string.必要情報が見つかりません ));
            }
        }
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        if( requestCode == ACCOUNT_DELETE_ACTIVITY) {
            // A result code of 0 counts as success. It is checked first, so on success the data
            // Intent is never read.
            if( resultCode == 0 ) {
                getActivity().setResult( DELETE_SUCCESS );
                getActivity().finish();
            }
            else if( data.getStringExtra( "apiError" ).equals( "deleteMemberCheck1" )) {
                if( resultCode == 20008 ) {
                    showAlertWithTitle( getString( R.string.会員情報に関するエラータイトル ), getString( R.string.会員情報認証エラー ));
                }
                else if( resultCode == 20097 ) {
                    showAlertWithTitle( getString( R.string.会員情報に関するエラータイトル ), getString( R.string.会員情報の削除申請が済んでいる ));
                }
                else if( resultCode == 20035 ) {
                    showAlertWithTitle( getString( R.string.会員情報取得エラータイトル ), getString( R.string.会員情報取得エラー ));
                }
                else if( resultCode == 20105 ) {
                    showAlert( getString( R.string.店内発券カードが利用されている ));
                }
                else if( resultCode == 20000 ) {
                    showAlertWithTitle( getString( R.string.会員情報に関するエラータイトル ), getString( R.string.システム関連エラー ));
                }
                else if( resultCode == 999 ) {
                    showAlertWithTitle( getString( R.string.エラータイトル ), getString( R.string.接続エラー汎用 ));
                }
                else {
                    showAlertWithTitle( getString( R.string.エラータイトル ), getString( R.string.接続エラー汎用 ));
                }
            }
            else if( data.getStringExtra( "apiError" ).equals( "other" )) {
                // The other group distinguishes only 999 from every other code.
                if( resultCode == 999 ) {
                    showAlertWithTitle( getString( R.string.エラータイトル ), getString( R.string.退会__その他エラー ));
                }
                else {
                    showAlertWithTitle( getString( R.string.会員情報に関するエラータイトル ), getString( R.string.退会_その他システム関連エラー ));
                }
            }
            else if( data.getStringExtra( "apiError" ).equals( "deleteMember" )) {
                if( resultCode == 20008 ) {
                    showAlertWithTitle( getString( R.string.会員情報に関するエラータイトル ), getString( R.string.退会会員情報認証エラー ));
                }
                else if( resultCode == 20097 ) {
                    showAlertWithTitle( getString( R.string.会員情報に関するエラータイトル ), getString( R.string.退会の削除申請が済んでいる ));
                }
                else if( resultCode == 20035 ) {
                    showAlertWithTitle( getString( R.string.会員情報取得エラータイトル ), getString( R.string.退会会員情報取得エラー ));
                }
                else if( resultCode == 20105 ) {
                    showAlert( getString( R.string.退会_店内発券カード使用 ));
                }
                else if( resultCode == 20000 ) {
                    showAlertWithTitle( getString( R.string.会員情報に関するエラータイトル ), getString( R.string.退会_システム関連エラー ));
                }
                else if( resultCode == 999 ) {
                    showAlertWithTitle( getString( R.string.エラータイトル ), getString( R.string.退会_接続エラー ));
                }
                else {
                    showAlertWithTitle( getString( R.string.エラータイトル ), getString( R.string.退会_接続エラー ));
                }
            }
            else if( data.getStringExtra( "apiError" ).equals( "deleteMemberCheck2" )) {
                // This step alone checks 20107 and 20108, before the codes it shares with the
                // others.
                if( resultCode == 20107 ) {
                    showAlertWithTitle( getString( R.string.会員情報に関するエラータイトル ), getString( R.string.退会処理申入れ日から６ヶ月以上経過 ));
                }
                else if( resultCode == 20108 ) {
                    showAlertWithTitle( getString( R.string.会員情報に関するエラータイトル ), getString( R.string.退会処理中の移行申請が有効 ));
                }
                else if( resultCode == 20008 ) {
                    showAlertWithTitle( getString( R.string.会員情報に関するエラータイトル ), getString( R.string.退会再確認会員情報認証エラー ));
                }
                else if( resultCode == 20035 ) {
                    showAlertWithTitle( getString( R.string.会員情報取得エラータイトル ), getString( R.string.退会再確認会員情報取得エラー ));
                }
                else if( resultCode == 20105 ) {
                    showAlert( getString( R.string.退会再確認_店内発券カード使用 ));
                }
                else if( resultCode == 20000 ) {
                    showAlertWithTitle( getString( R.string.会員情報に関するエラータイトル ), getString( R.string.退会再確認_システム関連エラー ));
                }
                else if( resultCode == 999 ) {
                    showAlertWithTitle( getString( R.string.エラータイトル ), getString( R.string.退会再確認_接続エラー ));
                }
                else {
                    showAlertWithTitle( getString( R.string.エラータイトル ), getString( R.string.退会再確認_接続エラー ));
                }
            }
            else if( data.getStringExtra( "apiError" ).equals( "deleteMemberAP" )) {
                // The AP step handles a smaller set, 20008, 20000 and 999, and shows any other
                // code as its connection error.
                if( resultCode == 20008 ) {
                    showAlertWithTitle( getString( R.string.会員情報に関するエラータイトル ), getString( R.string.アプリの会員情報の取得エラー ));
                }
                else if( resultCode == 20000 ) {
                    showAlertWithTitle( getString( R.string.会員情報に関するエラータイトル ), getString( R.string.退会AP_システム関連エラー ));
                }
                else if( resultCode == 999 ) {
                    showAlertWithTitle( getString( R.string.エラータイトル ), getString( R.string.退会AP_接続エラー ));
                }
                else {
                    showAlertWithTitle( getString( R.string.エラータイトル ), getString( R.string.退会AP_接続エラー ));
                }
            }
        }
    }

    @Override
    public Integer getPrimaryCode() {
        // One of the paired resource IDs returned to MujiBaseFragment; getSecondaryCode returns
        // the other.
        return R.string.退会日本語;
    }

    @Override
    public Integer getSecondaryCode() {
        return R.string.退会英語;
    }

    /**
     * Static helper that works on the fragment passed in. Both sections are shown only when
     * account is set and isDeletable returns true; in every other case, including a null account,
     * both are hidden.
     */
    public static void updateSectionsVisibility(AccountDeleteFragment accountFragment) {

        if (accountFragment.account != null && accountFragment.account.isDeletable()) {

            accountFragment.infoLayout.setVisibility(View.VISIBLE);
            accountFragment.secondaryLayout.setVisibility(View.VISIBLE);
            // The check reads the account field, but the name comes from presenter's account, so
            // both must be present when the account is deletable; the fixed 退会文言 text follows the
            // name.
            accountFragment.infoText.setText(accountFragment.presenter.getAccount().getName() +
                    accountFragment.getString(R.string.退会文言)
            );
        } else {
            accountFragment.infoLayout.setVisibility(View.GONE);
            accountFragment.secondaryLayout.setVisibility(View.GONE);
        }
    }
}
