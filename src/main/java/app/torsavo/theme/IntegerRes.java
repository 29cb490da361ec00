/*
 * Holds 36 integer resource ids as public static final ints, so other code can refer to each one
 * by name. Together the values cover 2131427328 to 2131427363 with no gap and no repeat, though
 * the fields are not declared in value order. Two of the ids get their values in the static block
 * rather than at their declarations.
 */
package app.torsavo.theme;

public final class IntegerRes {
    public static final int google_play_services_version = 2131427340;
    /**
     * Declared blank and assigned in the static block, so unlike the fields with initializers it
     * is not a compile-time constant. Readers fetch its value when the class initializes instead
     * of having the number copied into their own code, and it cannot be used as a switch case
     * label.
     */
    public static final int torsavo_id_width;
    public static final int torsavo_id_height;
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int al_exo_media_button_opacity_percentage_disabled = 2131427330;
    public static final int al_exo_media_button_opacity_percentage_enabled = 2131427331;
    public static final int app_bar_elevation_anim_duration = 2131427332;
    public static final int bottom_sheet_slide_duration = 2131427333;
    public static final int cancel_button_image_alpha = 2131427334;
    public static final int config_tooltipAnimTime = 2131427337;
    public static final int design_snackbar_text_max_lines = 2131427338;
    public static final int design_tab_indicator_anim_duration_ms = 2131427339;
    public static final int hide_password_duration = 2131427341;
    public static final int monetization_ads_internal_age_max_lines = 2131427342;
    public static final int monetization_ads_internal_body_max_lines = 2131427343;
    public static final int monetization_ads_internal_domain_max_lines = 2131427344;
    public static final int monetization_ads_internal_price_max_lines = 2131427345;
    public static final int monetization_ads_internal_rating_num_stars = 2131427346;
    public static final int monetization_ads_internal_review_count_max_lines = 2131427347;
    public static final int monetization_ads_internal_title_max_lines = 2131427348;
    public static final int monetization_ads_internal_warning_max_lines = 2131427349;
    public static final int monetization_ads_internal_warning_max_lines_landscape_v1 = 2131427350;
    public static final int monetization_instream_internal_domain_max_length = 2131427351;
    public static final int monetization_instream_internal_fullscreen_content_v1_measure_priority_body = 2131427352;
    public static final int monetization_instream_internal_fullscreen_content_v1_measure_priority_media = 2131427353;
    public static final int monetization_instream_internal_fullscreen_content_v1_measure_priority_title = 2131427354;
    public static final int monetization_instream_internal_progress_bar_max = 2131427355;
    public static final int mtrl_btn_anim_delay_ms = 2131427356;
    public static final int mtrl_btn_anim_duration_ms = 2131427357;
    public static final int mtrl_chip_anim_duration = 2131427358;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131427359;
    public static final int show_password_duration = 2131427360;
    public static final int status_bar_notification_info_maxnum = 2131427361;
    public static final int tab_indicator_anim_duration_ms = 2131427362;
    public static final int tt_video_progress_max = 2131427363;

    static {
        // 2131427336 and 2131427335 are the two values between cancel_button_image_alpha
        // (2131427334) and config_tooltipAnimTime (2131427337), and height takes the lower one.
        // Any new id has to avoid both of them.
        torsavo_id_width = 2131427336;
        torsavo_id_height = 2131427335;
    }
}
