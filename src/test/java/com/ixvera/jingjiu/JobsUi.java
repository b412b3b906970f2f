package com.ixvera.jingjiu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.BackEnd;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What the job tests read and tap: views by their text, list rows, pop-ups, dialogs and the back end's request log. */
final class JobsUi {
    private JobsUi() { }

    /** The first view under root that shows exactly this text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = withText(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Taps a view where it is shown: the tap goes to the view, or else to the nearest layout around it that takes taps. */
    static void tap(View shown) {
        View hit = shown;
        while (!hit.isClickable() && hit.getParent() instanceof View) hit = (View) hit.getParent();
        hit.performClick();
    }

    /** A finger put down and lifted at the centre of the view, where its window shows it. */
    static void touch(View shown) {
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        touch(shown, at[0] + shown.getWidth() / 2f, at[1] + shown.getHeight() / 2f);
    }

    /** A finger put down and lifted at (x, y) of the window that shows view. */
    static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger laid on the view at from (a share of its height from the top), drawn to to and lifted; then a second of frames runs. */
    static void drag(View view, float from, float to) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y0 = at[1] + view.getHeight() * from, y1 = at[1] + view.getHeight() * to;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 10; i++)
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 10, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 110, MotionEvent.ACTION_UP, x, y1, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The back key pressed and let go, as the system hands it to the screen's window. */
    static void backKey(Activity screen) {
        screen.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The first view under root of this type, or null. */
    static <T> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T hit = first(((ViewGroup) root).getChildAt(i), type);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** All the text shown under root. */
    static String texts(View root) {
        StringBuilder all = new StringBuilder(root instanceof TextView ? ((TextView) root).getText() + "\n" : "");
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return all.toString();
    }

    /** Taps the button of the latest dialog (or the activity) that reads this text. */
    static void tapDialog(String text) {
        View hit = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        hit.performClick();
    }

    /** The content of the pop-up window shown last. */
    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window == null || !window.isShowing() ? null : window.getContentView();
    }

    /** Waits for the list to hold n rows, scrolls row i into view and returns its view. */
    static View row(View root, int list, int n, int i) throws InterruptedException {
        return row((RecyclerView) root.findViewById(list), n, i);
    }

    static View row(RecyclerView rows, int n, int i) throws InterruptedException {
        BackEnd.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == n && rows.getChildCount() > 0);
        rows.scrollToPosition(i);
        BackEnd.await(() -> rows.findViewHolderForAdapterPosition(i) != null);
        return rows.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The text of view id in row i of the list as shown now (a changed row is bound to a new view). */
    static String rowText(View root, int list, int i, int id) {
        RecyclerView.ViewHolder holder = ((RecyclerView) root.findViewById(list)).findViewHolderForAdapterPosition(i);
        return holder == null ? null : text(holder.itemView, id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Waits for the next started activity, checks its class and builds it from that intent. */
    static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Intent intent = AppStartTest.awaitStarted();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets go of a pull on the refresh layout: what the layout then does, at once. */
    static void pullToRefresh(View layout) throws ReflectiveOperationException {
        java.lang.reflect.Field pull = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
        pull.setAccessible(true);
        ((com.scwang.smart.refresh.layout.listener.OnRefreshListener) pull.get(layout)).onRefresh((com.scwang.smart.refresh.layout.SmartRefreshLayout) layout);
    }

    /** The back end's request log as JSON text. */
    static String log(BackEnd b) {
        try (InputStream in = new URL(b.url + "/__log").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
