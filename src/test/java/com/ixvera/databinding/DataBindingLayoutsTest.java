/*
 * Walks each module's generated layout class by reflection and asks that module's DataBinderMapper
 * for a data-binding id for every layout field. Each layout it knows is inflated under the app
 * theme. Every public instance field of the resulting binding must be non-null, and its pending
 * bindings are then executed. The returned counts are pinned per module, so a layout that gains or
 * loses data binding shows up as a changed number.
 */
package com.ixvera.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Every data-binding layout of a module inflates and binds through DataBindingUtil, with every slot filled. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    @Test
    public void moduleLayoutsInflateAndBind() throws Exception {
        // The expected numbers count only the layout fields the mapper has an entry for; plain
        // layouts in the same R.layout class are skipped and not counted.
        assertEquals(13, inflateAll(new com.ixvera.demo_base.DataBinderMapperImpl(), com.ixvera.demo_base.R.layout.class));
        assertEquals(11, inflateAll(new com.ixvera.lib_tiktok_1.DataBinderMapperImpl(), com.ixvera.lib_tiktok_1.R.layout.class));
        assertEquals(4, inflateAll(new com.ixvera.demo_login.DataBinderMapperImpl(), com.ixvera.demo_login.R.layout.class));
    }

    @Test
    public void appLayoutsInflateAndBind() throws Exception {
        assertEquals(307, inflateAll(new com.ixvera.jingjiu.DataBinderMapperImpl(), com.ixvera.jingjiu.R.layout.class));
    }

    /** Inflates each layout the mapper lists; returns how many there were. */
    static int inflateAll(DataBinderMapper mapper, Class<?> layouts) throws IllegalAccessException {
        // Every module's layouts, including library modules, are inflated under the app's theme,
        // so theme attributes used in their XML resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.ixvera.jingjiu.R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        int count = 0;
        for (Field layout : layouts.getFields()) {
            // Generated mappers key their layouts as "layout/<name>_0"; getLayoutId answers 0 for
            // a name it doesn't hold, and that is how a layout without data binding is recognised.
            int id = mapper.getLayoutId("layout/" + layout.getName() + "_0");
            if (id == 0) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(layout.getName(), binding);
            // The public instance fields of a generated binding are its view and variable slots;
            // static fields are skipped because they don't belong to this binding.
            for (Field slot : binding.getClass().getFields()) {
                if (!Modifier.isStatic(slot.getModifiers())) {
                    assertNotNull(layout.getName() + "." + slot.getName(), slot.get(binding));
                }
            }
            // Runs the binding expressions now instead of on the next frame, so an expression that
            // throws fails this test at this layout.
            binding.executePendingBindings();
            count++;
        }
        return count;
    }
}
