package app.banner

import android.util.Log
import com.global.globalweb.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BannerListLoader(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val packageName = activity.packageName

        // On any failure, including a null body, response is an empty string.
        val response = try {
            val http = Api.buildRequest(
                "https://api.example/v2/api/banner/list/id",
                "POST",
                mutableMapOf("systemName" to packageName)
            )

            Api.client.newCall(http).execute().body!!.string()
        } catch (e: Exception) {
            e.message?.let { Log.e("TAG", it) }
            ""
        }

        // UrlLauncherAction runs even after a failed request.
        withContext(Dispatchers.Main, UrlLauncherAction(response, activity, null) as suspend CoroutineScope.() -> Unit)
    }
}
