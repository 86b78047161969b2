package com.megvii.meglive_sdk.detect.color;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.megvii.meglive_sdk.g.d;

final class FmpColorfulActivity$17 extends AnimatorListenerAdapter {
    final FmpColorfulActivity activity;

    FmpColorfulActivity$17(FmpColorfulActivity fmpColorfulActivity) {
        super();
        this.activity = fmpColorfulActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        FmpColorfulActivity.advanceAnimationStep(this.activity);
        this.activity.animationStep++;
        // Only the first two ends change the hint, and only the second calls finishStep. Any later
        // end just advances and bumps the counter.
        if (this.activity.animationStep == 1) {
            FmpColorfulActivity.setHint(activity, d.a(2));
        } else if (this.activity.animationStep == 2) {
            FmpColorfulActivity.setHint(activity, d.a(1));
            FmpColorfulActivity.finishStep(activity);
        }
    }
}
