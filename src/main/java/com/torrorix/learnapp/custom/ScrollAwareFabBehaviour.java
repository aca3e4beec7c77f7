/*
 * Hides a FloatingActionButton while content inside a CoordinatorLayout scrolls forward and brings
 * it back when the content scrolls backward or the scroll ends. CoordinatorLayout first asks
 * onStartNestedScroll. Returning true there subscribes this behavior to the onNestedScroll and
 * onStopNestedScroll calls for that scroll. Between those calls, only the sign of the consumed
 * vertical delta decides whether the button is hidden or shown. The nested Companion holds no
 * state.
 */
package com.torrorix.learnapp.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ScrollAwareFabBehaviour extends FloatingActionButton.Behavior {

    public static final Companion Companion = new Companion();

    private static final String TAG = "ScrollAwareFabBehaviour";

    /**
     * A (Context, AttributeSet) constructor is the form CoordinatorLayout uses when a behavior is
     * named in layout XML. No state is read from either argument.
     */
    public ScrollAwareFabBehaviour(@NotNull Context context, @NotNull AttributeSet attrs) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    @Override
    public void onNestedScroll(@NotNull CoordinatorLayout coordinatorLayout, @NotNull FloatingActionButton child, @NotNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(target, "target");
        super.onNestedScroll(coordinatorLayout, child, target,  dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);

        // A positive dyConsumed hides a visible button, and a negative one shows a non-visible
        // one; for example, 12 hides and -8 shows. Zero, or a button already in the target state,
        // changes nothing.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            child.hide();
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            child.show();
        }
    }

    @Override
    public boolean onStartNestedScroll(@NotNull CoordinatorLayout coordinatorLayout, @NotNull FloatingActionButton child, @NotNull View directTargetChild, @NotNull View target, int nestedScrollAxes, int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(directTargetChild, "directTargetChild");
        Intrinsics.checkNotNullParameter(target, "target");
        // The test is exact equality, so a scroll whose axes combine the horizontal and vertical
        // bits is not accepted here and the decision falls to the base class.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onStopNestedScroll(@NotNull CoordinatorLayout coordinatorLayout, @NotNull FloatingActionButton child, @NotNull View target, int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(target, "target");
        super.onStopNestedScroll(coordinatorLayout, child, target, type);

        // This runs after every scroll, whatever its direction, so a hide from onNestedScroll only
        // lasts until the gesture or fling stops.
        if (child.getVisibility() != View.VISIBLE) {
            child.show();
        }
    }

    public static final class Companion {


        private Companion() {
        }

    }

}
