package com.syvezo.taxi;

/**
 * ID of an XML resource. Open it with the resources' XML parser rather than treating it as a file
 * path.
 */
public final class R$xml {
    public static final int region = 2131034116;
}
