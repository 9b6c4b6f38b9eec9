package com.syvezo.ruralbus;

public final class R$styleable {
		/**
		 * The array's values are the attribute IDs in ascending order. Each index constant below
		 * is a position in that array, and border_color is at index 1.
		 */
		public static final int[] CircleImageView={0x7f010014,0x7f010015};
		/**
		 * The index must match the slot in CircleImageView. Reordering the array without updating
		 * this index would read the wrong attribute.
		 */
		public static final int CircleImageView_border_color=1;
		public static final int CircleImageView_border_width=0;
		/**
		 * This array has a single slot, so its only valid index is 0.
		 */
		public static final int[] ExpandableGridView={0x7f010013};
		public static final int ExpandableGridView_expanded=0;
	}
