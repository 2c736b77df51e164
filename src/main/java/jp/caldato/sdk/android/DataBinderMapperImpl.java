/*
 * Turns a layout id and its inflated root view into a new binding object for one of 136 layouts. A
 * static SparseIntArray translates each R.layout key into a private number from 1 to 136.
 * getDataBinder splits those numbers into groups of 50 and hands each group to one of three
 * internalGetViewDataBinding methods. Each of those compares the view's tag with one fixed string
 * for that layout before it constructs the matching binding class, and throws when the tag
 * differs. The other overrides resolve tags to ids through LayoutIds, ids to names through
 * BrIdStringMap, and name one baseAdapters mapper as a dependency.
 */
package jp.caldato.sdk.android;

import app.favorite.ui.CommonUtils;

import app.caldato.BrIdStringMap;
import app.caldato.LayoutIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import jp.caldato.sdk.android.databinding.CaldaToActivityAuthorizationManagementBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToActivityCameraBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToActivityCreateAccountBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToActivityEkycBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToActivityForcedStopBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToActivitySettingAccountBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToActivitySplashBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToActivityTutorialBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToActivityWebTutorialBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToActivityWebViewBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToBannerSseNotificationBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToCommonCheckboxLayoutBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToDialogFundTransferAccountRegistrationCancelPreventionBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentAppealCashRegisterChargeBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentAppealDownloadAirWalletBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentAuthPasscodeResetCompletedBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentBankAccountChargeBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentBankAccountEkycDescriptionBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentBankAccountLinkViewBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentBankBranchSelectBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentBankSelectBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentBeforeLoginBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentCameraBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentCameraPictureBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentCashRegisterChargeBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentChargeBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentChargeCompleteBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentChargeHintBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentCreateAccountCompleteBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentCreateAccountStartBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentCropImageBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentEkycIdentificationRequestBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentEkycIdentifyingBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentForcedStopBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentFundTransferAccountRegistrationBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentFundTransferAccountRegistrationConfirmBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentFundTransferAccountRegistrationInformationConfirmBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentFundTransferAccountTermsBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentGiftReceiveCompleteBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentGuideRegisterBankAccountBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentHomeBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentHomeEkycCompletionBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentHomePromoteRegistrationBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentIdCardSelectorBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentIdCardUploadBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentInnerTabBankAccountChargeBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentInnerTabPaymentChargeBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentNotificationDetailBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentNotificationListBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentPaymentChargeBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentPaymentCompleteBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentPaymentDetailBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentPaymentQrBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentRIdAppealBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentRIdLinkViewBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentRemittanceInputNicknameBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentRemittanceQrCodeGeneratorBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountAddressBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountDateOfBirthBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountGenderBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountIconTakePictureBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountNameBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountNicknameBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountPhoneBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountSmsAuthBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingBankAccountNotOpenViewBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingDepositBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingGiftCodeInputBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingImportantNotesFundTransferViewBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingImportantNotesPrepaidViewBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingLicenseListBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingLinkIdSettingViewBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingLinkIdViewBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingQuitServiceCompleteViewBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingQuitServiceViewBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingSecurityBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingSoundBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingTermsOfServiceAndOthersViewBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingTermsOfServiceDetailViewBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingViewBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentStampListBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentTermsOfServiceReAgreementBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentTermsOfServiceReAgreementChildBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentTransactionHistoryBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentTransactionHistoryDetailsBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentTutorialBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentWebTutorialBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToFragmentWebViewBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToIncludeEkycIdentificationRequestDividerBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationConfirmBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToIncludeHomeButtonBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToIncludeHomeCardBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToIncludeHomeDividerBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToIncludeHomeImportantNotificationListItemBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToIncludeHomeMiscListItemBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToIncludeHomeNotificationHeaderBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToIncludeHomeNotificationListItemBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToIncludeHomeStampMiscListItemBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToIncludeItemListSettingBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetail3ColumnAccountRowBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailOrderRowBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTaxRowBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTotalRowBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTransactionAppNameBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToIncludePaymentDetailTransactionRowBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToIncludePaymentQrBalanceAndChargeButtonDividerBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToIncludeSettingDividerBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToIncludeTutorialBottomBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToIncludeTutorialPageBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToIncludeWebViewBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToItemBankHeaderBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToItemBankKanaIndexBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToItemBankSelectBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToItemListOperationIdCardSelectorMenuBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToItemListOperationSettingMenuBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToItemListSettingAccountMenuBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToItemLoadMoreFooterBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToItemNotificationListEmptyBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToItemNotificationListImportantNotificationBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToItemNotificationListNotificationBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailExpandBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailOrderBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailOrderHeaderBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailPaymentBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailReducedMessageBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailSubtotalBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailTaxBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailTotalBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToItemPaymentDetailTransactionBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToItemSettingDepositBankAccountListBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToItemSettingLicenseListBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToItemTransactionHistoryBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToItemTransactionHistoryEmptyBindingImpl;
import jp.caldato.sdk.android.databinding.CaldaToItemTransactionHistoryHeaderBindingImpl;

