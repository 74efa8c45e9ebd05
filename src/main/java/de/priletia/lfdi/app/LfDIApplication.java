package de.priletia.lfdi.app;

import android.app.Application;

public class LfDIApplication extends Application {
}
