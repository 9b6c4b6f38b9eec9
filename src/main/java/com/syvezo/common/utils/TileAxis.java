/*
 * The axes along which tileBackground repeats a bitmap: horizontal, vertical or both.
 */
package com.syvezo.common.utils;

public enum TileAxis {
    X, Y, XY
}
