/*
 * Declares 627 int identifiers, one per name, running from 2131361792 to 2131362418 with each
 * declaration exactly one above the one before it. Most fields get their literal in the
 * declaration itself, which makes them compile-time constants. The 122 blank finals get theirs in
 * the static block at the end, which runs once when the class is first initialized. The values
 * fill the range with no gaps and no repeats, so a field and its number can be mapped either way.
 * The class holds no other state and no methods.
 */
package app.ids;

/**
 * Being final, the class cannot be extended, so no subclass can hide or shadow these names. It
 * declares no constructor, so Java supplies a default one. An instance would carry no fields of
 * its own, since every member here is static.
 */
public final class ViewIds {
    /**
     * The sequence starts here at 2131361792. Every later field, whether assigned inline or in the
     * static block, is one higher than the field declared just above it. For example, BOTTOM_END
     * is 2131361793, BOTTOM_START is 2131361794 and TOP_START is 2131361801. The next lowercase
     * name then continues at 2131361802. All values are positive and far below Integer.MAX_VALUE
     * (2147483647), so adding entries at the end cannot overflow.
     */
    public static final int ALT = 2131361792;
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int CTRL = 2131361795;
    public static final int FUNCTION = 2131361796;
    public static final int META = 2131361797;
    public static final int SHIFT = 2131361798;
    public static final int SYM = 2131361799;
    public static final int TOP_END = 2131361800;
    public static final int TOP_START = 2131361801;
    /**
     * Names are declared in character-code order, and the values follow that order. Uppercase
     * names come first because uppercase letters sort below lowercase ones. Underscore sorts
     * between the two cases, which is why action0 precedes action_bar and add follows
     * ad_notification_view. Keeping this order is what lets a value be found from its neighbours.
     */
    public static final int accessibility_action_clickable_span = 2131361802;
    public static final int accessibility_actions = 2131361803;
    /**
     * These names sort as strings, not as numbers, so the digits are compared one character at a
     * time. That puts accessibility_custom_action_10 through _19 (2131361806 to 2131361815) before
     * accessibility_custom_action_2 (2131361816). Code that wants action n cannot compute it as
     * the action_0 value plus n. For n = 2 that would give 2131361806, which is the id declared
     * for accessibility_custom_action_10.
     */
    public static final int accessibility_custom_action_0 = 2131361804;
    public static final int accessibility_custom_action_1 = 2131361805;
    public static final int accessibility_custom_action_10 = 2131361806;
    public static final int accessibility_custom_action_11 = 2131361807;
    public static final int accessibility_custom_action_12 = 2131361808;
    public static final int accessibility_custom_action_13 = 2131361809;
    public static final int accessibility_custom_action_14 = 2131361810;
    public static final int accessibility_custom_action_15 = 2131361811;
    public static final int accessibility_custom_action_16 = 2131361812;
    public static final int accessibility_custom_action_17 = 2131361813;
    public static final int accessibility_custom_action_18 = 2131361814;
    public static final int accessibility_custom_action_19 = 2131361815;
    public static final int accessibility_custom_action_2 = 2131361816;
    public static final int accessibility_custom_action_20 = 2131361817;
    public static final int accessibility_custom_action_21 = 2131361818;
    public static final int accessibility_custom_action_22 = 2131361819;
    public static final int accessibility_custom_action_23 = 2131361820;
    public static final int accessibility_custom_action_24 = 2131361821;
    public static final int accessibility_custom_action_25 = 2131361822;
    public static final int accessibility_custom_action_26 = 2131361823;
    public static final int accessibility_custom_action_27 = 2131361824;
    public static final int accessibility_custom_action_28 = 2131361825;
    public static final int accessibility_custom_action_29 = 2131361826;
    public static final int accessibility_custom_action_3 = 2131361827;
    public static final int accessibility_custom_action_30 = 2131361828;
    public static final int accessibility_custom_action_31 = 2131361829;
    public static final int accessibility_custom_action_4 = 2131361830;
    public static final int accessibility_custom_action_5 = 2131361831;
    public static final int accessibility_custom_action_6 = 2131361832;
    public static final int accessibility_custom_action_7 = 2131361833;
    public static final int accessibility_custom_action_8 = 2131361834;
    public static final int accessibility_custom_action_9 = 2131361835;
    public static final int accessibility_hint = 2131361836;
    public static final int accessibility_label = 2131361837;
    public static final int accessibility_role = 2131361838;
    public static final int accessibility_state = 2131361839;
    public static final int accessibility_states = 2131361840;
    /**
     * action0 (2131361841) and action_bar (2131361842) differ only after the shared prefix
     * "action". The digit 0 sorts below the underscore, so action0 comes first and gets the lower
     * value. Similar names are distinct fields with distinct values and cannot stand in for each
     * other.
     */
    public static final int action0 = 2131361841;
    public static final int action_bar = 2131361842;
    public static final int action_bar_activity_content = 2131361843;
    public static final int action_bar_container = 2131361844;
    public static final int action_bar_root = 2131361845;
    public static final int action_bar_spinner = 2131361846;
    public static final int action_bar_subtitle = 2131361847;
    public static final int action_bar_title = 2131361848;
    public static final int action_container = 2131361849;
    public static final int action_context_bar = 2131361850;
    public static final int action_divider = 2131361851;
    public static final int action_image = 2131361852;
    public static final int action_menu_divider = 2131361853;
    public static final int action_menu_presenter = 2131361854;
    public static final int action_mode_bar = 2131361855;
    public static final int action_mode_bar_stub = 2131361856;
    public static final int action_mode_close_button = 2131361857;
    public static final int action_text = 2131361858;
    public static final int actions = 2131361859;
    public static final int activity_chooser_view_content = 2131361860;
    public static final int ad_notification_view = 2131361861;
    public static final int add = 2131361862;
    public static final int adjust_height = 2131361863;
    public static final int adjust_width = 2131361864;
    public static final int alertTitle = 2131361865;
    public static final int all = 2131361866;
    public static final int always = 2131361867;
    /**
     * This is a blank final with no initializer. Its value, 2131361868, is set in the static
     * block, which fills the gap between always (2131361867) and async (2131361870). Because it is
     * not a constant variable, it cannot appear in a switch case label or an annotation element
     * value; either use fails to compile with "constant expression required". Reading it from
     * another class triggers initialization of this class first.
     */
    public static final int arrowDefaultCountry;
    public static final int arrowJobTitle;
    /**
     * async jumps by three from always because the two blank finals declared between them take
     * 2131361868 and 2131361869. The static block supplies those two numbers. Seen from the inline
     * literals alone, the sequence looks broken here, but counting every field it is still one
     * step per declaration.
     */
    public static final int async = 2131361870;
    public static final int auto = 2131361871;
    public static final int automatic = 2131361872;
    public static final int background = 2131361873;
    public static final int barrier = 2131361874;
    public static final int beginning = 2131361875;
    public static final int blocking = 2131361876;
    public static final int body = 2131361877;
    public static final int bold = 2131361878;
    public static final int bottom = 2131361879;
    /**
     * bottomNavigationView is assigned 2131361880 in the static block. That value sits between
     * bottom (2131361879) and box_count (2131361881), keeping the one-per-declaration rule across
     * the two ways of assigning.
     */
    public static final int bottomNavigationView;
    public static final int box_count = 2131361881;
    public static final int brand = 2131361882;
    public static final int browser_actions_header_text = 2131361883;
    public static final int browser_actions_menu_item_icon = 2131361884;
    public static final int browser_actions_menu_item_text = 2131361885;
    public static final int browser_actions_menu_items = 2131361886;
    public static final int browser_actions_menu_view = 2131361887;
    /**
     * This run of btn-prefixed names mixes the two assignment styles. btnBack through btnGoogle
     * (2131361888 to 2131361896) are blank finals set in the static block. btnInviteMeeting and
     * btnRejoinMeeting carry inline literals, and the rest of the run is again blank. Whether a
     * name is usable in a switch label therefore depends on each field, not on its prefix.
     */
    public static final int btnBack;
    public static final int btnClosedCaptions;
    public static final int btnContinue;
    public static final int btnCopyInviteLink;
    public static final int btnEmail;
    public static final int btnFacebook;
    public static final int btnFacebookLogin;
    public static final int btnForgotPassword;
    public static final int btnGoogle;
    /**
     * btnInviteMeeting is a compile-time constant, 2131361897, so other classes compiled against
     * it embed the literal itself. If this number changed, those classes would keep the old value
     * until they are recompiled. Its blank-final neighbours btnGoogle (2131361896) and
     * btnJoinMeeting (2131361898) are read from this class at run time and pick up a new value
     * without recompiling callers.
     */
    public static final int btnInviteMeeting = 2131361897;
    public static final int btnJoinMeeting;
    public static final int btnLogIn;
    public static final int btnLogout;
    public static final int btnMeeting;
    public static final int btnNewMeeting;
    public static final int btnPrimary;
    public static final int btnPrivacyPolicy;
    public static final int btnProfile;
    public static final int btnRateApp;
    /**
     * btnRejoinMeeting (2131361907) is the second inline constant in the btn run. It sits between
     * btnRateApp (2131361906) and btnRememberMe (2131361908), both of which are set in the static
     * block.
     */
    public static final int btnRejoinMeeting = 2131361907;
    public static final int btnRememberMe;
    public static final int btnReportIssue;
    public static final int btnScheduleMeeting;
    public static final int btnSecondary;
    public static final int btnSetPassword;
    public static final int btnSetProfileName;
    public static final int btnShareApp;
    public static final int btnShowName;
    public static final int btnSignIn;
    public static final int btnSignUp;
    public static final int btnSkip;
    public static final int btnStartMeeting;
    public static final int btnTurnOffAudio;
    public static final int btnTurnOffVideo;
    /**
     * btn_add_schedule (2131361922) follows btnTurnOffVideo (2131361921) because the underscore
     * sorts above every uppercase letter. The camel-case btn names therefore all come before the
     * underscore ones. Both groups share one numbering, so a value alone does not show which
     * naming style its field uses.
     */
    public static final int btn_add_schedule = 2131361922;
    public static final int btn_cancel = 2131361923;
    public static final int btn_done = 2131361924;
    public static final int btn_img_close = 2131361925;
    public static final int button = 2131361926;
    public static final int buttonPanel = 2131361927;
    public static final int cancel_action = 2131361928;
    public static final int cancel_button = 2131361929;
    public static final int catalyst_redbox_title = 2131361930;
    public static final int center = 2131361931;
    public static final int centerCrop = 2131361932;
    public static final int centerInside = 2131361933;
    public static final int center_horizontal = 2131361934;
    public static final int center_vertical = 2131361935;
    public static final int chains = 2131361936;
    public static final int checkbox = 2131361937;
    public static final int checked = 2131361938;
    public static final int chip = 2131361939;
    public static final int chip_group = 2131361940;
    public static final int chronometer = 2131361941;
    public static final int clear_text = 2131361942;
    public static final int clip_horizontal = 2131361943;
    public static final int clip_vertical = 2131361944;
    public static final int collapseActionView = 2131361945;
    public static final int com_facebook_body_frame = 2131361946;
    public static final int com_facebook_button_xout = 2131361947;
    public static final int com_facebook_device_auth_instructions = 2131361948;
    public static final int com_facebook_fragment_container = 2131361949;
    public static final int com_facebook_login_fragment_progress_bar = 2131361950;
    public static final int com_facebook_smart_instructions_0 = 2131361951;
    public static final int com_facebook_smart_instructions_or = 2131361952;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131361953;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131361954;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131361955;
    public static final int confirm_button = 2131361956;
    public static final int confirmation_code = 2131361957;
    public static final int container = 2131361958;
    public static final int content = 2131361959;
    public static final int contentPanel = 2131361960;
    public static final int coordinator = 2131361961;
    public static final int cta = 2131361962;
    public static final int custom = 2131361963;
    public static final int customPanel = 2131361964;
    public static final int cut = 2131361965;
    public static final int dark = 2131361966;
    public static final int date = 2131361967;
    /**
     * datePicker (2131361968) sorts between date (2131361967) and date_picker_actions
     * (2131361969). Uppercase P sorts below the underscore, which puts it first. It is assigned in
     * the static block, while both neighbours are inline constants.
     */
    public static final int datePicker;
    public static final int date_picker_actions = 2131361969;
    public static final int decor_content_parent = 2131361970;
    public static final int default_activity_button = 2131361971;
    public static final int description = 2131361972;
    public static final int design_bottom_sheet = 2131361973;
    public static final int design_menu_item_action_area = 2131361974;
    public static final int design_menu_item_action_area_stub = 2131361975;
    public static final int design_menu_item_text = 2131361976;
    public static final int design_navigation_view = 2131361977;
    public static final int dialog_button = 2131361978;
    public static final int dimensions = 2131361979;
    public static final int direct = 2131361980;
    public static final int disableHome = 2131361981;
    public static final int display_always = 2131361982;
    /**
     * In the div-prefixed run, divConfirmPassword, divCurrentPassword, divName, divNewPassword,
     * divPassword and divProfileName are blank finals. divDate, divFromTime, divHostVideoOn,
     * divOr, divParticipantVideoOn, divToTime and divVideoOn are inline. Their values interleave
     * from 2131361983 to 2131361995, then divider takes 2131361996.
     */
    public static final int divConfirmPassword;
    public static final int divCurrentPassword;
    public static final int divDate = 2131361985;
    public static final int divFromTime = 2131361986;
    public static final int divHostVideoOn = 2131361987;
    public static final int divName;
    public static final int divNewPassword;
    public static final int divOr = 2131361990;
    public static final int divParticipantVideoOn = 2131361991;
    public static final int divPassword;
    public static final int divProfileName;
    public static final int divToTime = 2131361994;
    public static final int divVideoOn = 2131361995;
    public static final int divider;
    public static final int done = 2131361997;
    public static final int dropdown_menu = 2131361998;
    public static final int edit_query = 2131361999;
    public static final int end = 2131362000;
    public static final int end_padder = 2131362001;
    public static final int enterAlways = 2131362002;
    public static final int enterAlwaysCollapsed = 2131362003;
    /**
     * The et-prefixed camel-case names etConfirmPassword through etValue (2131362004 to
     * 2131362010) are all set in the static block. None of them can serve as a constant
     * expression.
     */
    public static final int etConfirmPassword;
    public static final int etCurrentPassword;
    public static final int etMeetingName;
    public static final int etMeetingPassword;
    public static final int etNewPassword;
    public static final int etProfileName;
    public static final int etValue;

