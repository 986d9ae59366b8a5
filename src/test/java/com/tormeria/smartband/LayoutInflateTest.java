/*
 * Finds every generated ViewBinding class in the databinding package on the test classpath,
 * inflates each through its static inflate(LayoutInflater), and collects each failure by its root
 * cause. All failures are reported together in one assert, and a second assert fails if no binding
 * was inflated at all.
 */
package com.tormeria.smartband;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every ViewBinding class in the build inflates its layout and finds all of its views there: the
 * layouts carry each id the bindings require, with a view of the bound type.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        String pkg = "com/tormeria/smartband/databinding";
        // Turns the package resource into a File; this needs the classes on disk as a directory,
        // not inside a jar.
        File dir = new File(getClass().getClassLoader().getResource(pkg).toURI());
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) continue;
            // Drops ".class", six characters, so "FooBinding.class" becomes the class name
            // "FooBinding".
            Class<?> cls = Class.forName(pkg.replace('/', '.') + "." + name.substring(0, name.length() - 6));
            try {
                // a new host for each: layouts with a <fragment> of the same id must not meet
                LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
                // inflate is static, so invoke takes a null target; the result is cast to
                // ViewBinding to reach getRoot.
                ViewBinding binding = (ViewBinding) cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(binding.getRoot());
                inflated++;
            } catch (Exception | LinkageError e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(cls.getSimpleName() + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Keeps an empty or unreadable directory from passing vacuously.
        assertTrue("no binding class in the build", inflated > 0);
    }
}
