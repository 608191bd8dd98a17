/*
 * Coroutine body that initializes Unity Ads only when the device's country and language both fall
 * outside their filters. It captures the country and language codes, the two filters, the
 * application and the game id as fields. create copies those fields into a fresh instance bound to
 * a new continuation, and invoke runs create and then invokeSuspend. invokeSuspend performs the
 * check and the initialize call, passing the application in as the initialization listener.
 */
package app.banner;

import text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import com.unity3d.ads.UnityAds;

import checks.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class UnityInitAction extends kotlin.coroutines.jvm.internal.ContinuationImpl implements Function2 {
    public final String $country;
    public final String $countryFilter;
    public final String $language;
    public final String $languageFilter;
    public final BaseApplication this$0;
    public final String $gameId;

    public UnityInitAction(String country, String countryFilter, String language, String languageFilter, BaseApplication baseApplication, String gameId, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.$country = country;
        this.$countryFilter = countryFilter;
        this.$language = language;
        this.$languageFilter = languageFilter;
        this.this$0 = baseApplication;
        this.$gameId = gameId;
    }

    /**
     * Each launch gets its own instance carrying the same captured values. The scope argument
     * plays no part.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        String country = this.$country;
        String countryFilter = this.$countryFilter;
        String language = this.$language;
        String languageFilter = this.$languageFilter;
        BaseApplication baseApplication = this.this$0;
        String gameId = this.$gameId;
        return new UnityInitAction(country, countryFilter, language, languageFilter, baseApplication, gameId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invokeSuspend never suspends, so its return value is ignored and Unit is returned
        // directly.
        UnityInitAction unityInitAction = (UnityInitAction) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        unityInitAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the continuation resumed with a failure, it is rethrown here before any work runs.
        ResultKt.throwOnFailure(obj);
        String str = this.$country;
        Intrinsics.checkNotNullExpressionValue("$country", str);
        // Both filters must miss. For example, if the country matches its filter, initialization
        // is skipped whatever the language is.
        if (!StringsKt.matches(str, this.$countryFilter)) {
            String str2 = this.$language;
            Intrinsics.checkNotNullExpressionValue("$language", str2);
            if (!StringsKt.matches(str2, this.$languageFilter)) {
                // Test mode is off, and the application object receives the completion or failure
                // callback.
                UnityAds.initialize(this.this$0.getApplicationContext(), this.$gameId, false, this.this$0);
            }
        }
        return Unit.INSTANCE;
    }
}
