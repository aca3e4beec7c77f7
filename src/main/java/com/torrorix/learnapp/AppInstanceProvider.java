/*
 * Zero-argument function behind AppGlobals' lazy LearnApp. It returns the instance that LearnApp
 * stores in onCreate and fails its null check if called before that instance is set.
 */
package com.torrorix.learnapp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AppInstanceProvider extends Lambda<LearnApp> implements Function0<LearnApp> {

    public static final AppInstanceProvider INSTANCE = new AppInstanceProvider();

    AppInstanceProvider() {
        super(0);
    }

    @Override
    public final LearnApp invoke() {
        LearnApp app = LearnApp.companion.getInstance();
        Intrinsics.checkNotNull(app);
        return app;
    }


}
