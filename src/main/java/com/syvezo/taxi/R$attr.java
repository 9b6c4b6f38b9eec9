package com.syvezo.taxi;

/**
 * Custom attribute IDs. These are the same values that R$styleable lists in hex: border_width
 * 2130771988 is 0x7f010014.
 */
public final class R$attr {
    public static final int border_color = 2130771989;
    public static final int border_width = 2130771988;
    public static final int expanded = 2130771987;
}
