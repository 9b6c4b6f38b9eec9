package com.syvezo.ruralbus;

public final class R$anim {
		public static final int push_bottom_in=0x7f04000d;
		/**
		 * Resource IDs for animations. Each value packs the package byte, the type byte and an
		 * entry index, so 0x7f04000d is package 0x7f, type 0x04, entry 0x000d.
		 */
		public static final int push_bottom_out=0x7f04000e;
		public static final int push_left_in=0x7f04000f;
		public static final int push_left_out=0x7f040010;
		public static final int push_right_in=0x7f040011;
		public static final int push_right_out=0x7f040012;
		public static final int push_top_in=0x7f040013;
		public static final int push_top_out=0x7f040014;
		/**
		 * These share the 0x04 type with the push animations but sit at higher entry indexes. They
		 * come from a separate group of resources merged into the same table.
		 */
		public static final int umeng_fb_audio_play_anim=0x7f040020;
		public static final int umeng_fb_dialog_enter_anim=0x7f040021;
		public static final int umeng_fb_dialog_exit_anim=0x7f040022;
	}
