/*
 * Declares 140 int constants whose values are unique and fill the range 2131492864 to 2131493003
 * with no gaps. The values fall into two blocks, each numbered in alphabetical order of name. The
 * first block runs from abc_input_method_navigation_guard at 2131492864 to yellowScuro at
 * 2131492987. The other 16 names form a second sorted block from 2131492988 onward. Every field is
 * a static final int set from a literal, so the compiler copies the number into each class that
 * reads it. A changed value therefore reaches callers only after they are recompiled.
 */
package it.melvevex.asl;

public final class ColorResources {
	/**
	 * This name opens the second block at 2131492988, one past yellowScuro. Names in this block
	 * are sorted apart from the first block, so an abc_ entry here sits numerically above every
	 * first-block name.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 2131492988;
	public static final int abc_background_cache_hint_selector_material_light = 2131492989;
	public static final int abc_color_highlight_material = 2131492990;
	/**
	 * This name holds the lowest value because it sorts first among first-block names. The
	 * _normal, _pressed and _selected search names follow at 2131492865 to 2131492867, while
	 * abc_search_url_text itself lives in the second block at 2131492995.
	 */
	public static final int abc_input_method_navigation_guard = 2131492864;
	public static final int abc_primary_text_disable_only_material_dark = 2131492991;
	public static final int abc_primary_text_disable_only_material_light = 2131492992;
	public static final int abc_primary_text_material_dark = 2131492993;
	public static final int abc_primary_text_material_light = 2131492994;
	public static final int abc_search_url_text = 2131492995;
	public static final int abc_search_url_text_normal = 2131492865;
	public static final int abc_search_url_text_pressed = 2131492866;
	public static final int abc_search_url_text_selected = 2131492867;
	public static final int abc_secondary_text_material_dark = 2131492996;
	public static final int abc_secondary_text_material_light = 2131492997;
	/**
	 * Each _dark name sorts just before its _light partner, so within the first block the two
	 * differ by one: accent_material_dark is 2131492868 and accent_material_light is 2131492869.
	 */
	public static final int accent_material_dark = 2131492868;
	public static final int accent_material_light = 2131492869;
	/**
	 * amber and its Chiaro, ExpList and Scuro variants take four consecutive values, 2131492870 to
	 * 2131492873, and the other hue names below repeat this pattern.
	 */
	public static final int amber = 2131492870;
	public static final int amberChiaro = 2131492871;
	public static final int amberExpList = 2131492872;
	public static final int amberScuro = 2131492873;
	public static final int background_floating_material_dark = 2131492874;
	public static final int background_floating_material_light = 2131492875;
	public static final int background_material_dark = 2131492876;
	public static final int background_material_light = 2131492877;
	public static final int black = 2131492878;
	public static final int blue = 2131492879;
	public static final int blueChiaro = 2131492880;
	public static final int blueExpList = 2131492881;
	/**
	 * blueGrey and its variants, 2131492882 to 2131492885, fall between blueExpList at 2131492881
	 * and blueScuro at 2131492886, because E sorts before G and G sorts before S.
	 */
	public static final int blueGrey = 2131492882;
	public static final int blueGreyChiaro = 2131492883;
	public static final int blueGreyExpList = 2131492884;
	public static final int blueGreyScuro = 2131492885;
	public static final int blueScuro = 2131492886;
	public static final int bright_foreground_disabled_material_dark = 2131492887;
	public static final int bright_foreground_disabled_material_light = 2131492888;
	public static final int bright_foreground_inverse_material_dark = 2131492889;
	public static final int bright_foreground_inverse_material_light = 2131492890;
	public static final int bright_foreground_material_dark = 2131492891;
	public static final int bright_foreground_material_light = 2131492892;
	public static final int button_material_dark = 2131492893;
	public static final int button_material_light = 2131492894;
	public static final int common_action_bar_splitter = 2131492895;
	/**
	 * The two base common_google names sit in the second block at 2131492998 and 2131492999. Their
	 * _default, _disabled, _focused and _pressed variants run from 2131492896 to 2131492903 in the
	 * first block.
	 */
	public static final int common_google_signin_btn_text_dark = 2131492998;
	public static final int common_google_signin_btn_text_dark_default = 2131492896;
	public static final int common_google_signin_btn_text_dark_disabled = 2131492897;
	public static final int common_google_signin_btn_text_dark_focused = 2131492898;
	public static final int common_google_signin_btn_text_dark_pressed = 2131492899;
	public static final int common_google_signin_btn_text_light = 2131492999;
	public static final int common_google_signin_btn_text_light_default = 2131492900;
	public static final int common_google_signin_btn_text_light_disabled = 2131492901;
	public static final int common_google_signin_btn_text_light_focused = 2131492902;
	public static final int common_google_signin_btn_text_light_pressed = 2131492903;
	/**
	 * The plus names split the same way: the two base names take 2131493000 and 2131493001, and
	 * the eight suffixed names take 2131492904 to 2131492911.
	 */
	public static final int common_plus_signin_btn_text_dark = 2131493000;
	public static final int common_plus_signin_btn_text_dark_default = 2131492904;
	public static final int common_plus_signin_btn_text_dark_disabled = 2131492905;
	public static final int common_plus_signin_btn_text_dark_focused = 2131492906;
	public static final int common_plus_signin_btn_text_dark_pressed = 2131492907;
	public static final int common_plus_signin_btn_text_light = 2131493001;
	public static final int common_plus_signin_btn_text_light_default = 2131492908;
	public static final int common_plus_signin_btn_text_light_disabled = 2131492909;
	public static final int common_plus_signin_btn_text_light_focused = 2131492910;
	public static final int common_plus_signin_btn_text_light_pressed = 2131492911;
	/**
	 * The design_fab names are ordered by their middle words, shadow before stroke and end before
	 * mid before start, which gives 2131492912 through 2131492918.
	 */
	public static final int design_fab_shadow_end_color = 2131492912;
	public static final int design_fab_shadow_mid_color = 2131492913;
	public static final int design_fab_shadow_start_color = 2131492914;
	public static final int design_fab_stroke_end_inner_color = 2131492915;
	public static final int design_fab_stroke_end_outer_color = 2131492916;
	public static final int design_fab_stroke_top_inner_color = 2131492917;
	public static final int design_fab_stroke_top_outer_color = 2131492918;
	public static final int design_snackbar_background_color = 2131492919;
	public static final int design_textinput_error_color = 2131492920;
	public static final int dim_foreground_disabled_material_dark = 2131492921;
	public static final int dim_foreground_disabled_material_light = 2131492922;
	public static final int dim_foreground_material_dark = 2131492923;
	public static final int dim_foreground_material_light = 2131492924;
	public static final int foreground_material_dark = 2131492925;
	public static final int foreground_material_light = 2131492926;
	public static final int green = 2131492927;
	public static final int greenChiaro = 2131492928;
	public static final int greenExpList = 2131492929;
	public static final int greenScuro = 2131492930;
	public static final int grey = 2131492931;
	public static final int greyChiaro = 2131492932;
	public static final int greyExpList = 2131492933;
	public static final int greyScuro = 2131492934;
	public static final int highlighted_text_material_dark = 2131492935;
	public static final int highlighted_text_material_light = 2131492936;
	public static final int hint_foreground_material_dark = 2131492937;
	public static final int hint_foreground_material_light = 2131492938;
	public static final int indigo = 2131492939;
	public static final int indigoChiaro = 2131492940;
	public static final int indigoExpList = 2131492941;
	public static final int indigoScuro = 2131492942;
	/**
	 * These numbers sort as text, not by size. material_grey_50 gets 2131492950, after
	 * material_grey_300 at 2131492949, because the character 5 follows 3.
	 */
	public static final int material_blue_grey_800 = 2131492943;
	public static final int material_blue_grey_900 = 2131492944;
	public static final int material_blue_grey_950 = 2131492945;
	public static final int material_deep_teal_200 = 2131492946;
	public static final int material_deep_teal_500 = 2131492947;
	public static final int material_grey_100 = 2131492948;
	public static final int material_grey_300 = 2131492949;
	public static final int material_grey_50 = 2131492950;
	public static final int material_grey_600 = 2131492951;
	public static final int material_grey_800 = 2131492952;
	public static final int material_grey_850 = 2131492953;
	public static final int material_grey_900 = 2131492954;
	public static final int orange = 2131492955;
	public static final int orangeChiaro = 2131492956;
	public static final int orangeExpList = 2131492957;
	public static final int orangeScuro = 2131492958;
	public static final int primary_dark_material_dark = 2131492959;
	public static final int primary_dark_material_light = 2131492960;
	public static final int primary_material_dark = 2131492961;
	public static final int primary_material_light = 2131492962;
	public static final int primary_text_default_material_dark = 2131492963;
	public static final int primary_text_default_material_light = 2131492964;
	public static final int primary_text_disabled_material_dark = 2131492965;
	public static final int primary_text_disabled_material_light = 2131492966;
	/**
	 * red, redChiaro, redExpList and redScuro take 2131492967 to 2131492970, just before the
	 * ripple pair at 2131492971 and 2131492972.
	 */
	public static final int red = 2131492967;
	public static final int redChiaro = 2131492968;
	public static final int redExpList = 2131492969;
	public static final int redScuro = 2131492970;
	public static final int ripple_material_dark = 2131492971;
	public static final int ripple_material_light = 2131492972;
	public static final int secondary_text_default_material_dark = 2131492973;
	public static final int secondary_text_default_material_light = 2131492974;
	public static final int secondary_text_disabled_material_dark = 2131492975;
	public static final int secondary_text_disabled_material_light = 2131492976;
	public static final int splash_activity_text = 2131492977;
	public static final int switch_thumb_disabled_material_dark = 2131492978;
	public static final int switch_thumb_disabled_material_light = 2131492979;
	/**
	 * The two switch_thumb_material names hold the last values, 2131493002 and 2131493003. The
	 * disabled and normal switch_thumb names stay in the first block at 2131492978 to 2131492981.
	 */
	public static final int switch_thumb_material_dark = 2131493002;
	public static final int switch_thumb_material_light = 2131493003;
	public static final int switch_thumb_normal_material_dark = 2131492980;
	public static final int switch_thumb_normal_material_light = 2131492981;
	/**
	 * Callers must use the spelling trasparent exactly as declared. It holds 2131492982 in the
	 * first block.
	 */
	public static final int trasparent = 2131492982;
	public static final int white = 2131492983;
	public static final int yellow = 2131492984;
	public static final int yellowChiaro = 2131492985;
	public static final int yellowExpList = 2131492986;
	/**
	 * yellowScuro ends the first block at 2131492987, one below the start of the second block, so
	 * no value is left unused between the two blocks.
	 */
	public static final int yellowScuro = 2131492987;
}
