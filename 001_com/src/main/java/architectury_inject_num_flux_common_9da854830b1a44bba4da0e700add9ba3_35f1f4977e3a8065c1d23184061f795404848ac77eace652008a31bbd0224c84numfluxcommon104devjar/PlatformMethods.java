/*
 * Reports the platform target as the fixed string "neoforge" through one static method.
 */
package architectury_inject_num_flux_common_9da854830b1a44bba4da0e700add9ba3_35f1f4977e3a8065c1d23184061f795404848ac77eace652008a31bbd0224c84numfluxcommon104devjar;

@SuppressWarnings("AlternativeMethodAnnotations")
public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
