// Stand-in for the MegLive SDK's colour-flash liveness screen
// (com.megvii.meglive_sdk.detect.color.FmpColorfulActivity): it flashes the screen through its
// colours, one animator per step, each ending in ColourStepEndListener (next step, hint,
// finishStep after the last colour); finishStep fades the screen out with FadeOutEndListener,
// which ends the sequence. No camera or detection here; the result is RESULT_OK.
package com.megvii.meglive_sdk.detect.color;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.megvii.meglive_sdk.g.d;

public class FmpColorfulActivity extends Activity {
    private static final int[] COLORS = {0xFFFF3B30, 0xFF007AFF};
    private static final long STEP_MS = 800;

    int animationStep;
    private View screen;
    private TextView hint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        screen = new View(this);
        screen.setBackgroundColor(Color.WHITE);
        root.addView(screen, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        hint = new TextView(this);
        hint.setTextSize(18);
        hint.setTextColor(Color.BLACK);
        root.addView(hint, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        setContentView(root);
        setHint(this, d.a(0));
        runStep(0);
    }

    private void runStep(int step) {
        int from = step == 0 ? Color.WHITE : COLORS[step - 1];
        ObjectAnimator flash = ObjectAnimator.ofArgb(screen, "backgroundColor", from, COLORS[step]);
        flash.setDuration(STEP_MS);
        flash.addListener(new ColourStepEndListener(this));
        flash.start();
    }

    /** Starts the colour after the current step, if there is one. */
    static void advanceAnimationStep(FmpColorfulActivity activity) {
        int next = activity.animationStep + 1;
        if (next < COLORS.length) {
            activity.runStep(next);
        }
    }

    static void setHint(FmpColorfulActivity activity, String text) {
        activity.hint.setText(text);
    }

    /** After the last colour: fades the screen out, then the sequence ends. */
    static void finishStep(FmpColorfulActivity activity) {
        ObjectAnimator fade = ObjectAnimator.ofFloat(activity.screen, "alpha", 1f, 0f);
        fade.setDuration(STEP_MS / 2);
        fade.addListener(new FadeOutEndListener(activity));
        fade.start();
    }

    void onSequenceEnd() {
        setResult(RESULT_OK);
        finish();
    }

    static final class ColourStepEndListener extends AnimatorListenerAdapter {
        final FmpColorfulActivity activity;

        ColourStepEndListener(FmpColorfulActivity fmpColorfulActivity) {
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

    static final class FadeOutEndListener extends AnimatorListenerAdapter {
        final FmpColorfulActivity activity;

        FadeOutEndListener(FmpColorfulActivity fmpColorfulActivity) {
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
}
