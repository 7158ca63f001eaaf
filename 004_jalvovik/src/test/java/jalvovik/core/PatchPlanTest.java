/*
 * Tests the manifest patch flow on a temporary mods folder: PatchPlan.compute turns
 * ModpackManifest.currentRules() into PlannedChange entries, PatchApplier.apply carries them out
 * and backs up the files it touches, and a second compute must find nothing left to do. Further
 * tests show that one failing action is reported while later ones still run, and pin GlobMatcher's
 * pattern rules.
 */
package jalvovik.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PatchPlanTest {

    private static final String OLD_JEI = "jei-1.21.1-neoforge-19.40.0.1.jar";
    private static final String NEW_JEI = "jei-1.21.1-neoforge-19.44.0.403.jar";
    private static final String EMI = "emi-1.1.18+1.21.1+neoforge.jar";
    private static final String AMENDMENTS = "amendments-neoforge-1.21-2.1.7.jar";
    private static final String ARCHITECTURY = "architectury-13.0.11-neoforge.jar";

    @Test
    void plansAndAppliesTheManifestOnAModsFolder(@TempDir Path mods) throws IOException {
        // Each file's content names the file, so the checks below can tell an untouched or
        // backed-up file from one copied in.
        for (String name : List.of(OLD_JEI, EMI, AMENDMENTS + ".disabled", ARCHITECTURY)) {
            Files.writeString(mods.resolve(name), "original " + name);
        }

        List<PlannedChange> plan = PatchPlan.compute(mods.toFile(), ModpackManifest.currentRules());

        // The old JEI jar is removed, EMI is turned off, and the disabled amendments jar is turned
        // back on.
        Set<PatchAction> expected = new HashSet<>(List.of(
                new PatchAction.RemoveFile(OLD_JEI),
                new PatchAction.DisableFile(EMI),
                new PatchAction.EnableFile(AMENDMENTS + ".disabled")));
        List<String> finalNames = new ArrayList<>();
        for (ModpackManifest.PatchRule rule : ModpackManifest.currentRules()) {
            if (rule instanceof ModpackManifest.EnsureExactVersion exact) {
                finalNames.add(exact.finalFileName());
                // Every exact-version rule needs its jar copied in except two: architectury,
                // already present under its final name, and amendments, which enabling brings to
                // its final name.
                if (!exact.finalFileName().equals(AMENDMENTS) && !exact.finalFileName().equals(ARCHITECTURY)) {
                    expected.add(new PatchAction.CopyInResource(exact.resourceName(), exact.finalFileName()));
                }
            }
        }
        List<PatchAction> actions = plan.stream().map(PlannedChange::action).toList();
        // The size check catches duplicate actions, which the set comparison on the next line
        // would hide.
        assertEquals(expected.size(), actions.size());
        assertEquals(expected, new HashSet<>(actions));

        PatchApplier.ApplyResult result = PatchApplier.apply(mods.toFile(), plan, new ClasspathResourceLoader());

        assertTrue(result.allSucceeded(), () -> result.results().toString());
        for (String name : finalNames) {
            assertTrue(Files.isRegularFile(mods.resolve(name)), name);
        }
        assertFalse(Files.exists(mods.resolve(OLD_JEI)));
        assertFalse(Files.exists(mods.resolve(EMI)));
        assertTrue(Files.exists(mods.resolve(EMI + ".disabled")));
        assertFalse(Files.exists(mods.resolve(AMENDMENTS + ".disabled")));
        // Architectury had no action, so its content must stay the original.
        assertEquals("original " + ARCHITECTURY, Files.readString(mods.resolve(ARCHITECTURY)));
        File backup = result.backupDir();
        // The three files that were removed, disabled or enabled must sit in the backup folder
        // with their original content.
        for (String name : List.of(OLD_JEI, EMI, AMENDMENTS + ".disabled")) {
            assertEquals("original " + name, Files.readString(backup.toPath().resolve(name)));
        }
        // Computing again on the patched folder must give an empty plan, so a second run changes
        // nothing.
        assertEquals(List.of(), PatchPlan.compute(mods.toFile(), ModpackManifest.currentRules()));
    }

    @Test
    void failedChangesAreReportedWhileTheOthersApply(@TempDir Path mods) throws IOException {
        Files.writeString(mods.resolve("a.jar"), "a");
        // Only a.jar exists: removing gone.jar and enabling a.jar are expected to fail, and
        // disabling a.jar, listed after them, must still succeed.
        List<PlannedChange> changes = List.of(
                new PlannedChange(new PatchAction.RemoveFile("gone.jar"), "Remove gone.jar"),
                new PlannedChange(new PatchAction.EnableFile("a.jar"), "Turn on a.jar"),
                new PlannedChange(new PatchAction.DisableFile("a.jar"), "Turn off a.jar"));

        PatchApplier.ApplyResult result = PatchApplier.apply(mods.toFile(), changes, new ClasspathResourceLoader());

        assertFalse(result.allSucceeded());
        // There is one result per change, in the order the changes were given.
        List<PatchApplier.ActionResult> results = result.results();
        assertFalse(results.get(0).success());
        assertTrue(results.get(0).message().contains("gone.jar"), results.get(0).message());
        assertFalse(results.get(1).success());
        assertTrue(results.get(1).message().contains(".disabled"), results.get(1).message());
        assertTrue(results.get(2).success());
        assertTrue(Files.exists(mods.resolve("a.jar.disabled")));
    }

    @Test
    void globRules() {
        assertTrue(GlobMatcher.matches("emi-*.jar", "emi-1.1.jar"));
        // A star may match nothing.
        assertTrue(GlobMatcher.matches("emi-*.jar", "emi-.jar"));
        assertTrue(GlobMatcher.matches("a*b*c", "a-x-b-y-c"));
        assertTrue(GlobMatcher.matches("bettercombat-neoforge-2.*.jar", "bettercombat-neoforge-2.4.0+1.21.1.jar"));
        assertTrue(GlobMatcher.matches("x y.jar", "x y.jar"));
        assertFalse(GlobMatcher.matches("emi-*.jar", "emi_loot-1.jar"));
        // Matching is case-sensitive.
        assertFalse(GlobMatcher.matches("emi-*.jar", "EMI-1.jar"));
        // A dot is literal, not any character.
        assertFalse(GlobMatcher.matches("a.jar", "abjar"));
        // Regex signs such as + are literal too, so a+ does not mean one or more a.
        assertFalse(GlobMatcher.matches("a+.jar", "aa.jar"));
        // The whole name must match, so neither a leading x nor a trailing .disabled is allowed.
        assertFalse(GlobMatcher.matches("emi-*.jar", "xemi-1.jar"));
        assertFalse(GlobMatcher.matches("emi-*.jar", "emi-1.jar.disabled"));
    }
}