    /**
     * The underscore form is a separate field with its own number. et_meeting_password is
     * 2131362012, while etMeetingPassword is 2131362007. Passing one where the other is expected
     * compiles, since both are plain int, but refers to a different identifier.
     */
    public static final int et_meeting_id = 2131362011;
    public static final int et_meeting_password = 2131362012;

    public static final int exitUntilCollapsed = 2131362013;
    public static final int expand_activities_button = 2131362014;
    public static final int expanded_menu = 2131362015;
    public static final int fade = 2131362016;
    public static final int fill = 2131362017;
    public static final int fill_horizontal = 2131362018;
    public static final int fill_vertical = 2131362019;
    public static final int filled = 2131362020;
    public static final int filter_chip = 2131362021;
    public static final int fitBottomStart = 2131362022;
    public static final int fitCenter = 2131362023;
    public static final int fitEnd = 2131362024;
    public static final int fitStart = 2131362025;
    public static final int fitToContents = 2131362026;
    public static final int fitXY = 2131362027;
    public static final int fixed = 2131362028;
    public static final int focusCrop = 2131362029;
    public static final int forever = 2131362030;
    public static final int fps_text = 2131362031;
    public static final int fragment_container_view_tag = 2131362032;
    public static final int fromTimePicker;
    public static final int full = 2131362034;
    public static final int ghost_view = 2131362035;
    public static final int ghost_view_holder = 2131362036;
    public static final int gone = 2131362037;
    public static final int group_divider = 2131362038;
    public static final int groups = 2131362039;
    public static final int headline = 2131362040;
    public static final int hideable = 2131362041;
    public static final int home = 2131362042;
    public static final int homeAsUp = 2131362043;
    public static final int icAddToCalendar = 2131362044;
    /**
     * In the ic-prefixed names, icArrow, icCalendar, icCallHistory, icEdit, icLock and
     * icMeetingIcon are blank finals. The others are inline, for example icAddToCalendar at
     * 2131362044 and icAudioOn at 2131362046, with icArrow filling 2131362045 between them. The
     * name icon (2131362062) comes after icVideoOn (2131362061) because uppercase V sorts below
     * lowercase o.
     */
    public static final int icArrow;
    public static final int icAudioOn = 2131362046;
    public static final int icCalendar;
    public static final int icCallHistory;
    public static final int icConfirmPassword = 2131362049;
    public static final int icCurrentPassword = 2131362050;
    public static final int icEdit;
    public static final int icHandshake = 2131362052;
    public static final int icHostAudioOn = 2131362053;
    public static final int icHostVideoOn = 2131362054;
    public static final int icLock;
    public static final int icMeetingIcon;
    public static final int icNewPassword = 2131362057;
    public static final int icParticipantAudioOn = 2131362058;
    public static final int icParticipantVideoOn = 2131362059;
    public static final int icUser = 2131362060;
    public static final int icVideoOn = 2131362061;
    public static final int icon;
    public static final int icon_group = 2131362063;
    public static final int icon_only = 2131362064;
    public static final int ifRoom = 2131362065;
    public static final int image = 2131362066;
    public static final int imageView = 2131362067;
    /**
     * imgHolderProfile, imgHome and imgProfile take 2131362068 to 2131362070 in the static block.
     * They follow imageView (2131362067) and precede info (2131362071).
     */
    public static final int imgHolderProfile;
    public static final int imgHome;
    public static final int imgProfile;
    public static final int info = 2131362071;
    public static final int inline = 2131362072;
    public static final int invisible = 2131362073;
    public static final int italic = 2131362074;
    public static final int item_touch_helper_previous_elevation = 2131362075;
    public static final int iv_meeting_cloud = 2131362076;
    public static final int jitsiFragment = 2131362077;
    public static final int label;
    public static final int labeled = 2131362079;
    public static final int large = 2131362080;
    public static final int largeLabel = 2131362081;
    public static final int layoutAppLogo = 2131362082;
    public static final int layoutChangePassword = 2131362083;
    /**
     * layout-prefixed names alternate between styles. For example, layoutChangePassword
     * (2131362083) is inline, layoutDefaultCountry (2131362084) and layoutDots (2131362085) are
     * blank, and layoutHostSettings (2131362086) is inline again.
     */
    public static final int layoutDefaultCountry;
    public static final int layoutDots;
    public static final int layoutHostSettings = 2131362086;
    public static final int layoutJobTitle;
    public static final int layoutMeetingName = 2131362088;
    public static final int layoutMeetingPassword = 2131362089;
    public static final int layoutMeetingSettings = 2131362090;
    public static final int layoutParticipantSettings = 2131362091;
    public static final int layoutPassword;
    public static final int layoutPersonalMeetingId = 2131362093;
    public static final int layoutProfileImage;
    public static final int layoutProfileName = 2131362095;
    public static final int layoutSettings = 2131362096;
    public static final int layoutUserType = 2131362097;
    public static final int layoutVideoSettings = 2131362098;
    /**
     * The five lbl-prefixed names are consecutive blank finals, 2131362099 to 2131362103. They sit
     * between layoutVideoSettings (2131362098) and left (2131362104).
     */
    public static final int lblDefaultCountry;
    public static final int lblJobTitle;
    public static final int lblPassword;
    public static final int lblPersonalMeetingId;
    public static final int lblUserType;
    public static final int left = 2131362104;
    public static final int light = 2131362105;
    public static final int line1 = 2131362106;
    public static final int line3 = 2131362107;
    public static final int listMode = 2131362108;
    public static final int list_item = 2131362109;

