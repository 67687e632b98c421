/*
 * Build step (run by build/aapt.sh with Java's single-file launcher): rewrites AARs built on the old
 * support library to AndroidX with the served Jetifier, as Android's own build does when Jetifier
 * is on. Arguments: pairs of input and output AAR paths.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Set<FileMapping> files = new LinkedHashSet<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        // createProcessor3 with the default config and every other parameter at its default value
        Method create = null;
        for (Method m : Processor.Companion.class.getMethods()) {
            if (m.getName().equals("createProcessor3$default")) {
                create = m;
            }
        }
        if (create == null) {
            for (Method m : Processor.Companion.class.getDeclaredMethods()) {
                if (m.getName().equals("createProcessor3$default")) {
                    create = m;
                }
            }
        }
        Processor processor = (Processor) create.invoke(null, Processor.Companion,
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null, 0b1111110, null);
        processor.transform2(files, true, false);
    }
}
