package jalvovik.core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Finds a Prism Launcher instance by name.
 *
 * Offers two ways to get candidate "instances" folders:
 *   1. Well-known default instance folder locations per OS.
 *   2. A bounded recursive walk of the filesystem looking for a
 *      "PrismLauncher" folder that contains an "instances" subfolder.
 * The candidates are then searched for an instance whose instance.cfg
 * declares a matching name.
 *
 * This is pure logic. It does not touch the UI.
 */
public final class InstanceLocator {

    private InstanceLocator() {}

    public record FoundInstance(File modsDir, File instanceDir, String instanceName) {}

    /**
     * Returns the default "instances" folder location for the given OS and
     * user home, without checking whether it actually exists.
     */
    public static List<File> defaultInstancesFolders(String userHome, String appData, String osName) {
        // A null os.name falls through to the Linux-style path under the user home.
        String os = osName == null ? "" : osName.toLowerCase();
        if (os.contains("mac")) {
            return List.of(new File(userHome, "Library/Application Support/PrismLauncher/instances"));
        } else if (os.contains("win")) {
            // With no APPDATA set there is no Windows default, so the caller goes on to the
            // filesystem scan.
            if (appData == null) {
                return List.of();
            }
            return List.of(new File(appData, "PrismLauncher/instances"));
        } else {
            return List.of(new File(userHome, ".local/share/PrismLauncher/instances"));
        }
    }

    /**
     * Walks {@code roots} up to {@code maxDepth} levels deep looking for any
     * directory named {@code PrismLauncher} that contains an
     * {@code instances} subfolder.
     */
    public static List<File> scanForInstancesFolders(List<File> roots, int maxDepth) {
        List<File> found = new ArrayList<>();
        for (File root : roots) {
            scanUnder(root, maxDepth, found);
        }
        return found;
    }

    /**
     * Depth counts the levels still allowed below dir. With maxDepth 5, a PrismLauncher folder
     * five levels under a root is still found.
     */
    private static void scanUnder(File dir, int depth, List<File> found) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }

        // A matching PrismLauncher folder is checked before the depth limit, so a match at depth 0
        // still counts, and its subtree is not searched further.
        File instances = new File(dir, "instances");
        if (dir.getName().equals("PrismLauncher") && instances.isDirectory()) {
            found.add(instances);
            return;
        }

        if (depth <= 0) {
            return;
        }

        // listFiles returns null for unreadable directories, which are skipped rather than failing
        // the whole scan.
        File[] children = dir.listFiles(File::isDirectory);
        if (children == null) {
            return;
        }
        for (File child : children) {
            scanUnder(child, depth - 1, found);
        }
    }

    /**
     * Given a set of candidate "instances" folders, finds the first instance
     * whose {@code instance.cfg} declares the given name.
     */
    public static Optional<FoundInstance> findInstanceByName(List<File> instancesFolders, String targetName) {
        // Folders are searched in list order and the first name match wins, so earlier candidates
        // take precedence over later ones.
        for (File instancesFolder : instancesFolders) {
            File[] instances = instancesFolder.listFiles(File::isDirectory);
            if (instances == null) {
                continue;
            }
            for (File instanceDir : instances) {
                File cfg = new File(instanceDir, "instance.cfg");
                if (!cfg.isFile()) {
                    continue;
                }
                String name = readInstanceName(cfg);
                // The call is made on targetName, so a null name from an unreadable or nameless
                // cfg simply fails to match.
                if (targetName.equals(name)) {
                    return Optional.of(new FoundInstance(
                            new File(instanceDir, "minecraft/mods"),
                            instanceDir,
                            name));
                }
            }
        }
        return Optional.empty();
    }

    /**
     * Only the first "name=" line counts, and surrounding whitespace is trimmed. It returns null
     * when the file can't be read or has no name line.
     */
    private static String readInstanceName(File instanceCfg) {
        try {
            for (String line : Files.readAllLines(instanceCfg.toPath())) {
                if (line.startsWith("name=")) {
                    return line.substring("name=".length()).trim();
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }
}
