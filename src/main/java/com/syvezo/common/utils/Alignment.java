/*
 * The anchor points alignDrawable uses to place a drawable's bounds around the origin.
 */
package com.syvezo.common.utils;

public enum Alignment {
    CENTER, CENTER_TOP, CENTER_BOTTOM
}
