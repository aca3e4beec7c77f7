/*
 * Keeps a FloatingActionButton visible only during small, fully consumed vertical scroll steps and
 * hides it on larger or overscrolling steps. CoordinatorLayout calls onStartNestedScroll first,
 * and a vertical-only scroll subscribes the behavior to the later callbacks. Each onNestedScroll
 * call then shows or hides the button with no visibility check, so the state follows the most
 * recent step. When the scroll stops, the button is shown unless FabVisibility.isInvisible reports
 * it as invisible.
 */
package com.torrorix.learnapp.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import extensions.FabVisibility;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ScrollAwareHideFabBehaviour extends FloatingActionButton.Behavior {

    /**
     * CoordinatorLayout uses this constructor signature when the behavior is declared in layout
     * XML. The context and attributes are only null-checked.
     */
    public ScrollAwareHideFabBehaviour(@NotNull Context context, @NotNull AttributeSet attrs) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    @Override
    public void onNestedScroll(@NotNull CoordinatorLayout coordinatorLayout, @NotNull FloatingActionButton child, @NotNull View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(target, "target");
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);

        // Show the FAB while the movement is small and fully consumed, hide it otherwise.
        if (-10 <= dyConsumed && dyConsumed < 11 && dyUnconsumed == 0) {
            // The accepted range is -10 to 10 inclusive, because the upper bound is strict; for
            // example, dyConsumed 10 with dyUnconsumed 0 shows the button.
            child.show();
        } else {
            // For example, dyConsumed 11, or dyConsumed 3 with dyUnconsumed 5 at the end of a
            // list, both reach this branch and hide the button.
            child.hide();
        }
    }

    @Override
    public boolean onStartNestedScroll(@NotNull CoordinatorLayout coordinatorLayout, @NotNull FloatingActionButton child, @NotNull View directTargetChild, @NotNull View target,
                                       int nestedScrollAxes, int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(directTargetChild, "directTargetChild");
        Intrinsics.checkNotNullParameter(target, "target");
        // Only a pure vertical scroll is claimed here. A scroll on combined axes is decided by the
        // base class.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onStopNestedScroll(@NotNull CoordinatorLayout coordinatorLayout, @NotNull FloatingActionButton child, @NotNull View target, int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(target, "target");
        super.onStopNestedScroll(coordinatorLayout, child, target, type);

        // At the end of a scroll the button is shown only when FabVisibility.isInvisible reports
        // false for it. Otherwise it keeps its current state.
        if (!FabVisibility.isInvisible(child)) {
            child.show();
        }
    }

}
