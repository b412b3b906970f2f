/*
 * Checks the throttled click from ClickUtil: two immediate performClick calls reach the listener
 * only once, and after clearDisposable the listener gets no further clicks.
 */
package com.ixvera.demo_base.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ClickUtilTest {

    @Test
    public void firstClickGoesThroughAndASecondWithin800msIsDropped() {
        View view = new View(RuntimeEnvironment.getApplication());
        AtomicInteger clicks = new AtomicInteger();
        ClickUtil.click(view, click -> clicks.incrementAndGet());

        view.performClick();
        // No clock time passes between the two clicks, so the second one falls inside the throttle
        // window and the count stays at 1.
        view.performClick();
        assertEquals(1, clicks.get());

        ClickUtil.clearDisposable();
        view.performClick();
        assertEquals("no click is delivered once the subscriptions are cleared", 1, clicks.get());
    }
}
