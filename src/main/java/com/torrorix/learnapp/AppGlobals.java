package com.torrorix.learnapp;

import i5.f_2;
import i5.g_2;

import app.util.AppPreferences;

public final class AppGlobals {

    private static final f_2<LearnApp> appLazy = g_2.a(AppInstanceProvider.INSTANCE);
    private static final f_2<AppPreferences> componentLazy = g_2.a(ComponentProvider.INSTANCE);

    public static final LearnApp getApp() {
        return appLazy.getValue();
    }

    public static final AppPreferences getComponent() {
        return componentLazy.getValue();
    }


}
