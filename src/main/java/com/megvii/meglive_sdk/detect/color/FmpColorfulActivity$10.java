package com.megvii.meglive_sdk.detect.color;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class FmpColorfulActivity$10 extends AnimatorListenerAdapter {
    final FmpColorfulActivity activity;

    FmpColorfulActivity$10(FmpColorfulActivity fmpColorfulActivity) {
        super();
        this.activity = fmpColorfulActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Also called after cancel(), so onSequenceEnd runs whether the animation completes or is
        // cancelled.
        activity.onSequenceEnd();
    }
}
