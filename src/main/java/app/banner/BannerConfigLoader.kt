package app.banner

import android.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class BannerConfigLoader(
private val country: String,
private val language: String,
private val application: BaseApplication
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // Any failure, from the fetch, bad Base64 or a missing key, is swallowed and
        // UnityInitAction is never reached.
        try {
            val b64Base = Api.fetch(
                "system/id?id=${Base64.encodeToString("base".toByteArray(Charsets.UTF_8), Base64.NO_WRAP)}"
            )

            // The response is Base64-encoded JSON whose "url" field is itself Base64-encoded JSON
            val baseUrl = JSONObject(
                String(
                    Base64.decode(b64Base, Base64.NO_WRAP),
                    Charsets.UTF_8
                )
            ).getString("url")

            val initJson = JSONObject(
                String(
                    Base64.decode(baseUrl, Base64.NO_WRAP),
                    Charsets.UTF_8
                )
            )

            // All three keys are required; getString throws when one is absent.
            val gameId = initJson.getString("gameId")
            val countryFilter = initJson.getString("countryCode")
            val languageFilter = initJson.getString("languageCode")

            // UnityInitAction runs on the main thread: the device's country and language against
            // the server's filters.
            withContext(Dispatchers.Main, UnityInitAction(country, countryFilter, language, languageFilter, application, gameId, null) as suspend CoroutineScope.() -> Unit)

        } catch (e: Exception) {
            // silently fail
        }
    }
}
