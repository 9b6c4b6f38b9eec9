package com.syvezo.ruralbus;

public final class R$color {
		/**
		 * Color IDs use type 0x0a. The names are sorted but the entry indexes are not.
		 */
		public static final int bg_blue=0x7f0a000a;
		public static final int bg_gray=0x7f0a000b;
		public static final int bg_ivory=0x7f0a000c;
		public static final int black=0x7f0a0001;
		public static final int black_text=0x7f0a000f;
		public static final int blue=0x7f0a0005;
		public static final int blue_text=0x7f0a0012;
		public static final int brown_text=0x7f0a0015;
		public static final int bicycle_detail_border=0x7f0a0019;
		public static final int bicycle_detail_label=0x7f0a001a;
		public static final int busline_graph_color=0x7f0a001b;
		public static final int dark_blue_text=0x7f0a0013;
		public static final int dark_gray=0x7f0a0004;
		public static final int dark_green=0x7f0a0007;
		public static final int divider=0x7f0a000d;
		public static final int divider_gray=0x7f0a000e;
		public static final int edittext_bg_blue=0x7f0a0018;
		public static final int gray=0x7f0a0003;
		public static final int gray_text=0x7f0a0010;
		public static final int green=0x7f0a0006;
		public static final int green_text=0x7f0a0014;
		public static final int hint_text=0x7f0a0017;
		public static final int light_gray_text=0x7f0a0011;
		public static final int orange_text=0x7f0a0016;
		/**
		 * radio_colors and tab_indicator_text sit at entries 0x3d and 0x3e, well beyond the other
		 * colors, which end at 0x24.
		 */
		public static final int radio_colors=0x7f0a003d;
		public static final int red=0x7f0a0008;
		public static final int tab_indicator_text=0x7f0a003e;
		/**
		 * transparent holds entry 0x0000, the first color in the table even though its name sorts
		 * late.
		 */
		public static final int transparent=0x7f0a0000;
		public static final int tb_munion_item_force=0x7f0a001c;
		public static final int umeng_fb_audo_dialog_bg=0x7f0a0022;
		public static final int umeng_fb_background=0x7f0a0024;
		public static final int umeng_fb_gray=0x7f0a001e;
		public static final int umeng_fb_lightblue=0x7f0a001d;
		public static final int umeng_fb_line=0x7f0a001f;
		public static final int umeng_fb_secondary_text_light=0x7f0a0020;
		public static final int umeng_fb_white=0x7f0a0021;
		public static final int umeng_fb_tab_bg_pressed=0x7f0a0023;
		public static final int white=0x7f0a0002;
		public static final int yellow=0x7f0a0009;
	}
