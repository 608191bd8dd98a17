/*
 * Base for ad loaders. It holds the config given at construction, an initially empty concurrent
 * map, and settable ad and signal listeners.
 */
package com.unity3d.scar.adapter.common;

import signals.SignalListenerBase;

import scarads.ScarAdListener;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ScarAdAdapter implements ScarAdLoader {
    public ScarAdListener adListener;
    public SignalListenerBase initListener;
    public final ScarConfig config;
    public final ConcurrentHashMap loadedAds = new ConcurrentHashMap();

    public ScarAdAdapter(ScarConfig scarAdMetadata) {
        this.config = scarAdMetadata;
    }
}
