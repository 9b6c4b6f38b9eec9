package com.syvezo.ruralbus;

public final class R$xml {
		/**
		 * XML resource IDs use type 0x05. region is the only entry declared here.
		 */
		public static final int region=0x7f050004;
	}
