package jalvovik.core;

import java.util.regex.Pattern;

/**
 * Matches manifest file name patterns. A '*' stands for any run of characters, none included;
 * every other character matches only itself, case-sensitive, and the whole name must match.
 */
public final class GlobMatcher {

    private GlobMatcher() {}

    public static boolean matches(String pattern, String fileName) {
        StringBuilder regex = new StringBuilder();
        // The limit -1 keeps empty pieces, so "*.jar" splits to ["", ".jar"] and its leading '*'
        // still becomes ".*".
        for (String literal : pattern.split("\\*", -1)) {
            if (!regex.isEmpty()) {
                regex.append(".*");
            }
            regex.append(Pattern.quote(literal));
        }
        // DOTALL lets a '*' span line breaks too.
        return Pattern.compile(regex.toString(), Pattern.DOTALL).matcher(fileName).matches();
    }
}
