package com.syvezo.taxi;

/**
 * Each int[] lists attribute IDs in ascending order. The matching _name constants are indexes into
 * that array, not attribute IDs.
 */
public final class R$styleable {
    /**
     * Attributes that can be used with a CircleImageView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #CircleImageView_border_color com.syvezo.taxi:border_color}</code></td><td></td></tr>
     * <tr><td><code>{@link #CircleImageView_border_width com.syvezo.taxi:border_width}</code></td><td></td></tr>
     * </table>
     * @see #CircleImageView_border_color
     * @see #CircleImageView_border_width
     */
    public static final int[] CircleImageView = { 0x7f010014, 0x7f010015 };
    /**
     * <p></p>
     *
     * @attr description
     * @attr name com.syvezo.taxi:border_color
     */
    public static final int CircleImageView_border_color = 1;
    /**
     * <p></p>
     *
     * @attr description
     * @attr name com.syvezo.taxi:border_width
     */
    public static final int CircleImageView_border_width = 0;
    /**
     * Its only entry is 0x7f010013, which equals R$attr.expanded (2130771987), so
     * ExpandableGridView_expanded is index 0.
     */
    public static final int[] ExpandableGridView = { 0x7f010013 };
    /**
     * <p></p>
     *
     * @attr description
     * @attr name com.syvezo.taxi:expanded
     */
    public static final int ExpandableGridView_expanded = 0;
}
