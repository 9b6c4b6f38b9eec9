package com.syvezo.ruralbus;

public final class R$attr {
		/**
		 * Attribute IDs use type byte 0x01. The styleable arrays list these exact values.
		 */
		public static final int border_color=0x7f010015;
		/**
		 * border_width, 0x7f010014, is lower than border_color, 0x7f010015. That is why it comes
		 * first in the CircleImageView array.
		 */
		public static final int border_width=0x7f010014;
		public static final int expanded=0x7f010013;
	}
