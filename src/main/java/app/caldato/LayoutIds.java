/*
 * Builds, once during class initialization, a lookup from layout tag strings of the form
 * "layout/<name>_0" to integer layout ids. Each CommonUtils.putTwoValues call passes the map
 * together with two id/tag pairs. The finished map is published through a single static field.
 * Callers look a tag up and get the matching id back, or null when the tag is absent.
 */
package app.caldato;

import app.favorite.ui.CommonUtils;

import java.util.HashMap;
import net.velnebex.passport.android.R;

/* Maps data binding layout tags to their layout resource ids. */
public abstract class LayoutIds {
  /**
   * Declared as a raw HashMap, so callers must cast what they read: keys are the tag strings, and
   * values are the int ids, boxed. The field is final and is assigned only once, after every entry
   * has been added.
   */
  public static final HashMap layoutNameToId;

  static {
    // There are 68 calls, each carrying two tags, for 136 tags in total. A HashMap asked for
    // capacity 136 rounds its table up to 256 buckets, and at the default load factor of 0.75 it
    // resizes only above 192 entries. That is enough room for every entry without rehashing during
    // this block.
    HashMap hashMap = new HashMap(136);
    // Each call's arguments read id, map, tag, id, tag. The first id goes with the first tag and
    // the second id with the last tag, as the R.layout names beside the strings show. Adding a
    // layout means adding another such pair in this order.
    CommonUtils.putTwoValues(R.layout.coin_plus_activity_authorization_management, hashMap, "layout/coin_plus_activity_authorization_management_0", R.layout.coin_plus_activity_camera, "layout/coin_plus_activity_camera_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_activity_create_account, hashMap, "layout/coin_plus_activity_create_account_0", R.layout.coin_plus_activity_ekyc, "layout/coin_plus_activity_ekyc_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_activity_forced_stop, hashMap, "layout/coin_plus_activity_forced_stop_0", R.layout.coin_plus_activity_setting_account, "layout/coin_plus_activity_setting_account_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_activity_splash, hashMap, "layout/coin_plus_activity_splash_0", R.layout.coin_plus_activity_tutorial, "layout/coin_plus_activity_tutorial_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_activity_web_tutorial, hashMap, "layout/coin_plus_activity_web_tutorial_0", R.layout.coin_plus_activity_web_view, "layout/coin_plus_activity_web_view_0");
    // Tags run in alphabetical order of layout name, grouped by prefix: activity, then banner,
    // common and dialog, then fragment, include and item. Keeping that order makes a missing or
    // duplicate tag easy to spot. Putting the same tag again replaces the earlier id, because
    // HashMap.put overwrites the value for an existing key.
    CommonUtils.putTwoValues(R.layout.coin_plus_banner_sse_notification, hashMap, "layout/coin_plus_banner_sse_notification_0", R.layout.coin_plus_common_checkbox_layout, "layout/coin_plus_common_checkbox_layout_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_dialog_fund_transfer_account_registration_cancel_prevention, hashMap, "layout/coin_plus_dialog_fund_transfer_account_registration_cancel_prevention_0", R.layout.coin_plus_fragment_appeal_cash_register_charge, "layout/coin_plus_fragment_appeal_cash_register_charge_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_fragment_appeal_download_air_wallet, hashMap, "layout/coin_plus_fragment_appeal_download_air_wallet_0", R.layout.coin_plus_fragment_auth_passcode_reset_completed, "layout/coin_plus_fragment_auth_passcode_reset_completed_0");
    // Some pairs pass their id as an int literal instead of an R.layout constant. The map stores
    // whatever int is passed, so the value for that tag is exactly this number.
    CommonUtils.putTwoValues(2131558487, hashMap, "layout/coin_plus_fragment_bank_account_charge_0", 2131558488, "layout/coin_plus_fragment_bank_account_ekyc_description_0");
    CommonUtils.putTwoValues(2131558489, hashMap, "layout/coin_plus_fragment_bank_account_link_view_0", 2131558490, "layout/coin_plus_fragment_bank_branch_select_0");
    CommonUtils.putTwoValues(2131558491, hashMap, "layout/coin_plus_fragment_bank_select_0", 2131558492, "layout/coin_plus_fragment_before_login_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_fragment_camera, hashMap, "layout/coin_plus_fragment_camera_0", R.layout.coin_plus_fragment_camera_picture, "layout/coin_plus_fragment_camera_picture_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_fragment_cash_register_charge, hashMap, "layout/coin_plus_fragment_cash_register_charge_0", R.layout.coin_plus_fragment_charge, "layout/coin_plus_fragment_charge_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_fragment_charge_complete, hashMap, "layout/coin_plus_fragment_charge_complete_0", R.layout.coin_plus_fragment_charge_hint, "layout/coin_plus_fragment_charge_hint_0");
    // Every tag ends in "_0". Any other suffix, or a name without the "layout/" prefix, is simply
    // not a key, and HashMap.get returns null for it.
    CommonUtils.putTwoValues(2131558499, hashMap, "layout/coin_plus_fragment_create_account_complete_0", 2131558500, "layout/coin_plus_fragment_create_account_start_0");
    CommonUtils.putTwoValues(2131558501, hashMap, "layout/coin_plus_fragment_crop_image_0", 2131558502, "layout/coin_plus_fragment_ekyc_identification_request_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_fragment_ekyc_identifying, hashMap, "layout/coin_plus_fragment_ekyc_identifying_0", R.layout.coin_plus_fragment_forced_stop, "layout/coin_plus_fragment_forced_stop_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_fragment_fund_transfer_account_registration, hashMap, "layout/coin_plus_fragment_fund_transfer_account_registration_0", R.layout.coin_plus_fragment_fund_transfer_account_registration_confirm, "layout/coin_plus_fragment_fund_transfer_account_registration_confirm_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_fragment_fund_transfer_account_registration_information_confirm, hashMap, "layout/coin_plus_fragment_fund_transfer_account_registration_information_confirm_0", 2131558508, "layout/coin_plus_fragment_fund_transfer_account_terms_0");
    CommonUtils.putTwoValues(2131558509, hashMap, "layout/coin_plus_fragment_gift_receive_complete_0", 2131558510, "layout/coin_plus_fragment_guide_register_bank_account_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_fragment_home, hashMap, "layout/coin_plus_fragment_home_0", R.layout.coin_plus_fragment_home_ekyc_completion, "layout/coin_plus_fragment_home_ekyc_completion_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_fragment_home_promote_registration, hashMap, "layout/coin_plus_fragment_home_promote_registration_0", R.layout.coin_plus_fragment_id_card_selector, "layout/coin_plus_fragment_id_card_selector_0");
    CommonUtils.putTwoValues(2131558515, hashMap, "layout/coin_plus_fragment_id_card_upload_0", 2131558516, "layout/coin_plus_fragment_inner_tab_bank_account_charge_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_fragment_inner_tab_payment_charge, hashMap, "layout/coin_plus_fragment_inner_tab_payment_charge_0", R.layout.coin_plus_fragment_notification_detail, "layout/coin_plus_fragment_notification_detail_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_fragment_notification_list, hashMap, "layout/coin_plus_fragment_notification_list_0", R.layout.coin_plus_fragment_payment_charge, "layout/coin_plus_fragment_payment_charge_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_fragment_payment_complete, hashMap, "layout/coin_plus_fragment_payment_complete_0", R.layout.coin_plus_fragment_payment_detail, "layout/coin_plus_fragment_payment_detail_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_fragment_payment_qr, hashMap, "layout/coin_plus_fragment_payment_qr_0", R.layout.coin_plus_fragment_r_id_appeal, "layout/coin_plus_fragment_r_id_appeal_0");
    // A single call may mix a literal id with an R.layout constant. The pairing is still decided
    // only by argument position.
    CommonUtils.putTwoValues(2131558525, hashMap, "layout/coin_plus_fragment_r_id_link_view_0", R.layout.coin_plus_fragment_remittance_input_nickname, "layout/coin_plus_fragment_remittance_input_nickname_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_fragment_remittance_qr_code_generator, hashMap, "layout/coin_plus_fragment_remittance_qr_code_generator_0", R.layout.coin_plus_fragment_setting_account, "layout/coin_plus_fragment_setting_account_0");
    CommonUtils.putTwoValues(2131558529, hashMap, "layout/coin_plus_fragment_setting_account_address_0", R.layout.coin_plus_fragment_setting_account_date_of_birth, "layout/coin_plus_fragment_setting_account_date_of_birth_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_fragment_setting_account_gender, hashMap, "layout/coin_plus_fragment_setting_account_gender_0", 2131558532, "layout/coin_plus_fragment_setting_account_icon_take_picture_0");
    CommonUtils.putTwoValues(2131558533, hashMap, "layout/coin_plus_fragment_setting_account_name_0", 2131558534, "layout/coin_plus_fragment_setting_account_nickname_0");
    CommonUtils.putTwoValues(2131558535, hashMap, "layout/coin_plus_fragment_setting_account_phone_0", 2131558536, "layout/coin_plus_fragment_setting_account_sms_auth_0");
    CommonUtils.putTwoValues(2131558537, hashMap, "layout/coin_plus_fragment_setting_bank_account_not_open_view_0", 2131558538, "layout/coin_plus_fragment_setting_deposit_0");
    CommonUtils.putTwoValues(2131558539, hashMap, "layout/coin_plus_fragment_setting_gift_code_input_0", 2131558540, "layout/coin_plus_fragment_setting_important_notes_fund_transfer_view_0");
    CommonUtils.putTwoValues(2131558541, hashMap, "layout/coin_plus_fragment_setting_important_notes_prepaid_view_0", 2131558542, "layout/coin_plus_fragment_setting_license_list_0");
    CommonUtils.putTwoValues(2131558543, hashMap, "layout/coin_plus_fragment_setting_link_id_setting_view_0", 2131558544, "layout/coin_plus_fragment_setting_link_id_view_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_fragment_setting_quit_service_complete_view, hashMap, "layout/coin_plus_fragment_setting_quit_service_complete_view_0", R.layout.coin_plus_fragment_setting_quit_service_view, "layout/coin_plus_fragment_setting_quit_service_view_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_fragment_setting_security, hashMap, "layout/coin_plus_fragment_setting_security_0", R.layout.coin_plus_fragment_setting_sound, "layout/coin_plus_fragment_setting_sound_0");
    CommonUtils.putTwoValues(2131558549, hashMap, "layout/coin_plus_fragment_setting_terms_of_service_and_others_view_0", 2131558550, "layout/coin_plus_fragment_setting_terms_of_service_detail_view_0");
    CommonUtils.putTwoValues(2131558551, hashMap, "layout/coin_plus_fragment_setting_view_0", R.layout.coin_plus_fragment_stamp_list, "layout/coin_plus_fragment_stamp_list_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_fragment_terms_of_service_re_agreement, hashMap, "layout/coin_plus_fragment_terms_of_service_re_agreement_0", R.layout.coin_plus_fragment_terms_of_service_re_agreement_child, "layout/coin_plus_fragment_terms_of_service_re_agreement_child_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_fragment_transaction_history, hashMap, "layout/coin_plus_fragment_transaction_history_0", R.layout.coin_plus_fragment_transaction_history_details, "layout/coin_plus_fragment_transaction_history_details_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_fragment_tutorial, hashMap, "layout/coin_plus_fragment_tutorial_0", R.layout.coin_plus_fragment_web_tutorial, "layout/coin_plus_fragment_web_tutorial_0");
    // The "include" layouts are mapped exactly like whole screens. The lookup draws no distinction
    // between a root layout and a nested one.
    CommonUtils.putTwoValues(R.layout.coin_plus_fragment_web_view, hashMap, "layout/coin_plus_fragment_web_view_0", R.layout.coin_plus_include_ekyc_identification_request_divider, "layout/coin_plus_include_ekyc_identification_request_divider_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_include_fund_transfer_account_registration_confirm, hashMap, "layout/coin_plus_include_fund_transfer_account_registration_confirm_0", 2131558564, "layout/coin_plus_include_fund_transfer_account_registration_information_confirm_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_include_home_button, hashMap, "layout/coin_plus_include_home_button_0", R.layout.coin_plus_include_home_card, "layout/coin_plus_include_home_card_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_include_home_divider, hashMap, "layout/coin_plus_include_home_divider_0", R.layout.coin_plus_include_home_important_notification_list_item, "layout/coin_plus_include_home_important_notification_list_item_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_include_home_misc_list_item, hashMap, "layout/coin_plus_include_home_misc_list_item_0", R.layout.coin_plus_include_home_notification_header, "layout/coin_plus_include_home_notification_header_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_include_home_notification_list_item, hashMap, "layout/coin_plus_include_home_notification_list_item_0", R.layout.coin_plus_include_home_stamp_misc_list_item, "layout/coin_plus_include_home_stamp_misc_list_item_0");
    CommonUtils.putTwoValues(2131558573, hashMap, "layout/coin_plus_include_item_list_setting_0", R.layout.coin_plus_include_payment_detail_3_column_account_row, "layout/coin_plus_include_payment_detail_3_column_account_row_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_include_payment_detail_order_row, hashMap, "layout/coin_plus_include_payment_detail_order_row_0", R.layout.coin_plus_include_payment_detail_tax_row, "layout/coin_plus_include_payment_detail_tax_row_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_include_payment_detail_total_row, hashMap, "layout/coin_plus_include_payment_detail_total_row_0", R.layout.coin_plus_include_payment_detail_transaction_app_name, "layout/coin_plus_include_payment_detail_transaction_app_name_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_include_payment_detail_transaction_row, hashMap, "layout/coin_plus_include_payment_detail_transaction_row_0", R.layout.coin_plus_include_payment_qr_balance_and_charge_button_divider, "layout/coin_plus_include_payment_qr_balance_and_charge_button_divider_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_include_setting_divider, hashMap, "layout/coin_plus_include_setting_divider_0", R.layout.coin_plus_include_tutorial_bottom, "layout/coin_plus_include_tutorial_bottom_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_include_tutorial_page, hashMap, "layout/coin_plus_include_tutorial_page_0", R.layout.coin_plus_include_web_view, "layout/coin_plus_include_web_view_0");
    // The "item" layouts come last. A new item layout placed after them keeps the alphabetical
    // grouping only if its name sorts after these.
    CommonUtils.putTwoValues(2131558585, hashMap, "layout/coin_plus_item_bank_header_0", 2131558586, "layout/coin_plus_item_bank_kana_index_0");
    CommonUtils.putTwoValues(2131558587, hashMap, "layout/coin_plus_item_bank_select_0", 2131558588, "layout/coin_plus_item_list_operation_id_card_selector_menu_0");
    CommonUtils.putTwoValues(2131558589, hashMap, "layout/coin_plus_item_list_operation_setting_menu_0", 2131558590, "layout/coin_plus_item_list_setting_account_menu_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_item_load_more_footer, hashMap, "layout/coin_plus_item_load_more_footer_0", R.layout.coin_plus_item_notification_list_empty, "layout/coin_plus_item_notification_list_empty_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_item_notification_list_important_notification, hashMap, "layout/coin_plus_item_notification_list_important_notification_0", R.layout.coin_plus_item_notification_list_notification, "layout/coin_plus_item_notification_list_notification_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_item_payment_detail_expand, hashMap, "layout/coin_plus_item_payment_detail_expand_0", R.layout.coin_plus_item_payment_detail_order, "layout/coin_plus_item_payment_detail_order_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_item_payment_detail_order_header, hashMap, "layout/coin_plus_item_payment_detail_order_header_0", R.layout.coin_plus_item_payment_detail_payment, "layout/coin_plus_item_payment_detail_payment_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_item_payment_detail_reduced_message, hashMap, "layout/coin_plus_item_payment_detail_reduced_message_0", R.layout.coin_plus_item_payment_detail_subtotal, "layout/coin_plus_item_payment_detail_subtotal_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_item_payment_detail_tax, hashMap, "layout/coin_plus_item_payment_detail_tax_0", R.layout.coin_plus_item_payment_detail_total, "layout/coin_plus_item_payment_detail_total_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_item_payment_detail_transaction, hashMap, "layout/coin_plus_item_payment_detail_transaction_0", 2131558604, "layout/coin_plus_item_setting_deposit_bank_account_list_0");
    CommonUtils.putTwoValues(2131558605, hashMap, "layout/coin_plus_item_setting_license_list_0", R.layout.coin_plus_item_transaction_history, "layout/coin_plus_item_transaction_history_0");
    CommonUtils.putTwoValues(R.layout.coin_plus_item_transaction_history_empty, hashMap, "layout/coin_plus_item_transaction_history_empty_0", R.layout.coin_plus_item_transaction_history_header, "layout/coin_plus_item_transaction_history_header_0");
    // Assigning the field only after every call has run means that code which sees layoutNameToId
    // sees it fully filled. The JVM completes class initialization before another thread can use
    // the class.
    layoutNameToId = hashMap;
  }
}
