// Rewrites the Android support-library references in the AARs' classes to androidx, as the Android build's
// jetifier does, through the served jetifier processor. Usage: java -cp <jetifier jars> build/Jetify.java <jar>...
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Set<FileMapping> mappings = new HashSet<>();
        for (String jar : args) {
            mappings.add(new FileMapping(new File(jar), new File(jar + ".jetified")));
        }
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform2(mappings, true, false);
        for (String jar : args) {
            File out = new File(jar + ".jetified");
            if (out.exists()) {
                Files.move(out.toPath(), new File(jar).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
