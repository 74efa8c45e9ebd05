/*
 * Completes a pending WebView certificate-error decision from an OkHttp call: a failure logs its
 * message and cancels the load, while any response, whatever its status, is closed and the load
 * proceeds.
 */
package app.web;

import android.util.Log;
import android.webkit.SslErrorHandler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class SslProceedCallback implements Callback {

    public final SslErrorHandler handler;

    public SslProceedCallback(SslErrorHandler handler) {
        this.handler = handler;
    }

    public void onFailure(Call call, IOException e) {
        String message = e.getMessage();
        if (message == null) {
            message = "";
        }

        Log.e("WebView", message);
        // Cancelling stops the WebView from loading the page with the certificate error.
        this.handler.cancel();
    }

    public void onResponse(Call call, Response response) {
        // Closing releases the connection, since the body is not read.
        response.close();
        this.handler.proceed();
    }
}
