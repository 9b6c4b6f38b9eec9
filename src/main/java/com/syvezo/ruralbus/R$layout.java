package com.syvezo.ruralbus;

public final class R$layout {
		/**
		 * Layout IDs use type 0x03. They are referenced when inflating a layout or setting an
		 * activity's content view.
		 */
		public static final int activity_about_us=0x7f030003;
		public static final int activity_agreement=0x7f030004;
		public static final int activity_city_switch=0x7f030022;
		public static final int activity_help=0x7f030030;
		public static final int activity_poi_map=0x7f030034;
		public static final int activity_rural_bus=0x7f030039;
		public static final int activity_rural_bus_map=0x7f03003a;
		public static final int activity_rural_line=0x7f03003b;
		public static final int activity_setting=0x7f03003c;
		public static final int activity_street_view=0x7f03003e;
		public static final int activity_walking_route_map=0x7f030050;
		public static final int city_select_view=0x7f03006d;
		public static final int date_pick_view=0x7f030070;
		public static final int default_tab_indicator=0x7f030071;
		public static final int fragment_tabs=0x7f030074;
		public static final int list_page_load=0x7f030078;
		public static final int list_view=0x7f030079;
		public static final int popview=0x7f03007f;
		public static final int rural_line_item=0x7f030086;
		public static final int search_box=0x7f030087;
		public static final int search_input_layout=0x7f030088;
		public static final int search_result_item=0x7f03008a;
		public static final int tab_indicator=0x7f03008d;
		public static final int tb_munion_aditem=0x7f030093;
		public static final int tb_munion_adview=0x7f030094;
		public static final int time_day=0x7f030095;
		/**
		 * The umeng layouts fill entries 0x9a to 0xaa in one block. wheel_setting follows at 0xac.
		 */
		public static final int umeng_common_download_notification=0x7f03009a;
		public static final int umeng_fb_activity_conversation=0x7f03009b;
		public static final int umeng_fb_activity_help=0x7f03009c;
		public static final int umeng_fb_audio_dialog=0x7f03009d;
		public static final int umeng_fb_contact=0x7f03009e;
		public static final int umeng_fb_contact_spinner=0x7f03009f;
		public static final int umeng_fb_fragment=0x7f0300a0;
		public static final int umeng_fb_fragment_question=0x7f0300a1;
		public static final int umeng_fb_image_dialog=0x7f0300a2;
		public static final int umeng_fb_input_contact=0x7f0300a3;
		public static final int umeng_fb_input_conversation=0x7f0300a4;
		public static final int umeng_fb_input_conversation_audio=0x7f0300a5;
		public static final int umeng_fb_reply_item_audio=0x7f0300a6;
		public static final int umeng_fb_reply_item_image=0x7f0300a7;
		public static final int umeng_fb_reply_item_text=0x7f0300a8;
		public static final int umeng_fb_welcome_item=0x7f0300a9;
		public static final int umeng_update_dialog=0x7f0300aa;
		public static final int wheel_setting=0x7f0300ac;
	}
