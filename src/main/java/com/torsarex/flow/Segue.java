/*
 * Chooses and plays the transition animation between two views when navigating, based on a Segue
 * annotation's Type and the Flow direction. Animation.run takes the annotation or null, the
 * outgoing and incoming views and a listener, maps the type to a builder, times the resulting
 * AnimatorSet and starts it. Each builder moves the incoming view to its resting place and, when
 * an outgoing view exists, moves or dims it, mirroring the motion for BACKWARD. setup overwrites
 * the shared static duration, so it must run first for that timing to apply.
 */
package com.torsarex.flow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.torsarex.ui.screen.home.Home;
import com.torsarex.ui.screen.magazine.Magazine;
import com.torsarex.ui.screen.search.Search;
import com.torsarex.ui.screen.settings.Settings;

import flow.Flow;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

@Retention(RetentionPolicy.RUNTIME)
public @interface Segue {

  Type type();

  class Animation {
    /**
     * Milliseconds per transition; 500 until setup replaces it, and read each time an animator is
     * built or run.
     */
    static long ANIMATION_DURATION = 500;

    /**
     * Left-to-right order of the four top-level screens, used only by SWIPE_RELATIVE to pick a
     * wipe direction.
     */
    private static Map<Class, Integer> relative = new HashMap<>();

    static {
      relative.put(Home.class, 0);
      relative.put(Magazine.class, 1);
      relative.put(Search.class, 2);
      relative.put(Settings.class, 3);
    }

    private Animation() {
    }

    /**
     * Cross-fade: the outgoing view goes from opaque to transparent while the incoming one fades
     * in; a null from only fades the new view in.
     */
    private static Animator fade(View from, View to) {
      AnimatorSet set = new AnimatorSet();

      if (from != null) {
        set.play(setParameters(ObjectAnimator.ofFloat(from, View.ALPHA, 1, 0)));
      }
      set.play(setParameters(ObjectAnimator.ofFloat(to, View.ALPHA, 0, 1)));

      return set;
    }

    /**
     * The default branch only matters for a Type constant added without its own case, and then
     * wipes left.
     */
    private static Animator getAnimation(Type type, final View from, final View to, Flow.Direction direction) {
      Animator animator;
      switch (type) {
        case FADE:
          animator = fade(from, to);
          break;
        case SWIPE_DOWN:
          animator = slide(from, to, direction);
          break;
        case SLIDE_OVER_UP:
          animator = slideOverUp(from, to, direction);
          break;
        case SWIPE_LEFT:
          animator = wipeLeft(from, to, direction);
          break;
        case SWIPE_RIGHT:
          animator = wipeRight(from, to, direction);
          break;
        case SLIDE_OVER_LEFT:
          animator = slideOverLeft(from, to, direction);
          break;
        case SLIDE_OVER_RIGHT:
          animator = slideOverRight(from, to, direction);
          break;
        case SWIPE_RELATIVE:
          animator = wipeRelative(from, to, direction);
          break;
        default:
          animator = wipeLeft(from, to, direction);
          break;
      }
      return animator;
    }

    /**
     * A missing annotation means SWIPE_LEFT, matching the fallback in getAnimation.
     */
    private static Type getSequeType(Segue segue) {
      Type type;
      if (segue != null) {
        type = segue.type();
      } else {
        type = Type.SWIPE_LEFT;
      }
      return type;
    }

    /**
     * Setting the duration on the AnimatorSet applies it to every child, overriding the per-child
     * values; the listener is attached before start so it sees the start event.
     */
    public static void run(Segue segue, final View from, final View to, Flow.Direction
        direction, Animator.AnimatorListener listener) {
      Animator animation = Segue.Animation.getAnimation(getSequeType(segue), from, to, direction);
      animation.setDuration(ANIMATION_DURATION);
      animation.setInterpolator(new AccelerateDecelerateInterpolator());
      Timber.d("Animation: %s %d", animation, animation.getDuration());
      if (listener != null) {
        animation.addListener(listener);
      }
      animation.start();
    }

    private static ObjectAnimator setParameters(ObjectAnimator animator) {
      animator.setDuration(ANIMATION_DURATION);
      animator.setInterpolator(new AccelerateDecelerateInterpolator());
      return animator;
    }

