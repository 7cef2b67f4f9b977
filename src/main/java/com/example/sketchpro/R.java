package com.example.sketchpro;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int slide_in_left = 2130772020;

        public static int slide_in_right = 2130772021;

        public static int slide_out_left = 2130772022;

        public static int slide_out_right = 2130772023;
    }

    public static final class array {
        private array() {
        }

        public static int com_google_android_gms_fonts_certs = 2130903040;

        public static int com_google_android_gms_fonts_certs_dev = 2130903041;

        public static int com_google_android_gms_fonts_certs_prod = 2130903042;

        public static int preloaded_fonts = 2130903043;
    }

    public static final class color {
        private color() {
        }

        public static int ads_bg_color = 2131099675;

        public static int app_background = 2131099678;

        public static int black = 2131099704;

        public static int grey = 2131099780;

        public static int native_ad_color = 2131100497;

        public static int selected_stroke_color = 2131100515;

        public static int selected_text_color = 2131100516;

        public static int splash_background = 2131100517;

        public static int unselected_stroke_color = 2131100541;

        public static int unselected_text_color = 2131100542;

        public static int white = 2131100545;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int _100sdp = 2131165184;

        public static int _115sdp = 2131165202;

        public static int _120sdp = 2131165209;

        public static int _150sdp = 2131165245;

        public static int _25sdp = 2131165377;

        public static int _50sdp = 2131165683;

        public static int _80sdp = 2131165840;

        public static int _85sdp = 2131165850;

        public static int _8sdp = 2131165860;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ad_shape_bg = 2131230913;

        public static int ai_select_bg = 2131230917;

        public static int album_item_bg = 2131230918;

        public static int bg_generate_image_drawing_frag = 2131230971;

        public static int bg_item_view_text_font = 2131230972;

        public static int bg_opacity_seekbar = 2131230973;

        public static int bg_premium_btn = 2131230974;

        public static int bg_premium_feature_card = 2131230975;

        public static int bg_premium_pro_gradient = 2131230976;

        public static int bg_price_card_normal = 2131230977;

        public static int bg_price_card_selected = 2131230978;

        public static int bg_rv_text_fragment = 2131230979;

        public static int bg_tool_bar = 2131230980;

        public static int bg_upload_image_drawing_frag = 2131230981;

        public static int bg_upload_image_profile = 2131230982;

        public static int bg_write_text = 2131230983;

        public static int bottom_bar_coloring = 2131230984;

        public static int bottom_nav_text_color = 2131230985;

        public static int btn_premium_bg = 2131230990;

        public static int btn_rate_bg = 2131230995;

        public static int button_gradient_bg = 2131230996;

        public static int button_grey = 2131230997;

        public static int coloring_item_bg = 2131230998;

        public static int custom_progress_bar_horizontal = 2131231018;

        public static int custom_rb_bg = 2131231019;

        public static int custom_seekbar_progress = 2131231020;

        public static int custom_seekbar_thumb = 2131231021;

        public static int edit_text_bg = 2131231028;

        public static int eraser_container_bg = 2131231029;

        public static int exit_dialog_bg = 2131231030;

        public static int fav_selector = 2131231031;

        public static int ic_1_star_reaction = 2131231034;

        public static int ic_2_star_reaction = 2131231035;

        public static int ic_3_star_reaction = 2131231036;

        public static int ic_4_star_reaction = 2131231037;

        public static int ic_5_star_reaction = 2131231038;

        public static int ic_ai_features = 2131231039;

        public static int ic_back = 2131231041;

        public static int ic_bottom_nav_camera = 2131231042;

        public static int ic_camera_selected = 2131231049;

        public static int ic_camera_unselected = 2131231050;

        public static int ic_capture_camera_selected = 2131231051;

        public static int ic_capture_camera_unselected = 2131231052;

        public static int ic_capture_selector = 2131231053;

        public static int ic_check = 2131231054;

        public static int ic_close_options = 2131231057;

        public static int ic_color_palette = 2131231058;

        public static int ic_coloring = 2131231059;

        public static int ic_coloring_done = 2131231060;

        public static int ic_coloring_next = 2131231061;

        public static int ic_cross = 2131231062;

        public static int ic_cross_premium = 2131231063;

        public static int ic_default_reaction = 2131231064;

        public static int ic_dislike_feedback = 2131231065;

        public static int ic_drag_icon = 2131231066;

        public static int ic_drawing_count_profile = 2131231067;

        public static int ic_drawings_profile = 2131231068;

        public static int ic_dummy_categories_1 = 2131231069;

        public static int ic_dummy_categories_2 = 2131231070;

        public static int ic_dummy_categories_3 = 2131231071;

        public static int ic_dummy_categories_4 = 2131231072;

        public static int ic_dummy_categories_5 = 2131231073;

        public static int ic_dummy_clear_text = 2131231074;

        public static int ic_eraser_selected = 2131231075;

        public static int ic_eraser_unselected = 2131231076;

        public static int ic_exit = 2131231077;

        public static int ic_expand_options = 2131231078;

        public static int ic_fav_count_profile = 2131231079;

        public static int ic_fav_placeholder = 2131231080;

        public static int ic_fav_profile = 2131231081;

        public static int ic_fav_selected = 2131231082;

        public static int ic_fav_unselected = 2131231083;

        public static int ic_flag_english = 2131231084;

        public static int ic_flag_french = 2131231085;

        public static int ic_flag_germany = 2131231086;

        public static int ic_flag_hindi = 2131231087;

        public static int ic_flag_japan = 2131231088;

        public static int ic_flag_korea = 2131231089;

        public static int ic_flag_spanish = 2131231090;

        public static int ic_flash_off = 2131231091;

        public static int ic_flash_on = 2131231092;

        public static int ic_flip_selected = 2131231093;

        public static int ic_flip_unselected = 2131231094;

        public static int ic_generate_imagae_bot = 2131231095;

        public static int ic_icon_premium = 2131231096;

        public static int ic_language_change = 2131231098;

        public static int ic_launcher_background = 2131231099;

        public static int ic_launcher_foreground = 2131231100;

        public static int ic_like_feedback = 2131231101;

        public static int ic_lock_selected = 2131231102;

        public static int ic_lock_unselected = 2131231103;

        public static int ic_menu_drawing_selected = 2131231107;

        public static int ic_menu_drawing_unselected = 2131231108;

        public static int ic_menu_fav_selected = 2131231109;

        public static int ic_menu_fav_unselected = 2131231110;

        public static int ic_menu_profile_selected = 2131231111;

        public static int ic_menu_profile_unselected = 2131231112;

        public static int ic_menu_selected = 2131231113;

        public static int ic_menu_text_selected = 2131231114;

        public static int ic_menu_text_unselected = 2131231115;

        public static int ic_menu_unselected = 2131231116;

        public static int ic_model_color_book = 2131231117;

        public static int ic_model_ink = 2131231118;

        public static int ic_model_sketch = 2131231119;

        public static int ic_new_categories = 2131231124;

        public static int ic_onboarding_3 = 2131231125;

        public static int ic_opacity_full = 2131231126;

        public static int ic_opacity_zero = 2131231127;

        public static int ic_paint_selected = 2131231128;

        public static int ic_paint_unselected = 2131231129;

        public static int ic_placeholder_fav = 2131231130;

        public static int ic_premium = 2131231131;

        public static int ic_premium_bg = 2131231132;

        public static int ic_premium_bg_new = 2131231133;

        public static int ic_premium_butterfly = 2131231134;

        public static int ic_premium_card_selected = 2131231135;

        public static int ic_premium_card_unselected = 2131231136;

        public static int ic_premium_sketch = 2131231137;

        public static int ic_privacy = 2131231138;

        public static int ic_prompt_card = 2131231139;

        public static int ic_rate_us = 2131231140;

        public static int ic_redo = 2131231141;

        public static int ic_remove_ads = 2131231142;

        public static int ic_reset = 2131231143;

        public static int ic_save_image = 2131231144;

        public static int ic_search_drawing_frag = 2131231146;

        public static int ic_share = 2131231147;

        public static int ic_share_image = 2131231148;

        public static int ic_sketch_card = 2131231149;

        public static int ic_sketch_placeholder = 2131231150;

        public static int ic_time_count_profile = 2131231151;

        public static int ic_time_profile = 2131231152;

        public static int ic_toolbar_title = 2131231153;

        public static int ic_undo = 2131231154;

        public static int ic_unlimited_access = 2131231155;

        public static int ic_upload_drawing_frag = 2131231156;

        public static int image_round_bg = 2131231168;

        public static int item_language_bg = 2131231170;

        public static int item_language_bg_update = 2131231171;

        public static int premium_text_bg = 2131231400;

        public static int profile_counts_bg = 2131231401;

        public static int progress_dialog_bg = 2131231402;

        public static int rate_us_bg = 2131231403;

        public static int save_image_btn_bg = 2131231404;

        public static int selector_camera = 2131231405;

        public static int selector_eraser = 2131231406;

        public static int selector_flash = 2131231407;

        public static int selector_flip = 2131231408;

        public static int selector_lock = 2131231409;

        public static int selector_menu = 2131231410;

        public static int selector_menu_drawing = 2131231411;

        public static int selector_menu_fav = 2131231412;

        public static int selector_menu_profile = 2131231413;

        public static int selector_menu_text = 2131231414;

        public static int selector_options = 2131231415;

        public static int selector_paint = 2131231416;

        public static int shadow_background = 2131231417;

        public static int shape_ads_bg_on_boarding = 2131231418;

        public static int sketch_bg = 2131231419;

        public static int suggestion_text_bg = 2131231422;

        public static int top_bar_coloring = 2131231426;

        public static int ttt = 2131231515;

        public static int txv_gen_ai_bg = 2131231516;

        public static int txv_model_bg = 2131231517;

        public static int video_timer_bg = 2131231518;
    }

    public static final class font {
        private font() {
        }

        public static int abril_fatface = 2131296256;

        public static int aclonica = 2131296257;

        public static int advent_pro = 2131296258;

        public static int aguafina_script = 2131296259;

        public static int alegreya_sc_black_italic = 2131296260;

        public static int almendra_display = 2131296261;

        public static int annie_use_your_telescope = 2131296262;

        public static int astloch_bold = 2131296263;

        public static int bangers = 2131296264;

        public static int bungee_shade = 2131296265;

        public static int courgette_regular = 2131296266;

        public static int open_sans = 2131296267;

        public static int open_sans_bold = 2131296268;

        public static int open_sans_extrabold = 2131296269;

        public static int open_sans_medium = 2131296270;

        public static int open_sans_semibold = 2131296271;

        public static int outfit_bold = 2131296272;

        public static int outfit_extrabold = 2131296273;

        public static int outfit_medium = 2131296274;

        public static int outfit_regular = 2131296275;

        public static int outfit_semibold = 2131296276;

        public static int urbanist_bold = 2131296277;

        public static int urbanist_extrabold = 2131296278;

        public static int urbanist_medium = 2131296279;

        public static int urbanist_regular = 2131296280;

        public static int urbanist_semibold = 2131296281;
    }

    public static final class id {
        private id() {
        }

        public static int BtnLanguageSelected = 2131361795;

        public static int BtnOnboarding = 2131361796;

        public static int BtnSplash = 2131361797;

        public static int ColoringImage = 2131361799;

        public static int Image1 = 2131361801;

        public static int Image2 = 2131361802;

        public static int Image3 = 2131361803;

        public static int ImageCard = 2131361804;

        public static int adBanner = 2131361873;

        public static int adCollapsible = 2131361874;

        public static int adSpace = 2131361875;

        public static int adText = 2131361876;

        public static int adTextView = 2131361877;

        public static int ad_app_icon = 2131361878;

        public static int ad_body = 2131361879;

        public static int ad_call_to_action = 2131361880;

        public static int ad_headline = 2131361883;

        public static int ad_media = 2131361884;

        public static int ad_stars = 2131361886;

        public static int ads = 2131361891;

        public static int adsFrame = 2131361892;

        public static int adsText = 2131361893;

        public static int advertisementTextView = 2131361894;

        public static int animZoomHands = 2131361902;

        public static int bottomBarColoring = 2131361947;

        public static int bottomContainerOnboarding = 2131361948;

        public static int bottomNavigation = 2131361949;

        public static int btnCancelProgress = 2131361959;

        public static int btnConst = 2131361960;

        public static int btnContinue = 2131361961;

        public static int btnDeleteImage = 2131361962;

        public static int btnDislike = 2131361963;

        public static int btnExitCancel = 2131361964;

        public static int btnExitDone = 2131361965;

        public static int btnGenerate = 2131361966;

        public static int btnGenerateTapToStart = 2131361967;

        public static int btnLike = 2131361968;

        public static int btnRateCancel = 2131361969;

        public static int btnRateUs = 2131361970;

        public static int btnSaveImage = 2131361971;

        public static int btnShareImage = 2131361972;

        public static int btnTutorial = 2131361973;

        public static int cancel = 2131361981;

        public static int captureContainer = 2131361984;

        public static int cardMonthly = 2131361985;

        public static int cardPalettes = 2131361986;

        public static int cardPrompt = 2131361987;

        public static int cardSketch = 2131361988;

        public static int cardTutorial = 2131361989;

        public static int cardWeekly = 2131361990;

        public static int cardYearly = 2131361991;

        public static int colorPalettes = 2131362011;

        public static int coloringContainer = 2131362012;

        public static int constCards = 2131362017;

        public static int constOptions = 2131362018;

        public static int constraintLayout = 2131362020;

        public static int currentLanguageConst = 2131362031;

        public static int delete = 2131362042;

        public static int dismiss = 2131362060;

        public static int divider = 2131362061;

        public static int drawingNativeLayout = 2131362071;

        public static int eTSearchLanguages = 2131362073;

        public static int editText = 2131362079;

        public static int editTextFontText = 2131362080;

        public static int eraserContainer = 2131362092;

        public static int exitContainer = 2131362094;

        public static int feature_table = 2131362099;

        public static int feedbackConst = 2131362100;

        public static int frameLayout = 2131362118;

        public static int generateImageContainer = 2131362121;

        public static int heading = 2131362137;

        public static int host_fragment = 2131362147;

        public static int icBack = 2131362148;

        public static int icBackCamera = 2131362149;

        public static int icBackColorPalettes = 2131362150;

        public static int icBackPressColor = 2131362151;

        public static int icBackToolbar = 2131362152;

        public static int icBackTutorial = 2131362153;

        public static int icBottomNavCenter = 2131362154;

        public static int icCaptureCamera = 2131362155;

        public static int icCategoriesInnerImage = 2131362156;

        public static int icColoring = 2131362157;

        public static int icColoringDone = 2131362158;

        public static int icColoringItem = 2131362159;

        public static int icColoringNext = 2131362160;

        public static int icCross = 2131362161;

        public static int icDummyClearText = 2131362162;

        public static int icEmojiReaction = 2131362163;

        public static int icEraser = 2131362164;

        public static int icExitDialog = 2131362165;

        public static int icFavChild = 2131362166;

        public static int icFavViewAll = 2131362167;

        public static int icFavoriteIcon = 2131362168;

        public static int icFavoriteItem = 2131362169;

        public static int icFeedBack = 2131362170;

        public static int icGenerateBot = 2131362171;

        public static int icIconPremium = 2131362172;

        public static int icImageSave = 2131362173;

        public static int icItemImage = 2131362174;

        public static int icLanguage = 2131362175;

        public static int icOnboarding = 2131362176;

        public static int icOpacityFull = 2131362177;

        public static int icOpacityZero = 2131362178;

        public static int icOriginalImage = 2131362179;

        public static int icPaint = 2131362180;

        public static int icPlaceholder = 2131362181;

        public static int icPremium = 2131362182;

        public static int icPremiumToolBar = 2131362183;

        public static int icPrompt = 2131362184;

        public static int icRedo = 2131362185;

        public static int icReset = 2131362186;

        public static int icSearchDrawingFragment = 2131362187;

        public static int icSearchLanguages = 2131362188;

        public static int icSketchCard = 2131362189;

        public static int icSketchImage = 2131362190;

        public static int icSketchTxv = 2131362191;

        public static int icTitle = 2131362192;

        public static int icUndo = 2131362193;

        public static int icUploadImageDrawingFrag = 2131362194;

        public static int icViewAll = 2131362195;

        public static int iconSaveImage = 2131362197;

        public static int iconShareImage = 2131362198;

        public static int idCameraFragment = 2131362201;

        public static int idCaptureImageFragment = 2131362202;

        public static int idColoringCategoriesFragment = 2131362203;

        public static int idColoringFragment = 2131362204;

        public static int idCreateSketchFragment = 2131362205;

        public static int idDrawingFragment = 2131362206;

        public static int idFavoriteFragment = 2131362207;

        public static int idLanguageFragment = 2131362208;

        public static int idOnboardingFragment = 2131362209;

        public static int idPremiumFragment = 2131362210;

        public static int idProfileFragment = 2131362211;

        public static int idSplashFragment = 2131362212;

        public static int idTextFragment = 2131362213;

        public static int idTutorialFragment = 2131362214;

        public static int idUploadImageFragment = 2131362215;

        public static int idViewAllFragment = 2131362216;

        public static int idViewAllProfileFragment = 2131362217;

        public static int image2Container = 2131362222;

        public static int innerConstraint = 2131362229;

        public static int itemCamera = 2131362238;

        public static int itemCircleColors = 2131362239;

        public static int itemFlash = 2131362240;

        public static int itemFlip = 2131362241;

        public static int itemLock = 2131362242;

        public static int itemPaletteColors = 2131362243;

        public static int itemPaletteColors2 = 2131362244;

        public static int itemPaletteColors3 = 2131362245;

        public static int itemPaletteColors4 = 2131362246;

        public static int itemPaletteColors5 = 2131362247;

        public static int itemPaletteColors6 = 2131362248;

        public static int itemPaletteColors7 = 2131362249;

        public static int itemPaletteColors8 = 2131362250;

        public static int itemPaletteColors9 = 2131362251;

        public static int itemViewLanguage = 2131362252;

        public static int languageContainer = 2131362257;

        public static int languageRadioButton = 2131362258;

        public static int layout1 = 2131362260;

        public static int layout2 = 2131362261;

        public static int layout3 = 2131362262;

        public static int likeDislikeConst = 2131362267;

        public static int llTermPolicy = 2131362274;

        public static int lowerColorLine = 2131362277;

        public static int main = 2131362280;

        public static int modelColoringBook = 2131362497;

        public static int modelInk = 2131362498;

        public static int modelSketch = 2131362499;

        public static int moreActionContainer = 2131362506;

        public static int moveBackward = 2131362508;

        public static int moveForward = 2131362509;

        public static int nativeAdsFrame = 2131362537;

        public static int nav_graph = 2131362544;

        public static int onboardingDotsIndicator = 2131362570;

        public static int onboardingViewPager = 2131362571;

        public static int opacitySeekBar = 2131362572;

        public static int priceSeparatorLine = 2131362607;

        public static int priceSeparatorLineMonthly = 2131362608;

        public static int priceSeparatorLineYearly = 2131362609;

        public static int privacyContainer = 2131362610;

        public static int proGradientBg = 2131362611;

        public static int profileOuterScrollView = 2131362612;

        public static int progressAnim = 2131362613;

        public static int progressColoring = 2131362614;

        public static int progressPercentage = 2131362615;

        public static int radioButton1 = 2131362619;

        public static int radioButton2 = 2131362620;

        public static int radioButton3 = 2131362621;

        public static int rateUsContainer = 2131362622;

        public static int ratingBar = 2131362623;

        public static int row1_free = 2131362638;

        public static int row1_label = 2131362639;

        public static int row1_pro = 2131362640;

        public static int row2_free = 2131362641;

        public static int row2_label = 2131362642;

        public static int row2_pro = 2131362643;

        public static int row3_free = 2131362644;

        public static int row3_label = 2131362645;

        public static int row3_pro = 2131362646;

        public static int row4_free = 2131362647;

        public static int row4_label = 2131362648;

        public static int row4_pro = 2131362649;

        public static int rvCategoriesInner = 2131362652;

        public static int rvCategoriesOuter = 2131362653;

        public static int rvColoring = 2131362654;

        public static int rvColoringCategoriesChild = 2131362655;

        public static int rvColoringParent = 2131362656;

        public static int rvFavorites = 2131362657;

        public static int rvLanguages = 2131362658;

        public static int rvPalettes = 2131362659;

        public static int rvTextFragment = 2131362660;

        public static int rvUploadImages = 2131362661;

        public static int rvViewAll = 2131362662;

        public static int searchConst = 2131362673;

        public static int searchQuery = 2131362674;

        public static int seekBarContainer = 2131362685;

        public static int selectOrCancel = 2131362686;

        public static int shadowView = 2131362690;

        public static int shareContainer = 2131362691;

        public static int showHideMenu = 2131362696;

        public static int showHideOptions = 2131362697;

        public static int smallAdsText = 2131362708;

        public static int smallNativeAdsFrame = 2131362709;

        public static int splashLottie = 2131362718;

        public static int submit = 2131362741;

        public static int textView14 = 2131362768;

        public static int textView15 = 2131362769;

        public static int textView16 = 2131362770;

        public static int toolBarColoring = 2131362785;

        public static int toolBarDrawing = 2131362786;

        public static int toolBarFavorite = 2131362787;

        public static int toolBarProfile = 2131362788;

        public static int toolBarText = 2131362789;

        public static int topBar = 2131362791;

        public static int topBarCamera = 2131362792;

        public static int topBarColoring = 2131362793;

        public static int topCardContainer = 2131362794;

        public static int tutorialTopBar = 2131362808;

        public static int tutorialVideo = 2131362809;

        public static int tvFreeTrialThen = 2131362810;

        public static int tvGetAllAccess = 2131362811;

        public static int tvIconAndTrace = 2131362812;

        public static int tvIconSketch = 2131362813;

        public static int tvPriceMonthly = 2131362814;

        public static int tvPriceWeekly = 2131362815;

        public static int tvPriceYear = 2131362816;

        public static int tvPrivayPolicy = 2131362817;

        public static int tvRestore = 2131362818;

        public static int tvTerms = 2131362819;

        public static int tvTitle = 2131362820;

        public static int tvUnlockAll = 2131362821;

        public static int tv_header_feature = 2131362822;

        public static int tv_header_free = 2131362823;

        public static int tv_header_pro = 2131362824;

        public static int txvCapturePhoto = 2131362825;

        public static int txvCaptureVideo = 2131362826;

        public static int txvCategoryTitle = 2131362827;

        public static int txvColoring = 2131362828;

        public static int txvColoringCategoryTitle = 2131362829;

        public static int txvCurrentLanguage = 2131362830;

        public static int txvCurrentLanguageName = 2131362831;

        public static int txvDeleteDialog = 2131362832;

        public static int txvDescMyAlbum = 2131362833;

        public static int txvDescRate = 2131362834;

        public static int txvExamine = 2131362835;

        public static int txvExitDialog = 2131362836;

        public static int txvFeedbackDialog = 2131362837;

        public static int txvGenerate = 2131362838;

        public static int txvHeading = 2131362839;

        public static int txvHeadingMyAlbum = 2131362840;

        public static int txvImage2Count = 2131362841;

        public static int txvImage2Heading = 2131362842;

        public static int txvItemViewTextFont = 2131362843;

        public static int txvLanguageTitle = 2131362844;

        public static int txvLanguageTranslated = 2131362845;

        public static int txvModelColoring = 2131362846;

        public static int txvModelInk = 2131362847;

        public static int txvModelSketch = 2131362848;

        public static int txvMoreAction = 2131362849;

        public static int txvMyAlbum = 2131362850;

        public static int txvNoLanguageAvailable = 2131362851;

        public static int txvOnboardingDesc = 2131362852;

        public static int txvOnboardingTitle = 2131362853;

        public static int txvOpacity = 2131362854;

        public static int txvPlaceholder = 2131362855;

        public static int txvPromptCard = 2131362856;

        public static int txvQuestion = 2131362857;

        public static int txvRateUsHeading = 2131362858;

        public static int txvSelectLanguage = 2131362859;

        public static int txvSketchCard = 2131362860;

        public static int txvSplashApp = 2131362861;

        public static int txvStartTracing = 2131362862;

        public static int txvTitle = 2131362863;

        public static int txvTitleCategoryViewAll = 2131362864;

        public static int txvTitleColoring = 2131362865;

        public static int txvTitleMonthly = 2131362866;

        public static int txvTitleSketch = 2131362867;

        public static int txvTitleStyle = 2131362868;

        public static int txvTitleToolBar = 2131362869;

        public static int txvTitleWeekly = 2131362870;

        public static int txvTitleYearly = 2131362871;

        public static int txvTutorialDesc = 2131362872;

        public static int txvTutorialHeading = 2131362873;

        public static int txvTutorialTitle = 2131362874;

        public static int txvUploadImageDrawingFrag = 2131362875;

        public static int txvViewAll = 2131362876;

        public static int txvViewAllProfile = 2131362877;

        public static int unifiedNativeAdView = 2131362879;

        public static int uploadImageContainer = 2131362883;

        public static int uploadObjectContainer = 2131362884;

        public static int upperColorLine = 2131362885;

        public static int videoTimer = 2131362889;

        public static int viewAllRv = 2131362891;

        public static int viewAllToolBar = 2131362892;

        public static int viewFinder = 2131362893;

        public static int writeTextContainer = 2131362913;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_main = 2131558428;

        public static int ai_select_dialog = 2131558430;

        public static int api_progress_dialog = 2131558431;

        public static int api_result_feedback_dialog = 2131558432;

        public static int color_palettes_dialog = 2131558437;

        public static int delete_image_dialog = 2131558440;

        public static int dialog_open_app_ads_bg = 2131558456;

        public static int exit_dialog = 2131558459;

        public static int fragment_camera = 2131558460;

        public static int fragment_coloring = 2131558461;

        public static int fragment_coloring_categories = 2131558462;

        public static int fragment_create_sketch = 2131558463;

        public static int fragment_drawing = 2131558464;

        public static int fragment_favorite = 2131558465;

        public static int fragment_language = 2131558466;

        public static int fragment_onboarding = 2131558467;

        public static int fragment_premium = 2131558468;

        public static int fragment_profile = 2131558469;

        public static int fragment_splash = 2131558470;

        public static int fragment_text = 2131558471;

        public static int fragment_tutorial = 2131558472;

        public static int fragment_upload_image = 2131558473;

        public static int fragment_view_all = 2131558474;

        public static int fragment_view_all_profile = 2131558475;

        public static int item_pick_color = 2131558478;

        public static int item_upload_image = 2131558479;

        public static int item_view_all = 2131558480;

        public static int item_view_categories_inner = 2131558481;

        public static int item_view_categories_outter = 2131558482;

        public static int item_view_coloring = 2131558483;

        public static int item_view_coloring_child = 2131558484;

        public static int item_view_favorite_adapter = 2131558485;

        public static int item_view_language = 2131558486;

        public static int item_view_onboarding = 2131558487;

        public static int item_view_onboarding_ad = 2131558488;

        public static int item_view_palettes = 2131558489;

        public static int item_view_text_adapter = 2131558490;

        public static int layout_tool_bar = 2131558491;

        public static int native_ads_7a_without_media = 2131558610;

        public static int native_ads_video_large = 2131558611;

        public static int native_ads_video_medium = 2131558612;

        public static int rate_us_dialog = 2131558629;

        public static int rv_native_ad = 2131558630;

        public static int save_image_dialog = 2131558631;
    }

    public static final class menu {
        private menu() {
        }

        public static int nav_menu = 2131689474;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131755008;

        public static int ic_launcher_foreground = 2131755009;

        public static int ic_launcher_round = 2131755010;
    }

    public static final class navigation {
        private navigation() {
        }

        public static int nav_graph = 2131820544;
    }

    public static final class raw {
        private raw() {
        }

        public static int onboard1 = 2131951623;

        public static int onboard2 = 2131951624;

        public static int onboard3 = 2131951625;

        public static int pro_icon = 2131951626;

        public static int progress_anim = 2131951627;

        public static int splash_anim = 2131951628;

        public static int tutorial_video = 2131951629;

        public static int zoom_with_hand = 2131951630;
    }

    public static final class string {
        private string() {
        }

        public static int _100_ad_free = 2132017152;

        public static int _1_week_free_then_2500_00_ = 2132017153;

        public static int _1_week_premium = 2132017154;

        public static int _3_days_free_then_2500_00_ = 2132017155;

        public static int _3_days_free_then_550_00_pkr_month = 2132017156;

        public static int _3_days_weekly_trial = 2132017157;

        public static int _then_550_00_pkr_month = 2132017158;

        public static int ad = 2132017186;

        public static int ads_space = 2132017187;

        public static int aesthetic = 2132017188;

        public static int ai_features = 2132017189;

        public static int ai_is_examining_the_prompt = 2132017190;

        public static int ai_prompt_ngenerator = 2132017191;

        public static int album_view_all_screen_native = 2132017192;

        public static int anatomy = 2132017193;

        public static int and_trace_premium = 2132017194;

        public static int animal = 2132017196;

        public static int animal_coloring = 2132017197;

        public static int anime = 2132017198;

        public static int app_id = 2132017199;

        public static int app_name = 2132017200;

        public static int architecture = 2132017213;

        public static int are_you_sure = 2132017214;

        public static int bird_coloring = 2132017215;

        public static int bring_your_sketches = 2132017222;

        public static int camera_screen_banner = 2132017230;

        public static int cancel_dialog = 2132017234;

        public static int cancel_request = 2132017235;

        public static int car_coloring = 2132017236;

        public static int cars = 2132017237;

        public static int chibi_coloring = 2132017241;

        public static int click_to_upload_image = 2132017243;

        public static int color_palettes = 2132017246;

        public static int coloring = 2132017247;

        public static int coloring_book_style = 2132017248;

        public static int coloring_categories_screen_native = 2132017249;

        public static int coloring_drawing = 2132017250;

        public static int coloring_screen_collapsible_banner = 2132017251;

        public static int coloring_the_images = 2132017252;

        public static int com_google_firebase_crashlytics_mapping_file_id = 2132017253;

        public static int com_google_firebase_crashlytics_version_control_info = 2132017254;

        public static int content = 2132017273;

        public static int continue_tutorial = 2132017274;

        public static int create_image_rewarded_interstitial = 2132017276;

        public static int create_sketch_rewarded_interstitial = 2132017277;

        public static int create_sketch_title = 2132017278;

        public static int current_language = 2132017279;

        public static int cute = 2132017280;

        public static int delete_album_img = 2132017284;

        public static int delete_dialog = 2132017285;

        public static int discover_a_vast = 2132017287;

        public static int draw_with_the_camera = 2132017288;

        public static int drawing_menu = 2132017289;

        public static int drawings_profile = 2132017290;

        public static int drawn_profile = 2132017291;

        public static int enjoying_this_app = 2132017310;

        public static int example_man_having_tea_hint = 2132017313;

        public static int exit = 2132017314;

        public static int exit_cancel = 2132017315;

        public static int exit_yes = 2132017316;

        public static int favorite_menu = 2132017323;

        public static int favourite_profile = 2132017324;

        public static int features_premium = 2132017326;

        public static int feedback = 2132017327;

        public static int feedback_sketch = 2132017328;

        public static int feedback_submit = 2132017329;

        public static int finish_onboarding = 2132017330;

        public static int firebase_database_url = 2132017331;

        public static int food = 2132017332;

        public static int for_kids = 2132017333;

        public static int free_premium = 2132017334;

        public static int free_premium_3_days = 2132017335;

        public static int gcm_defaultSenderId = 2132017336;

        public static int generate = 2132017337;

        public static int generate_drawing = 2132017338;

        public static int get_access_to_all_premium = 2132017339;

        public static int google_api_key = 2132017340;

        public static int google_app_id = 2132017341;

        public static int google_crash_reporting_api_key = 2132017342;

        public static int google_storage_bucket = 2132017343;

        public static int helping_you_enhance = 2132017344;

        public static int home_screen_collapsible_banner = 2132017346;

        public static int home_screen_native = 2132017347;

        public static int image_feedback = 2132017349;

        public static int image_feedback_report_nis = 2132017350;

        public static int image_to_sketch = 2132017351;

        public static int image_to_sketch_ngenerator = 2132017352;

        public static int ink_art_style = 2132017355;

        public static int inner_app_open = 2132017356;

        public static int inner_interstitial = 2132017357;

        public static int issues_facing = 2132017358;

        public static int language = 2132017360;

        public static int language_not_navailable = 2132017361;

        public static int language_profile = 2132017362;

        public static int language_screen_native = 2132017363;

        public static int loading_splash_btn = 2132017364;

        public static int main_screen_banner = 2132017444;

        public static int many_sketches_for_practice = 2132017445;

        public static int monthly = 2132017511;

        public static int more_action = 2132017512;

        public static int my_album = 2132017575;

        public static int my_profile_menu = 2132017576;

        public static int nature = 2132017580;

        public static int new_categories_premium = 2132017584;

        public static int next_languages = 2132017585;

        public static int next_onboarding = 2132017586;

        public static int no_internet = 2132017587;

        public static int not_now = 2132017588;

        public static int objects = 2132017593;

        public static int objects_coloring = 2132017594;

        public static int on_resume_interstitial = 2132017603;

        public static int onboarding_fullscreen_native = 2132017604;

        public static int onboarding_native = 2132017605;

        public static int opacity = 2132017606;

        public static int other = 2132017607;

        public static int payment_will_start_after_the = 2132017613;

        public static int people = 2132017614;

        public static int photo = 2132017615;

        public static int privacy = 2132017616;

        public static int privacy_policy = 2132017617;

        public static int pro_premium = 2132017618;

        public static int project_id = 2132017619;

        public static int rate_app = 2132017622;

        public static int rate_us = 2132017623;

        public static int rate_us_profile = 2132017624;

        public static int redeem_3_days_for_trial_price = 2132017625;

        public static int redeem_7_days_for_introductory_price = 2132017626;

        public static int remove_ads = 2132017627;

        public static int restore = 2132017628;

        public static int result_not = 2132017629;

        public static int save_coloring_img = 2132017637;

        public static int save_coloring_screen_native = 2132017638;

        public static int search_languages = 2132017639;

        public static int select_language = 2132017644;

        public static int select_or_cancel = 2132017645;

        public static int share_coloring_img = 2132017647;

        public static int share_profile = 2132017648;

        public static int sketch_camera = 2132017651;

        public static int sketch_freely_trace_clearly = 2132017652;

        public static int sketch_like_pro = 2132017653;

        public static int sketch_premium_icon = 2132017654;

        public static int sketch_style = 2132017655;

        public static int sketch_trace = 2132017656;

        public static int sketch_trace_title = 2132017657;

        public static int sketch_trace_title_new = 2132017658;

        public static int spent_time_profile = 2132017659;

        public static int splash_screen_interstitial = 2132017660;

        public static int splash_screen_native = 2132017661;

        public static int start_3_days_free_trial = 2132017662;

        public static int start_3_days_trial = 2132017663;

        public static int start_splash_btn = 2132017664;

        public static int start_tracing_text = 2132017665;

        public static int start_your_free_trial = 2132017666;

        public static int styles_create_api = 2132017671;

        public static int subscribe_now_premium = 2132017672;

        public static int subscription_will = 2132017673;

        public static int sure_exit_the_app = 2132017674;

        public static int tap_drawing = 2132017677;

        public static int terms_of_service = 2132017679;

        public static int text_menu = 2132017680;

        public static int todo = 2132017681;

        public static int unlimited_access = 2132017810;

        public static int unlock_all_features = 2132017811;

        public static int unlock_all_features_with_pro = 2132017812;

        public static int upload_a_photo_you_drew = 2132017813;

        public static int upload_object_drawing = 2132017814;

        public static int upload_profile = 2132017815;

        public static int upload_your_nobject_profile = 2132017816;

        public static int use_a_tripod = 2132017817;

        public static int use_the_camera_to_draw = 2132017818;

        public static int video = 2132017819;

        public static int view_all_parent_drawing = 2132017820;

        public static int view_all_profile = 2132017821;

        public static int view_all_screen_native = 2132017822;

        public static int weekly = 2132017824;

        public static int what_image_do_you = 2132017825;

        public static int write_text_hint = 2132017826;

        public static int yearly = 2132017827;

        public static int you_haven_t_added_nanything_to_your_favorites = 2132017828;
    }

    public static final class style {
        private style() {
        }

        public static int Base_Theme_SketchPro = 2132082809;

        public static int CustomProgressBarHorizontal = 2132082980;

        public static int FeatureIconStyle = 2132082984;

        public static int FeatureLabelStyle = 2132082985;

        public static int Theme_SketchPro = 2132083335;

        public static int roundedImageViewRounded = 2132083866;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2132213760;

        public static int data_extraction_rules = 2132213762;

        public static int file_cache_path = 2132213763;

        public static int locales_config = 2132213765;

        public static int remote_config_ads_method = 2132213767;
    }
}
