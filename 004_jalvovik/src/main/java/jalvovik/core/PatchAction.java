package jalvovik.core;

/**
 * A single, concrete thing the patcher wants to do to a mods folder.
 * Boring value objects, no side effects. The decision engine produces a
 * list of these, the UI displays them as plain-language checklist items,
 * and the applier executes them after the user confirms.
 */
public sealed interface PatchAction {

    /** Add a .disabled suffix so Prism will skip the file at launch. */
    record DisableFile(String currentFileName) implements PatchAction {}

    /** Currently has a .disabled suffix, so Prism will skip it at launch — rename to turn it back on. */
    record EnableFile(String currentFileName) implements PatchAction {}

    /** Delete an unwanted file entirely. */
    record RemoveFile(String currentFileName) implements PatchAction {}

    /** Copy an exact bundled jar from this app's own resources into the mods folder. */
    record CopyInResource(String resourceName, String finalFileName) implements PatchAction {}
}
