/*
 * Finds every generated ViewBinding class on the test class path and inflates each one into a
 * fresh FrameLayout. It records the deepest cause of each failure and carries on, so one run
 * reports every broken layout at once.
 */
package com.video.edit.skt;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Every screen's layout inflates, with every view its binding class looks up. */
public class LayoutsTest extends AppTestBase {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // A set-up AppCompatActivity gives the inflater a themed context for every layout.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        List<String> bindings = bindingClasses();
        for (String name : bindings) {
            Class<?> cls = Class.forName(name);
            if (!ViewBinding.class.isAssignableFrom(cls)) {
                continue;
            }
            FrameLayout parent = new FrameLayout(activity);
            try {
                Method inflate;
                try {
                    // Bindings of merge-rooted layouts have no three-argument inflate, only
                    // inflate(inflater, parent), which attaches to the parent; the
                    // NoSuchMethodException selects that form.
                    inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    inflate.invoke(null, inflater, parent);
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                // Follows the chain of causes to the innermost one, and stops where a throwable
                // names itself as its cause.
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(cls.getSimpleName() + ": " + cause);
            }
        }
        // Guards against a scan that finds no classes and would otherwise pass with no failures.
        assertTrue(bindings.size() > 250);
        assertTrue(failures.size() + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** The compiled binding classes of every package (…/databinding/*Binding.class). */
    private static List<String> bindingClasses() throws Exception {
        URL url = LayoutsTest.class.getClassLoader().getResource("com/video/edit/skt/databinding");
        // Five getParent steps climb from …/com/video/edit/skt/databinding to the class root, so
        // bindings of every package under that root are found too.
        Path classes = new File(url.toURI()).toPath().getParent().getParent().getParent().getParent().getParent();
        try (Stream<Path> files = Files.walk(classes)) {
            // Paths become class names: com/x/databinding/FooBinding.class turns into
            // com.x.databinding.FooBinding, and sorting keeps the failure list in a fixed order.
            return files.map(p -> classes.relativize(p).toString())
                    .filter(p -> p.contains("/databinding/") && p.endsWith("Binding.class"))
                    .map(p -> p.substring(0, p.length() - ".class".length()).replace('/', '.'))
                    .sorted().collect(Collectors.toList());
        }
    }
}