    /**
     * Needs a Context for its resources; the value is global and affects every later transition.
     */
    public static void setup(Context context) {
      ANIMATION_DURATION = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    /**
     * Vertical swipe for SWIPE_DOWN. With height 1920 going forward, the new view starts at -1920
     * and drops to 0 while the old one moves to +1920; backward flips both signs so content moves
     * up.
     */
    private static Animator slide(View from, View to, Flow.Direction direction) {
      boolean backward = direction == Flow.Direction.BACKWARD;
      int fromTranslation = backward ? to.getHeight() : -to.getHeight();

      AnimatorSet set = new AnimatorSet();

      if (from != null) {
        int toTranslation = backward ? -from.getHeight() : from.getHeight();
        set.play(setParameters(ObjectAnimator.ofFloat(from, View.TRANSLATION_Y, toTranslation)));
      }
      set.play(setParameters(ObjectAnimator.ofFloat(to, View.TRANSLATION_Y, fromTranslation, 0)));

      return set;
    }

    /**
     * Covers the old view instead of pushing it: forward, the old view dims to 0.75 alpha while
     * the new one slides in from the right edge; backward, the revealed view brightens from 0.75
     * and the leaving view slides off to the right.
     */
    private static Animator slideOverLeft(View from, View to, Flow.Direction direction) {
      boolean backward = direction == Flow.Direction.BACKWARD;
      Timber.d("slideOverLeft: %b", backward);

      AnimatorSet set = new AnimatorSet();

      if (backward) {
        set.play(setParameters(ObjectAnimator.ofFloat(to, View.ALPHA, 0.75f, 1f)));
        if (from != null) {
          set.play(setParameters(ObjectAnimator.ofFloat(from, View.TRANSLATION_X, from.getWidth())));
        }
      } else {
        if (from != null) {
          set.play(setParameters(ObjectAnimator.ofFloat(from, View.ALPHA, 1f, 0.75f)));
        }
        set.play(setParameters(ObjectAnimator.ofFloat(to, View.TRANSLATION_X, to.getWidth(), 0)));
      }

      return set;
    }

    /**
     * Mirror of slideOverLeft with negated widths, so views enter from and exit to the left edge.
     */
    private static Animator slideOverRight(View from, View to, Flow.Direction direction) {
      boolean backward = direction == Flow.Direction.BACKWARD;
      Timber.d("slideOverRight: %b", backward);

      AnimatorSet set = new AnimatorSet();

      if (backward) {
        set.play(setParameters(ObjectAnimator.ofFloat(to, View.ALPHA, 0.75f, 1f)));
        if (from != null) {
          set.play(setParameters(ObjectAnimator.ofFloat(from, View.TRANSLATION_X, -from.getWidth())));
        }
      } else {
        if (from != null) {
          set.play(setParameters(ObjectAnimator.ofFloat(from, View.ALPHA, 1f, 0.75f)));
        }
        set.play(setParameters(ObjectAnimator.ofFloat(to, View.TRANSLATION_X, -to.getWidth(), 0)));
      }

      return set;
    }

    /**
     * Same dim-and-cover pattern on the Y axis: forward the new view rises from its own height
     * below; backward the old view drops by its height.
     */
    private static Animator slideOverUp(View from, View to, Flow.Direction direction) {
      boolean backward = direction == Flow.Direction.BACKWARD;
      Timber.d("slideOverUp: %b", backward);

      AnimatorSet set = new AnimatorSet();

      if (backward) {
        set.play(setParameters(ObjectAnimator.ofFloat(to, View.ALPHA, 0.75f, 1f)));
        if (from != null) {
          set.play(setParameters(ObjectAnimator.ofFloat(from, View.TRANSLATION_Y, from.getHeight())));
        }
      } else {
        if (from != null) {
          set.play(setParameters(ObjectAnimator.ofFloat(from, View.ALPHA, 1f, 0.75f)));
        }
        set.play(setParameters(ObjectAnimator.ofFloat(to, View.TRANSLATION_Y, to.getHeight(), 0)));
      }

      return set;
    }

    /**
     * Push transition. Forward with width 1080, the new view starts at +1080 and slides to 0 while
     * the old view moves to -1080; backward reverses the signs.
     */
    private static Animator wipeLeft(View from, View to, Flow.Direction direction) {
      boolean backward = direction == Flow.Direction.BACKWARD;
      int fromTranslation = backward ? -to.getWidth() : to.getWidth();

      AnimatorSet set = new AnimatorSet();

      if (from != null) {
        int toTranslation = backward ? from.getWidth() : -from.getWidth();
        set.play(setParameters(ObjectAnimator.ofFloat(from, View.TRANSLATION_X, toTranslation)));
      }
      set.play(setParameters(ObjectAnimator.ofFloat(to, View.TRANSLATION_X, fromTranslation, 0)));

      return set;
    }

    /**
     * Compares the positions of the two views' classes in relative: 0 against 2 wipes left, while
     * equal or decreasing positions wipe right. An unmapped class unboxes null and a null from
     * fails on getClass; both raise NullPointerException.
     */
    private static Animator wipeRelative(View from, View to, Flow.Direction direction) {
      try {
        Integer fromIndex = relative.get(from.getClass());
        Integer toIndex = relative.get(to.getClass());
        if (fromIndex < toIndex) {
          return wipeLeft(from, to, direction);
        } else {
          return wipeRight(from, to, direction);
        }

      } catch (NullPointerException e) {
        // Views without a known relative position fall back to sliding over.
      }

      return slideOverLeft(from, to, direction);
    }

    /**
     * Mirror of wipeLeft: forward the new view enters from -width and the old view exits to
     * +width, so content moves right.
     */
    private static Animator wipeRight(View from, View to, Flow.Direction direction) {
      boolean backward = direction == Flow.Direction.BACKWARD;
      int fromTranslation = backward ? to.getWidth() : -to.getWidth();

      AnimatorSet set = new AnimatorSet();

      if (from != null) {
        int toTranslation = backward ? -from.getWidth() : from.getWidth();
        set.play(setParameters(ObjectAnimator.ofFloat(from, View.TRANSLATION_X, toTranslation)));
      }
      set.play(setParameters(ObjectAnimator.ofFloat(to, View.TRANSLATION_X, fromTranslation, 0)));

      return set;
    }

  }

  /**
   * Transition kinds read by getAnimation; SWIPE_DOWN is built by slide and SWIPE_RELATIVE by
   * wipeRelative.
   */
  enum Type {
    SWIPE_LEFT,
    SWIPE_RIGHT,
    SWIPE_DOWN,
    SLIDE_OVER_UP,
    SLIDE_OVER_LEFT,
    SLIDE_OVER_RIGHT,
    SWIPE_RELATIVE,
    FADE
  }
}
