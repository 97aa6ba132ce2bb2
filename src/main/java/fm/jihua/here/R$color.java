/*
 * Holds one int identifier per color resource name and nothing else: there is no logic, no mutable
 * state and no required call order. Code passes one of these ints to an Android resource lookup,
 * such as Resources.getColor, to get the real color, so a value like 2131492874 for black is a
 * lookup key, not an ARGB color. The numbers form one unbroken run in declaration order, which
 * makes the position of a name in this list decide its number.
 */
package fm.jihua.here;

/**
 * Final, with only static members, so it is never subclassed and there is nothing to configure.
 * Every field is a static final int set from a literal, which makes it a constant variable under
 * the Java language rules. Classes that read one copy the number into their own code when they are
 * built. A changed value here reaches another class only when that class is built again.
 */
public final class R$color {
    public static final int abc_input_method_navigation_guard = 2131492864;
    public static final int abc_search_url_text_normal = 2131492865;
    public static final int abc_search_url_text_pressed = 2131492866;
    public static final int abc_search_url_text_selected = 2131492867;
    public static final int accent_material_dark = 2131492868;
    public static final int accent_material_light = 2131492869;
    public static final int background_floating_material_dark = 2131492870;
    public static final int background_floating_material_light = 2131492871;
    public static final int background_material_dark = 2131492872;
    public static final int background_material_light = 2131492873;
    public static final int black = 2131492874;
    public static final int black_alpha_12 = 2131492875;
    public static final int black_alpha_20 = 2131492876;
    public static final int black_alpha_50 = 2131492877;
    public static final int bright_foreground_disabled_material_dark = 2131492878;
    public static final int bright_foreground_disabled_material_light = 2131492879;
    public static final int bright_foreground_inverse_material_dark = 2131492880;
    public static final int bright_foreground_inverse_material_light = 2131492881;
    public static final int bright_foreground_material_dark = 2131492882;
    public static final int bright_foreground_material_light = 2131492883;
    public static final int button_material_dark = 2131492884;
    public static final int button_material_light = 2131492885;
    /**
     * Names such as color_33 or white_cc are used as they stand. The number here tells nothing
     * about the shade or opacity; only the resource lookup at run time gives the actual color.
     */
    public static final int color_33 = 2131492886;
    public static final int color_60 = 2131492887;
    public static final int color_b2 = 2131492888;
    public static final int color_cc = 2131492889;
    public static final int color_d8 = 2131492890;
    public static final int color_e0 = 2131492891;
    public static final int color_e5 = 2131492892;
    public static final int color_f0 = 2131492893;
    public static final int design_fab_shadow_end_color = 2131492894;
    public static final int design_fab_shadow_mid_color = 2131492895;
    public static final int design_fab_shadow_start_color = 2131492896;
    public static final int design_fab_stroke_end_inner_color = 2131492897;
    public static final int design_fab_stroke_end_outer_color = 2131492898;
    public static final int design_fab_stroke_top_inner_color = 2131492899;
    public static final int design_fab_stroke_top_outer_color = 2131492900;
    public static final int design_snackbar_background_color = 2131492901;
    public static final int design_textinput_error_color = 2131492902;
    public static final int dim_foreground_disabled_material_dark = 2131492903;
    public static final int dim_foreground_disabled_material_light = 2131492904;
    public static final int dim_foreground_material_dark = 2131492905;
    public static final int dim_foreground_material_light = 2131492906;
    public static final int divider = 2131492907;
    public static final int foreground_material_dark = 2131492908;
    public static final int foreground_material_light = 2131492909;
    public static final int green = 2131492910;
    /**
     * The growing_ entries take no separate numbering. They continue the same run, 2131492911
     * through 2131492927, exactly as if they were ordinary names in the alphabetical sequence.
     */
    public static final int growing_blue = 2131492911;
    public static final int growing_chart_grid_light_gray = 2131492912;
    public static final int growing_chart_text_light_gray = 2131492913;
    public static final int growing_chart_title_color = 2131492914;
    public static final int growing_dark_text_color = 2131492915;
    public static final int growing_divider_color = 2131492916;
    public static final int growing_gray = 2131492917;
    public static final int growing_green = 2131492918;
    public static final int growing_light_gray = 2131492919;
    public static final int growing_light_green = 2131492920;
    public static final int growing_light_text_color = 2131492921;
    public static final int growing_link_text_color = 2131492922;
    public static final int growing_pink = 2131492923;
    public static final int growing_red = 2131492924;
    public static final int growing_silver = 2131492925;
    public static final int growing_white = 2131492926;
    public static final int growing_yellow = 2131492927;
    public static final int highlighted_text_material_dark = 2131492928;
    public static final int highlighted_text_material_light = 2131492929;
    public static final int hint_foreground_material_dark = 2131492930;
    public static final int hint_foreground_material_light = 2131492931;
    public static final int main_background = 2131492932;
    public static final int main_blue = 2131492933;
    public static final int main_red = 2131492934;
    public static final int main_yellow = 2131492935;
    public static final int main_yellow_dark = 2131492936;
    public static final int main_yellow_press = 2131492937;
    public static final int material_blue_grey_800 = 2131492938;
    public static final int material_blue_grey_900 = 2131492939;
    public static final int material_blue_grey_950 = 2131492940;
    public static final int material_deep_teal_200 = 2131492941;
    public static final int material_deep_teal_500 = 2131492942;
    public static final int material_grey_100 = 2131492943;
    public static final int material_grey_300 = 2131492944;
    public static final int material_grey_50 = 2131492945;
    public static final int material_grey_600 = 2131492946;
    public static final int material_grey_800 = 2131492947;
    public static final int material_grey_850 = 2131492948;
    public static final int material_grey_900 = 2131492949;
    public static final int orange = 2131492950;
    public static final int primary_dark_material_dark = 2131492951;
    public static final int primary_dark_material_light = 2131492952;
    public static final int primary_material_dark = 2131492953;
    public static final int primary_material_light = 2131492954;
    public static final int primary_text_default_material_dark = 2131492955;
    public static final int primary_text_default_material_light = 2131492956;
    public static final int primary_text_disabled_material_dark = 2131492957;
    public static final int primary_text_disabled_material_light = 2131492958;
    public static final int ripple_material_dark = 2131492959;
    public static final int ripple_material_light = 2131492960;
    public static final int secondary_text_default_material_dark = 2131492961;
    public static final int secondary_text_default_material_light = 2131492962;
    public static final int secondary_text_disabled_material_dark = 2131492963;
    public static final int secondary_text_disabled_material_light = 2131492964;
    public static final int share_bg_blue = 2131492965;
    public static final int switch_thumb_disabled_material_dark = 2131492966;
    public static final int switch_thumb_disabled_material_light = 2131492967;
    public static final int switch_thumb_normal_material_dark = 2131492968;
    public static final int switch_thumb_normal_material_light = 2131492969;
    public static final int tb_munion_item_force = 2131492970;
    public static final int transparent = 2131492971;
    public static final int white = 2131492972;
    public static final int white_20 = 2131492973;
    public static final int white_50 = 2131492974;
    public static final int white_60 = 2131492975;
    public static final int white_80 = 2131492976;
    public static final int white_95 = 2131492977;
    public static final int white_cc = 2131492978;
    public static final int window_background = 2131492979;
    public static final int yellow_33 = 2131492980;
    public static final int yellow_e5 = 2131492981;
    public static final int abc_background_cache_hint_selector_material_dark = 2131492982;
    public static final int abc_background_cache_hint_selector_material_light = 2131492983;
    public static final int abc_color_highlight_material = 2131492984;
    public static final int abc_primary_text_disable_only_material_dark = 2131492985;
    public static final int abc_primary_text_disable_only_material_light = 2131492986;
    public static final int abc_primary_text_material_dark = 2131492987;
    public static final int abc_primary_text_material_light = 2131492988;
    public static final int abc_search_url_text = 2131492989;
    public static final int abc_secondary_text_material_dark = 2131492990;
    public static final int abc_secondary_text_material_light = 2131492991;
    public static final int default_text_color = 2131492992;
    public static final int growing_tab_color = 2131492993;
    public static final int selector_bottom_tab_text = 2131492994;
    public static final int selector_color_filter_text = 2131492995;
    public static final int selector_color_sticker_name = 2131492996;
    public static final int selector_edit_nickname = 2131492997;
    public static final int selector_toolbar_tab_text = 2131492998;
    public static final int selector_yellow_enable = 2131492999;
    public static final int switch_thumb_material_dark = 2131493000;
    /**
     * This is the highest color id, 2131493001. The dimen ids in the sibling class run from
     * 2131165184 to 2131165296, well below 2131492864. The two sets of numbers do not overlap, so
     * an id found in code belongs to exactly one of the two classes.
     */
    public static final int switch_thumb_material_light = 2131493001;

    /**
     * The public no-argument constructor builds an object with no fields of its own. Every member
     * is static and is reached through the class name, so an instance serves no purpose.
     */
    public R$color() {
    }
}
