package com.didi.sdk.foundation.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import com.didi.map.sug.business.data.POI;
import com.didi.map.sug.business.view.SugSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SugDistanceHookTest {

    private static SugDistanceHook.DistanceChecker checker(SugDistanceHook.DistanceValidator validator) {
        return new SugDistanceHook.DistanceChecker() {
            public SugDistanceHook.DistanceValidator distanceValidator() {
                return validator;
            }

            public Object checkOptions() {
                return 500;
            }

            public Object startLocation() {
                return "39.9,116.4";
            }
        };
    }

    @Test
    public void onlyTheFirstSearchPageGetsTheCheckerOnItsClicks() {
        SugDistanceHook.DistanceChecker checker = checker(null);
        SugDistanceHook.install((Application) RuntimeEnvironment.getApplication(), checker);
        SugSearchActivity first = Robolectric.buildActivity(SugSearchActivity.class).setup().get();
        SugSearchActivity second = Robolectric.buildActivity(SugSearchActivity.class).setup().get();
        SugSearchActivity.mCheckDistanceModel = null;

        second.mSearchListItemClickListener.onItemClick(null, null, 0, 0);
        assertNull(SugSearchActivity.mCheckDistanceModel);
        first.mSearchListItemClickListener.onItemClick(null, null, 0, 0);
        assertSame(checker, SugSearchActivity.mCheckDistanceModel);
        // an installed checker is kept
        SugDistanceHook.DistanceChecker other = checker(null);
        new SearchActivityLifecycleCallback((Application) RuntimeEnvironment.getApplication(), other)
                .onActivityCreated(second, null);
        second.mSearchListItemClickListener.onItemClick(null, null, 0, 0);
        assertSame(checker, SugSearchActivity.mCheckDistanceModel);
        SugSearchActivity.mCheckDistanceModel = null;
    }

    @Test
    public void distanceIsJudgedByTheValidatorAndAFailureIsNotAllowed() {
        List<Boolean> verdicts = new ArrayList<>();
        SugDistanceHook.DistanceValidator upTo500 = (Context context, int distance, Object options) ->
                distance <= (Integer) options ? Boolean.TRUE : distance > 1000 ? null : Boolean.FALSE;
        DistanceCheckCallback callback = new DistanceCheckCallback(null, verdicts::add, checker(upTo500),
                RuntimeEnvironment.getApplication(), new POI());
        callback.onDistanceResult(300);
        callback.onDistanceResult(800);
        callback.onDistanceResult(5000);
        callback.onFailure();
        new DistanceCheckCallback(null, verdicts::add, checker(null), null, null).onDistanceResult(1);
        assertEquals(List.of(true, false, false, false, false), verdicts);
    }
}
