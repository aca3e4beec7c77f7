package com.torrorix.learnapp;

import r5.i_2;
import r5.j_2;

import app.util.AppPreferences;

final class ComponentProvider extends j_2 implements q5.a_2<AppPreferences> {

    public static final ComponentProvider INSTANCE = new ComponentProvider();

    ComponentProvider() {
        super(0);
    }

    @Override
    public final AppPreferences a() {
        AppPreferences component = LearnApp.companion.getComponent();
        i_2.c(component);
        return component;
    }


}
