package jalvovik.core;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads bundled resources from inside this jar's own classpath.
 */
public final class ClasspathResourceLoader implements PatchApplier.ResourceLoader {

    @Override
    public InputStream open(String resourceName) throws IOException {
        /* Resource names are given without a leading slash, so prepend one for getResourceAsStream. */
        InputStream stream = getClass().getResourceAsStream("/" + resourceName);
        // getResourceAsStream returns null for a missing resource, so this turns that into an
        // IOException, and callers never receive null from this loader.
        if (stream == null) {
            throw new IOException("Bundled resource not found on classpath: " + resourceName);
        }
        return stream;
    }
}
