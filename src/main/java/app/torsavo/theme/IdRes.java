/*
 * Gives the rest of the code one place to get the ids of views declared in the layouts: each
 * constant copies the id that the generated R.id class holds under the same name, so the Java name
 * and the layout id are always spelled alike. An id is looked up with findViewById on an inflated
 * view or activity, which returns null when the searched tree has no view with that id.
 */
package app.torsavo.theme;

import com.galnono.android.game.torsavo.R;

/**
 * Ids of the views in the torsavo_* layouts (game screen, board, game-end dialog). Each field reads the generated R class,
 * so it always matches the packaged resource table. Only names the code uses are listed.
 */
public final class IdRes {
    /**
     * R.id is one namespace for the whole app, so an id used in several layouts has a single value
     * here, and which view a lookup finds depends only on the tree it searches.
     */
    public static final int btn_continue = R.id.btn_continue;
    public static final int btn_positive = R.id.btn_positive;
    public static final int cv_anim = R.id.cv_anim;
    public static final int field = R.id.field;
    public static final int fragment_container = R.id.fragment_container;
    public static final int iv_1 = R.id.iv_1;
    public static final int iv_2 = R.id.iv_2;
    public static final int iv_challenge_opponent = R.id.iv_challenge_opponent;
    public static final int iv_diamond = R.id.iv_diamond;
    public static final int iv_diamond_reward = R.id.iv_diamond_reward;
    public static final int iv_difficulty_customize = R.id.iv_difficulty_customize;
    public static final int iv_first = R.id.iv_first;
    /**
     * The values are fixed when the app is built and may change when resources are added or
     * removed, so a value saved by one build need not match the same view in the next.
     */
    public static final int iv_game_icon = R.id.iv_game_icon;
    public static final int iv_heart = R.id.iv_heart;
    public static final int iv_leader_board = R.id.iv_leader_board;
    public static final int iv_name_icon = R.id.iv_name_icon;
    public static final int iv_old_name_icon = R.id.iv_old_name_icon;
    public static final int iv_reward_x2 = R.id.iv_reward_x2;
    public static final int iv_second = R.id.iv_second;
    public static final int iv_setting = R.id.iv_setting;
    public static final int iv_share = R.id.iv_share;
    public static final int iv_star = R.id.iv_star;
    public static final int iv_theme = R.id.iv_theme;
    public static final int iv_third = R.id.iv_third;
    public static final int iv_thumb_anim = R.id.iv_thumb_anim;
    public static final int iv_undo = R.id.iv_undo;
    public static final int next_holder = R.id.next_holder;
    public static final int rl_info = R.id.rl_info;
    public static final int sb_seekbar = R.id.sb_seekbar;
    /**
     * Renaming an id in a layout without renaming it here stops the build, since R.id then has no
     * field of that name.
     */
    public static final int tv_challenge_name = R.id.tv_challenge_name;
    public static final int tv_challenge_ranking = R.id.tv_challenge_ranking;
    public static final int tv_challenge_score = R.id.tv_challenge_score;
    public static final int tv_diamond_num = R.id.tv_diamond_num;
    public static final int tv_difficulty = R.id.tv_difficulty;
    public static final int tv_heart_num = R.id.tv_heart_num;
    public static final int tv_heart_time = R.id.tv_heart_time;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_old_name = R.id.tv_old_name;
    public static final int tv_old_value = R.id.tv_old_value;
    public static final int tv_score = R.id.tv_score;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_undo_last = R.id.tv_undo_last;
    public static final int tv_undo_last_total = R.id.tv_undo_last_total;
    public static final int tv_value = R.id.tv_value;
    public static final int v_ad = R.id.v_ad;
    public static final int v_animation_container = R.id.v_animation_container;
    public static final int v_background = R.id.v_background;
    public static final int v_bottom_toolbar = R.id.v_bottom_toolbar;
    public static final int v_challenge_container = R.id.v_challenge_container;
    public static final int v_challenge_head = R.id.v_challenge_head;
    public static final int v_dialog_container = R.id.v_dialog_container;
    public static final int v_diamond = R.id.v_diamond;
    public static final int v_difficulty = R.id.v_difficulty;
    public static final int v_end_the_game = R.id.v_end_the_game;
    public static final int v_game_fragment = R.id.v_game_fragment;
    public static final int v_heart = R.id.v_heart;
    public static final int v_new = R.id.v_new;
    public static final int v_new_th = R.id.v_new_th;
    public static final int v_old_th = R.id.v_old_th;
    public static final int v_reward_layout = R.id.v_reward_layout;
    public static final int v_root = R.id.v_root;
    public static final int v_root_animation_container = R.id.v_root_animation_container;
    public static final int v_undo = R.id.v_undo;
    public static final int v_undo_add = R.id.v_undo_add;
    /**
     * Order is by character code, where underscore sorts before lowercase letters, so every v_
     * name comes ahead of video_view.
     */
    public static final int video_view = R.id.video_view;
}
