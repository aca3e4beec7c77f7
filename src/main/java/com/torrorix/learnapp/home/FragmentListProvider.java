/*
 * Builds, on each call, a new two-item list with LearnFragment first and TodaysSignalsFragment
 * second. MainActivity uses it as the initializer of its lazy fragment list, so within one
 * activity instance the list is created once, on first access.
 */
package com.torrorix.learnapp.home;

import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FragmentListProvider extends Lambda<List<? extends Fragment>> implements Function0<List<? extends Fragment>> {
    public static final FragmentListProvider INSTANCE = new FragmentListProvider();

    FragmentListProvider() {
        super(0);
    }

    @Override 
    public final List<Fragment> invoke() {
        // The fragments are created fresh here, so two calls never share fragment instances.
        return CollectionsKt.listOf(new LearnFragment(), new TodaysSignalsFragment());
    }
}
