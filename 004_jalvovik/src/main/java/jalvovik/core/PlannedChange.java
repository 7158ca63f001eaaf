package jalvovik.core;

/**
 * A {@link PatchAction} paired with the plain-language description shown to
 * the user on the checklist screen.
 */
public record PlannedChange(PatchAction action, String description) {}
