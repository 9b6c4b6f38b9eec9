package com.syvezo.taxi;

/** 
 * Wrapper class for application resources. 
 */ 
public final class R { 
}
