package com.syvezo.ruralbus;

public final class R {}
