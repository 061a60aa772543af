// Stand-in for the fragment-animations library's MoveAnimation (com.labo.kaji.fragmentanimations),
// not the real one. create(direction, enter, duration) gives a translate animation that moves a
// fragment's view one full width/height in the given direction: an entering view slides in to its
// place, a leaving view slides out from it.
package com.labo.kaji.fragmentanimations;

import android.view.animation.TranslateAnimation;

public class MoveAnimation extends TranslateAnimation {

    public static final int UP = 1;
    public static final int DOWN = 2;
    public static final int LEFT = 3;
    public static final int RIGHT = 4;

    private MoveAnimation(float fromX, float toX, float fromY, float toY) {
        super(RELATIVE_TO_SELF, fromX, RELATIVE_TO_SELF, toX, RELATIVE_TO_SELF, fromY, RELATIVE_TO_SELF, toY);
    }

    public static MoveAnimation create(int direction, boolean enter, long duration) {
        float dx = direction == LEFT ? -1f : direction == RIGHT ? 1f : 0f;
        float dy = direction == UP ? -1f : direction == DOWN ? 1f : 0f;
        MoveAnimation animation = enter
                ? new MoveAnimation(-dx, 0f, -dy, 0f)
                : new MoveAnimation(0f, dx, 0f, dy);
        animation.setDuration(duration);
        return animation;
    }
}
