package ru.norvolin.OpenDiag;

import android.view.animation.Animation;

/**
 * Marks the app busy through Main.setBusy while an animation runs and clears the mark when it
 * ends; repeats change nothing.
 */
class AnimationStateListener implements Animation.AnimationListener {
    final BaseFragment owner;

    AnimationStateListener(BaseFragment listener) {
        this.owner = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Main.setBusy(true);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Main.setBusy(false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