    /**
     * ll_meeting_id (2131362110) follows list_item (2131362109) because "lis" sorts below "ll_".
     * The blank line above has no effect on the numbering.
     */
    public static final int ll_meeting_id = 2131362110;
    public static final int ll_sub_header2 = 2131362111;

    public static final int masked = 2131362112;
    /**
     * The four mci-prefixed fields take 2131362113 to 2131362116 from the static block. They sort
     * after masked (2131362112) because a sorts below c, and before media_actions (2131362117)
     * because c sorts below e.
     */
    public static final int mciConfirmPassword;
    public static final int mciEmail;
    public static final int mciName;
    public static final int mciPassword;
    public static final int media_actions = 2131362117;
    public static final int media_view = 2131362118;
    public static final int meetings_item = 2131362119;
    public static final int message = 2131362120;
    public static final int middle = 2131362121;
    public static final int mini = 2131362122;
    public static final int month_grid = 2131362123;
    public static final int month_navigation_bar = 2131362124;
    public static final int month_navigation_fragment_toggle = 2131362125;
    public static final int month_navigation_next = 2131362126;
    public static final int month_navigation_previous = 2131362127;
    public static final int month_title = 2131362128;
    public static final int mtrl_calendar_day_selector_frame = 2131362129;
    public static final int mtrl_calendar_days_of_week = 2131362130;
    public static final int mtrl_calendar_frame = 2131362131;
    public static final int mtrl_calendar_main_pane = 2131362132;
    public static final int mtrl_calendar_months = 2131362133;
    public static final int mtrl_calendar_selection_frame = 2131362134;
    public static final int mtrl_calendar_text_input_frame = 2131362135;
    public static final int mtrl_calendar_year_selector_frame = 2131362136;
    public static final int mtrl_card_checked_layer_id = 2131362137;
    public static final int mtrl_child_content_container = 2131362138;
    public static final int mtrl_internal_children_alpha_tag = 2131362139;
    public static final int mtrl_picker_fullscreen = 2131362140;
    public static final int mtrl_picker_header = 2131362141;
    public static final int mtrl_picker_header_selection_text = 2131362142;
    public static final int mtrl_picker_header_title_and_selection = 2131362143;
    public static final int mtrl_picker_header_toggle = 2131362144;
    public static final int mtrl_picker_text_input_date = 2131362145;
    public static final int mtrl_picker_text_input_range_end = 2131362146;
    public static final int mtrl_picker_text_input_range_start = 2131362147;
    public static final int mtrl_picker_title_text = 2131362148;
    public static final int multiply = 2131362149;
    public static final int native_ad_template = 2131362150;
    public static final int native_ad_view = 2131362151;
    public static final int nav_controller_view_tag = 2131362152;
    public static final int nav_host_fragment_container = 2131362153;
    public static final int navigation_header_container = 2131362154;
    public static final int navigation_history = 2131362155;
    public static final int navigation_home = 2131362156;
    public static final int navigation_profile = 2131362157;
    public static final int navigation_schedule = 2131362158;
    public static final int nestedScrollView = 2131362159;
    public static final int never = 2131362160;
    public static final int never_display = 2131362161;
    public static final int next = 2131362162;
    public static final int noScroll = 2131362163;
    public static final int none = 2131362164;
    public static final int normal = 2131362165;
    public static final int notification_background = 2131362166;
    public static final int notification_main_column = 2131362167;
    public static final int notification_main_column_container = 2131362168;
    public static final int off = 2131362169;
    public static final int on = 2131362170;
    public static final int open_graph = 2131362171;
    public static final int outline = 2131362172;
    public static final int packed = 2131362173;
    public static final int page = 2131362174;
    public static final int parallax = 2131362175;
    public static final int parent = 2131362176;
    public static final int parentPanel = 2131362177;
    public static final int parent_matrix = 2131362178;
    public static final int password_toggle = 2131362179;
    public static final int peekHeight = 2131362180;
    public static final int percent = 2131362181;
    public static final int pin = 2131362182;
    public static final int primary = 2131362183;
    /**
     * progressBar (2131362184) and progress_bar (2131362185) are two different identifiers one
     * apart. Uppercase B sorts below the underscore, so progressBar gets the lower number. A
     * lookup by one name never finds the other's value.
     */
    public static final int progressBar = 2131362184;
    public static final int progress_bar = 2131362185;
    public static final int progress_circular = 2131362186;
    public static final int progress_horizontal = 2131362187;
    public static final int radio = 2131362188;
    public static final int radioButtonBiWeek = 2131362189;
    public static final int radioButtonDay = 2131362190;
    public static final int radioButtonMonth = 2131362191;
    public static final int radioButtonNever = 2131362192;
    public static final int radioButtonWeek = 2131362193;
    public static final int radioButtonYear = 2131362194;
    public static final int radioGroupRepeat = 2131362195;
    /**
     * radioJoinWithID (2131362196) and radioRememberMe (2131362198) are blank finals. Between
     * them, radioJoinWithName (2131362197) is an inline constant, so only the middle one of these
     * three is usable in a case label.
     */
    public static final int radioJoinWithID;
    public static final int radioJoinWithName = 2131362197;
    public static final int radioRememberMe;
    public static final int rating_bar = 2131362199;
    public static final int react_test_id = 2131362200;
    public static final int regular = 2131362201;
    public static final int repeat = 2131362202;
    public static final int right = 2131362203;
    public static final int right_icon = 2131362204;
    public static final int right_side = 2131362205;
    public static final int rl_meeting_advanced_options = 2131362206;
    public static final int rl_meeting_calendar = 2131362207;
    public static final int rl_meeting_date = 2131362208;
    public static final int rl_meeting_end_time = 2131362209;
    public static final int rl_meeting_host_video = 2131362210;
    public static final int rl_meeting_participant_video = 2131362211;
    public static final int rl_meeting_password = 2131362212;
    public static final int rl_meeting_password_switch = 2131362213;
    public static final int rl_meeting_repeat = 2131362214;
    public static final int rl_meeting_start_time = 2131362215;
    public static final int rl_meeting_time_zone = 2131362216;
    public static final int rl_pmi = 2131362217;
    public static final int rl_settings_action_bar = 2131362218;
    public static final int rn_frame_file = 2131362219;
    public static final int rn_frame_method = 2131362220;
    public static final int rn_redbox_dismiss_button = 2131362221;
    public static final int rn_redbox_line_separator = 2131362222;
    public static final int rn_redbox_loading_indicator = 2131362223;
    public static final int rn_redbox_reload_button = 2131362224;
    public static final int rn_redbox_report_button = 2131362225;
    public static final int rn_redbox_report_label = 2131362226;
    public static final int rn_redbox_stack = 2131362227;
    /**
     * rootLayout (2131362228) is assigned in the static block. It follows rn_redbox_stack
     * (2131362227) because n sorts below o, and precedes rounded (2131362229).
     */
    public static final int rootLayout;
    public static final int rounded = 2131362229;
    public static final int row_two = 2131362230;
    public static final int rt_call_quality = 2131362231;
    /**
     * rvRecentMeetings (2131362232) and rvUpcomingMeetings (2131362234) are blank finals.
     * rvTimeZone (2131362233) between them is inline.
     */
    public static final int rvRecentMeetings;
    public static final int rvTimeZone = 2131362233;
    public static final int rvUpcomingMeetings;
    public static final int save_non_transition_alpha = 2131362235;
    public static final int save_overlay_view = 2131362236;
    public static final int scale = 2131362237;
    public static final int screen = 2131362238;
    public static final int scroll = 2131362239;
    public static final int scrollIndicatorDown = 2131362240;
    public static final int scrollIndicatorUp = 2131362241;
    public static final int scrollView = 2131362242;
    public static final int scrollable = 2131362243;
    public static final int search_badge = 2131362244;
    public static final int search_bar = 2131362245;
    public static final int search_button = 2131362246;
    public static final int search_close_btn = 2131362247;
    public static final int search_edit_frame = 2131362248;
    public static final int search_go_btn = 2131362249;
    public static final int search_mag_icon = 2131362250;
    public static final int search_plate = 2131362251;
    public static final int search_src_text = 2131362252;
    public static final int search_voice_btn = 2131362253;
    public static final int secondary = 2131362254;
    public static final int select_dialog_listview = 2131362255;
    public static final int selected = 2131362256;
    public static final int shortcut = 2131362257;
    public static final int showCustom = 2131362258;
    public static final int showHome = 2131362259;
    public static final int showTitle = 2131362260;
    public static final int skipCollapsed = 2131362261;
    public static final int slide = 2131362262;
    public static final int small = 2131362263;
    public static final int smallLabel = 2131362264;
    public static final int snackbar_action = 2131362265;
    public static final int snackbar_text = 2131362266;
    public static final int snap = 2131362267;
    public static final int snapMargins = 2131362268;
    public static final int solid = 2131362269;
    public static final int spacer = 2131362270;
    public static final int split_action_bar = 2131362271;
    public static final int spread = 2131362272;
    public static final int spread_inside = 2131362273;
    public static final int src_atop = 2131362274;
    public static final int src_in = 2131362275;
    public static final int src_over = 2131362276;
    /**
     * The st_ names follow src_over (2131362276) and precede standard (2131362282). The underscore
     * after "st" sorts below the a of "standard".
     */
    public static final int st_meeting_calendar = 2131362277;
    public static final int st_meeting_host_video = 2131362278;
    public static final int st_meeting_participant_video = 2131362279;
    public static final int st_meeting_password = 2131362280;
    public static final int st_pmi = 2131362281;
    public static final int standard = 2131362282;
    public static final int start = 2131362283;
    public static final int status_bar_latest_event_content = 2131362284;
    public static final int stretch = 2131362285;
    public static final int submenuarrow = 2131362286;
    public static final int submit_area = 2131362287;
    public static final int sv_settings = 2131362288;
    public static final int tabMode = 2131362289;
    public static final int tag_accessibility_actions = 2131362290;
    public static final int tag_accessibility_clickable_spans = 2131362291;
    public static final int tag_accessibility_heading = 2131362292;
    public static final int tag_accessibility_pane_title = 2131362293;
    public static final int tag_screen_reader_focusable = 2131362294;
    public static final int tag_transition_group = 2131362295;
    public static final int tag_unhandled_key_event_manager = 2131362296;
    public static final int tag_unhandled_key_listeners = 2131362297;
    public static final int test_checkbox_android_button_tint = 2131362298;
    public static final int test_checkbox_app_button_tint = 2131362299;
    public static final int text = 2131362300;
    public static final int text2 = 2131362301;
    public static final int textEnd = 2131362302;
    public static final int textSpacerNoButtons = 2131362303;
    public static final int textSpacerNoTitle = 2131362304;
    public static final int textStart = 2131362305;
    public static final int textView = 2131362306;
    public static final int text_input_end_icon = 2131362307;
    public static final int text_input_start_icon = 2131362308;
    public static final int textinput_counter = 2131362309;
    public static final int textinput_error = 2131362310;
    public static final int textinput_helper_text = 2131362311;
    public static final int time = 2131362312;
    public static final int timeZone = 2131362313;
    /**
     * timeZonePicker (2131362314) is blank and sorts after timeZone (2131362313), which it
     * extends. The next three names, title, titleDividerNoCustom and title_template, are inline at
     * 2131362315 to 2131362317.
     */
    public static final int timeZonePicker;
    public static final int title = 2131362315;
    public static final int titleDividerNoCustom = 2131362316;
    public static final int title_template = 2131362317;
    /**
     * From toTimePicker (2131362318) through toolbar (2131362333), sixteen consecutive fields are
     * blank finals set in the static block. This is the longest such unbroken run in the class; it
     * ends at top (2131362334), which is inline.
     */
    public static final int toTimePicker;
    public static final int toggleAddToCalendar;
    public static final int toggleAudio;
    public static final int toggleAudioOn;
    public static final int toggleClosedCaptions;
    public static final int toggleCopyInviteLink;
    public static final int toggleHostAudioOn;
    public static final int toggleHostVideoOn;
    public static final int toggleJoinWith;
    public static final int toggleMeetingPassword;
    public static final int toggleParticipantAudioOn;
    public static final int toggleParticipantVideoOn;
    public static final int toggleShowName;
    public static final int toggleVideo;
    public static final int toggleVideoOn;
    public static final int toolbar;
    public static final int top = 2131362334;
    public static final int topPanel = 2131362335;
    public static final int touch_outside = 2131362336;
    public static final int transition_current_scene = 2131362337;
    public static final int transition_layout_save = 2131362338;
    public static final int transition_position = 2131362339;
    public static final int transition_scene_layoutid_cache = 2131362340;
    public static final int transition_transform = 2131362341;
    /**
     * tv-prefixed camel-case names follow transition_transform (2131362341) because r sorts below
     * v. Fields in this run switch between inline and static assignment almost one by one;
     * tvAccountId and tvAction are blank, and tvAddToCalendar and tvAppLogo are inline.
     */
    public static final int tvAccountId;
    public static final int tvAction;
    public static final int tvAddToCalendar = 2131362344;
    public static final int tvAppLogo = 2131362345;
    public static final int tvAppVersion;
    public static final int tvAudioOn = 2131362347;
    public static final int tvCloseIcon;
    public static final int tvConfirmPassword = 2131362349;
    public static final int tvCurrentPassword = 2131362350;
    public static final int tvDateTime = 2131362351;
    public static final int tvDefaultCountry;
    public static final int tvDesc = 2131362353;
    public static final int tvDetails;
    public static final int tvFooter = 2131362355;
    public static final int tvGreeting;
    public static final int tvHost = 2131362357;
    public static final int tvHostAudioOn = 2131362358;
    public static final int tvHostVideoOn = 2131362359;
    public static final int tvIcon;
    public static final int tvJobTitle;
    public static final int tvLabel;
    public static final int tvLogoMeet = 2131362363;
    public static final int tvLogoNow = 2131362364;
    public static final int tvMeetingId = 2131362365;
    public static final int tvMeetingName;
    /**
     * tvMeetingPass (2131362367) precedes tvMeetingPassword (2131362368) because a string sorts
     * before any longer string it prefixes. Both are blank finals, with tvMeetingName (2131362366)
     * before them and tvMeetingTitle (2131362369) inline after them.
     */
    public static final int tvMeetingPass;
    public static final int tvMeetingPassword;
    public static final int tvMeetingTitle = 2131362369;
    public static final int tvMessage;
    public static final int tvNewPassword = 2131362371;
    public static final int tvOr = 2131362372;
    public static final int tvParticipantAudioOn = 2131362373;
    public static final int tvParticipantVideoOn = 2131362374;
    public static final int tvPassword;
    public static final int tvPersonalMeetingId;
    public static final int tvProfile = 2131362377;
    public static final int tvProfileName;
    public static final int tvSignIn = 2131362379;
    public static final int tvSignInHint = 2131362380;
    public static final int tvSignUpHint = 2131362381;
    public static final int tvTimeZoneDisplayName;
    public static final int tvTitle;
    public static final int tvUserName;
    public static final int tvUserType;
    public static final int tvVideoOn = 2131362386;
    public static final int tvWelcome = 2131362387;
    /**
     * The tv_ underscore names start at 2131362388, after tvWelcome (2131362387). Each camel-case
     * tv name sorts below them because every letter in that second position sorts below the
     * underscore.
     */
    public static final int tv_meeting_date = 2131362388;
    public static final int tv_meeting_description = 2131362389;
    public static final int tv_meeting_end_time = 2131362390;
    public static final int tv_meeting_repeat = 2131362391;
    public static final int tv_meeting_start_time = 2131362392;
    public static final int tv_meeting_time_zone = 2131362393;
    public static final int tv_meeting_title = 2131362394;
    public static final int tv_rate_quality_question = 2131362395;
    public static final int tv_schedule_meeting = 2131362396;
    public static final int tv_sub_header = 2131362397;
    public static final int tv_sub_header3 = 2131362398;
    public static final int tv_sub_header4 = 2131362399;
    public static final int tzCurrent = 2131362400;
    public static final int unchecked = 2131362401;
    public static final int uniform = 2131362402;
    public static final int unknown = 2131362403;
    public static final int unlabeled = 2131362404;
    public static final int up = 2131362405;
    public static final int useLogo = 2131362406;
    /**
     * value (2131362407) and viewPager (2131362408) are blank finals between useLogo (2131362406)
     * and view_offset_helper (2131362409). Their names do not tell them apart from the inline
     * fields around them.
     */
    public static final int value;
    public static final int viewPager;
    public static final int view_offset_helper = 2131362409;
    public static final int view_tag_instance_handle = 2131362410;
    public static final int view_tag_native_id = 2131362411;
    public static final int visible = 2131362412;
    public static final int visible_removing_fragment_view_tag = 2131362413;
    /**
     * webView (2131362414) is the last blank final in declaration order. Every inline field after
     * it stays a compile-time constant.
     */
    public static final int webView;
    public static final int wide = 2131362415;
    public static final int withText = 2131362416;
    public static final int wrap = 2131362417;
    /**
     * wrap_content holds the highest value in the class, 2131362418. It follows wrap (2131362417),
     * which it extends, ending the sequence that began at ALT.
     */
    public static final int wrap_content = 2131362418;

