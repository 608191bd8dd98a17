package com.unity3d.scar.adapter.common;

/**
 * The ad adapter's settings; nothing in the app reads one yet.
 */
public final class ScarConfig {}
