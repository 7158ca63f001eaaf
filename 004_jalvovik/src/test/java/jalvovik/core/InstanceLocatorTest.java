/*
 * Tests InstanceLocator on instance folders built in a temporary directory: lookup by the pack
 * name in instance.cfg, the depth-limited scan for PrismLauncher instances folders, and the
 * default folders chosen from the home folder, an application-data folder and the system name.
 */
package jalvovik.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InstanceLocatorTest {

    /**
     * Builds an instance the way the locator reads it: a minecraft/mods folder plus an
     * instance.cfg whose name= line holds the pack name.
     */
    private static Path makeInstance(Path instances, String folder, String name) throws IOException {
        Path instance = instances.resolve(folder);
        Files.createDirectories(instance.resolve("minecraft/mods"));
        Files.writeString(instance.resolve("instance.cfg"), "InstanceType=OneSix\nname=" + name + "\n");
        return instance;
    }

    @Test
    void findsTheInstanceByNameUnderTheDefaultFolder(@TempDir Path home) throws IOException {
        Path instances = home.resolve(".local/share/PrismLauncher/instances");
        // Folder names differ from the pack names, and a second instance sits beside the wanted
        // one, so the match must come from instance.cfg.
        makeInstance(instances, "Other", "Some Other Pack");
        Path wanted = makeInstance(instances, "CxC", "Create X Cobblemon");

        List<File> defaults = InstanceLocator.defaultInstancesFolders(home.toString(), null, "Linux");
        Optional<InstanceLocator.FoundInstance> found = InstanceLocator.findInstanceByName(defaults, "Create X Cobblemon");

        assertEquals(wanted.toFile(), found.orElseThrow().instanceDir());
        assertEquals(wanted.resolve("minecraft/mods").toFile(), found.get().modsDir());
    }

    @Test
    void theBoundedScanFindsPrismLauncherFoldersWithinItsDepth(@TempDir Path root) throws IOException {
        // PrismLauncher sits three levels under the root here and seven in the second path, which
        // also holds no instance; with a limit of 5, only this near folder is expected back.
        Path near = root.resolve("a/b/PrismLauncher/instances");
        makeInstance(near, "CxC", "Create X Cobblemon");
        Files.createDirectories(root.resolve("1/2/3/4/5/6/PrismLauncher/instances"));

        List<File> scanned = InstanceLocator.scanForInstancesFolders(List.of(root.toFile()), 5);

        assertEquals(List.of(near.toFile()), scanned);
        assertTrue(InstanceLocator.findInstanceByName(scanned, "Create X Cobblemon").isPresent());
    }

    @Test
    void defaultFoldersFollowTheOperatingSystem() {
        assertEquals(List.of(new File("/h", "Library/Application Support/PrismLauncher/instances")),
                InstanceLocator.defaultInstancesFolders("/h", null, "Mac OS X"));
        assertEquals(List.of(new File("C:/AppData", "PrismLauncher/instances")),
                InstanceLocator.defaultInstancesFolders("/h", "C:/AppData", "Windows 11"));
        // On Windows with no application-data folder given there is no default, so the list is
        // empty; a null system name gets the .local/share path.
        assertEquals(List.of(), InstanceLocator.defaultInstancesFolders("/h", null, "Windows 11"));
        assertEquals(List.of(new File("/h", ".local/share/PrismLauncher/instances")),
                InstanceLocator.defaultInstancesFolders("/h", null, null));
    }
}