    // Assigned at class initialization, so these ids are not inlined as compile-time constants.
    static {
        // The assignments here are listed in the same order as their declarations, so the numbers
        // keep rising from 2131361868 to 2131362414. Each blank final must be assigned exactly
        // once in this block. Leaving one out or assigning it twice fails to compile.
        arrowDefaultCountry = 2131361868;
        arrowJobTitle = 2131361869;
        bottomNavigationView = 2131361880;
        btnBack = 2131361888;
        btnClosedCaptions = 2131361889;
        btnContinue = 2131361890;
        btnCopyInviteLink = 2131361891;
        btnEmail = 2131361892;
        btnFacebook = 2131361893;
        btnFacebookLogin = 2131361894;
        btnForgotPassword = 2131361895;
        btnGoogle = 2131361896;
        btnJoinMeeting = 2131361898;
        btnLogIn = 2131361899;
        btnLogout = 2131361900;
        btnMeeting = 2131361901;
        btnNewMeeting = 2131361902;
        btnPrimary = 2131361903;
        btnPrivacyPolicy = 2131361904;
        btnProfile = 2131361905;
        btnRateApp = 2131361906;
        btnRememberMe = 2131361908;
        btnReportIssue = 2131361909;
        btnScheduleMeeting = 2131361910;
        btnSecondary = 2131361911;
        btnSetPassword = 2131361912;
        btnSetProfileName = 2131361913;
        btnShareApp = 2131361914;
        btnShowName = 2131361915;
        btnSignIn = 2131361916;
        btnSignUp = 2131361917;
        btnSkip = 2131361918;
        btnStartMeeting = 2131361919;
        btnTurnOffAudio = 2131361920;
        btnTurnOffVideo = 2131361921;
        // datePicker's value, 2131361968, falls between two inline constants declared above, date
        // (2131361967) and date_picker_actions (2131361969). Values assigned here fill the holes
        // left in the inline sequence.
        datePicker = 2131361968;
        divConfirmPassword = 2131361983;
        divCurrentPassword = 2131361984;
        divName = 2131361988;
        divNewPassword = 2131361989;
        divPassword = 2131361992;
        divProfileName = 2131361993;
        divider = 2131361996;
        etConfirmPassword = 2131362004;
        etCurrentPassword = 2131362005;
        etMeetingName = 2131362006;
        etMeetingPassword = 2131362007;
        etNewPassword = 2131362008;
        etProfileName = 2131362009;
        etValue = 2131362010;
        fromTimePicker = 2131362033;
        icArrow = 2131362045;
        icCalendar = 2131362047;
        icCallHistory = 2131362048;
        icEdit = 2131362051;
        icLock = 2131362055;
        icMeetingIcon = 2131362056;
        // icon gets 2131362062, the value just above icVideoOn's inline 2131362061 and just below
        // icon_group's 2131362063.
        icon = 2131362062;
        imgHolderProfile = 2131362068;
        imgHome = 2131362069;
        imgProfile = 2131362070;
        label = 2131362078;
        layoutDefaultCountry = 2131362084;
        layoutDots = 2131362085;
        layoutJobTitle = 2131362087;
        layoutPassword = 2131362092;
        layoutProfileImage = 2131362094;
        lblDefaultCountry = 2131362099;
        lblJobTitle = 2131362100;
        lblPassword = 2131362101;
        lblPersonalMeetingId = 2131362102;
        lblUserType = 2131362103;
        mciConfirmPassword = 2131362113;
        mciEmail = 2131362114;
        mciName = 2131362115;
        mciPassword = 2131362116;
        radioJoinWithID = 2131362196;
        radioRememberMe = 2131362198;
        // rootLayout's 2131362228 is followed here by rvRecentMeetings at 2131362232. The three
        // values skipped, 2131362229 to 2131362231, belong to rounded, row_two and
        // rt_call_quality, which are declared inline above.
        rootLayout = 2131362228;
        rvRecentMeetings = 2131362232;
        rvUpcomingMeetings = 2131362234;
        timeZonePicker = 2131362314;
        toTimePicker = 2131362318;
        toggleAddToCalendar = 2131362319;
        toggleAudio = 2131362320;
        toggleAudioOn = 2131362321;
        toggleClosedCaptions = 2131362322;
        toggleCopyInviteLink = 2131362323;
        toggleHostAudioOn = 2131362324;
        toggleHostVideoOn = 2131362325;
        toggleJoinWith = 2131362326;
        toggleMeetingPassword = 2131362327;
        toggleParticipantAudioOn = 2131362328;
        toggleParticipantVideoOn = 2131362329;
        toggleShowName = 2131362330;
        toggleVideo = 2131362331;
        toggleVideoOn = 2131362332;
        // toolbar ends the block of fourteen toggle assignments (2131362319 to 2131362332) with
        // 2131362333. That value is one below top, the inline constant declared after it.
        toolbar = 2131362333;
        tvAccountId = 2131362342;
        tvAction = 2131362343;
        tvAppVersion = 2131362346;
        tvCloseIcon = 2131362348;
        tvDefaultCountry = 2131362352;
        tvDetails = 2131362354;
        tvGreeting = 2131362356;
        tvIcon = 2131362360;
        tvJobTitle = 2131362361;
        tvLabel = 2131362362;
        tvMeetingName = 2131362366;
        tvMeetingPass = 2131362367;
        tvMeetingPassword = 2131362368;
        tvMessage = 2131362370;
        tvPassword = 2131362375;
        tvPersonalMeetingId = 2131362376;
        tvProfileName = 2131362378;
        tvTimeZoneDisplayName = 2131362382;
        tvTitle = 2131362383;
        tvUserName = 2131362384;
        tvUserType = 2131362385;
        // value and viewPager take consecutive numbers here, 2131362407 and 2131362408.
        value = 2131362407;
        viewPager = 2131362408;
        // webView's 2131362414 is the highest value set in this block. The four inline fields
        // declared after it, wide to wrap_content, continue from 2131362415 to 2131362418.
        webView = 2131362414;
    }
}
