/*
 * Holds 14 raw resource ids that cover 2131820544 to 2131820557 with no gap and no repeat. Three
 * are assigned in the static block, so they are read when the class initializes rather than copied
 * in as constants. torsavo_king4 can rely on bundled_cert because that field has a constant
 * initializer.
 */
package app.torsavo.theme;

public final class RawRes {
    public static final int lib_cool = 2131820555;
    public static final int keep = 2131820552;
    public static final int adkeep = 2131820544;
    public static final int sdkinternalca = 2131820557;
    public static final int torsavo_clear;
    public static final int applovin_consent_flow_privacy_policy = 2131820546;
    public static final int bundled_cert = 2131820548;
    public static final int applovin_consent_flow_terms_of_service_and_privacy_policy = 2131820547;
    public static final int lib2_bg_video_57 = 2131820554;
    public static final int lib2_bg_video_23 = 2131820553;
    public static final int applovin_consent_flow_gdpr = 2131820545;
    public static final int torsavo_king4;
    public static final int omsdk_v_1_0 = 2131820556;
    public static final int torsavo_move;

    static {
        torsavo_clear = 2131820549;
        // Derived from bundled_cert: 2131820548 + 2 = 2131820550, which falls between
        // torsavo_clear and torsavo_move. Changing bundled_cert moves this id too.
        torsavo_king4 = app.torsavo.theme.RawRes.bundled_cert + 2;
        torsavo_move = 2131820551;
    }
}
