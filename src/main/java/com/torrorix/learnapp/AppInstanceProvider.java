package com.torrorix.learnapp;

import r5.i_2;
import r5.j_2;

final class AppInstanceProvider extends j_2 implements q5.a_2<LearnApp> {

    public static final AppInstanceProvider INSTANCE = new AppInstanceProvider();

    AppInstanceProvider() {
        super(0);
    }

    @Override
    public final LearnApp a() {
        LearnApp app = LearnApp.companion.getInstance();
        i_2.c(app);
        return app;
    }


}
