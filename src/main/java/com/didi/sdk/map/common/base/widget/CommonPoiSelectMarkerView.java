package com.didi.sdk.map.common.base.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The pin of a POI picked on the map. Selecting it runs a short lift animation; listeners given
 * while it runs are told when it ends (at once when none runs).
 */
public class CommonPoiSelectMarkerView extends FrameLayout {

    /** Told when the select animation has finished. */
    public interface ndeenihhtntueenrredeucddk_2 {
        void onFinish();
    }

    private final List<ndeenihhtntueenrredeucddk_2> waiting = new ArrayList<>();
    private ValueAnimator selectAnimator;

    public CommonPoiSelectMarkerView(Context context) {
        super(context);
    }

    public void startSelectAnimation() {
        selectAnimator = ValueAnimator.ofFloat(0f, -getResources().getDisplayMetrics().density * 8f);
        selectAnimator.setDuration(200L);
        selectAnimator.addUpdateListener(a -> setTranslationY((Float) a.getAnimatedValue()));
        selectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                selectAnimator = null;
                List<ndeenihhtntueenrredeucddk_2> done = new ArrayList<>(waiting);
                waiting.clear();
                for (ndeenihhtntueenrredeucddk_2 listener : done) listener.onFinish();
            }
        });
        selectAnimator.start();
    }

    public void whenSelectFinished(ndeenihhtntueenrredeucddk_2 listener) {
        if (selectAnimator == null) {
            listener.onFinish();
        } else {
            waiting.add(listener);
        }
    }
}
