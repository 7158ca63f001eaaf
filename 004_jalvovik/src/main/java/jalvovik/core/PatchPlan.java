package jalvovik.core;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Pure decision engine: given the actual files in a mods folder and the
 * rules, returns the exact list of actions needed to bring the
 * modpack in line with what it should be.
 *
 * This class knows nothing about Swing and nothing about how to actually do
 * anything to the filesystem — it only looks at filenames (via a directory
 * listing) and decides.
 */
public final class PatchPlan {

    private PatchPlan() {}

    public static List<PlannedChange> compute(File modsDir, List<ModpackManifest.PatchRule> rules) {
        // list() returns null if the folder is missing or unreadable. That is treated as empty, so
        // an exact-version rule then plans only a copy.
        String[] files = modsDir.list();
        List<String> fileNames = files == null ? List.of() : List.of(files);

        List<PlannedChange> changes = new ArrayList<>();
        // Each rule is planned against the same initial listing, so changes from one rule are not
        // seen by the next.
        for (ModpackManifest.PatchRule rule : rules) {
            if (rule instanceof ModpackManifest.EnsureDisabled ensureDisabled) {
                planEnsureDisabled(fileNames, ensureDisabled, changes);
            } else if (rule instanceof ModpackManifest.EnsureEnabled ensureEnabled) {
                planEnsureEnabled(fileNames, ensureEnabled, changes);
            } else if (rule instanceof ModpackManifest.EnsureExactVersion ensureExactVersion) {
                planEnsureExactVersion(fileNames, ensureExactVersion, changes);
            }
        }
        return changes;
    }

    private static void planEnsureDisabled(List<String> fileNames, ModpackManifest.EnsureDisabled rule, List<PlannedChange> out) {
        for (String fileName : fileNames) {
            // Patterns are matched against the name without ".disabled", so a rule matches a file
            // in either state.
            String namePart = stripDisabled(fileName);
            boolean enabled = isEnabled(fileName);
            if (!enabled) {
                continue;
            }
            if (!GlobMatcher.matches(rule.filenamePattern(), namePart)) {
                continue;
            }
            out.add(new PlannedChange(
                    new PatchAction.DisableFile(fileName),
                    "Turn off " + namePart));
        }
    }

    private static void planEnsureEnabled(List<String> fileNames, ModpackManifest.EnsureEnabled rule, List<PlannedChange> out) {
        for (String fileName : fileNames) {
            String namePart = stripDisabled(fileName);
            boolean enabled = isEnabled(fileName);
            if (enabled) {
                continue;
            }
            if (!GlobMatcher.matches(rule.filenamePattern(), namePart)) {
                continue;
            }
            out.add(new PlannedChange(
                    new PatchAction.EnableFile(fileName),
                    "Turn on " + namePart));
        }
    }

    private static void planEnsureExactVersion(List<String> fileNames, ModpackManifest.EnsureExactVersion rule, List<PlannedChange> out) {
        // This becomes true only when the exact final file name is present, whether enabled or
        // being re-enabled, so the jar is copied in at most once.
        boolean correctAlreadyPresent = false;

        for (String fileName : fileNames) {
            String namePart = stripDisabled(fileName);
            boolean enabled = isEnabled(fileName);
            if (!GlobMatcher.matches(rule.matchPattern(), namePart)) {
                continue;
            }

            // Any other matching file is removed, including disabled ones, so for example
            // "mod-1.0.jar.disabled" is deleted when the final name is "mod-2.0.jar".
            if (namePart.equals(rule.finalFileName())) {
                if (enabled) {
                    correctAlreadyPresent = true;
                    continue;
                }
                /* The correct version exists but it's been turned off — turn
                   it back on instead of re-copying the jar over it. */
                out.add(new PlannedChange(
                        new PatchAction.EnableFile(fileName),
                        "Turn on " + namePart));
                correctAlreadyPresent = true;
            } else {
                out.add(new PlannedChange(
                        new PatchAction.RemoveFile(fileName),
                        "Remove old version " + namePart));
            }
        }

        if (!correctAlreadyPresent) {
            out.add(new PlannedChange(
                    new PatchAction.CopyInResource(rule.resourceName(), rule.finalFileName()),
                    "Install correct version of " + rule.finalFileName()));
        }
    }

    private static boolean isEnabled(String fileName) {
        return !fileName.endsWith(".disabled");
    }

    /**
     * For example, "a.jar.disabled" becomes "a.jar", and "a.jar" is returned unchanged.
     */
    private static String stripDisabled(String fileName) {
        return isEnabled(fileName) ? fileName : fileName.substring(0, fileName.length() - ".disabled".length());
    }
}
