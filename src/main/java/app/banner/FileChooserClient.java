/*
 * WebView chrome client that answers a page's file-input request by opening the system image
 * picker from the hosting WebActivity.
 */
package app.banner;

import android.content.Intent;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import checks.Intrinsics;

import com.global.globalweb.WebActivity;

public final class FileChooserClient extends WebChromeClient {
    public final WebActivity this$0;

    public FileChooserClient(WebActivity webActivity) {
        this.this$0 = webActivity;
    }

    /**
     * Accept types and multiple-selection settings in fileChooserParams are ignored; only images
     * from external storage are offered.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Intrinsics.checkNotNullParameter("webView", webView);
        Intrinsics.checkNotNullParameter("filePathCallback", valueCallback);
        Intrinsics.checkNotNullParameter("fileChooserParams", fileChooserParams);
        // The callback is parked on the activity so its result handling for request code 200 can
        // pass the chosen image back to the page. Returning true tells WebView the callback will
        // be answered later.
        WebActivity webActivity = this.this$0;
        webActivity.filePathCallback = valueCallback;
        webActivity.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 200);
        return true;
    }
}
