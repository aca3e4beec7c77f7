/*
 * Animates a TextView's scale from one captured state to another. j and n both record the view's
 * horizontal scale under one map key. r reads that key from both records and returns a
 * ValueAnimator that sets X and Y scale together on the end view. It returns no animator when a
 * record is missing, either view is not a TextView, or the two scales match.
 */
package com.google.android.material.internal;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import l0.s_2;

public class k_2 extends l0.l_2 {

    /**
     * Only scaleX is recorded; r later applies the same value to both axes. For a view that is not
     * a TextView, the map is left unchanged.
     */
    private void l0(@NonNull s_2 transitionValues) {
        View view = transitionValues.b;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            transitionValues.a.put("android:textscale:scale", textView.getScaleX());
        }
    }

    @Override
    public void j(@NonNull s_2 transitionValues) {
        l0(transitionValues);
    }

    @Override
    public void n(@NonNull s_2 transitionValues) {
        l0(transitionValues);
    }

    @Nullable
    @Override
    public Animator r(@NonNull ViewGroup sceneRoot, @Nullable s_2 startValues, @Nullable s_2 endValues) {
        if (startValues == null || endValues == null || !(startValues.b instanceof TextView) || !(endValues.b instanceof TextView)) {
            return null;
        }
        // Only the end view is animated; the start view is just type-checked.
        final TextView textView = (TextView) endValues.b;
        Map<String, Object> startVals = startValues.a;
        Map<String, Object> endVals = endValues.a;
        // A missing entry counts as scale 1.0, so a stored 0.8 at the start and no entry at the
        // end animates 0.8 to 1.0.
        float startScale = startVals.get("android:textscale:scale") != null ? (float) startVals.get("android:textscale:scale") : 1.0f;
        float endScale = endVals.get("android:textscale:scale") != null ? (float) endVals.get("android:textscale:scale") : 1.0f;
        // Exact float comparison; equal scales return null instead of an animator.
        if (startScale == endScale) {
            return null;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(startScale, endScale);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                textView.setScaleX(value);
                textView.setScaleY(value);
            }
        });
        return animator;
    }
}
