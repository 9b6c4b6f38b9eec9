package com.syvezo.ruralbus;

public final class R$dimen {
		/**
		 * Dimension IDs use type 0x07. All of these carry the umeng_fb prefix and fill entries
		 * 0x05 to 0x0b.
		 */
		public static final int umeng_fb_item_content_size=0x7f070006;
		public static final int umeng_fb_item_height=0x7f070005;
		public static final int umeng_fb_item_line_height=0x7f070008;
		public static final int umeng_fb_item_time_size=0x7f070007;
		public static final int umeng_fb_record_btn_text_size=0x7f07000a;
		public static final int umeng_fb_spinner_padding_left=0x7f070009;
		public static final int umeng_fb_normal_size=0x7f07000b;
	}
