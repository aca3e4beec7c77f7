/*
 * Static access to the running LearnApp and its AppPreferences. Each is resolved through a
 * provider on its first call and cached after that, so the first call must come after
 * LearnApp.onCreate.
 */
package com.torrorix.learnapp;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.util.AppPreferences;

public final class AppGlobals {

    private static final Lazy<LearnApp> appLazy = LazyKt.lazy(AppInstanceProvider.INSTANCE);
    private static final Lazy<AppPreferences> componentLazy = LazyKt.lazy(ComponentProvider.INSTANCE);

    public static final LearnApp getApp() {
        return appLazy.getValue();
    }

    public static final AppPreferences getComponent() {
        return componentLazy.getValue();
    }


}
