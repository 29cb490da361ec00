/*
 * Holds seven XML resource ids that cover 2132082688 to 2132082694 once each;
 * torsavo_remote_config_defaults is set in the static block, so it is not a compile-time constant.
 */
package app.torsavo.theme;

public final class XmlRes {
    public static final int network_security_config = 2132082692;
    public static final int torsavo_remote_config_defaults;
    public static final int remote_config_defaults = 2132082694;
    public static final int pangle_shrink_config = 2132082693;
    public static final int gma_ad_services_config = 2132082690;
    public static final int file_paths = 2132082689;
    public static final int image_share_filepaths = 2132082691;

    static {
        torsavo_remote_config_defaults = 2132082688;
    }
}
