/*
 * Maps each dimension resource name to a fixed int identifier, with no logic and no state that
 * changes. Callers hand one of these ints to an Android resource lookup, such as
 * Resources.getDimensionPixelSize, to read the actual size for the current device configuration.
 * This works because the int is a key, not a pixel or dp amount. The ids run in declaration order,
 * one apart, in a range separate from the color ids.
 */
package fm.jihua.here;

/**
 * Like the color class, it is final with only static final int fields that are compile-time
 * constants. Code that uses a field holds a copy of its number, so changing a value here does not
 * alter classes already built against the old one.
 */
public final class R$dimen {
    public static final int abc_alert_dialog_button_bar_height = 2131165184;
    public static final int abc_action_bar_default_height_material = 2131165185;
    public static final int abc_action_bar_progress_bar_size = 2131165186;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165187;
    public static final int abc_text_size_title_material_toolbar = 2131165188;
    public static final int abc_config_prefDialogWidth = 2131165189;
    public static final int abc_search_view_text_min_width = 2131165190;
    /**
     * The dialog_fixed_ entries, 2131165191 through 2131165194, are plain ids like their
     * neighbours. Which actual size each one resolves to is decided by the resource lookup at run
     * time, not by anything in this class.
     */
    public static final int dialog_fixed_height_major = 2131165191;
    public static final int dialog_fixed_height_minor = 2131165192;
    public static final int dialog_fixed_width_major = 2131165193;
    public static final int dialog_fixed_width_minor = 2131165194;
    public static final int folder_cover_size = 2131165195;
    public static final int image_size = 2131165196;
    public static final int space_size = 2131165197;
    /**
     * A new group of names begins here, out of alphabetical order with the lines above. The number
     * continues from 2131165197 on the previous line to 2131165198. Position in the list, not the
     * name, decides the id.
     */
    public static final int abc_action_bar_content_inset_material = 2131165198;
    public static final int abc_action_bar_default_padding_end_material = 2131165199;
    public static final int abc_action_bar_default_padding_start_material = 2131165200;
    public static final int design_snackbar_action_inline_max_width = 2131165201;
    public static final int design_snackbar_background_corner_radius = 2131165202;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165203;
    public static final int design_snackbar_max_width = 2131165204;
    public static final int design_snackbar_min_width = 2131165205;
    public static final int design_snackbar_padding_vertical_2lines = 2131165206;
    public static final int design_tab_min_width = 2131165207;
    /**
     * Three entries out of alphabetical order sit between two longer groups: abc_switch_padding,
     * design_navigation_padding_top_default and activity_horizontal_margin. They still take
     * consecutive numbers, 2131165208 to 2131165210.
     */
    public static final int abc_switch_padding = 2131165208;
    public static final int design_navigation_padding_top_default = 2131165209;
    public static final int activity_horizontal_margin = 2131165210;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165211;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165212;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165213;
    public static final int abc_action_bar_stacked_max_height = 2131165214;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165215;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165216;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165217;
    public static final int abc_action_button_min_height_material = 2131165218;
    public static final int abc_action_button_min_width_material = 2131165219;
    public static final int abc_action_button_min_width_overflow_material = 2131165220;
    public static final int abc_button_inset_horizontal_material = 2131165221;
    public static final int abc_button_inset_vertical_material = 2131165222;
    public static final int abc_button_padding_horizontal_material = 2131165223;
    public static final int abc_button_padding_vertical_material = 2131165224;
    public static final int abc_control_corner_material = 2131165225;
    public static final int abc_control_inset_material = 2131165226;
    public static final int abc_control_padding_material = 2131165227;
    public static final int abc_dialog_list_padding_vertical_material = 2131165228;
    public static final int abc_dialog_min_width_major = 2131165229;
    public static final int abc_dialog_min_width_minor = 2131165230;
    public static final int abc_dialog_padding_material = 2131165231;
    public static final int abc_dialog_padding_top_material = 2131165232;
    /**
     * Despite the word alpha in the name, this is an id in the same dimen range as its neighbours,
     * 2131165233, not an opacity amount. Only the resource lookup yields the stored value.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165233;
    public static final int abc_disabled_alpha_material_light = 2131165234;
    public static final int abc_dropdownitem_icon_width = 2131165235;
    public static final int abc_dropdownitem_text_padding_left = 2131165236;
    public static final int abc_dropdownitem_text_padding_right = 2131165237;
    public static final int abc_edit_text_inset_bottom_material = 2131165238;
    public static final int abc_edit_text_inset_horizontal_material = 2131165239;
    public static final int abc_edit_text_inset_top_material = 2131165240;
    public static final int abc_floating_window_z = 2131165241;
    public static final int abc_list_item_padding_horizontal_material = 2131165242;
    public static final int abc_panel_menu_list_width = 2131165243;
    public static final int abc_search_view_preferred_width = 2131165244;
    public static final int abc_text_size_body_1_material = 2131165245;
    public static final int abc_text_size_body_2_material = 2131165246;
    public static final int abc_text_size_button_material = 2131165247;
    public static final int abc_text_size_caption_material = 2131165248;
    public static final int abc_text_size_display_1_material = 2131165249;
    public static final int abc_text_size_display_2_material = 2131165250;
    public static final int abc_text_size_display_3_material = 2131165251;
    public static final int abc_text_size_display_4_material = 2131165252;
    public static final int abc_text_size_headline_material = 2131165253;
    public static final int abc_text_size_large_material = 2131165254;
    public static final int abc_text_size_medium_material = 2131165255;
    public static final int abc_text_size_menu_material = 2131165256;
    public static final int abc_text_size_small_material = 2131165257;
    public static final int abc_text_size_subhead_material = 2131165258;
    public static final int abc_text_size_title_material = 2131165259;
    public static final int action_bar_auto_hide_min_y = 2131165260;
    public static final int action_bar_auto_hide_sensivity = 2131165261;
    public static final int activity_vertical_margin = 2131165262;
    public static final int default_actionbar_height = 2131165263;
    public static final int design_appbar_elevation = 2131165264;
    public static final int design_fab_border_width = 2131165265;
    public static final int design_fab_content_size = 2131165266;
    public static final int design_fab_elevation = 2131165267;
    public static final int design_fab_size_mini = 2131165268;
    public static final int design_fab_size_normal = 2131165269;
    public static final int design_fab_translation_z_pressed = 2131165270;
    public static final int design_navigation_elevation = 2131165271;
    public static final int design_navigation_icon_padding = 2131165272;
    public static final int design_navigation_icon_size = 2131165273;
    public static final int design_navigation_max_width = 2131165274;
    public static final int design_navigation_padding_bottom = 2131165275;
    public static final int design_navigation_separator_vertical_padding = 2131165276;
    public static final int design_snackbar_elevation = 2131165277;
    public static final int design_snackbar_padding_horizontal = 2131165278;
    public static final int design_snackbar_padding_vertical = 2131165279;
    public static final int design_snackbar_text_size = 2131165280;
    public static final int design_tab_max_width = 2131165281;
    public static final int disabled_alpha_material_dark = 2131165282;
    public static final int disabled_alpha_material_light = 2131165283;
    public static final int header_footer_left_right_padding = 2131165284;
    public static final int header_footer_top_bottom_padding = 2131165285;
    public static final int highlight_alpha_material_colored = 2131165286;
    public static final int highlight_alpha_material_dark = 2131165287;
    public static final int highlight_alpha_material_light = 2131165288;
    public static final int indicator_corner_radius = 2131165289;
    public static final int indicator_internal_padding = 2131165290;
    public static final int indicator_right_padding = 2131165291;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165292;
    public static final int notification_large_icon_height = 2131165293;
    public static final int notification_large_icon_width = 2131165294;
    public static final int notification_subtext_size = 2131165295;
    /**
     * This is the highest dimen id, 2131165296, far below the first color id, 2131492864. A dimen
     * id and a color id therefore never coincide.
     */
    public static final int title_tab_height = 2131165296;

    /**
     * The no-argument constructor creates an instance that holds nothing. All access goes through
     * the static fields by class name.
     */
    public R$dimen() {
    }
}
