package app.web;

import android.util.Log;
import android.webkit.SslErrorHandler;

import java.io.IOException;

import app.certificate.d0_2;
import app.certificate.d_2;
import app.certificate.e_2;

public final class SslProceedCallback implements e_2 {

    public final SslErrorHandler handler;

    public SslProceedCallback(SslErrorHandler handler) {
        this.handler = handler;
    }

    public void c(d_2 call, IOException e) {
        String message = e.getMessage();
        if (message == null) {
            message = "";
        }

        Log.e("WebView", message);
        this.handler.cancel();
    }

    public void d(d_2 call, d0_2 response) {
        this.handler.proceed();
    }
}
