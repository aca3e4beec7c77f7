/*
 * Zero-argument function behind AppGlobals' lazy AppPreferences. It returns the object LearnApp
 * creates in onCreate, and its null check fails if the function runs before onCreate has stored
 * that object.
 */
package com.torrorix.learnapp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.AppPreferences;

final class ComponentProvider extends Lambda<AppPreferences> implements Function0<AppPreferences> {

    public static final ComponentProvider INSTANCE = new ComponentProvider();

    ComponentProvider() {
        super(0);
    }

    @Override
    public final AppPreferences invoke() {
        AppPreferences component = LearnApp.companion.getComponent();
        Intrinsics.checkNotNull(component);
        return component;
    }


}
