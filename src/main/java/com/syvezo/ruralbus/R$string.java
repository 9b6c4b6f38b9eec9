package com.syvezo.ruralbus;

public final class R$string {
		/**
		 * String IDs use type 0x09. The UM-prefixed names sort first because uppercase letters
		 * come before lowercase ones.
		 */
		public static final int UMAppUpdate=0x7f0900b1;
		public static final int UMBreak_Network=0x7f0900a9;
		public static final int UMDialog_InstallAPK=0x7f0900b5;
		public static final int UMGprsCondition=0x7f0900af;
		public static final int UMIgnore=0x7f0900b3;
		public static final int UMNewVersion=0x7f0900ab;
		public static final int UMNotNow=0x7f0900b2;
		public static final int UMTargetSize=0x7f0900ae;
		public static final int UMToast_IsUpdating=0x7f0900b4;
		public static final int UMUpdateCheck=0x7f0900b6;
		public static final int UMUpdateContent=0x7f0900ac;
		public static final int UMUpdateNow=0x7f0900b0;
		public static final int UMUpdateSize=0x7f0900ad;
		/**
		 * The UM update strings run from entry 0xa9 to 0xb6. Their declaration order does not
		 * match that range.
		 */
		public static final int UMUpdateTitle=0x7f0900aa;
		public static final int about=0x7f090010;
		public static final int accident=0x7f09001d;
		public static final int agreement_no=0x7f090030;
		public static final int agreement_yes=0x7f09002f;
		public static final int alert=0x7f090024;
		public static final int alert_city_not_selected=0x7f09003d;
		public static final int alert_city_not_supported=0x7f09003e;
		public static final int alert_logout=0x7f09006f;
		public static final int app_init=0x7f09002e;
		public static final int back=0x7f09001e;
		public static final int barcode=0x7f090013;
		public static final int bicycle=0x7f090007;
		public static final int bus=0x7f090006;
		public static final int bus_payment=0x7f090018;
		public static final int cancel=0x7f090020;
		public static final int change_password=0x7f090048;
		public static final int check_update=0x7f090019;
		public static final int coach=0x7f09000a;
		public static final int complete=0x7f090023;
		public static final int confirm=0x7f09001f;
		public static final int control=0x7f09001c;
		public static final int delete=0x7f090022;
		public static final int edit=0x7f090021;
		public static final int error_field_required=0x7f090064;
		public static final int error_incorrect_password=0x7f090062;
		public static final int error_invalid_email=0x7f090066;
		public static final int error_invalid_password=0x7f090061;
		public static final int error_invalid_phone=0x7f090063;
		public static final int error_invalid_username=0x7f090060;
		public static final int error_match_verify_password=0x7f090065;
		public static final int feedback=0x7f090012;
		public static final int female=0x7f09004d;
		public static final int help=0x7f090011;
		/**
		 * hello_world is an ordinary string entry at 0x72, placed between waybook_help and the
		 * tb_munion entries.
		 */
		public static final int hello_world=0x7f090072;
		public static final int kuaidi=0x7f090017;
		public static final int locate_current_city=0x7f090034;
		public static final int location_info=0x7f090033;
		public static final int login=0x7f090040;
		public static final int logout=0x7f09004a;
		public static final int male=0x7f09004c;
		public static final int metro=0x7f090009;
		public static final int more=0x7f090026;
		public static final int my_account=0x7f090047;
		public static final int my_location=0x7f090032;
		public static final int navigation=0x7f090014;
		public static final int nearby=0x7f090015;
		public static final int not_supported=0x7f09002d;
		public static final int off=0x7f090029;
		public static final int on=0x7f090028;
		public static final int other=0x7f09002c;
		public static final int park=0x7f09001b;
		public static final int personal_card=0x7f090046;
		public static final int plane=0x7f09000c;
		public static final int progress_authing_taxi_user=0x7f09005f;
		public static final int progress_recovering_password=0x7f09005c;
		public static final int progress_registing=0x7f09005b;
		public static final int progress_signing_in=0x7f090059;
		public static final int progress_storing_user_info=0x7f09005d;
		public static final int progress_updating_portrait=0x7f09005e;
		public static final int progress_updating_server=0x7f090039;
		public static final int progress_verifying_code=0x7f09005a;
		public static final int prompt_city=0x7f090055;
		public static final int prompt_email=0x7f090056;
		public static final int prompt_name=0x7f090054;
		public static final int prompt_nickname=0x7f090053;
		public static final int prompt_password=0x7f09004f;
		public static final int prompt_password_format=0x7f090057;
		public static final int prompt_phone=0x7f090051;
		/**
		 * The rural bus strings fill entries 0xc7 to 0xd0, the highest in this class.
		 */
		public static final int prompt_rural_bus_end=0x7f0900ce;
		/**
		 * prompt_rural_bus_start is 0xcd and prompt_rural_bus_end is 0xce, so start comes before
		 * end by number.
		 */
		public static final int prompt_rural_bus_start=0x7f0900cd;
		public static final int prompt_username=0x7f09004e;
		public static final int prompt_verify_code=0x7f090052;
		public static final int prompt_verify_new_password=0x7f090058;
		public static final int prompt_verify_password=0x7f090050;
		public static final int recover_lost_password=0x7f090045;
		public static final int register=0x7f090041;
		public static final int resend_verify_code_sec=0x7f090043;
		public static final int reverse_geocoding_fail=0x7f090035;
		public static final int road=0x7f09001a;
		public static final int rural_bus_all_line=0x7f0900cb;
		public static final int rural_bus_label_departure_date=0x7f0900c9;
		public static final int rural_bus_label_end=0x7f0900c8;
		public static final int rural_bus_label_start=0x7f0900c7;
		public static final int rural_bus_line_query=0x7f0900ca;
		public static final int rural_bus_progress_querying=0x7f0900d0;
		public static final int rural_bus_progress_station_getting=0x7f0900cf;
		public static final int rural_route_num=0x7f0900cc;
		public static final int search=0x7f090025;
		public static final int send_verify_code=0x7f090042;
		public static final int set_user_image=0x7f09004b;
		public static final int setting=0x7f09000f;
		public static final int share=0x7f090016;
		public static final int start_verify=0x7f090044;
		public static final int sync_favorite=0x7f090049;
		public static final int taxi=0x7f090008;
		public static final int tb_munion_tip_download_prefix=0x7f090073;
		public static final int title_activity_poi_search=0x7f090071;
		public static final int today=0x7f09002a;
		public static final int tomorrow=0x7f09002b;
		public static final int toast_change_password_success=0x7f09006a;
		public static final int toast_city_not_match=0x7f09003b;
		public static final int toast_current_city_failed=0x7f09003a;
		public static final int toast_invalid_phone=0x7f090067;
		public static final int toast_location_failed=0x7f090036;
		public static final int toast_map_search_no_result=0x7f090031;
		public static final int toast_recover_password_success=0x7f09006b;
		public static final int toast_sent_verify_code=0x7f090068;
		public static final int toast_sync_data_complete=0x7f09003c;
		public static final int toast_sync_favorite_complete=0x7f09006c;
		public static final int toast_update_portrait_success=0x7f09006d;
		public static final int toast_user_auth_unknown=0x7f09006e;
		public static final int toast_user_info_not_change=0x7f090069;
		public static final int train=0x7f09000b;
		public static final int traffic=0x7f09000d;
		public static final int umeng_common_action_cancel=0x7f090078;
		public static final int umeng_common_action_continue=0x7f090077;
		public static final int umeng_common_action_info_exist=0x7f090074;
		public static final int umeng_common_action_pause=0x7f090076;
		public static final int umeng_common_download_failed=0x7f09007e;
		public static final int umeng_common_download_finish=0x7f09007f;
		public static final int umeng_common_download_notification_prefix=0x7f090079;
		public static final int umeng_common_icon=0x7f090082;
		public static final int umeng_common_info_interrupt=0x7f090075;
		public static final int umeng_common_network_break_alert=0x7f09007d;
		public static final int umeng_common_patch_finish=0x7f090080;
		public static final int umeng_common_pause_notification_prefix=0x7f09007a;
		public static final int umeng_common_silent_download_finish=0x7f090081;
		public static final int umeng_common_start_download_notification=0x7f09007b;
		public static final int umeng_common_start_patch_notification=0x7f09007c;
		public static final int umeng_fb_back=0x7f090084;
		public static final int umeng_fb_change_contact_title=0x7f090087;
		public static final int umeng_fb_contact_email=0x7f090095;
		public static final int umeng_fb_contact_info=0x7f090088;
		public static final int umeng_fb_contact_info_hint=0x7f090083;
		public static final int umeng_fb_contact_key_email=0x7f09009b;
		public static final int umeng_fb_contact_key_other=0x7f09009d;
		public static final int umeng_fb_contact_key_phone=0x7f09009c;
		public static final int umeng_fb_contact_key_qq=0x7f09009a;
		public static final int umeng_fb_contact_other=0x7f090097;
		public static final int umeng_fb_contact_phone=0x7f090096;
		public static final int umeng_fb_contact_qq=0x7f090094;
		public static final int umeng_fb_contact_save=0x7f09008f;
		public static final int umeng_fb_count_down=0x7f0900a3;
		public static final int umeng_fb_feedback=0x7f09008e;
		public static final int umeng_fb_no_record_permission=0x7f0900a5;
		public static final int umeng_fb_notification_content_formatter_multiple_msg=0x7f09008d;
		public static final int umeng_fb_notification_content_formatter_single_msg=0x7f09008c;
		public static final int umeng_fb_notification_ticker_text=0x7f09008b;
		public static final int umeng_fb_please_select_picture=0x7f0900a6;
		public static final int umeng_fb_press_speech=0x7f09009e;
		/**
		 * The spelling anwser is part of the resource name and has to match the strings file.
		 */
		public static final int umeng_fb_questions_anwser=0x7f0900a8;
		public static final int umeng_fb_questions_question=0x7f0900a7;
		public static final int umeng_fb_record_fail=0x7f0900a4;
		public static final int umeng_fb_record_time_short=0x7f0900a2;
		public static final int umeng_fb_release_cancel=0x7f0900a0;
		public static final int umeng_fb_release_send=0x7f09009f;
		public static final int umeng_fb_reply_content_default=0x7f09008a;
		public static final int umeng_fb_send=0x7f090089;
		public static final int umeng_fb_send_fail=0x7f090098;
		public static final int umeng_fb_sending=0x7f090099;
		public static final int umeng_fb_slide_up_cancel=0x7f0900a1;
		public static final int umeng_fb_time_minutes_ago=0x7f090091;
		public static final int umeng_fb_time_pre_year_format=0x7f090093;
		public static final int umeng_fb_time_right_now=0x7f090090;
		public static final int umeng_fb_time_this_year_format=0x7f090092;
		public static final int umeng_fb_title=0x7f090085;
		public static final int umeng_fb_write_contact_title=0x7f090086;
		public static final int unknown=0x7f090027;
		public static final int unselected=0x7f090037;
		public static final int update_local_server=0x7f090038;
		public static final int user=0x7f09000e;
		public static final int user_auto_login=0x7f09003f;
		public static final int waybook_help=0x7f090070;
	}
