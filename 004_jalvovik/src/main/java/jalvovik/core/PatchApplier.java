/*
 * Carries out a list of planned changes against a mods folder, one change at a time and in list
 * order. apply makes a fresh backup subfolder named after the current time, then passes each
 * change to applyOne. Before renaming, deleting or overwriting a file, applyOne copies it into
 * that backup folder. An IOException in one change is caught and recorded in that change's
 * ActionResult, and the rest still run. Bundled jars are read through the ResourceLoader the
 * caller passes in.
 */
package jalvovik.core;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

/**
 * The one place in this program that actually changes files on disk.
 * Before touching anything, backs up whatever it's about to modify, so a bad
 * patch can always be undone by copying the backup folder back over the mods
 * folder — nothing here deletes user data permanently.
 */
public final class PatchApplier {

    private PatchApplier() {}

    /** How we get our bundled replacement jar's bytes at runtime. */
    public interface ResourceLoader {
        /**
         * The caller owns the returned stream; applyOne closes it with try-with-resources and also
         * treats a null return as a missing resource.
         */
        InputStream open(String resourceName) throws IOException;
    }

    /**
     * message is "OK" when success is true, otherwise the message of the caught IOException.
     */
    public record ActionResult(PlannedChange change, boolean success, String message) {}

    public record ApplyResult(File backupDir, List<ActionResult> results) {
        public boolean allSucceeded() {
            // An empty results list counts as all succeeded, because allMatch on an empty stream
            // returns true.
            return results.stream().allMatch(ActionResult::success);
        }
    }

    public static ApplyResult apply(File modsDir, List<PlannedChange> changes, ResourceLoader resourceLoader) {
        // Instant.toString contains colons, which Windows does not allow in file names, so they
        // become dashes.
        String timestamp = Instant.now().toString().replace(":", "-");
        // Backups sit inside the mods folder itself, as _prism_patcher_backup/<timestamp>, so each
        // run gets its own subfolder.
        File backupDir = new File(new File(modsDir, "_prism_patcher_backup"), timestamp);
        //noinspection ResultOfMethodCallIgnored
        backupDir.mkdirs();

        List<ActionResult> results = new ArrayList<>();
        // Changes run in list order, so each one sees the files as left by the ones before it.
        for (PlannedChange change : changes) {
            results.add(applyOne(modsDir, backupDir, change, resourceLoader));
        }
        return new ApplyResult(backupDir, results);
    }

    private static ActionResult applyOne(File modsDir, File backupDir, PlannedChange change, ResourceLoader resourceLoader) {
        try {
            switch (change.action()) {
                // For "foo.jar" the result is "foo.jar.disabled"; an existing file with that name
                // is backed up too, since REPLACE_EXISTING would overwrite it.
                case PatchAction.DisableFile disable -> {
                    File source = new File(modsDir, disable.currentFileName());
                    backupFile(source, backupDir);
                    File target = new File(modsDir, disable.currentFileName() + ".disabled");
                    backupFile(target, backupDir);
                    Files.move(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                case PatchAction.EnableFile enable -> {
                    // The suffix is checked first because the substring below removes exactly
                    // ".disabled".length() characters; "foo.jar.disabled" becomes "foo.jar".
                    if (!enable.currentFileName().endsWith(".disabled")) {
                        throw new IOException("EnableFile target does not end with .disabled: " + enable.currentFileName());
                    }
                    File source = new File(modsDir, enable.currentFileName());
                    backupFile(source, backupDir);
                    String reenabled = enable.currentFileName()
                            .substring(0, enable.currentFileName().length() - ".disabled".length());
                    File target = new File(modsDir, reenabled);
                    backupFile(target, backupDir);
                    Files.move(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                case PatchAction.RemoveFile remove -> {
                    File source = new File(modsDir, remove.currentFileName());
                    backupFile(source, backupDir);
                    // If the file is missing, Files.delete throws NoSuchFileException, an
                    // IOException, so the change is recorded as failed.
                    Files.delete(source.toPath());
                }
                case PatchAction.CopyInResource resource -> {
                    File target = new File(modsDir, resource.finalFileName());
                    // Any jar already at the final name is backed up before the bundled copy
                    // replaces it.
                    backupFile(target, backupDir);
                    try (InputStream in = resourceLoader.open(resource.resourceName())) {
                        if (in == null) {
                            throw new IOException("Bundled resource not found: " + resource.resourceName());
                        }
                        Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            return new ActionResult(change, true, "OK");
        } catch (IOException e) {
            return new ActionResult(change, false, e.getMessage());
        }
    }

    private static void backupFile(File file, File backupDir) throws IOException {
        // A file that does not exist has nothing to back up, which is the normal case when a jar
        // is copied in under a new name.
        if (!file.exists()) {
            return;
        }
        // Backups are flat and keyed by file name alone, so a second backup with the same name in
        // one run replaces the first copy.
        File backupTarget = new File(backupDir, file.getName());
        Files.copy(file.toPath(), backupTarget.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
