/*
 * Declares 177 int constants with unique values between 2131558400 and 2131558600. This range does
 * not overlap the values in ColorResources or MenuResources, so a number from this class never
 * equals one from those. The values are not contiguous, and they are not sorted by name overall.
 * They come in short alphabetical runs, and some stretches follow no name order at all. As static
 * final literals, the values are copied into compiled callers, so a change here reaches them only
 * after they are recompiled.
 */
package it.melvevex.asl;

public final class ViewIds {
	/**
	 * action0, at 2131558576, starts a run through end_padder at 2131558588 that follows no name
	 * order, so a constant's position in this list says nothing about its value.
	 */
	public static final int action0 = 2131558576;
	/**
	 * action_bar is 2131558501, one above action_bar_container at 2131558500, so even names that
	 * share a prefix are not numbered in name order.
	 */
	public static final int action_bar = 2131558501;
	/**
	 * This constant holds the lowest value and heads an alphabetical run that ends at
	 * view_offset_helper, 2131558410.
	 */
	public static final int action_bar_activity_content = 2131558400;
	public static final int action_bar_container = 2131558500;
	public static final int action_bar_root = 2131558496;
	public static final int action_bar_spinner = 2131558401;
	public static final int action_bar_subtitle = 2131558470;
	public static final int action_bar_title = 2131558469;
	public static final int action_context_bar = 2131558502;
	public static final int action_divider = 2131558580;
	public static final int action_menu_divider = 2131558402;
	public static final int action_menu_presenter = 2131558403;
	public static final int action_mode_bar = 2131558498;
	public static final int action_mode_bar_stub = 2131558497;
	public static final int action_mode_close_button = 2131558471;
	/**
	 * action_settings, at 2131558592, comes right before the menu_action_ names at 2131558593 to
	 * 2131558598. The contex_menu_action_ pair follows, with edit at 2131558599 before delete at
	 * 2131558600.
	 */
	public static final int action_settings = 2131558592;
	public static final int activity_chooser_view_content = 2131558472;
	public static final int adjust_height = 2131558450;
	public static final int adjust_width = 2131558451;
	public static final int alertTitle = 2131558484;
	/**
	 * always, collapseActionView, ifRoom, never and withText form one alphabetical run, 2131558455
	 * to 2131558459. Each run restarts the name order, which is why always sits above adjust_width
	 * at 2131558451.
	 */
	public static final int always = 2131558455;
	public static final int auto = 2131558463;
	public static final int beginning = 2131558448;
	/**
	 * bottom through top, 2131558428 to 2131558437, form one run. fill_vertical falls inside it at
	 * 2131558433, while fill and fill_horizontal belong to a later run at 2131558445 and
	 * 2131558446.
	 */
	public static final int bottom = 2131558428;
	public static final int button1 = 2131558560;
	/**
	 * The textInputLayout names interleave with the two button names: Company 2131558523,
	 * IPAddress 2131558524, User 2131558525, button3NA 2131558526, Password 2131558527, button4NA
	 * 2131558528, Database 2131558529.
	 */
	public static final int button3NA = 2131558526;
	public static final int button4NA = 2131558528;
	public static final int buttonCheck = 2131558519;
	public static final int buttonCross = 2131558520;
	public static final int buttonPanel = 2131558479;
	public static final int cancel_action = 2131558577;
	public static final int center = 2131558429;
	public static final int center_horizontal = 2131558430;
	public static final int center_vertical = 2131558431;
	public static final int checkBoxSaveAccess = 2131558559;
	public static final int checkbox = 2131558493;
	public static final int chronometer = 2131558583;
	public static final int clip_horizontal = 2131558443;
	public static final int clip_vertical = 2131558444;
	public static final int closePopup = 2131558591;
	public static final int collapseActionView = 2131558456;
	public static final int contentPanel = 2131558485;
	public static final int contex_menu_action_delete = 2131558600;
	public static final int contex_menu_action_edit = 2131558599;
	public static final int coordinatorLayout = 2131558558;
	public static final int custom = 2131558491;
	public static final int customPanel = 2131558490;
	public static final int dark = 2131558464;
	public static final int decor_content_parent = 2131558499;
	public static final int default_activity_button = 2131558475;
	public static final int design_menu_item_action_area = 2131558570;
	public static final int design_menu_item_action_area_stub = 2131558569;
	public static final int design_menu_item_text = 2131558568;
	public static final int design_navigation_view = 2131558567;
	public static final int disableHome = 2131558414;
	public static final int edit_query = 2131558503;
	public static final int end = 2131558432;
	public static final int end_padder = 2131558588;
	public static final int enterAlways = 2131558421;
	public static final int enterAlwaysCollapsed = 2131558422;
	public static final int exitUntilCollapsed = 2131558423;
	public static final int expand_activities_button = 2131558473;
	public static final int expanded_menu = 2131558492;
	public static final int fill = 2131558445;
	public static final int fill_horizontal = 2131558446;
	public static final int fill_vertical = 2131558433;
	public static final int fixed = 2131558466;
	public static final int graphicOverlay = 2131558563;
	public static final int home = 2131558404;
	public static final int homeAsUp = 2131558415;
	public static final int hybrid = 2131558452;
	public static final int icon = 2131558477;
	public static final int icon_only = 2131558460;
	public static final int ifRoom = 2131558457;
	public static final int image = 2131558474;
	/**
	 * No constant here holds 2131558531 to 2131558536 or 2131558538 to 2131558550, so this value
	 * stands alone between two gaps in the numbering.
	 */
	public static final int imageViewDetail = 2131558537;
	public static final int info = 2131558587;
	public static final int item_touch_helper_previous_elevation = 2131558405;
	public static final int left = 2131558434;
	public static final int light = 2131558465;
	public static final int linLayoutHelp = 2131558521;
	public static final int line1 = 2131558581;
	public static final int line3 = 2131558585;
	public static final int linear1MA = 2131558573;
	public static final int linearLayoutMessage = 2131558575;
	/**
	 * listMode, normal and tabMode, 2131558411 to 2131558413, form the first short run, and the
	 * next run restarts the name order at disableHome, 2131558414.
	 */
	public static final int listMode = 2131558411;
	public static final int listViewObjects = 2131558518;
	public static final int list_item = 2131558476;
	public static final int media_actions = 2131558579;
	public static final int menu_action_add_edit = 2131558593;
	public static final int menu_action_aiuto = 2131558596;
	public static final int menu_action_cancel = 2131558594;
	public static final int menu_action_new = 2131558595;
	public static final int menu_action_search = 2131558597;
	public static final int menu_action_share = 2131558598;
	public static final int middle = 2131558449;
	public static final int mini = 2131558447;
	public static final int multiply = 2131558438;
	public static final int navigation_header_container = 2131558566;
	public static final int never = 2131558458;
	public static final int none = 2131558416;
	public static final int normal = 2131558412;
	public static final int parallax = 2131558426;
	public static final int parentPanel = 2131558481;
	public static final int pin = 2131558427;
	public static final int popupLinLay = 2131558589;
	public static final int preview = 2131558562;
	public static final int progress_circular = 2131558406;
	public static final int progress_horizontal = 2131558407;
	public static final int radio = 2131558495;
	public static final int relLayoutToHide = 2131558516;
	public static final int right = 2131558435;
	public static final int satellite = 2131558453;
	public static final int screen = 2131558439;
	public static final int scroll = 2131558424;
	public static final int scrollIndicatorDown = 2131558489;
	/**
	 * scrollIndicatorUp, scrollView, textSpacerNoButtons and scrollIndicatorDown take 2131558486
	 * to 2131558489 in that order, which is not alphabetical.
	 */
	public static final int scrollIndicatorUp = 2131558486;
	public static final int scrollView = 2131558487;
	public static final int scrollView1 = 2131558522;
	public static final int scrollViewAiuti1 = 2131558572;
	public static final int scrollable = 2131558467;
	public static final int search_badge = 2131558505;
	public static final int search_bar = 2131558504;
	public static final int search_button = 2131558506;
	public static final int search_close_btn = 2131558511;
	public static final int search_edit_frame = 2131558507;
	public static final int search_go_btn = 2131558513;
	public static final int search_mag_icon = 2131558508;
	public static final int search_plate = 2131558509;
	public static final int search_src_text = 2131558510;
	public static final int search_voice_btn = 2131558514;
	public static final int select_dialog_listview = 2131558515;
	public static final int shortcut = 2131558494;
	public static final int showCustom = 2131558417;
	public static final int showHome = 2131558418;
	public static final int showTitle = 2131558419;
	public static final int snackbar_action = 2131558565;
	/**
	 * snackbar_text is 2131558564 and snackbar_action is 2131558565, the reverse of their name
	 * order.
	 */
	public static final int snackbar_text = 2131558564;
	public static final int snap = 2131558425;
	public static final int spacer = 2131558480;
	public static final int split_action_bar = 2131558408;
	public static final int src_atop = 2131558440;
	public static final int src_in = 2131558441;
	public static final int src_over = 2131558442;
	public static final int standard = 2131558461;
	public static final int start = 2131558436;
	public static final int status_bar_latest_event_content = 2131558578;
	public static final int submit_area = 2131558512;
	public static final int tabMode = 2131558413;
	public static final int terrain = 2131558454;
	public static final int text = 2131558586;
	public static final int text2 = 2131558584;
	public static final int textInputLayoutCompany = 2131558523;
	public static final int textInputLayoutDatabase = 2131558529;
	public static final int textInputLayoutIPAddress = 2131558524;
	public static final int textInputLayoutPassword = 2131558527;
	public static final int textInputLayoutUser = 2131558525;
	public static final int textSpacerNoButtons = 2131558488;
	public static final int textView = 2131558571;
	public static final int textViewCompanyName = 2131558530;
	/**
	 * textViewTitle at 2131558551 and textViewMessage at 2131558552 sit between two gaps. Nothing
	 * here holds 2131558553 to 2131558557, and numbering resumes with coordinatorLayout at
	 * 2131558558.
	 */
	public static final int textViewMessage = 2131558552;
	public static final int textViewNumber = 2131558574;
	public static final int textViewPopup1 = 2131558590;
	public static final int textViewPractice = 2131558517;
	public static final int textViewTitle = 2131558551;
	public static final int time = 2131558582;
	public static final int title = 2131558478;
	public static final int title_template = 2131558483;
	public static final int top = 2131558437;
	public static final int topLayout = 2131558561;
	public static final int topPanel = 2131558482;
	public static final int up = 2131558409;
	public static final int useLogo = 2131558420;
	public static final int view_offset_helper = 2131558410;
	public static final int wide = 2131558462;
	public static final int withText = 2131558459;
	/**
	 * wrap_content, at 2131558468, ends the last short run, and action_bar_title at 2131558469
	 * begins the next stretch of values.
	 */
	public static final int wrap_content = 2131558468;

}
