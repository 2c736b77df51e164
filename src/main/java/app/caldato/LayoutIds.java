package app.caldato;

import app.favorite.ui.CommonUtils;

import java.util.HashMap;

/* Maps data binding layout tags to their layout resource ids. */
public abstract class LayoutIds {
  /**
   * Keyed by tag strings of the form "layout/<name>_0", and lookups go only from tag to id. A tag
   * not listed here gets null from get. The map is raw, so callers must cast what they read.
   */
  public static final HashMap layoutNameToId;

  static {
    // The 68 rows below add two tags each, 136 in all. HashMap rounds 136 up to a capacity of 256,
    // and at the default 0.75 load factor that resizes only past 192 entries, so filling the table
    // never triggers a resize. Raise this number if rows are added.
    HashMap hashMap = new HashMap(136);
    // Arguments run id, map, tag, id, tag, and every row keeps that order. A new row should follow
    // it, with each id written just before the tag it is listed with.
    CommonUtils.putTwoValues(2131558452, hashMap, "layout/coin_plus_activity_authorization_management_0", 2131558455, "layout/coin_plus_activity_camera_0");
    CommonUtils.putTwoValues(2131558457, hashMap, "layout/coin_plus_activity_create_account_0", 2131558458, "layout/coin_plus_activity_ekyc_0");
    // Ids rise through the table but leave gaps. For example, 2131558453 and 2131558454,
    // 2131558460 to 2131558468, and 2131558470 have no tag here. An id falling inside the overall
    // range therefore says nothing about whether it is mapped.
    CommonUtils.putTwoValues(2131558459, hashMap, "layout/coin_plus_activity_forced_stop_0", 2131558469, "layout/coin_plus_activity_setting_account_0");
    CommonUtils.putTwoValues(2131558471, hashMap, "layout/coin_plus_activity_splash_0", 2131558475, "layout/coin_plus_activity_tutorial_0");
    CommonUtils.putTwoValues(2131558476, hashMap, "layout/coin_plus_activity_web_tutorial_0", 2131558477, "layout/coin_plus_activity_web_view_0");
    // Rows are sorted by tag name, and that order is also ascending id order. Keeping both orders
    // makes a missing or misplaced row easy to spot.
    CommonUtils.putTwoValues(2131558478, hashMap, "layout/coin_plus_banner_sse_notification_0", 2131558479, "layout/coin_plus_common_checkbox_layout_0");
    CommonUtils.putTwoValues(2131558482, hashMap, "layout/coin_plus_dialog_fund_transfer_account_registration_cancel_prevention_0", 2131558484, "layout/coin_plus_fragment_appeal_cash_register_charge_0");
    CommonUtils.putTwoValues(2131558485, hashMap, "layout/coin_plus_fragment_appeal_download_air_wallet_0", 2131558486, "layout/coin_plus_fragment_auth_passcode_reset_completed_0");
    CommonUtils.putTwoValues(2131558487, hashMap, "layout/coin_plus_fragment_bank_account_charge_0", 2131558488, "layout/coin_plus_fragment_bank_account_ekyc_description_0");
    CommonUtils.putTwoValues(2131558489, hashMap, "layout/coin_plus_fragment_bank_account_link_view_0", 2131558490, "layout/coin_plus_fragment_bank_branch_select_0");
    CommonUtils.putTwoValues(2131558491, hashMap, "layout/coin_plus_fragment_bank_select_0", 2131558492, "layout/coin_plus_fragment_before_login_0");
    CommonUtils.putTwoValues(2131558493, hashMap, "layout/coin_plus_fragment_camera_0", 2131558494, "layout/coin_plus_fragment_camera_picture_0");
    CommonUtils.putTwoValues(2131558495, hashMap, "layout/coin_plus_fragment_cash_register_charge_0", 2131558496, "layout/coin_plus_fragment_charge_0");
    CommonUtils.putTwoValues(2131558497, hashMap, "layout/coin_plus_fragment_charge_complete_0", 2131558498, "layout/coin_plus_fragment_charge_hint_0");
    CommonUtils.putTwoValues(2131558499, hashMap, "layout/coin_plus_fragment_create_account_complete_0", 2131558500, "layout/coin_plus_fragment_create_account_start_0");
    CommonUtils.putTwoValues(2131558501, hashMap, "layout/coin_plus_fragment_crop_image_0", 2131558502, "layout/coin_plus_fragment_ekyc_identification_request_0");
    CommonUtils.putTwoValues(2131558503, hashMap, "layout/coin_plus_fragment_ekyc_identifying_0", 2131558504, "layout/coin_plus_fragment_forced_stop_0");
    CommonUtils.putTwoValues(2131558505, hashMap, "layout/coin_plus_fragment_fund_transfer_account_registration_0", 2131558506, "layout/coin_plus_fragment_fund_transfer_account_registration_confirm_0");
    CommonUtils.putTwoValues(2131558507, hashMap, "layout/coin_plus_fragment_fund_transfer_account_registration_information_confirm_0", 2131558508, "layout/coin_plus_fragment_fund_transfer_account_terms_0");
    CommonUtils.putTwoValues(2131558509, hashMap, "layout/coin_plus_fragment_gift_receive_complete_0", 2131558510, "layout/coin_plus_fragment_guide_register_bank_account_0");
    CommonUtils.putTwoValues(2131558511, hashMap, "layout/coin_plus_fragment_home_0", 2131558512, "layout/coin_plus_fragment_home_ekyc_completion_0");
    CommonUtils.putTwoValues(2131558513, hashMap, "layout/coin_plus_fragment_home_promote_registration_0", 2131558514, "layout/coin_plus_fragment_id_card_selector_0");
    CommonUtils.putTwoValues(2131558515, hashMap, "layout/coin_plus_fragment_id_card_upload_0", 2131558516, "layout/coin_plus_fragment_inner_tab_bank_account_charge_0");
    CommonUtils.putTwoValues(2131558517, hashMap, "layout/coin_plus_fragment_inner_tab_payment_charge_0", 2131558518, "layout/coin_plus_fragment_notification_detail_0");
    CommonUtils.putTwoValues(2131558519, hashMap, "layout/coin_plus_fragment_notification_list_0", 2131558520, "layout/coin_plus_fragment_payment_charge_0");
    CommonUtils.putTwoValues(2131558521, hashMap, "layout/coin_plus_fragment_payment_complete_0", 2131558522, "layout/coin_plus_fragment_payment_detail_0");
    CommonUtils.putTwoValues(2131558523, hashMap, "layout/coin_plus_fragment_payment_qr_0", 2131558524, "layout/coin_plus_fragment_r_id_appeal_0");
    CommonUtils.putTwoValues(2131558525, hashMap, "layout/coin_plus_fragment_r_id_link_view_0", 2131558526, "layout/coin_plus_fragment_remittance_input_nickname_0");
    CommonUtils.putTwoValues(2131558527, hashMap, "layout/coin_plus_fragment_remittance_qr_code_generator_0", 2131558528, "layout/coin_plus_fragment_setting_account_0");
    CommonUtils.putTwoValues(2131558529, hashMap, "layout/coin_plus_fragment_setting_account_address_0", 2131558530, "layout/coin_plus_fragment_setting_account_date_of_birth_0");
    CommonUtils.putTwoValues(2131558531, hashMap, "layout/coin_plus_fragment_setting_account_gender_0", 2131558532, "layout/coin_plus_fragment_setting_account_icon_take_picture_0");
    CommonUtils.putTwoValues(2131558533, hashMap, "layout/coin_plus_fragment_setting_account_name_0", 2131558534, "layout/coin_plus_fragment_setting_account_nickname_0");
    CommonUtils.putTwoValues(2131558535, hashMap, "layout/coin_plus_fragment_setting_account_phone_0", 2131558536, "layout/coin_plus_fragment_setting_account_sms_auth_0");
    CommonUtils.putTwoValues(2131558537, hashMap, "layout/coin_plus_fragment_setting_bank_account_not_open_view_0", 2131558538, "layout/coin_plus_fragment_setting_deposit_0");
    CommonUtils.putTwoValues(2131558539, hashMap, "layout/coin_plus_fragment_setting_gift_code_input_0", 2131558540, "layout/coin_plus_fragment_setting_important_notes_fund_transfer_view_0");
    CommonUtils.putTwoValues(2131558541, hashMap, "layout/coin_plus_fragment_setting_important_notes_prepaid_view_0", 2131558542, "layout/coin_plus_fragment_setting_license_list_0");
    CommonUtils.putTwoValues(2131558543, hashMap, "layout/coin_plus_fragment_setting_link_id_setting_view_0", 2131558544, "layout/coin_plus_fragment_setting_link_id_view_0");
    CommonUtils.putTwoValues(2131558545, hashMap, "layout/coin_plus_fragment_setting_quit_service_complete_view_0", 2131558546, "layout/coin_plus_fragment_setting_quit_service_view_0");
    CommonUtils.putTwoValues(2131558547, hashMap, "layout/coin_plus_fragment_setting_security_0", 2131558548, "layout/coin_plus_fragment_setting_sound_0");
    CommonUtils.putTwoValues(2131558549, hashMap, "layout/coin_plus_fragment_setting_terms_of_service_and_others_view_0", 2131558550, "layout/coin_plus_fragment_setting_terms_of_service_detail_view_0");
    // 2131558552 and 2131558553 are skipped between this row and the next.
    CommonUtils.putTwoValues(2131558551, hashMap, "layout/coin_plus_fragment_setting_view_0", 2131558554, "layout/coin_plus_fragment_stamp_list_0");
    CommonUtils.putTwoValues(2131558555, hashMap, "layout/coin_plus_fragment_terms_of_service_re_agreement_0", 2131558556, "layout/coin_plus_fragment_terms_of_service_re_agreement_child_0");
    CommonUtils.putTwoValues(2131558557, hashMap, "layout/coin_plus_fragment_transaction_history_0", 2131558558, "layout/coin_plus_fragment_transaction_history_details_0");
    CommonUtils.putTwoValues(2131558559, hashMap, "layout/coin_plus_fragment_tutorial_0", 2131558560, "layout/coin_plus_fragment_web_tutorial_0");
    CommonUtils.putTwoValues(2131558561, hashMap, "layout/coin_plus_fragment_web_view_0", 2131558562, "layout/coin_plus_include_ekyc_identification_request_divider_0");
    CommonUtils.putTwoValues(2131558563, hashMap, "layout/coin_plus_include_fund_transfer_account_registration_confirm_0", 2131558564, "layout/coin_plus_include_fund_transfer_account_registration_information_confirm_0");
    CommonUtils.putTwoValues(2131558565, hashMap, "layout/coin_plus_include_home_button_0", 2131558566, "layout/coin_plus_include_home_card_0");
    CommonUtils.putTwoValues(2131558567, hashMap, "layout/coin_plus_include_home_divider_0", 2131558568, "layout/coin_plus_include_home_important_notification_list_item_0");
    CommonUtils.putTwoValues(2131558569, hashMap, "layout/coin_plus_include_home_misc_list_item_0", 2131558570, "layout/coin_plus_include_home_notification_header_0");
    CommonUtils.putTwoValues(2131558571, hashMap, "layout/coin_plus_include_home_notification_list_item_0", 2131558572, "layout/coin_plus_include_home_stamp_misc_list_item_0");
    CommonUtils.putTwoValues(2131558573, hashMap, "layout/coin_plus_include_item_list_setting_0", 2131558574, "layout/coin_plus_include_payment_detail_3_column_account_row_0");
    CommonUtils.putTwoValues(2131558575, hashMap, "layout/coin_plus_include_payment_detail_order_row_0", 2131558576, "layout/coin_plus_include_payment_detail_tax_row_0");
    CommonUtils.putTwoValues(2131558577, hashMap, "layout/coin_plus_include_payment_detail_total_row_0", 2131558578, "layout/coin_plus_include_payment_detail_transaction_app_name_0");
    CommonUtils.putTwoValues(2131558579, hashMap, "layout/coin_plus_include_payment_detail_transaction_row_0", 2131558580, "layout/coin_plus_include_payment_qr_balance_and_charge_button_divider_0");
    CommonUtils.putTwoValues(2131558581, hashMap, "layout/coin_plus_include_setting_divider_0", 2131558582, "layout/coin_plus_include_tutorial_bottom_0");
    CommonUtils.putTwoValues(2131558583, hashMap, "layout/coin_plus_include_tutorial_page_0", 2131558584, "layout/coin_plus_include_web_view_0");
    CommonUtils.putTwoValues(2131558585, hashMap, "layout/coin_plus_item_bank_header_0", 2131558586, "layout/coin_plus_item_bank_kana_index_0");
    CommonUtils.putTwoValues(2131558587, hashMap, "layout/coin_plus_item_bank_select_0", 2131558588, "layout/coin_plus_item_list_operation_id_card_selector_menu_0");
    CommonUtils.putTwoValues(2131558589, hashMap, "layout/coin_plus_item_list_operation_setting_menu_0", 2131558590, "layout/coin_plus_item_list_setting_account_menu_0");
    CommonUtils.putTwoValues(2131558591, hashMap, "layout/coin_plus_item_load_more_footer_0", 2131558592, "layout/coin_plus_item_notification_list_empty_0");
    CommonUtils.putTwoValues(2131558593, hashMap, "layout/coin_plus_item_notification_list_important_notification_0", 2131558594, "layout/coin_plus_item_notification_list_notification_0");
    CommonUtils.putTwoValues(2131558595, hashMap, "layout/coin_plus_item_payment_detail_expand_0", 2131558596, "layout/coin_plus_item_payment_detail_order_0");
    CommonUtils.putTwoValues(2131558597, hashMap, "layout/coin_plus_item_payment_detail_order_header_0", 2131558598, "layout/coin_plus_item_payment_detail_payment_0");
    CommonUtils.putTwoValues(2131558599, hashMap, "layout/coin_plus_item_payment_detail_reduced_message_0", 2131558600, "layout/coin_plus_item_payment_detail_subtotal_0");
    CommonUtils.putTwoValues(2131558601, hashMap, "layout/coin_plus_item_payment_detail_tax_0", 2131558602, "layout/coin_plus_item_payment_detail_total_0");
    CommonUtils.putTwoValues(2131558603, hashMap, "layout/coin_plus_item_payment_detail_transaction_0", 2131558604, "layout/coin_plus_item_setting_deposit_bank_account_list_0");
    // 2131558606 to 2131558608 are skipped, so the last row starts at 2131558610.
    CommonUtils.putTwoValues(2131558605, hashMap, "layout/coin_plus_item_setting_license_list_0", 2131558609, "layout/coin_plus_item_transaction_history_0");
    CommonUtils.putTwoValues(2131558610, hashMap, "layout/coin_plus_item_transaction_history_empty_0", 2131558611, "layout/coin_plus_item_transaction_history_header_0");
    // The field is assigned only after every row is in. Class initialization completes before any
    // other thread can read it, so no reader ever sees a partly filled map.
    layoutNameToId = hashMap;
  }
}
