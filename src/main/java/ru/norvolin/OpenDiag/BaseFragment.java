/*
 * Supplies fragment transition animations, loading the nextAnim resource itself when the support
 * base class returns none, and attaches an AnimationStateListener to any animation it returns.
 */
package ru.norvolin.OpenDiag;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class BaseFragment extends android.support.v4.app.ListFragment {

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim = super.onCreateAnimation(transit, enter, nextAnim);

        // load the animation resource directly when the base class returns none
        if (anim == null && nextAnim != 0)
            anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);

        // A null result, as when nextAnim is 0 and the base returns none, gets no listener and
        // means no animation.
        if (anim != null) {
            anim.setAnimationListener(new AnimationStateListener(this));
        }

        return anim;
    }
}
