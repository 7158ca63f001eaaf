/*
 * Supplies a fixed, ordered list of rules that say which jar files should be pinned to one exact
 * file, forced off or forced on. The three record types each carry only strings and share the
 * sealed PatchRule type, so a caller can take the list from currentRules and branch on the record
 * type of each entry. The class has no state: each call rebuilds the same list from literals, so
 * nothing is shared between callers. How the patterns are matched and how each rule is carried out
 * is left entirely to whoever consumes the list.
 */
package jalvovik.core;

import java.util.List;

/**
 * Static manifest of jar-level patches (version swaps, toggles).
 */
public final class ModpackManifest {
    /**
     * The private constructor stops the class from being instantiated, so it serves only as a
     * holder for the nested rule types and the static rule list.
     */
    private ModpackManifest() {
    }

    /**
     * Because the interface is sealed with exactly these three permitted records, a switch over a
     * PatchRule can cover all cases without a default branch. Adding a fourth rule kind means
     * listing it in this permits clause, and every such exhaustive switch must then handle it
     * before it compiles again. As records, the implementations compare by their string
     * components, so two rules built from the same strings are equal.
     */
    public sealed interface PatchRule permits EnsureDisabled, EnsureEnabled, EnsureExactVersion {
    }

    /** Pin a specific jar version. */
    public record EnsureExactVersion(String matchPattern, String resourceName, String finalFileName)
            implements PatchRule {
    }

    /** Force a jar to be disabled. */
    public record EnsureDisabled(String filenamePattern) implements PatchRule {
    }

    /** Force a jar to be enabled. */
    public record EnsureEnabled(String filenamePattern) implements PatchRule {
    }

