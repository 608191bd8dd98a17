/*
 * Hands WebView downloads to an external app by opening the download URL with a VIEW intent. A
 * failed start is caught and retried without a package.
 */
package app.banner;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.DownloadListener;

import com.global.globalweb.WebActivity;

public final class WebDownloadListener implements DownloadListener {
    public final WebActivity this$0;

    public WebDownloadListener(WebActivity webActivity) {
        this.this$0 = webActivity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        WebActivity webActivity = this.this$0;

        // Prefer Chrome for the download, fall back to any browser.
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // NEW_TASK lets the receiving app start in a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.android.chrome");
            webActivity.startActivity(intent);
        } catch (Exception e) {
            Log.e("TAG", "no chorme" + e.getMessage());
            try {
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(url));
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                webActivity.startActivity(intent2);
            } catch (Exception e2) {
                Log.e("TAG", String.valueOf(e2.getMessage()));
            }
        }
    }
}
