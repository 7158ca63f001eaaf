/*
 * Holds the mod's shared identity constants: its id and display name, project addresses, the game
 * and loader build it targets, its own version in parts, and the lowest peer versions it accepts.
 * Most fields are public and not final, so other code may reassign them; only the two web-map
 * links and the token are final.
 */
package journeymap.common;

public class JM {
    public static String MOD_ID = "journeymap";
    public static String SHORT_MOD_NAME = "JourneyMap";
    public static String DISCORD_URL = "https://discord.gg/eP8gE69";
    public static String DOWNLOAD_URL = "http://minecraft.curseforge.com/projects/journeymap/files/";
    public static String VERSION_URL = "https://forge.curseupdate.com/32274/journeymap";
    public static String WEBSITE_URL = "http://mapmod.example/";
    public static final String WEB_MAP_CURSEFORGE_DOWNLOAD_URL = "https://www.curseforge.com/minecraft/mc-mods/journeymap-web-map";
    public static final String WEB_MAP_MODRINTH_DOWNLOAD_URL = "https://modrinth.com/mod/journeymap-web-map";

    public static String MC_VERSION = "1.21.1";

    public static String LOADER_VERSION = "0.116.7+1.21.1";
    public static String LOADER_NAME = "neoforge";

    /**
     * Version parts are kept as separate strings, not numbers; the patch part is empty here.
     */
    public static String VERSION_MAJOR = "6";
    public static String VERSION_MINOR = "0";
    public static String VERSION_MICRO = "5";
    public static String VERSION_PATCH = "";

    /**
     * These are the lowest client and server versions, written as dotted strings of three parts.
     */
    public static String MIN_CLIENT_VERSION = "6.0.1";
    public static String MIN_SERVER_VERSION = "6.0.1";

    /**
     * Placeholder token for the web map URL.
     */
    public static final String WEBMAP_URL = "@WEBMAP_URL@";
}