    /** Curated set of jar-level overrides. */
    public static List<PatchRule> currentRules() {
        // List.of returns an unmodifiable list that keeps this order and rejects null elements, so
        // a caller that tries to add or remove rules gets an UnsupportedOperationException. The
        // list starts with one exact-version rule, then ten disabling rules, then a long run of
        // exact-version rules, and ends with three disabling rules whose patterns are full file
        // names with no '*'. No EnsureEnabled entry appears, so that branch is never reached from
        // this list. In each exact-version entry here, resourceName and finalFileName hold the
        // same string. Any effect of order, or of one rule's pattern also covering a file named by
        // another, depends on the code that applies these rules.
        return List.of(
                new EnsureExactVersion(
                        "jei-*-neoforge-*.jar",
                        "jei-1.21.1-neoforge-19.44.0.403.jar",
                        "jei-1.21.1-neoforge-19.44.0.403.jar"
                ),

                new EnsureDisabled("RoughlyEnoughItems-*.jar"),
                new EnsureDisabled("extra-mod-integrations-all-*.jar"),
                new EnsureDisabled("emi-*.jar"),
                new EnsureDisabled("emi_accelerator-*.jar"),
                new EnsureDisabled("emi_create_schematics-*.jar"),
                new EnsureDisabled("emi_enchanting-*.jar"),
                new EnsureDisabled("emi_loot-*.jar"),
                new EnsureDisabled("emi_ores-*.jar"),
                new EnsureDisabled("emiffect-*.jar"),
                new EnsureDisabled("emixx-*.jar"),

                new EnsureExactVersion(
                        "aeronauticscompat-1.1.*.jar",
                        "aeronauticscompat-1.1.3.jar",
                        "aeronauticscompat-1.1.3.jar"
                ),
                new EnsureExactVersion(
                        "amendments-*.jar",
                        "amendments-neoforge-1.21-2.1.7.jar",
                        "amendments-neoforge-1.21-2.1.7.jar"
                ),
                new EnsureExactVersion(
                        "architectury-13.0.*.jar",
                        "architectury-13.0.11-neoforge.jar",
                        "architectury-13.0.11-neoforge.jar"
                ),
                new EnsureExactVersion(
                        "artifacts-neoforge-13.2.*.jar",
                        "artifacts-neoforge-13.2.3.jar",
                        "artifacts-neoforge-13.2.3.jar"
                ),
                new EnsureExactVersion(
                        "balm-neoforge-1.21.1-21.0.*.jar",
                        "balm-neoforge-1.21.1-21.0.65.jar",
                        "balm-neoforge-1.21.1-21.0.65.jar"
                ),
                new EnsureExactVersion(
                        "betterarcheology-neoforge-1.21.1-1.3.*.jar",
                        "betterarcheology-neoforge-1.21.1-1.3.8.jar",
                        "betterarcheology-neoforge-1.21.1-1.3.8.jar"
                ),
                new EnsureExactVersion(
                        "bettercombat-neoforge-2.*.jar",
                        "bettercombat-neoforge-2.4.0+1.21.1.jar",
                        "bettercombat-neoforge-2.4.0+1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "BiomesOPlenty-neoforge-1.21.1-21.1.0.1*.jar",
                        "BiomesOPlenty-neoforge-1.21.1-21.1.0.14.jar",
                        "BiomesOPlenty-neoforge-1.21.1-21.1.0.14.jar"
                ),
                new EnsureExactVersion(
                        "carryon-neoforge-1.21.1-2.2.*.jar",
                        "carryon-neoforge-1.21.1-2.2.6.13.jar",
                        "carryon-neoforge-1.21.1-2.2.6.13.jar"
                ),
                new EnsureExactVersion(
                        "cc-tweaked-1.21.1-forge-1.1*.jar",
                        "cc-tweaked-1.21.1-forge-1.120.2.jar",
                        "cc-tweaked-1.21.1-forge-1.120.2.jar"
                ),
                new EnsureExactVersion(
                        "ccbr-1.2.*.jar",
                        "ccbr-1.2.1-neoforge-1.21.1.jar",
                        "ccbr-1.2.1-neoforge-1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "chloride-NEOFORGE-mc1.21.1-v1.*.jar",
                        "chloride-NEOFORGE-mc1.21.1-v1.8.1.jar",
                        "chloride-NEOFORGE-mc1.21.1-v1.8.1.jar"
                ),
                new EnsureExactVersion(
                        "cobbledex-rei-emi-jei-neoforge-2.0.*.jar",
                        "cobbledex-rei-emi-jei-neoforge-2.0.4.jar",
                        "cobbledex-rei-emi-jei-neoforge-2.0.4.jar"
                ),
                new EnsureExactVersion(
                        "CobbleDollars-neoforge-2.0.0+Beta-*.jar",
                        "CobbleDollars-neoforge-2.0.0+Beta-6.1+1.21.1.jar",
                        "CobbleDollars-neoforge-2.0.0+Beta-6.1+1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "cobblemon_industries-neoforge-1.*.jar",
                        "cobblemon_industries-neoforge-1.5.0.jar",
                        "cobblemon_industries-neoforge-1.5.0.jar"
                ),
                new EnsureExactVersion(
                        "cobblemon_smartphone-neoforge-1.*.jar",
                        "cobblemon_smartphone-neoforge-1.1.3.jar",
                        "cobblemon_smartphone-neoforge-1.1.3.jar"
                ),
                new EnsureExactVersion(
                        "cobblemonraiddens-neoforge-0.11.*.jar",
                        "cobblemonraiddens-neoforge-0.11.6+1.21.1.jar",
                        "cobblemonraiddens-neoforge-0.11.6+1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "Cobbreeding-neoforge-2.2.*.jar",
                        "Cobbreeding-neoforge-2.2.2.jar",
                        "Cobbreeding-neoforge-2.2.2.jar"
                ),
                new EnsureExactVersion(
                        "CodeChickenLib-1.21.1-4.6.1.52*.jar",
                        "CodeChickenLib-1.21.1-4.6.1.529.jar",
                        "CodeChickenLib-1.21.1-4.6.1.529.jar"
                ),
                new EnsureExactVersion(
                        "configurable-3.5.*.jar",
                        "configurable-3.5.2+1.21.1-neoforge.jar",
                        "configurable-3.5.2+1.21.1-neoforge.jar"
                ),
                new EnsureExactVersion(
                        "connector-2.0.0-beta.1*.jar",
                        "connector-2.0.0-beta.17+1.21.1-full.jar",
                        "connector-2.0.0-beta.17+1.21.1-full.jar"
                ),
                new EnsureExactVersion(
                        "copycats-3.0.*.jar",
                        "copycats-3.0.8+mc.1.21.1-neoforge.jar",
                        "copycats-3.0.8+mc.1.21.1-neoforge.jar"
                ),
                new EnsureExactVersion(
                        "Create Encased-1.21.1-1.*.jar",
                        "Create Encased-1.21.1-1.9.0-ht3.jar",
                        "Create Encased-1.21.1-1.9.0-ht3.jar"
                ),
                new EnsureExactVersion(
                        "create-aeronautics-bundled-1.21.1-1.*.jar",
                        "create-aeronautics-bundled-1.21.1-1.3.1.jar",
                        "create-aeronautics-bundled-1.21.1-1.3.1.jar"
                ),
                new EnsureExactVersion(
                        "create-central-kitchen-2.*.jar",
                        "create-central-kitchen-2.6.0.jar",
                        "create-central-kitchen-2.6.0.jar"
                ),
                new EnsureExactVersion(
                        "create-enchantment-industry-2.*.jar",
                        "create-enchantment-industry-2.5.3.jar",
                        "create-enchantment-industry-2.5.3.jar"
                ),
                new EnsureExactVersion(
                        "create_aquatic_ambitions-1.21.1-2.0.*.jar",
                        "create_aquatic_ambitions-1.21.1-2.0.4.jar",
                        "create_aquatic_ambitions-1.21.1-2.0.4.jar"
                ),
                new EnsureExactVersion(
                        "create_compatible_storage-2.1*.jar",
                        "create_compatible_storage-2.13.0-mc1.21.1-neoforge.jar",
                        "create_compatible_storage-2.13.0-mc1.21.1-neoforge.jar"
                ),
                new EnsureExactVersion(
                        "create_connected-1.*.jar",
                        "create_connected-1.3.2-mc1.21.1.jar",
                        "create_connected-1.3.2-mc1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "create_hypertube-0.*.jar",
                        "create_hypertube-0.6.0-NEOFORGE.jar",
                        "create_hypertube-0.6.0-NEOFORGE.jar"
                ),
                new EnsureExactVersion(
                        "create_mechanical_extruder-1.21.1-2.2.*.jar",
                        "create_mechanical_extruder-1.21.1-2.2.2-6.0.10.jar",
                        "create_mechanical_extruder-1.21.1-2.2.2-6.0.10.jar"
                ),
                new EnsureExactVersion(
                        "create_wizardry-1.21.1-0.5.*.jar",
                        "create_wizardry-1.21.1-0.5.1-pre1.jar",
                        "create_wizardry-1.21.1-0.5.1-pre1.jar"
                ),
                new EnsureExactVersion(
                        "createbigcannons-5.11.*.jar",
                        "createbigcannons-5.11.7+mc.1.21.1.jar",
                        "createbigcannons-5.11.7+mc.1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "createcontraptionterminals-1.21-1.*.jar",
                        "createcontraptionterminals-1.21-1.4.0.jar",
                        "createcontraptionterminals-1.21-1.4.0.jar"
                ),
                new EnsureExactVersion(
                        "CreateDragonsPlus-1.1*.jar",
                        "CreateDragonsPlus-1.11.7b.jar",
                        "CreateDragonsPlus-1.11.7b.jar"
                ),
                new EnsureExactVersion(
                        "createframed-1.21.1-1.*.jar",
                        "createframed-1.21.1-1.8.2.jar",
                        "createframed-1.21.1-1.8.2.jar"
                ),
                new EnsureExactVersion(
                        "CreativeCore_NEOFORGE_v2.13.*.jar",
                        "CreativeCore_NEOFORGE_v2.13.44_mc1.21.1.jar",
                        "CreativeCore_NEOFORGE_v2.13.44_mc1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "cristellib-neoforge-1.21.1-3.1.*.jar",
                        "cristellib-neoforge-1.21.1-3.1.7.jar",
                        "cristellib-neoforge-1.21.1-3.1.7.jar"
                ),
                new EnsureExactVersion(
                        "Design-n-Decor-1.21.1-2.*.jar",
                        "Design-n-Decor-1.21.1-2.2b.jar",
                        "Design-n-Decor-1.21.1-2.2b.jar"
                ),
                new EnsureExactVersion(
                        "drivebywire-0.*.jar",
                        "drivebywire-0.3.0.jar",
                        "drivebywire-0.3.0.jar"
                ),
                new EnsureExactVersion(
                        "dummmmmmy-*.jar",
                        "dummmmmmy-neoforge-1.21-2.1.0.jar",
                        "dummmmmmy-neoforge-1.21-2.1.0.jar"
                ),
                new EnsureExactVersion(
                        "enchdesc-neoforge-1.21.1-21.1.*.jar",
                        "enchdesc-neoforge-1.21.1-21.1.11.jar",
                        "enchdesc-neoforge-1.21.1-21.1.11.jar"
                ),
                new EnsureExactVersion(
                        "endersdelight-1.3.*.jar",
                        "endersdelight-1.3.1.jar",
                        "endersdelight-1.3.1.jar"
                ),
                new EnsureExactVersion(
                        "ends_delight-2.*.jar",
                        "ends_delight-2.6.1+neoforge.1.21.1.jar",
                        "ends_delight-2.6.1+neoforge.1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "everycomp-1.21-2.11.*.jar",
                        "everycomp-1.21-2.11.50-neoforge.jar",
                        "everycomp-1.21-2.11.50-neoforge.jar"
                ),
                new EnsureExactVersion(
                        "FarmersDelight-1.21.1-1.3.*.jar",
                        "FarmersDelight-1.21.1-1.3.3.jar",
                        "FarmersDelight-1.21.1-1.3.3.jar"
                ),
                new EnsureExactVersion(
                        "fightorflight-neoforge-0.10.*.jar",
                        "fightorflight-neoforge-0.10.9.jar",
                        "fightorflight-neoforge-0.10.9.jar"
                ),
                new EnsureExactVersion(
                        "forgified-fabric-api-0.116.*.jar",
                        "forgified-fabric-api-0.116.15+2.3.4+1.21.1.jar",
                        "forgified-fabric-api-0.116.15+2.3.4+1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "fusion-1.*.jar",
                        "fusion-1.3.14-neoforge-mc1.21.1.jar",
                        "fusion-1.3.14-neoforge-mc1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "Galosphere-1.21.1-1.5.*.jar",
                        "Galosphere-1.21.1-1.5.5-NeoForge.jar",
                        "Galosphere-1.21.1-1.5.5-NeoForge.jar"
                ),
                new EnsureExactVersion(
                        "geckolib-neoforge-1.21.1-4.*.jar",
                        "geckolib-neoforge-1.21.1-4.9.2.jar",
                        "geckolib-neoforge-1.21.1-4.9.2.jar"
                ),
                new EnsureExactVersion(
                        "immersive_melodies-neoforge-0.*.jar",
                        "immersive_melodies-neoforge-0.7.1+1.21.1.jar",
                        "immersive_melodies-neoforge-0.7.1+1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "immersive_paintings-neoforge-1.21.1-0.7.*.jar",
                        "immersive_paintings-neoforge-1.21.1-0.7.8.jar",
                        "immersive_paintings-neoforge-1.21.1-0.7.8.jar"
                ),
                new EnsureExactVersion(
                        "ironbookshelves-1.21.1-1.4.1*.jar",
                        "ironbookshelves-1.21.1-1.4.13-neoforge.jar",
                        "ironbookshelves-1.21.1-1.4.13-neoforge.jar"
                ),
                new EnsureExactVersion(
                        "irons_lib-1.21.1-*.jar",
                        "irons_lib-1.21.1-2.1.0.jar",
                        "irons_lib-1.21.1-2.1.0.jar"
                ),
                new EnsureExactVersion(
                        "irons_spellbooks-1.21.1-3.1*.jar",
                        "irons_spellbooks-1.21.1-3.16.3.jar",
                        "irons_spellbooks-1.21.1-3.16.3.jar"
                ),
                new EnsureExactVersion(
                        "Jade-1.21.1-NeoForge-15.10.*.jar",
                        "Jade-1.21.1-NeoForge-15.10.6.jar",
                        "Jade-1.21.1-NeoForge-15.10.6.jar"
                ),
                new EnsureExactVersion(
                        "journeymap-neoforge-1.21.1-6.0.*.jar",
                        "journeymap-neoforge-1.21.1-6.0.5.jar",
                        "journeymap-neoforge-1.21.1-6.0.5.jar"
                ),
                new EnsureExactVersion(
                        "kleeslabs-neoforge-1.21.1-21.1.1*.jar",
                        "kleeslabs-neoforge-1.21.1-21.1.11.jar",
                        "kleeslabs-neoforge-1.21.1-21.1.11.jar"
                ),
                new EnsureExactVersion(
                        "kotlinforforge-5.1*.jar",
                        "kotlinforforge-5.12.0-all.jar",
                        "kotlinforforge-5.12.0-all.jar"
                ),
                new EnsureExactVersion(
                        "lithium-neoforge-0.15.*.jar",
                        "lithium-neoforge-0.15.4+mc1.21.1.jar",
                        "lithium-neoforge-0.15.4+mc1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "lithostitched-1.*.jar",
                        "lithostitched-1.8.0+beta4-neoforge-21.1.jar",
                        "lithostitched-1.8.0+beta4-neoforge-21.1.jar"
                ),
                new EnsureExactVersion(
                        "mechanicals-1.21.1-1.1.*.jar",
                        "mechanicals-1.21.1-1.1.6.jar",
                        "mechanicals-1.21.1-1.1.6.jar"
                ),
                new EnsureExactVersion(
                        "mega_showdown-neoforge-1.*.jar",
                        "mega_showdown-neoforge-1.9.5+1.7.3+1.21.1.jar",
                        "mega_showdown-neoforge-1.9.5+1.7.3+1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "modernfix-neoforge-5.27.*.jar",
                        "modernfix-neoforge-5.27.20+mc1.21.1.jar",
                        "modernfix-neoforge-5.27.20+mc1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "moonlight-*.jar",
                        "moonlight-1.21.1-3.5.0-neoforge.jar",
                        "moonlight-1.21.1-3.5.0-neoforge.jar"
                ),
                new EnsureExactVersion(
                        "MyNethersDelight-1.21.1-1.10.*.jar",
                        "MyNethersDelight-1.21.1-1.10.4.jar",
                        "MyNethersDelight-1.21.1-1.10.4.jar"
                ),
                new EnsureExactVersion(
                        "neruina-3.3.*.jar",
                        "neruina-3.3.3+1.21.1-neoforge.jar",
                        "neruina-3.3.3+1.21.1-neoforge.jar"
                ),
                new EnsureExactVersion(
                        "noisiumed-3.0.*.jar",
                        "noisiumed-3.0.6-neoforge-1.21.1.jar",
                        "noisiumed-3.0.6-neoforge-1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "PuzzlesLib-v21.1.*.jar",
                        "PuzzlesLib-v21.1.52-1.21.1-NeoForge.jar",
                        "PuzzlesLib-v21.1.52-1.21.1-NeoForge.jar"
                ),
                new EnsureExactVersion(
                        "Quark-4.1-48*.jar",
                        "Quark-4.1-482.jar",
                        "Quark-4.1-482.jar"
                ),
                new EnsureExactVersion(
                        "rechiseled-1.2.*.jar",
                        "rechiseled-1.2.5-neoforge-mc1.21.jar",
                        "rechiseled-1.2.5-neoforge-mc1.21.jar"
                ),
                new EnsureExactVersion(
                        "rechiseledcreate-1.1.*.jar",
                        "rechiseledcreate-1.1.1-neoforge-mc1.21.jar",
                        "rechiseledcreate-1.1.1-neoforge-mc1.21.jar"
                ),
                new EnsureExactVersion(
                        "reliquary-1.21.1-2.0.*.jar",
                        "reliquary-1.21.1-2.0.80.1570.jar",
                        "reliquary-1.21.1-2.0.80.1570.jar"
                ),
                new EnsureExactVersion(
                        "sable-neoforge-1.21.1-*.jar",
                        "sable-neoforge-1.21.1-2.0.5.jar",
                        "sable-neoforge-1.21.1-2.0.5.jar"
                ),
                new EnsureExactVersion(
                        "sablejade-1.*.jar",
                        "sablejade-1.3.0.jar",
                        "sablejade-1.3.0.jar"
                ),
                new EnsureExactVersion(
                        "sliceanddice-*.jar",
                        "sliceanddice-4.3.3-neoforge.jar",
                        "sliceanddice-4.3.3-neoforge.jar"
                ),
                new EnsureExactVersion(
                        "sophisticatedbackpacks-1.21.1-3.25.*.jar",
                        "sophisticatedbackpacks-1.21.1-3.25.78.2107.jar",
                        "sophisticatedbackpacks-1.21.1-3.25.78.2107.jar"
                ),
                new EnsureExactVersion(
                        "sophisticatedbackpackscreateintegration-1.21.1-0.1.*.jar",
                        "sophisticatedbackpackscreateintegration-1.21.1-0.1.8.134.jar",
                        "sophisticatedbackpackscreateintegration-1.21.1-0.1.8.134.jar"
                ),
                new EnsureExactVersion(
                        "sophisticatedcore-1.21.1-1.4.*.jar",
                        "sophisticatedcore-1.21.1-1.4.90.2299.jar",
                        "sophisticatedcore-1.21.1-1.4.90.2299.jar"
                ),
                new EnsureExactVersion(
                        "sophisticatedstorage-1.21.1-1.5.*.jar",
                        "sophisticatedstorage-1.21.1-1.5.91.2127.jar",
                        "sophisticatedstorage-1.21.1-1.5.91.2127.jar"
                ),
                new EnsureExactVersion(
                        "sophisticatedstoragecreateintegration-1.21.1-0.1.*.jar",
                        "sophisticatedstoragecreateintegration-1.21.1-0.1.21.209.jar",
                        "sophisticatedstoragecreateintegration-1.21.1-0.1.21.209.jar"
                ),
                new EnsureExactVersion(
                        "sophisticatedstorageinmotion-1.21.1-0.10.3*.jar",
                        "sophisticatedstorageinmotion-1.21.1-0.10.34.358.jar",
                        "sophisticatedstorageinmotion-1.21.1-0.10.34.358.jar"
                ),
                new EnsureExactVersion(
                        "spawn-4.0.*.jar",
                        "spawn-4.0.7-1.21.1.jar",
                        "spawn-4.0.7-1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "supermartijn642corelib-1.1.2*.jar",
                        "supermartijn642corelib-1.1.24-neoforge-mc1.21.jar",
                        "supermartijn642corelib-1.1.24-neoforge-mc1.21.jar"
                ),
                new EnsureExactVersion(
                        "supplementaries-*.jar",
                        "supplementaries-1.21.1-3.9.1-neoforge.jar",
                        "supplementaries-1.21.1-3.9.1-neoforge.jar"
                ),
                new EnsureExactVersion(
                        "suppsquared-*.jar",
                        "suppsquared-neoforge-1.21-1.2.18.jar",
                        "suppsquared-neoforge-1.21-1.2.18.jar"
                ),
                new EnsureExactVersion(
                        "t_and_t-*.jar",
                        "t_and_t-fabric-neoforge-1.13.11.jar",
                        "t_and_t-fabric-neoforge-1.13.11.jar"
                ),
                new EnsureExactVersion(
                        "toms_storage-1.21-2.*.jar",
                        "toms_storage-1.21-2.4.1.jar",
                        "toms_storage-1.21-2.4.1.jar"
                ),
                new EnsureExactVersion(
                        "twilightdelight-3.2.*.jar",
                        "twilightdelight-3.2.2.jar",
                        "twilightdelight-3.2.2.jar"
                ),
                new EnsureExactVersion(
                        "waystones-neoforge-1.21.1-21.1.*.jar",
                        "waystones-neoforge-1.21.1-21.1.41.jar",
                        "waystones-neoforge-1.21.1-21.1.41.jar"
                ),
                new EnsureExactVersion(
                        "waystonessable-1.0.*.jar",
                        "waystonessable-1.0.7.jar",
                        "waystonessable-1.0.7.jar"
                ),
                new EnsureExactVersion(
                        "YungsApi-1.21.1-NeoForge-5.1.*.jar",
                        "YungsApi-1.21.1-NeoForge-5.1.8.jar",
                        "YungsApi-1.21.1-NeoForge-5.1.8.jar"
                ),
                new EnsureExactVersion(
                        "YungsBetterCaves-1.21.1-NeoForge-3.1.*.jar",
                        "YungsBetterCaves-1.21.1-NeoForge-3.1.5.jar",
                        "YungsBetterCaves-1.21.1-NeoForge-3.1.5.jar"
                ),
                new EnsureExactVersion(
                        "aeroworks-*.jar",
                        "aeroworks-1.4.2.jar",
                        "aeroworks-1.4.2.jar"
                ),
                new EnsureExactVersion(
                        "AmbientSounds_NEOFORGE_v*.jar",
                        "AmbientSounds_NEOFORGE_v6.3.8_mc1.21.1.jar",
                        "AmbientSounds_NEOFORGE_v6.3.8_mc1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "BadOptimizations-*.jar",
                        "BadOptimizations-2.4.1-1.21.1.jar",
                        "BadOptimizations-2.4.1-1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "ballastmod-*.jar",
                        "ballastmod-0.1.0.jar",
                        "ballastmod-0.1.0.jar"
                ),
                new EnsureExactVersion(
                        "BetterF*.jar",
                        "BetterF3-11.0.3-NeoForge-1.21.1.jar",
                        "BetterF3-11.0.3-NeoForge-1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "capturexp-neoforge-*.jar",
                        "capturexp-neoforge-1.7.3-1.3.0.jar",
                        "capturexp-neoforge-1.7.3-1.3.0.jar"
                ),
                new EnsureExactVersion(
                        "CarryOnAeroCompat-*.jar",
                        "CarryOnAeroCompat-1.21.1-1.1.1.jar",
                        "CarryOnAeroCompat-1.21.1-1.1.1.jar"
                ),
                new EnsureExactVersion(
                        "catchrate-display-neoforge-*.jar",
                        "catchrate-display-neoforge-2.9.2.jar",
                        "catchrate-display-neoforge-2.9.2.jar"
                ),
                new EnsureExactVersion(
                        "continuity-*.jar",
                        "continuity-3.0.0+1.21.neoforge.jar",
                        "continuity-3.0.0+1.21.neoforge.jar"
                ),
                new EnsureExactVersion(
                        "Controlling-neoforge-*.jar",
                        "Controlling-neoforge-1.21.1-19.0.5.jar",
                        "Controlling-neoforge-1.21.1-19.0.5.jar"
                ),
                new EnsureExactVersion(
                        "Create Components and Additions *.jar",
                        "Create Components and Additions 2.3.jar",
                        "Create Components and Additions 2.3.jar"
                ),
                new EnsureExactVersion(
                        "create-shufflefilter-*.jar",
                        "create-shufflefilter-2.2.0-neo.jar",
                        "create-shufflefilter-2.2.0-neo.jar"
                ),
                new EnsureExactVersion(
                        "create_aeronautics_toolgun-*.jar",
                        "create_aeronautics_toolgun-0.3.6.jar",
                        "create_aeronautics_toolgun-0.3.6.jar"
                ),
                new EnsureExactVersion(
                        "create_aeronautics_transmission_linkage-*.jar",
                        "create_aeronautics_transmission_linkage-0.2.6.jar",
                        "create_aeronautics_transmission_linkage-0.2.6.jar"
                ),
                new EnsureExactVersion(
                        "create_bic_bit-*.jar",
                        "create_bic_bit-1.0.2C.jar",
                        "create_bic_bit-1.0.2C.jar"
                ),
                new EnsureExactVersion(
                        "create_deepfried-forge-*.jar",
                        "create_deepfried-forge-1.21.1-0.1.3C.jar",
                        "create_deepfried-forge-1.21.1-0.1.3C.jar"
                ),
                new EnsureExactVersion(
                        "create_submarine-*.jar",
                        "create_submarine-2.2.4.jar",
                        "create_submarine-2.2.4.jar"
                ),
                new EnsureExactVersion(
                        "create_things_and_misc-*.jar",
                        "create_things_and_misc-4.1.1-neoforge-1.21.1.jar",
                        "create_things_and_misc-4.1.1-neoforge-1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "create_train_parts-*.jar",
                        "create_train_parts-0.5.2-1.21.1-6.0.10-281.jar",
                        "create_train_parts-0.5.2-1.21.1-6.0.10-281.jar"
                ),
                new EnsureExactVersion(
                        "create_trimmed*.jar",
                        "create_trimmed.jar",
                        "create_trimmed.jar"
                ),
                new EnsureExactVersion(
                        "create_vibrant_vaults-*.jar",
                        "create_vibrant_vaults-0.3.2.jar",
                        "create_vibrant_vaults-0.3.2.jar"
                ),
                new EnsureExactVersion(
                        "createbetterfps-*.jar",
                        "createbetterfps-1.21.1-1.1.4.jar",
                        "createbetterfps-1.21.1-1.1.4.jar"
                ),
                new EnsureExactVersion(
                        "createenchantablemachinery-*.jar",
                        "createenchantablemachinery-3.6.0+mc1.21.1-neoforge.jar",
                        "createenchantablemachinery-3.6.0+mc1.21.1-neoforge.jar"
                ),
                new EnsureExactVersion(
                        "createprism-*.jar",
                        "createprism-1.2.2.jar",
                        "createprism-1.2.2.jar"
                ),
                new EnsureExactVersion(
                        "createpropulsion-*.jar",
                        "createpropulsion-1.1.5.jar",
                        "createpropulsion-1.1.5.jar"
                ),
                new EnsureExactVersion(
                        "createtransmission-*.jar",
                        "createtransmission-1.2.2+neoforge-create6-1.21.1.jar",
                        "createtransmission-1.2.2+neoforge-create6-1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "deployer-*.jar",
                        "deployer-0.1.2.jar",
                        "deployer-0.1.2.jar"
                ),
                new EnsureExactVersion(
                        "efficient_hashing-neoforge-*.jar",
                        "efficient_hashing-neoforge-1.0.0+1.21.1-mod.jar",
                        "efficient_hashing-neoforge-1.0.0+1.21.1-mod.jar"
                ),
                new EnsureExactVersion(
                        "emf_compat_core-*.jar",
                        "emf_compat_core-1.1.2.jar",
                        "emf_compat_core-1.1.2.jar"
                ),
                new EnsureExactVersion(
                        "emf_compat_gliders_*.jar",
                        "emf_compat_gliders_1.21.1_1.0.0.jar",
                        "emf_compat_gliders_1.21.1_1.0.0.jar"
                ),
                new EnsureExactVersion(
                        "entity_model_features-*.jar",
                        "entity_model_features-3.2.4-1.21-neoforge.jar",
                        "entity_model_features-3.2.4-1.21-neoforge.jar"
                ),
                new EnsureExactVersion(
                        "entity_texture_features_*.jar",
                        "entity_texture_features_1.21-neoforge-7.1.jar",
                        "entity_texture_features_1.21-neoforge-7.1.jar"
                ),
                new EnsureExactVersion(
                        "entityculling-neoforge-*.jar",
                        "entityculling-neoforge-1.10.5-mc1.21.1.jar",
                        "entityculling-neoforge-1.10.5-mc1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "escalated-*.jar",
                        "escalated-1.3.2+mc.1.21.1.jar",
                        "escalated-1.3.2+mc.1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "extra_gauges-*.jar",
                        "extra_gauges-2.1.2.jar",
                        "extra_gauges-2.1.2.jar"
                ),
                new EnsureExactVersion(
                        "ferritecore-*.jar",
                        "ferritecore-7.0.3-neoforge.jar",
                        "ferritecore-7.0.3-neoforge.jar"
                ),
                new EnsureExactVersion(
                        "gliders-*.jar",
                        "gliders-1.21.1-neoforge-1.1.8.jar",
                        "gliders-1.21.1-neoforge-1.1.8.jar"
                ),
                new EnsureExactVersion(
                        "GPUTape-*.jar",
                        "GPUTape-1.20.6-1.21x-1.0.3.jar",
                        "GPUTape-1.20.6-1.21x-1.0.3.jar"
                ),
                new EnsureExactVersion(
                        "ImmediatelyFast-NeoForge-*.jar",
                        "ImmediatelyFast-NeoForge-1.6.12+1.21.1.jar",
                        "ImmediatelyFast-NeoForge-1.6.12+1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "InventoryProfilesNext-neoforge-*.jar",
                        "InventoryProfilesNext-neoforge-1.21.1-2.2.5.jar",
                        "InventoryProfilesNext-neoforge-1.21.1-2.2.5.jar"
                ),
                new EnsureExactVersion(
                        "iris-flywheel-compat-NeoForge-*.jar",
                        "iris-flywheel-compat-NeoForge-2.4.0.jar",
                        "iris-flywheel-compat-NeoForge-2.4.0.jar"
                ),
                new EnsureExactVersion(
                        "iris-neoforge-*.jar",
                        "iris-neoforge-1.8.14-beta.1+mc1.21.1.jar",
                        "iris-neoforge-1.8.14-beta.1+mc1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "KotlinLangForge-*.jar",
                        "KotlinLangForge-2.13.0-k2.4.10-3.0+neoforge.jar",
                        "KotlinLangForge-2.13.0-k2.4.10-3.0+neoforge.jar"
                ),
                new EnsureExactVersion(
                        "libIPN-neoforge-*.jar",
                        "libIPN-neoforge-1.21.1-6.6.3.jar",
                        "libIPN-neoforge-1.21.1-6.6.3.jar"
                ),
                new EnsureExactVersion(
                        "mechanical_botany-*.jar",
                        "mechanical_botany-1.1.3+1.21.1-neoforged.jar",
                        "mechanical_botany-1.1.3+1.21.1-neoforged.jar"
                ),
                new EnsureExactVersion(
                        "torberia-*.jar",
                        "torberia-1.0.4.jar",
                        "torberia-1.0.4.jar"
                ),
                new EnsureExactVersion(
                        "modelfix-*.jar",
                        "modelfix-1.21-1.10.jar",
                        "modelfix-1.21-1.10.jar"
                ),
                new EnsureExactVersion(
                        "MouseTweaks-neoforge-mc*.jar",
                        "MouseTweaks-neoforge-mc1.21-2.26.1.jar",
                        "MouseTweaks-neoforge-mc1.21-2.26.1.jar"
                ),
                new EnsureExactVersion(
                        "notenoughanimations-neoforge-*.jar",
                        "notenoughanimations-neoforge-1.12.4-mc1.21.1.jar",
                        "notenoughanimations-neoforge-1.12.4-mc1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "NumFlux-*.jar",
                        "NumFlux-1.0.4.1-1.21.1-neo.jar",
                        "NumFlux-1.0.4.1-1.21.1-neo.jar"
                ),
                new EnsureExactVersion(
                        "papi-neoforge-*.jar",
                        "papi-neoforge-1.21.1-1.2.1.jar",
                        "papi-neoforge-1.21.1-1.2.1.jar"
                ),
                new EnsureExactVersion(
                        "particle_core-*.jar",
                        "particle_core-0.3.3+1.21+neoforge.jar",
                        "particle_core-0.3.3+1.21+neoforge.jar"
                ),
                new EnsureExactVersion(
                        "paxels-*.jar",
                        "paxels-0.1.3-neoforge-1.21.1.jar",
                        "paxels-0.1.3-neoforge-1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "Searchables-neoforge-*.jar",
                        "Searchables-neoforge-1.21.1-1.0.2.jar",
                        "Searchables-neoforge-1.21.1-1.0.2.jar"
                ),
                new EnsureExactVersion(
                        "simulatedcoasters-*.jar",
                        "simulatedcoasters-0.1.5.jar",
                        "simulatedcoasters-0.1.5.jar"
                ),
                new EnsureExactVersion(
                        "sodium-neoforge-*.jar",
                        "sodium-neoforge-0.8.13-beta.2+mc1.21.1.jar",
                        "sodium-neoforge-0.8.13-beta.2+mc1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "sodium-shadowy-path-blocks-neoforge-*.jar",
                        "sodium-shadowy-path-blocks-neoforge-4.1.0.jar",
                        "sodium-shadowy-path-blocks-neoforge-4.1.0.jar"
                ),
                new EnsureExactVersion(
                        "teallib-*.jar",
                        "teallib-1.3.teal.jar",
                        "teallib-1.3.teal.jar"
                ),
                new EnsureExactVersion(
                        "timcore-neoforge-*.jar",
                        "timcore-neoforge-1.7.3-1.32.0.jar",
                        "timcore-neoforge-1.7.3-1.32.0.jar"
                ),
                new EnsureExactVersion(
                        "todolist-neoforge-*.jar",
                        "todolist-neoforge-1.21.1-1.4.1.jar",
                        "todolist-neoforge-1.21.1-1.4.1.jar"
                ),
                new EnsureExactVersion(
                        "TreeChop-*.jar",
                        "TreeChop-1.21.1-neoforge-0.19.3.jar",
                        "TreeChop-1.21.1-neoforge-0.19.3.jar"
                ),
                new EnsureExactVersion(
                        "veinminer-enchant-*.jar",
                        "veinminer-enchant-2.11.2+1.21.1.jar",
                        "veinminer-enchant-2.11.2+1.21.1.jar"
                ),
                new EnsureExactVersion(
                        "veinminer-neoforge-*.jar",
                        "veinminer-neoforge-2.11.2+1.21.1.jar",
                        "veinminer-neoforge-2.11.2+1.21.1.jar"
                ),

                new EnsureDisabled("create_factory_logistics-1.21.1-1.4.9.jar"),
                new EnsureDisabled("immersivelanterns-neoforge-1.0.6-1.21.1.jar"),
                new EnsureDisabled("paladin-furniture-mod-1.4.4-neoforge-mc1.21.1.jar")
        );
    }
}
