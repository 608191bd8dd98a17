/*
 * Coroutine body that opens WebActivity on a URL, falling back to a fixed landing URL when the
 * given one is blank. create clones the captured URL and activity into an instance for a new
 * continuation. invoke runs that instance's body synchronously and returns Unit.
 */
package app.banner;

import text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import android.content.Intent;

import com.global.globalweb.MainActivity;
import com.global.globalweb.WebActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class UrlLauncherAction extends kotlin.coroutines.jvm.internal.ContinuationImpl implements Function2 {
    public final MainActivity $activity;
    public final String $url;

    public UrlLauncherAction(String url, MainActivity mainActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.$url = url;
        this.$activity = mainActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        String str = this.$url;
        MainActivity mainActivity = this.$activity;
        UrlLauncherAction urlLauncherAction = new UrlLauncherAction(str, mainActivity, continuation);
        return urlLauncherAction;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body never suspends, so the activity start happens inside this call.
        UrlLauncherAction urlLauncherAction = (UrlLauncherAction) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        urlLauncherAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = this.$url;
        // A whitespace-only URL such as "   " counts as blank too and takes the fallback branch.
        if (StringsKt.isBlank(str)) {
            Intent intent = new Intent(this.$activity, WebActivity.class);
            // Without the transition animation, the switch from MainActivity to WebActivity looks
            // immediate.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("url", "https://landing.example?ch=35665");
            // Nothing here finishes MainActivity, so it stays beneath WebActivity on the back
            // stack.
            this.$activity.startActivity(intent);
        } else {
            Intent intent2 = new Intent(this.$activity, WebActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // The URL is passed through untouched, so any whitespace around a non-blank URL
            // reaches WebActivity as is.
            intent2.putExtra("url", str);
            this.$activity.startActivity(intent2);
        }
        return Unit.INSTANCE;
    }
}
