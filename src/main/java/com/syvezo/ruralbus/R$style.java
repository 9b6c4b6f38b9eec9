package com.syvezo.ruralbus;

public final class R$style {
		/**
		 * Style IDs use type 0x0d.
		 */
		public static final int AppTheme=0x7f0d0000;
		public static final int animation_fade=0x7f0d0001;
		public static final int animation_push_bottom=0x7f0d0002;
		public static final int common_editview=0x7f0d000a;
		public static final int green_btn_text=0x7f0d000b;
		/**
		 * iphone_text and iphone_text_black are adjacent, at entries 0x05 and 0x06.
		 */
		public static final int iphone_text=0x7f0d0005;
		public static final int iphone_text_black=0x7f0d0006;
		public static final int list_style=0x7f0d0007;
		public static final int map_bubble_primary=0x7f0d0003;
		public static final int map_bubble_secondary=0x7f0d0004;
		public static final int no_animation=0x7f0d0009;
		public static final int poi_search_activity=0x7f0d0008;
		public static final int umeng_fb_image_dialog_anim=0x7f0d000d;
		public static final int umeng_fb_speech_dialog_style=0x7f0d000c;
	}
