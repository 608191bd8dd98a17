/*
 * On creation, sets the layout and starts loading a Unity Ads interstitial with a listener that
 * holds this activity. It then gets or creates the coroutine scope tied to this activity's
 * lifecycle and launches a banner list loader in it on the IO dispatcher.
 */
package com.global.globalweb;

import coroutines.BuildersKt;

import app.banner.AdShowListener;
import app.banner.BannerListLoader;
import app.banner.InterstitialLoadListener;

import android.os.Bundle;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleRegistry;

import com.unity3d.ads.UnityAds;

import activity.BaseActivity;

import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import kotlin.coroutines.CoroutineContext;

import checks.Intrinsics;

import kotlinx.coroutines.android.HandlerDispatcher;

public final class MainActivity extends BaseActivity {

    public final InterstitialLoadListener interstitialListener = new InterstitialLoadListener(this);
    public final AdShowListener adShowListener = new AdShowListener();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427356);

        // The interstitial request starts before the scope exists, so it does not wait for the
        // banner coroutine.
        UnityAds.load("Interstitial_Android", interstitialListener);

        // Get or lazily create the coroutine scope bound to this activity's lifecycle
        LifecycleRegistry lifecycle = this.lifecycleRegistry;
        Intrinsics.checkNotNullParameter("<this>", lifecycle);
        LifecycleCoroutineScopeImpl scope;
        outer:
        while (true) {
            // This is a lock-free get-or-create. If another thread publishes a scope first,
            // compareAndSet fails, the inner loop exits because the reference is no longer null,
            // and the outer loop reads and uses that scope. Only one scope is ever stored and
            // registered.
            AtomicReference scopeRef = lifecycle.getInternalScopeRef();
            scope = (LifecycleCoroutineScopeImpl) scopeRef.get();
            if (scope != null) {
                break;
            }
            // SupervisorJob keeps a failing child from cancelling its siblings. The immediate main
            // dispatcher runs work at once when already on the main thread.
            CompletableJob job = SupervisorKt.SupervisorJob(null);
            HandlerDispatcher immediate = (HandlerDispatcher) MainDispatcherLoader.dispatcher.getImmediate();
            Intrinsics.checkNotNullParameter("context", immediate);
            CoroutineContext context = CoroutineContext.DefaultImpls.plus(job, immediate);
            scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
            do {
                if (scopeRef.compareAndSet(null, scope)) {
                    // Only the thread whose compareAndSet succeeded registers the scope with the
                    // lifecycle, so it is never registered twice.
                    scope.register();
                    break outer;
                }
            } while (scopeRef.get() == null);
        }
        // The loader runs on IO inside the lifecycle scope, so it is cancelled when the activity
        // is destroyed.
        BuildersKt.launch(scope, Dispatchers.getIO(), new BannerListLoader(this), 2);

    }
}