/**
 * Keeps no per-instance state: every call reads the static table filled once at class
 * initialization, so any number of instances answer alike. To add a layout, give it an unused
 * number, put its key in the static block, and add a case to the group method whose range holds
 * that number. A number above 150 would give getDataBinder a group index of 3, for which it has no
 * branch, so such a layout would come back as null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "not one of these layouts". A layout numbered 0 could never be told
   * apart from an unknown one and would never be bound. For this constant, (1 - 1) / 50 = 0 sends
   * it to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_COINPLUSACTIVITYAUTHORIZATIONMANAGEMENT = 1;

  /**
   * The group methods use these fields as case labels, which Java only accepts for compile-time
   * constants. They stay valid as labels only while each is a static final int initialised with a
   * literal; a value computed at run time would stop the switches from compiling.
   */
  private static final int LAYOUT_COINPLUSACTIVITYCAMERA = 2;

  private static final int LAYOUT_COINPLUSACTIVITYCREATEACCOUNT = 3;

  private static final int LAYOUT_COINPLUSACTIVITYEKYC = 4;

  private static final int LAYOUT_COINPLUSACTIVITYFORCEDSTOP = 5;

  private static final int LAYOUT_COINPLUSACTIVITYSETTINGACCOUNT = 6;

  private static final int LAYOUT_COINPLUSACTIVITYSPLASH = 7;

  private static final int LAYOUT_COINPLUSACTIVITYTUTORIAL = 8;

  private static final int LAYOUT_COINPLUSACTIVITYWEBTUTORIAL = 9;

  private static final int LAYOUT_COINPLUSACTIVITYWEBVIEW = 10;

  private static final int LAYOUT_COINPLUSBANNERSSENOTIFICATION = 11;

  private static final int LAYOUT_COINPLUSCOMMONCHECKBOXLAYOUT = 12;

  private static final int LAYOUT_COINPLUSDIALOGFUNDTRANSFERACCOUNTREGISTRATIONCANCELPREVENTION = 13;

  private static final int LAYOUT_COINPLUSFRAGMENTAPPEALCASHREGISTERCHARGE = 14;

  private static final int LAYOUT_COINPLUSFRAGMENTAPPEALDOWNLOADAIRWALLET = 15;

  private static final int LAYOUT_COINPLUSFRAGMENTAUTHPASSCODERESETCOMPLETED = 16;

  private static final int LAYOUT_COINPLUSFRAGMENTBANKACCOUNTCHARGE = 17;

  private static final int LAYOUT_COINPLUSFRAGMENTBANKACCOUNTEKYCDESCRIPTION = 18;

  private static final int LAYOUT_COINPLUSFRAGMENTBANKACCOUNTLINKVIEW = 19;

  private static final int LAYOUT_COINPLUSFRAGMENTBANKBRANCHSELECT = 20;

  private static final int LAYOUT_COINPLUSFRAGMENTBANKSELECT = 21;

  private static final int LAYOUT_COINPLUSFRAGMENTBEFORELOGIN = 22;

  private static final int LAYOUT_COINPLUSFRAGMENTCAMERA = 23;

  private static final int LAYOUT_COINPLUSFRAGMENTCAMERAPICTURE = 24;

  private static final int LAYOUT_COINPLUSFRAGMENTCASHREGISTERCHARGE = 25;

  private static final int LAYOUT_COINPLUSFRAGMENTCHARGE = 26;

  private static final int LAYOUT_COINPLUSFRAGMENTCHARGECOMPLETE = 27;

  private static final int LAYOUT_COINPLUSFRAGMENTCHARGEHINT = 28;

  private static final int LAYOUT_COINPLUSFRAGMENTCREATEACCOUNTCOMPLETE = 29;

  private static final int LAYOUT_COINPLUSFRAGMENTCREATEACCOUNTSTART = 30;

  private static final int LAYOUT_COINPLUSFRAGMENTCROPIMAGE = 31;

  private static final int LAYOUT_COINPLUSFRAGMENTEKYCIDENTIFICATIONREQUEST = 32;

  private static final int LAYOUT_COINPLUSFRAGMENTEKYCIDENTIFYING = 33;

  private static final int LAYOUT_COINPLUSFRAGMENTFORCEDSTOP = 34;

  private static final int LAYOUT_COINPLUSFRAGMENTFUNDTRANSFERACCOUNTREGISTRATION = 35;

  private static final int LAYOUT_COINPLUSFRAGMENTFUNDTRANSFERACCOUNTREGISTRATIONCONFIRM = 36;

  private static final int LAYOUT_COINPLUSFRAGMENTFUNDTRANSFERACCOUNTREGISTRATIONINFORMATIONCONFIRM = 37;

  private static final int LAYOUT_COINPLUSFRAGMENTFUNDTRANSFERACCOUNTTERMS = 38;

  private static final int LAYOUT_COINPLUSFRAGMENTGIFTRECEIVECOMPLETE = 39;

  private static final int LAYOUT_COINPLUSFRAGMENTGUIDEREGISTERBANKACCOUNT = 40;

  private static final int LAYOUT_COINPLUSFRAGMENTHOME = 41;

  private static final int LAYOUT_COINPLUSFRAGMENTHOMEEKYCCOMPLETION = 42;

  private static final int LAYOUT_COINPLUSFRAGMENTHOMEPROMOTEREGISTRATION = 43;

  private static final int LAYOUT_COINPLUSFRAGMENTIDCARDSELECTOR = 44;

  private static final int LAYOUT_COINPLUSFRAGMENTIDCARDUPLOAD = 45;

  private static final int LAYOUT_COINPLUSFRAGMENTINNERTABBANKACCOUNTCHARGE = 46;

  private static final int LAYOUT_COINPLUSFRAGMENTINNERTABPAYMENTCHARGE = 47;

  private static final int LAYOUT_COINPLUSFRAGMENTNOTIFICATIONDETAIL = 48;

  private static final int LAYOUT_COINPLUSFRAGMENTNOTIFICATIONLIST = 49;

  /**
   * Highest number of the first group: (50 - 1) / 50 = 0, so internalGetViewDataBinding0 handles
   * it, and its case is the last in that method's switch.
   */
  private static final int LAYOUT_COINPLUSFRAGMENTPAYMENTCHARGE = 50;

  /**
   * First number of the second group: (51 - 1) / 50 = 1. Renumbering a layout across this boundary
   * means moving its case to the other group method as well. Otherwise getDataBinder routes the
   * number to a switch that has no case for it.
   */
  private static final int LAYOUT_COINPLUSFRAGMENTPAYMENTCOMPLETE = 51;

  private static final int LAYOUT_COINPLUSFRAGMENTPAYMENTDETAIL = 52;

  private static final int LAYOUT_COINPLUSFRAGMENTPAYMENTQR = 53;

  /**
   * Declared before the constants valued 54 and 55, yet numbered after them. The numbers follow
   * the order of the layout names in the static block, where coin_plus_fragment_r_id_ comes before
   * coin_plus_fragment_remittance_ because '_' sorts before 'e'. The constants are declared in the
   * order of their own names, where REMITTANCE comes before RIDAPPEAL. Only the values matter for
   * routing; declaration order has no effect.
   */
  private static final int LAYOUT_COINPLUSFRAGMENTREMITTANCEINPUTNICKNAME = 56;

  private static final int LAYOUT_COINPLUSFRAGMENTREMITTANCEQRCODEGENERATOR = 57;

  /**
   * 54 and 55 fall between the payment QR layout (53) and the remittance layouts (56, 57), and (54
   * - 1) / 50 = 1 keeps both in internalGetViewDataBinding1. Java rejects duplicate case labels,
   * so giving any of 54 to 57 to a second constant in the same group would stop that switch from
   * compiling.
   */
  private static final int LAYOUT_COINPLUSFRAGMENTRIDAPPEAL = 54;

  private static final int LAYOUT_COINPLUSFRAGMENTRIDLINKVIEW = 55;

  /**
   * From here on, declaration order and the numbers agree again, rising by one per constant up to
   * 136.
   */
  private static final int LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNT = 58;

  private static final int LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNTADDRESS = 59;

  private static final int LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNTDATEOFBIRTH = 60;

  private static final int LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNTGENDER = 61;

  private static final int LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNTICONTAKEPICTURE = 62;

  private static final int LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNTNAME = 63;

  private static final int LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNTNICKNAME = 64;

  private static final int LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNTPHONE = 65;

  private static final int LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNTSMSAUTH = 66;

  private static final int LAYOUT_COINPLUSFRAGMENTSETTINGBANKACCOUNTNOTOPENVIEW = 67;

  private static final int LAYOUT_COINPLUSFRAGMENTSETTINGDEPOSIT = 68;

  private static final int LAYOUT_COINPLUSFRAGMENTSETTINGGIFTCODEINPUT = 69;

  private static final int LAYOUT_COINPLUSFRAGMENTSETTINGIMPORTANTNOTESFUNDTRANSFERVIEW = 70;

  private static final int LAYOUT_COINPLUSFRAGMENTSETTINGIMPORTANTNOTESPREPAIDVIEW = 71;

  private static final int LAYOUT_COINPLUSFRAGMENTSETTINGLICENSELIST = 72;

  private static final int LAYOUT_COINPLUSFRAGMENTSETTINGLINKIDSETTINGVIEW = 73;

  private static final int LAYOUT_COINPLUSFRAGMENTSETTINGLINKIDVIEW = 74;

  private static final int LAYOUT_COINPLUSFRAGMENTSETTINGQUITSERVICECOMPLETEVIEW = 75;

  private static final int LAYOUT_COINPLUSFRAGMENTSETTINGQUITSERVICEVIEW = 76;

  private static final int LAYOUT_COINPLUSFRAGMENTSETTINGSECURITY = 77;

  private static final int LAYOUT_COINPLUSFRAGMENTSETTINGSOUND = 78;

  private static final int LAYOUT_COINPLUSFRAGMENTSETTINGTERMSOFSERVICEANDOTHERSVIEW = 79;

  private static final int LAYOUT_COINPLUSFRAGMENTSETTINGTERMSOFSERVICEDETAILVIEW = 80;

  private static final int LAYOUT_COINPLUSFRAGMENTSETTINGVIEW = 81;

  private static final int LAYOUT_COINPLUSFRAGMENTSTAMPLIST = 82;

  private static final int LAYOUT_COINPLUSFRAGMENTTERMSOFSERVICEREAGREEMENT = 83;

  private static final int LAYOUT_COINPLUSFRAGMENTTERMSOFSERVICEREAGREEMENTCHILD = 84;

  private static final int LAYOUT_COINPLUSFRAGMENTTRANSACTIONHISTORY = 85;

  private static final int LAYOUT_COINPLUSFRAGMENTTRANSACTIONHISTORYDETAILS = 86;

  private static final int LAYOUT_COINPLUSFRAGMENTTUTORIAL = 87;

  private static final int LAYOUT_COINPLUSFRAGMENTWEBTUTORIAL = 88;

  private static final int LAYOUT_COINPLUSFRAGMENTWEBVIEW = 89;

  private static final int LAYOUT_COINPLUSINCLUDEEKYCIDENTIFICATIONREQUESTDIVIDER = 90;

  private static final int LAYOUT_COINPLUSINCLUDEFUNDTRANSFERACCOUNTREGISTRATIONCONFIRM = 91;

  private static final int LAYOUT_COINPLUSINCLUDEFUNDTRANSFERACCOUNTREGISTRATIONINFORMATIONCONFIRM = 92;

  private static final int LAYOUT_COINPLUSINCLUDEHOMEBUTTON = 93;

  private static final int LAYOUT_COINPLUSINCLUDEHOMECARD = 94;

  private static final int LAYOUT_COINPLUSINCLUDEHOMEDIVIDER = 95;

  private static final int LAYOUT_COINPLUSINCLUDEHOMEIMPORTANTNOTIFICATIONLISTITEM = 96;

  private static final int LAYOUT_COINPLUSINCLUDEHOMEMISCLISTITEM = 97;

  private static final int LAYOUT_COINPLUSINCLUDEHOMENOTIFICATIONHEADER = 98;

  private static final int LAYOUT_COINPLUSINCLUDEHOMENOTIFICATIONLISTITEM = 99;

  /**
   * Highest number of the second group: (100 - 1) / 50 = 1. Without the subtraction of 1 in
   * getDataBinder, 100 / 50 = 2 would send it to the third group, which has no case for it.
   */
  private static final int LAYOUT_COINPLUSINCLUDEHOMESTAMPMISCLISTITEM = 100;

  /**
   * First number of the third group: (101 - 1) / 50 = 2, so internalGetViewDataBinding2 handles
   * it.
   */
  private static final int LAYOUT_COINPLUSINCLUDEITEMLISTSETTING = 101;

  private static final int LAYOUT_COINPLUSINCLUDEPAYMENTDETAIL3COLUMNACCOUNTROW = 102;

  private static final int LAYOUT_COINPLUSINCLUDEPAYMENTDETAILORDERROW = 103;

  private static final int LAYOUT_COINPLUSINCLUDEPAYMENTDETAILTAXROW = 104;

  private static final int LAYOUT_COINPLUSINCLUDEPAYMENTDETAILTOTALROW = 105;

  private static final int LAYOUT_COINPLUSINCLUDEPAYMENTDETAILTRANSACTIONAPPNAME = 106;

  private static final int LAYOUT_COINPLUSINCLUDEPAYMENTDETAILTRANSACTIONROW = 107;

  private static final int LAYOUT_COINPLUSINCLUDEPAYMENTQRBALANCEANDCHARGEBUTTONDIVIDER = 108;

  private static final int LAYOUT_COINPLUSINCLUDESETTINGDIVIDER = 109;

  private static final int LAYOUT_COINPLUSINCLUDETUTORIALBOTTOM = 110;

  private static final int LAYOUT_COINPLUSINCLUDETUTORIALPAGE = 111;

  private static final int LAYOUT_COINPLUSINCLUDEWEBVIEW = 112;

  private static final int LAYOUT_COINPLUSITEMBANKHEADER = 113;

  private static final int LAYOUT_COINPLUSITEMBANKKANAINDEX = 114;

  private static final int LAYOUT_COINPLUSITEMBANKSELECT = 115;

  private static final int LAYOUT_COINPLUSITEMLISTOPERATIONIDCARDSELECTORMENU = 116;

  private static final int LAYOUT_COINPLUSITEMLISTOPERATIONSETTINGMENU = 117;

  private static final int LAYOUT_COINPLUSITEMLISTSETTINGACCOUNTMENU = 118;

  private static final int LAYOUT_COINPLUSITEMLOADMOREFOOTER = 119;

  private static final int LAYOUT_COINPLUSITEMNOTIFICATIONLISTEMPTY = 120;

  private static final int LAYOUT_COINPLUSITEMNOTIFICATIONLISTIMPORTANTNOTIFICATION = 121;

  private static final int LAYOUT_COINPLUSITEMNOTIFICATIONLISTNOTIFICATION = 122;

  private static final int LAYOUT_COINPLUSITEMPAYMENTDETAILEXPAND = 123;

  private static final int LAYOUT_COINPLUSITEMPAYMENTDETAILORDER = 124;

  private static final int LAYOUT_COINPLUSITEMPAYMENTDETAILORDERHEADER = 125;

  private static final int LAYOUT_COINPLUSITEMPAYMENTDETAILPAYMENT = 126;

  private static final int LAYOUT_COINPLUSITEMPAYMENTDETAILREDUCEDMESSAGE = 127;

  private static final int LAYOUT_COINPLUSITEMPAYMENTDETAILSUBTOTAL = 128;

  private static final int LAYOUT_COINPLUSITEMPAYMENTDETAILTAX = 129;

  private static final int LAYOUT_COINPLUSITEMPAYMENTDETAILTOTAL = 130;

  private static final int LAYOUT_COINPLUSITEMPAYMENTDETAILTRANSACTION = 131;

  private static final int LAYOUT_COINPLUSITEMSETTINGDEPOSITBANKACCOUNTLIST = 132;

  private static final int LAYOUT_COINPLUSITEMSETTINGLICENSELIST = 133;

  private static final int LAYOUT_COINPLUSITEMTRANSACTIONHISTORY = 134;

  private static final int LAYOUT_COINPLUSITEMTRANSACTIONHISTORYEMPTY = 135;

  /**
   * Highest number, equal to the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP; (136 - 1) /
   * 50 = 2. Group 2 still has room for numbers up to 150 before a new group method and a new
   * branch in getDataBinder would be needed.
   */
  private static final int LAYOUT_COINPLUSITEMTRANSACTIONHISTORYHEADER = 136;

  /**
   * Maps each key taken from an R.layout field in the static block to its private number.
   * SparseIntArray keeps its keys sorted, finds them by binary search without boxing, and returns
   * 0 from get for a missing key, which is what lets 0 mean "unmapped". The capacity of 136 equals
   * the number of put calls, so the arrays are not grown while the block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(136);

  static {
    // Runs once when the class is initialized, and nothing else in this class writes the array
    // afterwards, so every later call only reads it. Each line names a different R.layout field.
    // If two of those fields held the same value, the later put would replace the earlier number,
    // and that layout would be routed to another layout's case and fail its tag check. Entries are
    // put in ascending number order, 1 through 136.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_activity_authorization_management, LAYOUT_COINPLUSACTIVITYAUTHORIZATIONMANAGEMENT);
    // The order of these put calls does not affect lookups, because SparseIntArray orders entries
    // by key internally. Only the key-to-number pairs matter, so lines can be reordered as long as
    // each key keeps its number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_activity_camera, LAYOUT_COINPLUSACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_activity_create_account, LAYOUT_COINPLUSACTIVITYCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_activity_ekyc, LAYOUT_COINPLUSACTIVITYEKYC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_activity_forced_stop, LAYOUT_COINPLUSACTIVITYFORCEDSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_activity_setting_account, LAYOUT_COINPLUSACTIVITYSETTINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_activity_splash, LAYOUT_COINPLUSACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_activity_tutorial, LAYOUT_COINPLUSACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_activity_web_tutorial, LAYOUT_COINPLUSACTIVITYWEBTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_activity_web_view, LAYOUT_COINPLUSACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_banner_sse_notification, LAYOUT_COINPLUSBANNERSSENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_common_checkbox_layout, LAYOUT_COINPLUSCOMMONCHECKBOXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_dialog_fund_transfer_account_registration_cancel_prevention, LAYOUT_COINPLUSDIALOGFUNDTRANSFERACCOUNTREGISTRATIONCANCELPREVENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_appeal_cash_register_charge, LAYOUT_COINPLUSFRAGMENTAPPEALCASHREGISTERCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_appeal_download_air_wallet, LAYOUT_COINPLUSFRAGMENTAPPEALDOWNLOADAIRWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_auth_passcode_reset_completed, LAYOUT_COINPLUSFRAGMENTAUTHPASSCODERESETCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_bank_account_charge, LAYOUT_COINPLUSFRAGMENTBANKACCOUNTCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_bank_account_ekyc_description, LAYOUT_COINPLUSFRAGMENTBANKACCOUNTEKYCDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_bank_account_link_view, LAYOUT_COINPLUSFRAGMENTBANKACCOUNTLINKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_bank_branch_select, LAYOUT_COINPLUSFRAGMENTBANKBRANCHSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_bank_select, LAYOUT_COINPLUSFRAGMENTBANKSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_before_login, LAYOUT_COINPLUSFRAGMENTBEFORELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_camera, LAYOUT_COINPLUSFRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_camera_picture, LAYOUT_COINPLUSFRAGMENTCAMERAPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_cash_register_charge, LAYOUT_COINPLUSFRAGMENTCASHREGISTERCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_charge, LAYOUT_COINPLUSFRAGMENTCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_charge_complete, LAYOUT_COINPLUSFRAGMENTCHARGECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_charge_hint, LAYOUT_COINPLUSFRAGMENTCHARGEHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_create_account_complete, LAYOUT_COINPLUSFRAGMENTCREATEACCOUNTCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_create_account_start, LAYOUT_COINPLUSFRAGMENTCREATEACCOUNTSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_crop_image, LAYOUT_COINPLUSFRAGMENTCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_ekyc_identification_request, LAYOUT_COINPLUSFRAGMENTEKYCIDENTIFICATIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_ekyc_identifying, LAYOUT_COINPLUSFRAGMENTEKYCIDENTIFYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_forced_stop, LAYOUT_COINPLUSFRAGMENTFORCEDSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_fund_transfer_account_registration, LAYOUT_COINPLUSFRAGMENTFUNDTRANSFERACCOUNTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_fund_transfer_account_registration_confirm, LAYOUT_COINPLUSFRAGMENTFUNDTRANSFERACCOUNTREGISTRATIONCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_fund_transfer_account_registration_information_confirm, LAYOUT_COINPLUSFRAGMENTFUNDTRANSFERACCOUNTREGISTRATIONINFORMATIONCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_fund_transfer_account_terms, LAYOUT_COINPLUSFRAGMENTFUNDTRANSFERACCOUNTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_gift_receive_complete, LAYOUT_COINPLUSFRAGMENTGIFTRECEIVECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_guide_register_bank_account, LAYOUT_COINPLUSFRAGMENTGUIDEREGISTERBANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_home, LAYOUT_COINPLUSFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_home_ekyc_completion, LAYOUT_COINPLUSFRAGMENTHOMEEKYCCOMPLETION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_home_promote_registration, LAYOUT_COINPLUSFRAGMENTHOMEPROMOTEREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_id_card_selector, LAYOUT_COINPLUSFRAGMENTIDCARDSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_id_card_upload, LAYOUT_COINPLUSFRAGMENTIDCARDUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_inner_tab_bank_account_charge, LAYOUT_COINPLUSFRAGMENTINNERTABBANKACCOUNTCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_inner_tab_payment_charge, LAYOUT_COINPLUSFRAGMENTINNERTABPAYMENTCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_notification_detail, LAYOUT_COINPLUSFRAGMENTNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_notification_list, LAYOUT_COINPLUSFRAGMENTNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_payment_charge, LAYOUT_COINPLUSFRAGMENTPAYMENTCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_payment_complete, LAYOUT_COINPLUSFRAGMENTPAYMENTCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_payment_detail, LAYOUT_COINPLUSFRAGMENTPAYMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_payment_qr, LAYOUT_COINPLUSFRAGMENTPAYMENTQR);
    // These two entries come before the remittance entries, matching their numbers 54 and 55
    // rather than the order in which their constants are declared.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_r_id_appeal, LAYOUT_COINPLUSFRAGMENTRIDAPPEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_r_id_link_view, LAYOUT_COINPLUSFRAGMENTRIDLINKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_remittance_input_nickname, LAYOUT_COINPLUSFRAGMENTREMITTANCEINPUTNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_remittance_qr_code_generator, LAYOUT_COINPLUSFRAGMENTREMITTANCEQRCODEGENERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_setting_account, LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_setting_account_address, LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_setting_account_date_of_birth, LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNTDATEOFBIRTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_setting_account_gender, LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNTGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_setting_account_icon_take_picture, LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNTICONTAKEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_setting_account_name, LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_setting_account_nickname, LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNTNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_setting_account_phone, LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_setting_account_sms_auth, LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNTSMSAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_setting_bank_account_not_open_view, LAYOUT_COINPLUSFRAGMENTSETTINGBANKACCOUNTNOTOPENVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_setting_deposit, LAYOUT_COINPLUSFRAGMENTSETTINGDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_setting_gift_code_input, LAYOUT_COINPLUSFRAGMENTSETTINGGIFTCODEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_setting_important_notes_fund_transfer_view, LAYOUT_COINPLUSFRAGMENTSETTINGIMPORTANTNOTESFUNDTRANSFERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_setting_important_notes_prepaid_view, LAYOUT_COINPLUSFRAGMENTSETTINGIMPORTANTNOTESPREPAIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_setting_license_list, LAYOUT_COINPLUSFRAGMENTSETTINGLICENSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_setting_link_id_setting_view, LAYOUT_COINPLUSFRAGMENTSETTINGLINKIDSETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_setting_link_id_view, LAYOUT_COINPLUSFRAGMENTSETTINGLINKIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_setting_quit_service_complete_view, LAYOUT_COINPLUSFRAGMENTSETTINGQUITSERVICECOMPLETEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_setting_quit_service_view, LAYOUT_COINPLUSFRAGMENTSETTINGQUITSERVICEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_setting_security, LAYOUT_COINPLUSFRAGMENTSETTINGSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_setting_sound, LAYOUT_COINPLUSFRAGMENTSETTINGSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_setting_terms_of_service_and_others_view, LAYOUT_COINPLUSFRAGMENTSETTINGTERMSOFSERVICEANDOTHERSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_setting_terms_of_service_detail_view, LAYOUT_COINPLUSFRAGMENTSETTINGTERMSOFSERVICEDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_setting_view, LAYOUT_COINPLUSFRAGMENTSETTINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_stamp_list, LAYOUT_COINPLUSFRAGMENTSTAMPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_terms_of_service_re_agreement, LAYOUT_COINPLUSFRAGMENTTERMSOFSERVICEREAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_terms_of_service_re_agreement_child, LAYOUT_COINPLUSFRAGMENTTERMSOFSERVICEREAGREEMENTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_transaction_history, LAYOUT_COINPLUSFRAGMENTTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_transaction_history_details, LAYOUT_COINPLUSFRAGMENTTRANSACTIONHISTORYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_tutorial, LAYOUT_COINPLUSFRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_web_tutorial, LAYOUT_COINPLUSFRAGMENTWEBTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_fragment_web_view, LAYOUT_COINPLUSFRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_include_ekyc_identification_request_divider, LAYOUT_COINPLUSINCLUDEEKYCIDENTIFICATIONREQUESTDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_include_fund_transfer_account_registration_confirm, LAYOUT_COINPLUSINCLUDEFUNDTRANSFERACCOUNTREGISTRATIONCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_include_fund_transfer_account_registration_information_confirm, LAYOUT_COINPLUSINCLUDEFUNDTRANSFERACCOUNTREGISTRATIONINFORMATIONCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_include_home_button, LAYOUT_COINPLUSINCLUDEHOMEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_include_home_card, LAYOUT_COINPLUSINCLUDEHOMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_include_home_divider, LAYOUT_COINPLUSINCLUDEHOMEDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_include_home_important_notification_list_item, LAYOUT_COINPLUSINCLUDEHOMEIMPORTANTNOTIFICATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_include_home_misc_list_item, LAYOUT_COINPLUSINCLUDEHOMEMISCLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_include_home_notification_header, LAYOUT_COINPLUSINCLUDEHOMENOTIFICATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_include_home_notification_list_item, LAYOUT_COINPLUSINCLUDEHOMENOTIFICATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_include_home_stamp_misc_list_item, LAYOUT_COINPLUSINCLUDEHOMESTAMPMISCLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_include_item_list_setting, LAYOUT_COINPLUSINCLUDEITEMLISTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_include_payment_detail_3_column_account_row, LAYOUT_COINPLUSINCLUDEPAYMENTDETAIL3COLUMNACCOUNTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_include_payment_detail_order_row, LAYOUT_COINPLUSINCLUDEPAYMENTDETAILORDERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_include_payment_detail_tax_row, LAYOUT_COINPLUSINCLUDEPAYMENTDETAILTAXROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_include_payment_detail_total_row, LAYOUT_COINPLUSINCLUDEPAYMENTDETAILTOTALROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_include_payment_detail_transaction_app_name, LAYOUT_COINPLUSINCLUDEPAYMENTDETAILTRANSACTIONAPPNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_include_payment_detail_transaction_row, LAYOUT_COINPLUSINCLUDEPAYMENTDETAILTRANSACTIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_include_payment_qr_balance_and_charge_button_divider, LAYOUT_COINPLUSINCLUDEPAYMENTQRBALANCEANDCHARGEBUTTONDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_include_setting_divider, LAYOUT_COINPLUSINCLUDESETTINGDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_include_tutorial_bottom, LAYOUT_COINPLUSINCLUDETUTORIALBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_include_tutorial_page, LAYOUT_COINPLUSINCLUDETUTORIALPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_include_web_view, LAYOUT_COINPLUSINCLUDEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_item_bank_header, LAYOUT_COINPLUSITEMBANKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_item_bank_kana_index, LAYOUT_COINPLUSITEMBANKKANAINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_item_bank_select, LAYOUT_COINPLUSITEMBANKSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_item_list_operation_id_card_selector_menu, LAYOUT_COINPLUSITEMLISTOPERATIONIDCARDSELECTORMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_item_list_operation_setting_menu, LAYOUT_COINPLUSITEMLISTOPERATIONSETTINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_item_list_setting_account_menu, LAYOUT_COINPLUSITEMLISTSETTINGACCOUNTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_item_load_more_footer, LAYOUT_COINPLUSITEMLOADMOREFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_item_notification_list_empty, LAYOUT_COINPLUSITEMNOTIFICATIONLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_item_notification_list_important_notification, LAYOUT_COINPLUSITEMNOTIFICATIONLISTIMPORTANTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_item_notification_list_notification, LAYOUT_COINPLUSITEMNOTIFICATIONLISTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_item_payment_detail_expand, LAYOUT_COINPLUSITEMPAYMENTDETAILEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_item_payment_detail_order, LAYOUT_COINPLUSITEMPAYMENTDETAILORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_item_payment_detail_order_header, LAYOUT_COINPLUSITEMPAYMENTDETAILORDERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_item_payment_detail_payment, LAYOUT_COINPLUSITEMPAYMENTDETAILPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_item_payment_detail_reduced_message, LAYOUT_COINPLUSITEMPAYMENTDETAILREDUCEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_item_payment_detail_subtotal, LAYOUT_COINPLUSITEMPAYMENTDETAILSUBTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_item_payment_detail_tax, LAYOUT_COINPLUSITEMPAYMENTDETAILTAX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_item_payment_detail_total, LAYOUT_COINPLUSITEMPAYMENTDETAILTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_item_payment_detail_transaction, LAYOUT_COINPLUSITEMPAYMENTDETAILTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_item_setting_deposit_bank_account_list, LAYOUT_COINPLUSITEMSETTINGDEPOSITBANKACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_item_setting_license_list, LAYOUT_COINPLUSITEMSETTINGLICENSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_item_transaction_history, LAYOUT_COINPLUSITEMTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_item_transaction_history_empty, LAYOUT_COINPLUSITEMTRANSACTIONHISTORYEMPTY);
    // Last of the 136 entries. A key that is not put in this block makes getDataBinder return null
    // for its layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_plus_item_transaction_history_header, LAYOUT_COINPLUSITEMTRANSACTIONHISTORYHEADER);
  }

  /**
   * Returns a new binding for a single root view, or null when layoutId has no entry in
   * INTERNAL_LAYOUT_ID_LOOKUP. For a mapped layout the result is never null, because every number
   * from 1 to 136 has a case in its group's switch. Problems surface as exceptions instead: a
   * RuntimeException when the view has no tag, and an IllegalArgumentException from the group
   * method when the tag is not the one expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unmapped layoutId comes back as 0 from SparseIntArray.get rather than as an error. The
    // key put with LAYOUT_COINPLUSFRAGMENTHOME gives 41 here; any key absent from the static block
    // gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only for mapped layouts, so an unknown layoutId paired with an untagged view
    // returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // Read once and passed down, so the group methods never call getTag themselves and all see
      // the same value.
      final Object tag = view.getTag();
      // A mapped layout's root must carry a tag, because the group methods decide validity by
      // comparing it with a fixed string. Failing here with a RuntimeException keeps a null from
      // reaching that comparison, where it would only show up as an ordinary mismatch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked routing: 50 gives (50 - 1) / 50 = 0; 51 gives 1; 100 gives 1; 101 gives 2; 136
      // gives 2. Integer division truncates, and subtracting 1 first is what keeps 50 and 100 in
      // the lower group, where their cases live.
      if (methodIndex == 0) {
        // Group 0 covers 1 to 50. Each group method either returns a binding or throws for a
        // number in its range, so nothing after the matching branch runs for a mapped layout.
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // Group 1 covers 51 to 100. Each branch returns directly, so at most one group method runs
      // per call.
      if (methodIndex == 1) {
        // Example trace: the key put with LAYOUT_COINPLUSFRAGMENTPAYMENTQR gives 53, and (53 - 1)
        // / 50 = 1 selects this call. The switch then reaches case 53, and a view tagged
        // "layout/coin_plus_fragment_payment_qr_0" yields a new
        // CaldaToFragmentPaymentQrBindingImpl.
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 2) {
        // Group 2 covers 101 to 136. No branch exists for index 3 or above, so a number above 150
        // would skip every call and fall through to the null below.
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for an unmapped layoutId, and for a group index that has no branch above.
    return null;
  }

  /**
   * Handles numbers 1 to 50, one case each. A case succeeds only when the tag equals that layout's
   * fixed string, and then constructs that layout's binding class from the component and the view;
   * any other tag ends in IllegalArgumentException. The method is private and called only from
   * getDataBinder, which has already rejected a null tag, so tag is non-null here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch is on the private number, not on the caller's layoutId, so these cases depend
    // only on the values of the constants above and never on the R.layout values.
    switch(internalId) {
      // The case label is the constant, so renumbering a layout only requires changing its
      // constant, provided the new number stays within 1 to 50. Otherwise the case must move to
      // the group method that covers the new number.
      case  LAYOUT_COINPLUSACTIVITYAUTHORIZATIONMANAGEMENT: {
        // Equality is exact: case, the layout/ prefix and the _0 suffix must all match. Calling
        // equals on the literal lets tag be any Object; a non-String tag simply compares false and
        // leads to the throw below.
        if ("layout/coin_plus_activity_authorization_management_0".equals(tag)) {
          // A new binding object is built on every successful call. Nothing is cached here, so
          // asking twice for the same view yields two distinct objects.
          return new CaldaToActivityAuthorizationManagementBindingImpl(component, view);
        }
        // The message is built from the received tag and a fixed text through CommonUtils.concat,
        // so the exception reports what the view actually carried. A mismatch between layoutId and
        // the view also lands here, since a view from another layout carries that other layout's
        // tag.
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_activity_authorization_management is invalid. Received: "));
      }
      // Every case has the same three parts: the label, the exact tag test with construction, and
      // the throw. A case whose block ended without the throw would fall through into the next
      // case's block and run that layout's tag test instead.
      case  LAYOUT_COINPLUSACTIVITYCAMERA: {
        if ("layout/coin_plus_activity_camera_0".equals(tag)) {
          return new CaldaToActivityCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_activity_camera is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSACTIVITYCREATEACCOUNT: {
        if ("layout/coin_plus_activity_create_account_0".equals(tag)) {
          return new CaldaToActivityCreateAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_activity_create_account is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSACTIVITYEKYC: {
        if ("layout/coin_plus_activity_ekyc_0".equals(tag)) {
          return new CaldaToActivityEkycBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_activity_ekyc is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSACTIVITYFORCEDSTOP: {
        if ("layout/coin_plus_activity_forced_stop_0".equals(tag)) {
          return new CaldaToActivityForcedStopBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_activity_forced_stop is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSACTIVITYSETTINGACCOUNT: {
        if ("layout/coin_plus_activity_setting_account_0".equals(tag)) {
          return new CaldaToActivitySettingAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_activity_setting_account is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSACTIVITYSPLASH: {
        if ("layout/coin_plus_activity_splash_0".equals(tag)) {
          return new CaldaToActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_activity_splash is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSACTIVITYTUTORIAL: {
        if ("layout/coin_plus_activity_tutorial_0".equals(tag)) {
          return new CaldaToActivityTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_activity_tutorial is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSACTIVITYWEBTUTORIAL: {
        if ("layout/coin_plus_activity_web_tutorial_0".equals(tag)) {
          return new CaldaToActivityWebTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_activity_web_tutorial is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSACTIVITYWEBVIEW: {
        if ("layout/coin_plus_activity_web_view_0".equals(tag)) {
          return new CaldaToActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_activity_web_view is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSBANNERSSENOTIFICATION: {
        if ("layout/coin_plus_banner_sse_notification_0".equals(tag)) {
          return new CaldaToBannerSseNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_banner_sse_notification is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSCOMMONCHECKBOXLAYOUT: {
        if ("layout/coin_plus_common_checkbox_layout_0".equals(tag)) {
          return new CaldaToCommonCheckboxLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_common_checkbox_layout is invalid. Received: "));
      }
      // The long layout name appears in the R.layout field used in the static block, in this
      // literal and in the error text. If the name changes, all of them must change together, or
      // the lookup finds nothing or the tag check fails.
      case  LAYOUT_COINPLUSDIALOGFUNDTRANSFERACCOUNTREGISTRATIONCANCELPREVENTION: {
        if ("layout/coin_plus_dialog_fund_transfer_account_registration_cancel_prevention_0".equals(tag)) {
          return new CaldaToDialogFundTransferAccountRegistrationCancelPreventionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_dialog_fund_transfer_account_registration_cancel_prevention is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTAPPEALCASHREGISTERCHARGE: {
        if ("layout/coin_plus_fragment_appeal_cash_register_charge_0".equals(tag)) {
          return new CaldaToFragmentAppealCashRegisterChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_appeal_cash_register_charge is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTAPPEALDOWNLOADAIRWALLET: {
        if ("layout/coin_plus_fragment_appeal_download_air_wallet_0".equals(tag)) {
          return new CaldaToFragmentAppealDownloadAirWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_appeal_download_air_wallet is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTAUTHPASSCODERESETCOMPLETED: {
        if ("layout/coin_plus_fragment_auth_passcode_reset_completed_0".equals(tag)) {
          return new CaldaToFragmentAuthPasscodeResetCompletedBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_auth_passcode_reset_completed is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTBANKACCOUNTCHARGE: {
        if ("layout/coin_plus_fragment_bank_account_charge_0".equals(tag)) {
          return new CaldaToFragmentBankAccountChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_bank_account_charge is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTBANKACCOUNTEKYCDESCRIPTION: {
        if ("layout/coin_plus_fragment_bank_account_ekyc_description_0".equals(tag)) {
          return new CaldaToFragmentBankAccountEkycDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_bank_account_ekyc_description is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTBANKACCOUNTLINKVIEW: {
        if ("layout/coin_plus_fragment_bank_account_link_view_0".equals(tag)) {
          return new CaldaToFragmentBankAccountLinkViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_bank_account_link_view is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTBANKBRANCHSELECT: {
        if ("layout/coin_plus_fragment_bank_branch_select_0".equals(tag)) {
          return new CaldaToFragmentBankBranchSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_bank_branch_select is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTBANKSELECT: {
        if ("layout/coin_plus_fragment_bank_select_0".equals(tag)) {
          return new CaldaToFragmentBankSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_bank_select is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTBEFORELOGIN: {
        if ("layout/coin_plus_fragment_before_login_0".equals(tag)) {
          return new CaldaToFragmentBeforeLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_before_login is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTCAMERA: {
        if ("layout/coin_plus_fragment_camera_0".equals(tag)) {
          return new CaldaToFragmentCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_camera is invalid. Received: "));
      }
      // This layout's name begins with the name of the camera layout just above. Because the
      // comparison is exact equality including the _0 suffix, a view from one of the two never
      // matches the other's case.
      case  LAYOUT_COINPLUSFRAGMENTCAMERAPICTURE: {
        if ("layout/coin_plus_fragment_camera_picture_0".equals(tag)) {
          return new CaldaToFragmentCameraPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_camera_picture is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTCASHREGISTERCHARGE: {
        if ("layout/coin_plus_fragment_cash_register_charge_0".equals(tag)) {
          return new CaldaToFragmentCashRegisterChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_cash_register_charge is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTCHARGE: {
        if ("layout/coin_plus_fragment_charge_0".equals(tag)) {
          return new CaldaToFragmentChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_charge is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTCHARGECOMPLETE: {
        if ("layout/coin_plus_fragment_charge_complete_0".equals(tag)) {
          return new CaldaToFragmentChargeCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_charge_complete is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTCHARGEHINT: {
        if ("layout/coin_plus_fragment_charge_hint_0".equals(tag)) {
          return new CaldaToFragmentChargeHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_charge_hint is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTCREATEACCOUNTCOMPLETE: {
        if ("layout/coin_plus_fragment_create_account_complete_0".equals(tag)) {
          return new CaldaToFragmentCreateAccountCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_create_account_complete is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTCREATEACCOUNTSTART: {
        if ("layout/coin_plus_fragment_create_account_start_0".equals(tag)) {
          return new CaldaToFragmentCreateAccountStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_create_account_start is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTCROPIMAGE: {
        if ("layout/coin_plus_fragment_crop_image_0".equals(tag)) {
          return new CaldaToFragmentCropImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_crop_image is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTEKYCIDENTIFICATIONREQUEST: {
        if ("layout/coin_plus_fragment_ekyc_identification_request_0".equals(tag)) {
          return new CaldaToFragmentEkycIdentificationRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_ekyc_identification_request is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTEKYCIDENTIFYING: {
        if ("layout/coin_plus_fragment_ekyc_identifying_0".equals(tag)) {
          return new CaldaToFragmentEkycIdentifyingBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_ekyc_identifying is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTFORCEDSTOP: {
        if ("layout/coin_plus_fragment_forced_stop_0".equals(tag)) {
          return new CaldaToFragmentForcedStopBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_forced_stop is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTFUNDTRANSFERACCOUNTREGISTRATION: {
        if ("layout/coin_plus_fragment_fund_transfer_account_registration_0".equals(tag)) {
          return new CaldaToFragmentFundTransferAccountRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_fund_transfer_account_registration is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTFUNDTRANSFERACCOUNTREGISTRATIONCONFIRM: {
        if ("layout/coin_plus_fragment_fund_transfer_account_registration_confirm_0".equals(tag)) {
          return new CaldaToFragmentFundTransferAccountRegistrationConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_fund_transfer_account_registration_confirm is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTFUNDTRANSFERACCOUNTREGISTRATIONINFORMATIONCONFIRM: {
        if ("layout/coin_plus_fragment_fund_transfer_account_registration_information_confirm_0".equals(tag)) {
          return new CaldaToFragmentFundTransferAccountRegistrationInformationConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_fund_transfer_account_registration_information_confirm is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTFUNDTRANSFERACCOUNTTERMS: {
        if ("layout/coin_plus_fragment_fund_transfer_account_terms_0".equals(tag)) {
          return new CaldaToFragmentFundTransferAccountTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_fund_transfer_account_terms is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTGIFTRECEIVECOMPLETE: {
        if ("layout/coin_plus_fragment_gift_receive_complete_0".equals(tag)) {
          return new CaldaToFragmentGiftReceiveCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_gift_receive_complete is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTGUIDEREGISTERBANKACCOUNT: {
        if ("layout/coin_plus_fragment_guide_register_bank_account_0".equals(tag)) {
          return new CaldaToFragmentGuideRegisterBankAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_guide_register_bank_account is invalid. Received: "));
      }
      // Only the tag "layout/coin_plus_fragment_home_0" is accepted here. The layouts whose names
      // start with coin_plus_include_home_ (93 to 100) have their own cases and tags in
      // internalGetViewDataBinding1.
      case  LAYOUT_COINPLUSFRAGMENTHOME: {
        if ("layout/coin_plus_fragment_home_0".equals(tag)) {
          return new CaldaToFragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_home is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTHOMEEKYCCOMPLETION: {
        if ("layout/coin_plus_fragment_home_ekyc_completion_0".equals(tag)) {
          return new CaldaToFragmentHomeEkycCompletionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_home_ekyc_completion is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTHOMEPROMOTEREGISTRATION: {
        if ("layout/coin_plus_fragment_home_promote_registration_0".equals(tag)) {
          return new CaldaToFragmentHomePromoteRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_home_promote_registration is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTIDCARDSELECTOR: {
        if ("layout/coin_plus_fragment_id_card_selector_0".equals(tag)) {
          return new CaldaToFragmentIdCardSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_id_card_selector is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTIDCARDUPLOAD: {
        if ("layout/coin_plus_fragment_id_card_upload_0".equals(tag)) {
          return new CaldaToFragmentIdCardUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_id_card_upload is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTINNERTABBANKACCOUNTCHARGE: {
        if ("layout/coin_plus_fragment_inner_tab_bank_account_charge_0".equals(tag)) {
          return new CaldaToFragmentInnerTabBankAccountChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_inner_tab_bank_account_charge is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTINNERTABPAYMENTCHARGE: {
        if ("layout/coin_plus_fragment_inner_tab_payment_charge_0".equals(tag)) {
          return new CaldaToFragmentInnerTabPaymentChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_inner_tab_payment_charge is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTNOTIFICATIONDETAIL: {
        if ("layout/coin_plus_fragment_notification_detail_0".equals(tag)) {
          return new CaldaToFragmentNotificationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_notification_detail is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTNOTIFICATIONLIST: {
        if ("layout/coin_plus_fragment_notification_list_0".equals(tag)) {
          return new CaldaToFragmentNotificationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_notification_list is invalid. Received: "));
      }
      // Last case in this switch. There is none for 51, so a number above 50 passed here directly
      // would reach the null return below.
      case  LAYOUT_COINPLUSFRAGMENTPAYMENTCHARGE: {
        if ("layout/coin_plus_fragment_payment_charge_0".equals(tag)) {
          return new CaldaToFragmentPaymentChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_payment_charge is invalid. Received: "));
      }
    }
    // Returned only for a number with no case above. getDataBinder sends this method only numbers
    // 1 to 50, and each of them has a case.
    return null;
  }

  /**
   * Handles numbers 51 to 100 with the same pattern: test the tag, then construct. It receives a
   * tag already checked for null and returns a fresh binding, or throws IllegalArgumentException
   * when the tag is not the expected string for the chosen layout.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Case order here puts 54 and 55 after 53 and before 56. The order of case labels does not
    // affect which one matches; only their values do.
    switch(internalId) {
      case  LAYOUT_COINPLUSFRAGMENTPAYMENTCOMPLETE: {
        if ("layout/coin_plus_fragment_payment_complete_0".equals(tag)) {
          return new CaldaToFragmentPaymentCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_payment_complete is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTPAYMENTDETAIL: {
        if ("layout/coin_plus_fragment_payment_detail_0".equals(tag)) {
          return new CaldaToFragmentPaymentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_payment_detail is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTPAYMENTQR: {
        if ("layout/coin_plus_fragment_payment_qr_0".equals(tag)) {
          return new CaldaToFragmentPaymentQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_payment_qr is invalid. Received: "));
      }
      // The tag spells r_id with underscores while the binding class spells RId. Only the string
      // comparison decides a match, so the class name plays no part in it.
      case  LAYOUT_COINPLUSFRAGMENTRIDAPPEAL: {
        if ("layout/coin_plus_fragment_r_id_appeal_0".equals(tag)) {
          return new CaldaToFragmentRIdAppealBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_r_id_appeal is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTRIDLINKVIEW: {
        if ("layout/coin_plus_fragment_r_id_link_view_0".equals(tag)) {
          return new CaldaToFragmentRIdLinkViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_r_id_link_view is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTREMITTANCEINPUTNICKNAME: {
        if ("layout/coin_plus_fragment_remittance_input_nickname_0".equals(tag)) {
          return new CaldaToFragmentRemittanceInputNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_remittance_input_nickname is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTREMITTANCEQRCODEGENERATOR: {
        if ("layout/coin_plus_fragment_remittance_qr_code_generator_0".equals(tag)) {
          return new CaldaToFragmentRemittanceQrCodeGeneratorBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_remittance_qr_code_generator is invalid. Received: "));
      }
      // Numbers run without gaps from 51 to 100, so a new layout cannot be slotted into this range
      // without renumbering later ones. Taking an unused number above 136 leaves every existing
      // case untouched.
      case  LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNT: {
        if ("layout/coin_plus_fragment_setting_account_0".equals(tag)) {
          return new CaldaToFragmentSettingAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_setting_account is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNTADDRESS: {
        if ("layout/coin_plus_fragment_setting_account_address_0".equals(tag)) {
          return new CaldaToFragmentSettingAccountAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_setting_account_address is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNTDATEOFBIRTH: {
        if ("layout/coin_plus_fragment_setting_account_date_of_birth_0".equals(tag)) {
          return new CaldaToFragmentSettingAccountDateOfBirthBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_setting_account_date_of_birth is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNTGENDER: {
        if ("layout/coin_plus_fragment_setting_account_gender_0".equals(tag)) {
          return new CaldaToFragmentSettingAccountGenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_setting_account_gender is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNTICONTAKEPICTURE: {
        if ("layout/coin_plus_fragment_setting_account_icon_take_picture_0".equals(tag)) {
          return new CaldaToFragmentSettingAccountIconTakePictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_setting_account_icon_take_picture is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNTNAME: {
        if ("layout/coin_plus_fragment_setting_account_name_0".equals(tag)) {
          return new CaldaToFragmentSettingAccountNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_setting_account_name is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNTNICKNAME: {
        if ("layout/coin_plus_fragment_setting_account_nickname_0".equals(tag)) {
          return new CaldaToFragmentSettingAccountNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_setting_account_nickname is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNTPHONE: {
        if ("layout/coin_plus_fragment_setting_account_phone_0".equals(tag)) {
          return new CaldaToFragmentSettingAccountPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_setting_account_phone is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTSETTINGACCOUNTSMSAUTH: {
        if ("layout/coin_plus_fragment_setting_account_sms_auth_0".equals(tag)) {
          return new CaldaToFragmentSettingAccountSmsAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_setting_account_sms_auth is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTSETTINGBANKACCOUNTNOTOPENVIEW: {
        if ("layout/coin_plus_fragment_setting_bank_account_not_open_view_0".equals(tag)) {
          return new CaldaToFragmentSettingBankAccountNotOpenViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_setting_bank_account_not_open_view is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTSETTINGDEPOSIT: {
        if ("layout/coin_plus_fragment_setting_deposit_0".equals(tag)) {
          return new CaldaToFragmentSettingDepositBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_setting_deposit is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTSETTINGGIFTCODEINPUT: {
        if ("layout/coin_plus_fragment_setting_gift_code_input_0".equals(tag)) {
          return new CaldaToFragmentSettingGiftCodeInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_setting_gift_code_input is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTSETTINGIMPORTANTNOTESFUNDTRANSFERVIEW: {
        if ("layout/coin_plus_fragment_setting_important_notes_fund_transfer_view_0".equals(tag)) {
          return new CaldaToFragmentSettingImportantNotesFundTransferViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_setting_important_notes_fund_transfer_view is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTSETTINGIMPORTANTNOTESPREPAIDVIEW: {
        if ("layout/coin_plus_fragment_setting_important_notes_prepaid_view_0".equals(tag)) {
          return new CaldaToFragmentSettingImportantNotesPrepaidViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_setting_important_notes_prepaid_view is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTSETTINGLICENSELIST: {
        if ("layout/coin_plus_fragment_setting_license_list_0".equals(tag)) {
          return new CaldaToFragmentSettingLicenseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_setting_license_list is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTSETTINGLINKIDSETTINGVIEW: {
        if ("layout/coin_plus_fragment_setting_link_id_setting_view_0".equals(tag)) {
          return new CaldaToFragmentSettingLinkIdSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_setting_link_id_setting_view is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTSETTINGLINKIDVIEW: {
        if ("layout/coin_plus_fragment_setting_link_id_view_0".equals(tag)) {
          return new CaldaToFragmentSettingLinkIdViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_setting_link_id_view is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTSETTINGQUITSERVICECOMPLETEVIEW: {
        if ("layout/coin_plus_fragment_setting_quit_service_complete_view_0".equals(tag)) {
          return new CaldaToFragmentSettingQuitServiceCompleteViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_setting_quit_service_complete_view is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTSETTINGQUITSERVICEVIEW: {
        if ("layout/coin_plus_fragment_setting_quit_service_view_0".equals(tag)) {
          return new CaldaToFragmentSettingQuitServiceViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_setting_quit_service_view is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTSETTINGSECURITY: {
        if ("layout/coin_plus_fragment_setting_security_0".equals(tag)) {
          return new CaldaToFragmentSettingSecurityBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_setting_security is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTSETTINGSOUND: {
        if ("layout/coin_plus_fragment_setting_sound_0".equals(tag)) {
          return new CaldaToFragmentSettingSoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_setting_sound is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTSETTINGTERMSOFSERVICEANDOTHERSVIEW: {
        if ("layout/coin_plus_fragment_setting_terms_of_service_and_others_view_0".equals(tag)) {
          return new CaldaToFragmentSettingTermsOfServiceAndOthersViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_setting_terms_of_service_and_others_view is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTSETTINGTERMSOFSERVICEDETAILVIEW: {
        if ("layout/coin_plus_fragment_setting_terms_of_service_detail_view_0".equals(tag)) {
          return new CaldaToFragmentSettingTermsOfServiceDetailViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_setting_terms_of_service_detail_view is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTSETTINGVIEW: {
        if ("layout/coin_plus_fragment_setting_view_0".equals(tag)) {
          return new CaldaToFragmentSettingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_setting_view is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTSTAMPLIST: {
        if ("layout/coin_plus_fragment_stamp_list_0".equals(tag)) {
          return new CaldaToFragmentStampListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_stamp_list is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTTERMSOFSERVICEREAGREEMENT: {
        if ("layout/coin_plus_fragment_terms_of_service_re_agreement_0".equals(tag)) {
          return new CaldaToFragmentTermsOfServiceReAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_terms_of_service_re_agreement is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTTERMSOFSERVICEREAGREEMENTCHILD: {
        if ("layout/coin_plus_fragment_terms_of_service_re_agreement_child_0".equals(tag)) {
          return new CaldaToFragmentTermsOfServiceReAgreementChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_terms_of_service_re_agreement_child is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTTRANSACTIONHISTORY: {
        if ("layout/coin_plus_fragment_transaction_history_0".equals(tag)) {
          return new CaldaToFragmentTransactionHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_transaction_history is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTTRANSACTIONHISTORYDETAILS: {
        if ("layout/coin_plus_fragment_transaction_history_details_0".equals(tag)) {
          return new CaldaToFragmentTransactionHistoryDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_transaction_history_details is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTTUTORIAL: {
        if ("layout/coin_plus_fragment_tutorial_0".equals(tag)) {
          return new CaldaToFragmentTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_tutorial is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSFRAGMENTWEBTUTORIAL: {
        if ("layout/coin_plus_fragment_web_tutorial_0".equals(tag)) {
          return new CaldaToFragmentWebTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_web_tutorial is invalid. Received: "));
      }
      // Three layouts end in web_view: 10, 89 and 112, one in each group method. Each has its own
      // tag, so a view is accepted only under the number its layoutId maps to.
      case  LAYOUT_COINPLUSFRAGMENTWEBVIEW: {
        if ("layout/coin_plus_fragment_web_view_0".equals(tag)) {
          return new CaldaToFragmentWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_fragment_web_view is invalid. Received: "));
      }
      // The switch continues with numbers 90 to 100 without any change in handling; cases in all
      // three group methods share the same shape.
      case  LAYOUT_COINPLUSINCLUDEEKYCIDENTIFICATIONREQUESTDIVIDER: {
        if ("layout/coin_plus_include_ekyc_identification_request_divider_0".equals(tag)) {
          return new CaldaToIncludeEkycIdentificationRequestDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_include_ekyc_identification_request_divider is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSINCLUDEFUNDTRANSFERACCOUNTREGISTRATIONCONFIRM: {
        if ("layout/coin_plus_include_fund_transfer_account_registration_confirm_0".equals(tag)) {
          return new CaldaToIncludeFundTransferAccountRegistrationConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_include_fund_transfer_account_registration_confirm is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSINCLUDEFUNDTRANSFERACCOUNTREGISTRATIONINFORMATIONCONFIRM: {
        if ("layout/coin_plus_include_fund_transfer_account_registration_information_confirm_0".equals(tag)) {
          return new CaldaToIncludeFundTransferAccountRegistrationInformationConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_include_fund_transfer_account_registration_information_confirm is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSINCLUDEHOMEBUTTON: {
        if ("layout/coin_plus_include_home_button_0".equals(tag)) {
          return new CaldaToIncludeHomeButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_include_home_button is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSINCLUDEHOMECARD: {
        if ("layout/coin_plus_include_home_card_0".equals(tag)) {
          return new CaldaToIncludeHomeCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_include_home_card is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSINCLUDEHOMEDIVIDER: {
        if ("layout/coin_plus_include_home_divider_0".equals(tag)) {
          return new CaldaToIncludeHomeDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_include_home_divider is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSINCLUDEHOMEIMPORTANTNOTIFICATIONLISTITEM: {
        if ("layout/coin_plus_include_home_important_notification_list_item_0".equals(tag)) {
          return new CaldaToIncludeHomeImportantNotificationListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_include_home_important_notification_list_item is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSINCLUDEHOMEMISCLISTITEM: {
        if ("layout/coin_plus_include_home_misc_list_item_0".equals(tag)) {
          return new CaldaToIncludeHomeMiscListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_include_home_misc_list_item is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSINCLUDEHOMENOTIFICATIONHEADER: {
        if ("layout/coin_plus_include_home_notification_header_0".equals(tag)) {
          return new CaldaToIncludeHomeNotificationHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_include_home_notification_header is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSINCLUDEHOMENOTIFICATIONLISTITEM: {
        if ("layout/coin_plus_include_home_notification_list_item_0".equals(tag)) {
          return new CaldaToIncludeHomeNotificationListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_include_home_notification_list_item is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSINCLUDEHOMESTAMPMISCLISTITEM: {
        if ("layout/coin_plus_include_home_stamp_misc_list_item_0".equals(tag)) {
          return new CaldaToIncludeHomeStampMiscListItemBindingImpl(component, view);
        }
        // Last case of this group, number 100. There is no case for 101 here.
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_include_home_stamp_misc_list_item is invalid. Received: "));
      }
    }
    // Returned only for a number outside 51 to 100, which getDataBinder does not send here.
    return null;
  }

  /**
   * Handles numbers 101 to 136 and is the only group with fewer than 50 cases. New numbers 137 to
   * 150 would be routed here by getDataBinder and would need cases added to this switch.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_COINPLUSINCLUDEITEMLISTSETTING: {
        if ("layout/coin_plus_include_item_list_setting_0".equals(tag)) {
          return new CaldaToIncludeItemListSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_include_item_list_setting is invalid. Received: "));
      }
      // The digit in the tag is part of the layout name, while the constant writes it without
      // separators as DETAIL3COLUMN. Only the tag literal has to match the view exactly.
      case  LAYOUT_COINPLUSINCLUDEPAYMENTDETAIL3COLUMNACCOUNTROW: {
        if ("layout/coin_plus_include_payment_detail_3_column_account_row_0".equals(tag)) {
          return new CaldaToIncludePaymentDetail3ColumnAccountRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_include_payment_detail_3_column_account_row is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSINCLUDEPAYMENTDETAILORDERROW: {
        if ("layout/coin_plus_include_payment_detail_order_row_0".equals(tag)) {
          return new CaldaToIncludePaymentDetailOrderRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_include_payment_detail_order_row is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSINCLUDEPAYMENTDETAILTAXROW: {
        if ("layout/coin_plus_include_payment_detail_tax_row_0".equals(tag)) {
          return new CaldaToIncludePaymentDetailTaxRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_include_payment_detail_tax_row is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSINCLUDEPAYMENTDETAILTOTALROW: {
        if ("layout/coin_plus_include_payment_detail_total_row_0".equals(tag)) {
          return new CaldaToIncludePaymentDetailTotalRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_include_payment_detail_total_row is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSINCLUDEPAYMENTDETAILTRANSACTIONAPPNAME: {
        if ("layout/coin_plus_include_payment_detail_transaction_app_name_0".equals(tag)) {
          return new CaldaToIncludePaymentDetailTransactionAppNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_include_payment_detail_transaction_app_name is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSINCLUDEPAYMENTDETAILTRANSACTIONROW: {
        if ("layout/coin_plus_include_payment_detail_transaction_row_0".equals(tag)) {
          return new CaldaToIncludePaymentDetailTransactionRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_include_payment_detail_transaction_row is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSINCLUDEPAYMENTQRBALANCEANDCHARGEBUTTONDIVIDER: {
        if ("layout/coin_plus_include_payment_qr_balance_and_charge_button_divider_0".equals(tag)) {
          return new CaldaToIncludePaymentQrBalanceAndChargeButtonDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_include_payment_qr_balance_and_charge_button_divider is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSINCLUDESETTINGDIVIDER: {
        if ("layout/coin_plus_include_setting_divider_0".equals(tag)) {
          return new CaldaToIncludeSettingDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_include_setting_divider is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSINCLUDETUTORIALBOTTOM: {
        if ("layout/coin_plus_include_tutorial_bottom_0".equals(tag)) {
          return new CaldaToIncludeTutorialBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_include_tutorial_bottom is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSINCLUDETUTORIALPAGE: {
        if ("layout/coin_plus_include_tutorial_page_0".equals(tag)) {
          return new CaldaToIncludeTutorialPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_include_tutorial_page is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSINCLUDEWEBVIEW: {
        if ("layout/coin_plus_include_web_view_0".equals(tag)) {
          return new CaldaToIncludeWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_include_web_view is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSITEMBANKHEADER: {
        if ("layout/coin_plus_item_bank_header_0".equals(tag)) {
          return new CaldaToItemBankHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_item_bank_header is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSITEMBANKKANAINDEX: {
        if ("layout/coin_plus_item_bank_kana_index_0".equals(tag)) {
          return new CaldaToItemBankKanaIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_item_bank_kana_index is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSITEMBANKSELECT: {
        if ("layout/coin_plus_item_bank_select_0".equals(tag)) {
          return new CaldaToItemBankSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_item_bank_select is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSITEMLISTOPERATIONIDCARDSELECTORMENU: {
        if ("layout/coin_plus_item_list_operation_id_card_selector_menu_0".equals(tag)) {
          return new CaldaToItemListOperationIdCardSelectorMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_item_list_operation_id_card_selector_menu is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSITEMLISTOPERATIONSETTINGMENU: {
        if ("layout/coin_plus_item_list_operation_setting_menu_0".equals(tag)) {
          return new CaldaToItemListOperationSettingMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_item_list_operation_setting_menu is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSITEMLISTSETTINGACCOUNTMENU: {
        if ("layout/coin_plus_item_list_setting_account_menu_0".equals(tag)) {
          return new CaldaToItemListSettingAccountMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_item_list_setting_account_menu is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSITEMLOADMOREFOOTER: {
        if ("layout/coin_plus_item_load_more_footer_0".equals(tag)) {
          return new CaldaToItemLoadMoreFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_item_load_more_footer is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSITEMNOTIFICATIONLISTEMPTY: {
        if ("layout/coin_plus_item_notification_list_empty_0".equals(tag)) {
          return new CaldaToItemNotificationListEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_item_notification_list_empty is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSITEMNOTIFICATIONLISTIMPORTANTNOTIFICATION: {
        if ("layout/coin_plus_item_notification_list_important_notification_0".equals(tag)) {
          return new CaldaToItemNotificationListImportantNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_item_notification_list_important_notification is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSITEMNOTIFICATIONLISTNOTIFICATION: {
        if ("layout/coin_plus_item_notification_list_notification_0".equals(tag)) {
          return new CaldaToItemNotificationListNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_item_notification_list_notification is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSITEMPAYMENTDETAILEXPAND: {
        if ("layout/coin_plus_item_payment_detail_expand_0".equals(tag)) {
          return new CaldaToItemPaymentDetailExpandBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_item_payment_detail_expand is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSITEMPAYMENTDETAILORDER: {
        if ("layout/coin_plus_item_payment_detail_order_0".equals(tag)) {
          return new CaldaToItemPaymentDetailOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_item_payment_detail_order is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSITEMPAYMENTDETAILORDERHEADER: {
        if ("layout/coin_plus_item_payment_detail_order_header_0".equals(tag)) {
          return new CaldaToItemPaymentDetailOrderHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_item_payment_detail_order_header is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSITEMPAYMENTDETAILPAYMENT: {
        if ("layout/coin_plus_item_payment_detail_payment_0".equals(tag)) {
          return new CaldaToItemPaymentDetailPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_item_payment_detail_payment is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSITEMPAYMENTDETAILREDUCEDMESSAGE: {
        if ("layout/coin_plus_item_payment_detail_reduced_message_0".equals(tag)) {
          return new CaldaToItemPaymentDetailReducedMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_item_payment_detail_reduced_message is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSITEMPAYMENTDETAILSUBTOTAL: {
        if ("layout/coin_plus_item_payment_detail_subtotal_0".equals(tag)) {
          return new CaldaToItemPaymentDetailSubtotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_item_payment_detail_subtotal is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSITEMPAYMENTDETAILTAX: {
        if ("layout/coin_plus_item_payment_detail_tax_0".equals(tag)) {
          return new CaldaToItemPaymentDetailTaxBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_item_payment_detail_tax is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSITEMPAYMENTDETAILTOTAL: {
        if ("layout/coin_plus_item_payment_detail_total_0".equals(tag)) {
          return new CaldaToItemPaymentDetailTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_item_payment_detail_total is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSITEMPAYMENTDETAILTRANSACTION: {
        if ("layout/coin_plus_item_payment_detail_transaction_0".equals(tag)) {
          return new CaldaToItemPaymentDetailTransactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_item_payment_detail_transaction is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSITEMSETTINGDEPOSITBANKACCOUNTLIST: {
        if ("layout/coin_plus_item_setting_deposit_bank_account_list_0".equals(tag)) {
          return new CaldaToItemSettingDepositBankAccountListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_item_setting_deposit_bank_account_list is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSITEMSETTINGLICENSELIST: {
        if ("layout/coin_plus_item_setting_license_list_0".equals(tag)) {
          return new CaldaToItemSettingLicenseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_item_setting_license_list is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSITEMTRANSACTIONHISTORY: {
        if ("layout/coin_plus_item_transaction_history_0".equals(tag)) {
          return new CaldaToItemTransactionHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_item_transaction_history is invalid. Received: "));
      }
      case  LAYOUT_COINPLUSITEMTRANSACTIONHISTORYEMPTY: {
        if ("layout/coin_plus_item_transaction_history_empty_0".equals(tag)) {
          return new CaldaToItemTransactionHistoryEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_item_transaction_history_empty is invalid. Received: "));
      }
      // Last case overall, number 136. A layout added as 137 would get its case after this one, in
      // the same method.
      case  LAYOUT_COINPLUSITEMTRANSACTIONHISTORYHEADER: {
        if ("layout/coin_plus_item_transaction_history_header_0".equals(tag)) {
          return new CaldaToItemTransactionHistoryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(CommonUtils.concat(tag, "The tag for coin_plus_item_transaction_history_header is invalid. Received: "));
      }
    }
    // Returned only for a number outside 101 to 136, which getDataBinder does not send here.
    return null;
  }

  /**
   * Variant for views given as an array. It returns null for a null or empty array and for an
   * unmapped layoutId. For a mapped layoutId it requires a tag on the first view and throws if
   * there is none, then returns null as well, since the method contains no per-layout cases.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before the lookup so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method; 0 again means the layout is not one of the 136.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other entries of the array are not read.
      final Object tag = views[0].getTag();
      // A mapped layout whose first view has no tag fails with the same RuntimeException message
      // as the single-view method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here.
    return null;
  }

  /**
   * Resolves a tag string to an int id through the static map LayoutIds.layoutNameToId. It uses 0
   * for "no match", the same convention as the lookup table above.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without consulting the map.
    if (tag == null) {
      return 0;
    }
    // The value is cast to Integer, so a map entry of another type would throw ClassCastException
    // here; a missing entry gives null.
    Integer tmpVal = (Integer) LayoutIds.layoutNameToId.get(tag);
    // A found value is unboxed. A missing one becomes 0, so unboxing never meets a null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for localId in BrIdStringMap.sKeys, passing on exactly what that
   * lookup returns. No default is substituted here for an id the map does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdStringMap.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on; here there is one, from
   * androidx.databinding.library.baseAdapters. A new list and a new mapper instance are created on
   * each call, so separate callers never share the returned list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name as this
    // one, DataBinderMapperImpl. An import of it would clash with the name of the class being
    // declared.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
