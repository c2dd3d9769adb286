package ir.caldara.provider;

public final class R {
  private R() {
  }

  public static final class anim {
    private anim() {
    }

    public static int skeleton_pulse = 2130837548;
  }

  public static final class color {
    private color() {
    }

    public static int app_background = 2131034141;

    public static int app_error = 2131034142;

    public static int app_outline = 2131034143;

    public static int app_surface = 2131034144;

    public static int brand_primary = 2131034149;

    public static int brand_secondary = 2131034150;

    public static int brand_tertiary = 2131034151;

    public static int error_container = 2131034210;

    public static int on_error = 2131034871;

    public static int on_error_container = 2131034872;

    public static int on_primary = 2131034873;

    public static int on_primary_container = 2131034874;

    public static int on_secondary = 2131034875;

    public static int on_secondary_container = 2131034876;

    public static int on_success_container = 2131034877;

    public static int on_surface = 2131034878;

    public static int on_surface_variant = 2131034879;

    public static int on_tertiary = 2131034880;

    public static int on_tertiary_container = 2131034881;

    public static int on_warning_container = 2131034882;

    public static int outline_variant = 2131034883;

    public static int primary_container = 2131034884;

    public static int secondary_container = 2131034895;

    public static int status_fail = 2131034900;

    public static int status_ok = 2131034901;

    public static int success = 2131034902;

    public static int success_container = 2131034903;

    public static int surface_container = 2131034904;

    public static int surface_container_high = 2131034905;

    public static int surface_container_highest = 2131034906;

    public static int surface_container_low = 2131034907;

    public static int surface_container_lowest = 2131034908;

    public static int surface_variant = 2131034909;

    public static int tertiary_container = 2131034916;

    public static int warning = 2131034919;

    public static int warning_container = 2131034920;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int bg_chip = 2131165305;

    public static int bg_icon_tile = 2131165306;

    public static int bg_plate = 2131165307;

    public static int bg_skeleton = 2131165308;

    public static int bg_skeleton_card = 2131165309;

    public static int ic_camera = 2131165330;

    public static int ic_card_membership = 2131165331;

    public static int ic_check_circle = 2131165332;

    public static int ic_chevron_left = 2131165333;

    public static int ic_directions_car = 2131165336;

    public static int ic_download = 2131165337;

    public static int ic_empty_inbox = 2131165338;

    public static int ic_empty_service = 2131165339;

    public static int ic_empty_star = 2131165340;

    public static int ic_group = 2131165341;

    public static int ic_launcher_background = 2131165343;

    public static int ic_launcher_foreground = 2131165344;

    public static int ic_notifications = 2131165352;

    public static int ic_person = 2131165353;

    public static int ic_schedule = 2131165354;

    public static int ic_search = 2131165355;

    public static int ic_star = 2131165357;

    public static int ic_store = 2131165358;

    public static int ic_tab_appointments = 2131165359;

    public static int ic_tab_dashboard = 2131165360;

    public static int ic_tab_invoices = 2131165361;

    public static int ic_tab_more = 2131165362;

    public static int ic_tab_service = 2131165363;
  }

  public static final class font {
    private font() {
    }

    public static int vazirmatn = 2131230720;

    public static int vazirmatn_bold = 2131230721;

    public static int vazirmatn_medium = 2131230722;

    public static int vazirmatn_regular = 2131230723;
  }

  public static final class id {
    private id() {
    }

    public static int appointmentDetailFragment = 2131296338;

    public static int appointmentsFragment = 2131296339;

    public static int avatarBox = 2131296347;

    public static int bottom_nav = 2131296357;

    public static int btnAdd = 2131296362;

    public static int btnAddAfter = 2131296363;

    public static int btnAddBefore = 2131296364;

    public static int btnAddItem = 2131296365;

    public static int btnAddPayment = 2131296366;

    public static int btnAdvance = 2131296367;

    public static int btnCancel = 2131296368;

    public static int btnCheck = 2131296369;

    public static int btnClearDate = 2131296370;

    public static int btnClearRange = 2131296371;

    public static int btnClose = 2131296372;

    public static int btnComplete = 2131296373;

    public static int btnConfirm = 2131296374;

    public static int btnCreate = 2131296375;

    public static int btnDate = 2131296376;

    public static int btnDelete = 2131296377;

    public static int btnDownload = 2131296378;

    public static int btnEditNotes = 2131296379;

    public static int btnFrom = 2131296380;

    public static int btnGoAppointments = 2131296381;

    public static int btnGoService = 2131296382;

    public static int btnHealth = 2131296383;

    public static int btnIssueInvoice = 2131296384;

    public static int btnLogout = 2131296385;

    public static int btnLookupCustomer = 2131296386;

    public static int btnLookupVehicle = 2131296387;

    public static int btnMembers = 2131296388;

    public static int btnNotifications = 2131296389;

    public static int btnOpen = 2131296390;

    public static int btnProfile = 2131296391;

    public static int btnReception = 2131296392;

    public static int btnRemove = 2131296393;

    public static int btnReply = 2131296394;

    public static int btnResend = 2131296395;

    public static int btnRetry = 2131296396;

    public static int btnReviews = 2131296397;

    public static int btnSave = 2131296398;

    public static int btnSearch = 2131296399;

    public static int btnSearchPlate = 2131296400;

    public static int btnServices = 2131296401;

    public static int btnSubmit = 2131296402;

    public static int btnSubscription = 2131296403;

    public static int btnTo = 2131296404;

    public static int btnUpdate = 2131296405;

    public static int btnUserProfile = 2131296406;

    public static int btnVerify = 2131296407;

    public static int btnVoid = 2131296408;

    public static int btnWorkingHours = 2131296409;

    public static int card = 2131296414;

    public static int cardUpdate = 2131296415;

    public static int cardVehicle = 2131296416;

    public static int chipAll = 2131296428;

    public static int chipByCustomer = 2131296429;

    public static int chipByDate = 2131296430;

    public static int chipByPlate = 2131296431;

    public static int chipCancelled = 2131296432;

    public static int chipCompleted = 2131296433;

    public static int chipConfirmed = 2131296434;

    public static int chipDelivered = 2131296435;

    public static int chipGroup = 2131296436;

    public static int chipInProgress = 2131296437;

    public static int chipMode = 2131296438;

    public static int chipPaid = 2131296439;

    public static int chipPartial = 2131296440;

    public static int chipPending = 2131296441;

    public static int chipReady = 2131296442;

    public static int chipReception = 2131296443;

    public static int chipRepairing = 2131296444;

    public static int chipUnpaid = 2131296445;

    public static int chipVoid = 2131296446;

    public static int content = 2131296460;

    public static int createProviderFragment = 2131296468;

    public static int customerFileFragment = 2131296472;

    public static int dashboardFragment = 2131296474;

    public static int errorGroup = 2131296517;

    public static int etAddress = 2131296519;

    public static int etAmount = 2131296520;

    public static int etBrand = 2131296521;

    public static int etCity = 2131296522;

    public static int etCode = 2131296523;

    public static int etColor = 2131296524;

    public static int etDescription = 2131296525;

    public static int etDuration = 2131296526;

    public static int etFirstName = 2131296527;

    public static int etLastName = 2131296528;

    public static int etMobile = 2131296529;

    public static int etModel = 2131296530;

    public static int etName = 2131296531;

    public static int etOdometer = 2131296532;

    public static int etPhone = 2131296533;

    public static int etPlateLeft = 2131296534;

    public static int etPlateLetter = 2131296535;

    public static int etPlateMiddle = 2131296536;

    public static int etPlateRegion = 2131296537;

    public static int etPrice = 2131296538;

    public static int etQuantity = 2131296539;

    public static int etQuery = 2131296540;

    public static int etRecommendations = 2131296541;

    public static int etReference = 2131296542;

    public static int etTechNote = 2131296543;

    public static int etTitle = 2131296544;

    public static int etUnitPrice = 2131296545;

    public static int etWarranty = 2131296546;

    public static int fabWalkIn = 2131296550;

    public static int gateFragment = 2131296568;

    public static int groupCustomer = 2131296574;

    public static int groupDate = 2131296575;

    public static int groupPlate = 2131296576;

    public static int healthFragment = 2131296581;

    public static int invoiceDetailFragment = 2131296600;

    public static int invoicesFragment = 2131296601;

    public static int ivAvatar = 2131296606;

    public static int ivLogo = 2131296607;

    public static int ivPhoto = 2131296608;

    public static int loginFragment = 2131296622;

    public static int logoBadge = 2131296623;

    public static int logoBox = 2131296624;

    public static int mainShellFragment = 2131296627;

    public static int membersFragment = 2131296653;

    public static int moreFragment = 2131296663;

    public static int nav_graph = 2131296690;

    public static int nav_graph_main = 2131296691;

    public static int nav_host_fragment = 2131296692;

    public static int nav_host_main = 2131296694;

    public static int npDay = 2131296713;

    public static int npMonth = 2131296714;

    public static int npYear = 2131296715;

    public static int otpFragment = 2131296733;

    public static int plateInput = 2131296749;

    public static int plateResultScroll = 2131296750;

    public static int progress = 2131296755;

    public static int providerPickerFragment = 2131296758;

    public static int providerProfileFragment = 2131296759;

    public static int rbAccountant = 2131296762;

    public static int rbCard = 2131296763;

    public static int rbCash = 2131296764;

    public static int rbLabor = 2131296765;

    public static int rbManager = 2131296766;

    public static int rbOperator = 2131296767;

    public static int rbPart = 2131296768;

    public static int rbViewer = 2131296769;

    public static int receptionSearchFragment = 2131296770;

    public static int recycler = 2131296772;

    public static int recyclerItems = 2131296773;

    public static int recyclerToday = 2131296774;

    public static int replyBox = 2131296775;

    public static int reviewsFragment = 2131296778;

    public static int rgMethod = 2131296779;

    public static int rgRole = 2131296780;

    public static int rgType = 2131296781;

    public static int rvAfter = 2131296789;

    public static int rvAppointments = 2131296790;

    public static int rvBefore = 2131296791;

    public static int rvCustomers = 2131296792;

    public static int rvInvoices = 2131296793;

    public static int rvOrders = 2131296794;

    public static int serviceFragment = 2131296818;

    public static int serviceOrderDetailFragment = 2131296819;

    public static int servicesFragment = 2131296820;

    public static int skeleton = 2131296828;

    public static int subscriptionFragment = 2131296861;

    public static int summaryCard = 2131296862;

    public static int swActive = 2131296864;

    public static int swClosed = 2131296865;

    public static int swipeRefresh = 2131296866;

    public static int tilCity = 2131296897;

    public static int tilCode = 2131296898;

    public static int tilMobile = 2131296899;

    public static int tilName = 2131296900;

    public static int tilPhone = 2131296901;

    public static int timeRow = 2131296903;

    public static int tvActiveOrders = 2131296922;

    public static int tvAmount = 2131296923;

    public static int tvApproval = 2131296924;

    public static int tvBalance = 2131296925;

    public static int tvBookingDisabled = 2131296926;

    public static int tvCancelReason = 2131296927;

    public static int tvComment = 2131296928;

    public static int tvCurrent = 2131296929;

    public static int tvCurrentVersion = 2131296930;

    public static int tvCustomer = 2131296931;

    public static int tvCustomerHint = 2131296932;

    public static int tvDate = 2131296933;

    public static int tvDateTime = 2131296934;

    public static int tvDates = 2131296935;

    public static int tvDay = 2131296936;

    public static int tvDiscount = 2131296937;

    public static int tvDownloading = 2131296938;

    public static int tvEmpty = 2131296939;

    public static int tvError = 2131296940;

    public static int tvFinalTotal = 2131296941;

    public static int tvItems = 2131296942;

    public static int tvMeta = 2131296943;

    public static int tvMobile = 2131296944;

    public static int tvName = 2131296945;

    public static int tvNewVersion = 2131296946;

    public static int tvNoAfter = 2131296947;

    public static int tvNoAppointments = 2131296948;

    public static int tvNoBefore = 2131296949;

    public static int tvNoInvoices = 2131296950;

    public static int tvNoItems = 2131296951;

    public static int tvNoOrders = 2131296952;

    public static int tvNote = 2131296953;

    public static int tvNotes = 2131296954;

    public static int tvNumber = 2131296955;

    public static int tvOdometer = 2131296956;

    public static int tvOwner = 2131296957;

    public static int tvPaid = 2131296958;

    public static int tvPayments = 2131296959;

    public static int tvPendingCount = 2131296960;

    public static int tvPhotosTitle = 2131296961;

    public static int tvPlans = 2131296962;

    public static int tvPrice = 2131296963;

    public static int tvProvider = 2131296964;

    public static int tvProviderName = 2131296965;

    public static int tvProviderRole = 2131296966;

    public static int tvReadOnly = 2131296967;

    public static int tvRecommend = 2131296968;

    public static int tvRecommendations = 2131296969;

    public static int tvReply = 2131296970;

    public static int tvReviewer = 2131296971;

    public static int tvRole = 2131296972;

    public static int tvServices = 2131296973;

    public static int tvSize = 2131296974;

    public static int tvStars = 2131296975;

    public static int tvStatus = 2131296976;

    public static int tvSubtitle = 2131296977;

    public static int tvSubtotal = 2131296978;

    public static int tvSummary = 2131296979;

    public static int tvTax = 2131296980;

    public static int tvTechNote = 2131296981;

    public static int tvTime = 2131296982;

    public static int tvTimeline = 2131296983;

    public static int tvTitle = 2131296984;

    public static int tvTodayCount = 2131296985;

    public static int tvTotal = 2131296986;

    public static int tvTotals = 2131296987;

    public static int tvTracking = 2131296988;

    public static int tvUser = 2131296989;

    public static int tvVehicle = 2131296990;

    public static int tvVehicleHint = 2131296991;

    public static int tvVehicleInfo = 2131296992;

    public static int tvVehiclePlate = 2131296993;

    public static int tvVehicleVisits = 2131296994;

    public static int tvVisits = 2131296995;

    public static int tvWarranty = 2131296996;

    public static int updateFragment = 2131297001;

    public static int userProfileFragment = 2131297003;

    public static int walkInReceptionFragment = 2131297014;

    public static int workingHoursFragment = 2131297019;
  }

  public static final class layout {
    private layout() {
    }

    public static int activity_main = 2131492892;

    public static int dialog_add_item = 2131492909;

    public static int dialog_add_member = 2131492910;

    public static int dialog_add_payment = 2131492911;

    public static int dialog_edit_notes = 2131492912;

    public static int dialog_jalali_date = 2131492913;

    public static int dialog_service = 2131492914;

    public static int fragment_appointment_detail = 2131492915;

    public static int fragment_appointments = 2131492916;

    public static int fragment_create_provider = 2131492917;

    public static int fragment_customer_file = 2131492918;

    public static int fragment_dashboard = 2131492919;

    public static int fragment_gate = 2131492920;

    public static int fragment_health = 2131492921;

    public static int fragment_invoice_detail = 2131492922;

    public static int fragment_invoices = 2131492923;

    public static int fragment_login = 2131492924;

    public static int fragment_main_shell = 2131492925;

    public static int fragment_members = 2131492926;

    public static int fragment_more = 2131492927;

    public static int fragment_otp = 2131492928;

    public static int fragment_placeholder = 2131492929;

    public static int fragment_provider_picker = 2131492930;

    public static int fragment_provider_profile = 2131492931;

    public static int fragment_reception_search = 2131492932;

    public static int fragment_reviews = 2131492933;

    public static int fragment_service = 2131492934;

    public static int fragment_service_order_detail = 2131492935;

    public static int fragment_services = 2131492936;

    public static int fragment_subscription = 2131492937;

    public static int fragment_update = 2131492938;

    public static int fragment_user_profile = 2131492939;

    public static int fragment_walk_in = 2131492940;

    public static int fragment_working_hours = 2131492941;

    public static int item_appointment = 2131492944;

    public static int item_appointment_mini = 2131492945;

    public static int item_customer = 2131492946;

    public static int item_invoice = 2131492947;

    public static int item_member = 2131492948;

    public static int item_order_item = 2131492949;

    public static int item_photo_thumb = 2131492950;

    public static int item_provider = 2131492951;

    public static int item_review = 2131492952;

    public static int item_service = 2131492953;

    public static int item_service_order = 2131492954;

    public static int item_working_hour = 2131492955;

    public static int view_plate_input = 2131493017;

    public static int view_skeleton_list = 2131493018;
  }

  public static final class menu {
    private menu() {
    }

    public static int bottom_nav_menu = 2131623936;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static int ic_launcher = 2131689472;

    public static int ic_launcher_round = 2131689473;
  }

  public static final class navigation {
    private navigation() {
    }

    public static int nav_graph = 2131755008;

    public static int nav_graph_main = 2131755009;
  }

  public static final class string {
    private string() {
    }

    public static int action_cancel = 2131886107;

    public static int action_complete = 2131886108;

    public static int action_confirm = 2131886109;

    public static int action_delete = 2131886110;

    public static int action_dismiss = 2131886111;

    public static int action_ok = 2131886112;

    public static int action_save = 2131886113;

    public static int app_name = 2131886115;

    public static int appointments_disabled_msg = 2131886117;

    public static int appt_clear_date = 2131886118;

    public static int appt_detail_cancel_reason = 2131886119;

    public static int appt_detail_customer = 2131886120;

    public static int appt_detail_note = 2131886121;

    public static int appt_detail_price = 2131886122;

    public static int appt_detail_services = 2131886123;

    public static int appt_detail_time = 2131886124;

    public static int appt_detail_title = 2131886125;

    public static int appt_detail_tracking = 2131886126;

    public static int appt_detail_vehicle = 2131886127;

    public static int appt_empty = 2131886128;

    public static int appt_filter_all = 2131886129;

    public static int appt_filter_cancelled = 2131886130;

    public static int appt_filter_completed = 2131886131;

    public static int appt_filter_confirmed = 2131886132;

    public static int appt_filter_in_progress = 2131886133;

    public static int appt_filter_pending = 2131886134;

    public static int appt_pick_date = 2131886135;

    public static int appt_readonly = 2131886136;

    public static int appt_receive = 2131886137;

    public static int brand_name = 2131886144;

    public static int brand_tagline = 2131886145;

    public static int cancel_dialog_hint = 2131886153;

    public static int cf_appointments = 2131886154;

    public static int cf_invoices = 2131886155;

    public static int cf_last_visit = 2131886156;

    public static int cf_no_appointments = 2131886157;

    public static int cf_no_invoices = 2131886158;

    public static int cf_no_orders = 2131886159;

    public static int cf_orders = 2131886160;

    public static int cf_title = 2131886161;

    public static int cf_visits = 2131886162;

    public static int coming_soon = 2131886167;

    public static int create_city_hint = 2131886168;

    public static int create_name_hint = 2131886169;

    public static int create_phone_hint = 2131886170;

    public static int create_submit = 2131886171;

    public static int create_subtitle = 2131886172;

    public static int create_title = 2131886173;

    public static int dash_active_orders = 2131886174;

    public static int dash_empty_today = 2131886175;

    public static int dash_pending = 2131886176;

    public static int dash_revenue_note = 2131886177;

    public static int dash_today_appointments = 2131886178;

    public static int dash_today_list = 2131886179;

    public static int date_picker_confirm = 2131886180;

    public static int date_picker_title = 2131886181;

    public static int error_network = 2131886185;

    public static int error_unknown = 2131886186;

    public static int health_base_url = 2131886190;

    public static int health_checking = 2131886191;

    public static int health_db = 2131886192;

    public static int health_db_connected = 2131886193;

    public static int health_db_disconnected = 2131886194;

    public static int health_env = 2131886195;

    public static int health_ok = 2131886196;

    public static int health_service = 2131886197;

    public static int health_title = 2131886198;

    public static int health_version = 2131886199;

    public static int home_debug_health = 2131886201;

    public static int home_logout = 2131886202;

    public static int home_placeholder_note = 2131886203;

    public static int home_provider_line = 2131886204;

    public static int home_title = 2131886205;

    public static int home_welcome = 2131886206;

    public static int inv_add_payment = 2131886208;

    public static int inv_amount_hint = 2131886209;

    public static int inv_amount_required = 2131886210;

    public static int inv_balance2_line = 2131886211;

    public static int inv_balance_line = 2131886212;

    public static int inv_dates_line = 2131886213;

    public static int inv_detail_title = 2131886214;

    public static int inv_discount_line = 2131886215;

    public static int inv_empty = 2131886216;

    public static int inv_filter_paid = 2131886217;

    public static int inv_filter_partial = 2131886218;

    public static int inv_filter_unpaid = 2131886219;

    public static int inv_filter_void = 2131886220;

    public static int inv_method_card = 2131886221;

    public static int inv_method_cash = 2131886222;

    public static int inv_no_payments = 2131886223;

    public static int inv_paid_line = 2131886224;

    public static int inv_payments = 2131886225;

    public static int inv_reference_hint = 2131886226;

    public static int inv_subtotal_line = 2131886227;

    public static int inv_tax_line = 2131886228;

    public static int inv_total_line = 2131886229;

    public static int inv_void = 2131886230;

    public static int inv_void_confirm = 2131886231;

    public static int login_mobile_hint = 2131886233;

    public static int login_submit = 2131886234;

    public static int login_subtitle = 2131886235;

    public static int login_title = 2131886236;

    public static int member_add = 2131886275;

    public static int member_empty = 2131886276;

    public static int member_mobile_hint = 2131886277;

    public static int member_remove_confirm = 2131886278;

    public static int member_role_accountant = 2131886279;

    public static int member_role_label = 2131886280;

    public static int member_role_manager = 2131886281;

    public static int member_role_operator = 2131886282;

    public static int member_role_viewer = 2131886283;

    public static int more_account = 2131886284;

    public static int more_account_sub = 2131886285;

    public static int more_current_provider = 2131886286;

    public static int more_health_sub = 2131886287;

    public static int more_members = 2131886288;

    public static int more_members_sub = 2131886289;

    public static int more_profile = 2131886290;

    public static int more_profile_sub = 2131886291;

    public static int more_reviews = 2131886292;

    public static int more_reviews_sub = 2131886293;

    public static int more_section_account = 2131886294;

    public static int more_section_manage = 2131886295;

    public static int more_section_support = 2131886296;

    public static int more_services = 2131886297;

    public static int more_services_sub = 2131886298;

    public static int more_subscription = 2131886299;

    public static int more_subscription_sub = 2131886300;

    public static int more_working_hours = 2131886301;

    public static int more_working_hours_sub = 2131886302;

    public static int otp_code_hint = 2131886367;

    public static int otp_resend = 2131886368;

    public static int otp_resend_in = 2131886369;

    public static int otp_sent_to = 2131886370;

    public static int otp_title = 2131886371;

    public static int otp_verify = 2131886372;

    public static int picker_subtitle = 2131886378;

    public static int picker_title = 2131886379;

    public static int placeholder_ap3 = 2131886380;

    public static int placeholder_ap4 = 2131886381;

    public static int placeholder_ap5 = 2131886382;

    public static int pp_logo = 2131886383;

    public static int pp_logo_updated = 2131886384;

    public static int profile_address_hint = 2131886385;

    public static int profile_city_hint = 2131886386;

    public static int profile_description_hint = 2131886387;

    public static int profile_name_hint = 2131886388;

    public static int profile_phone_hint = 2131886389;

    public static int profile_save = 2131886390;

    public static int profile_section = 2131886391;

    public static int review_empty = 2131886392;

    public static int review_reply = 2131886393;

    public static int review_reply_hint = 2131886394;

    public static int review_summary = 2131886395;

    public static int review_your_reply = 2131886396;

    public static int rs_by_customer = 2131886397;

    public static int rs_by_date = 2131886398;

    public static int rs_by_plate = 2131886399;

    public static int rs_clear = 2131886400;

    public static int rs_customer_hint = 2131886401;

    public static int rs_customer_notfound = 2131886402;

    public static int rs_date_empty = 2131886403;

    public static int rs_from_date = 2131886404;

    public static int rs_from_value = 2131886405;

    public static int rs_note = 2131886406;

    public static int rs_owner = 2131886407;

    public static int rs_owner_unknown = 2131886408;

    public static int rs_range_hint = 2131886409;

    public static int rs_search = 2131886410;

    public static int rs_tap_for_history = 2131886411;

    public static int rs_title = 2131886412;

    public static int rs_to_date = 2131886413;

    public static int rs_to_value = 2131886414;

    public static int rs_vehicle_notfound = 2131886415;

    public static int service_active = 2131886420;

    public static int service_add = 2131886421;

    public static int service_delete_confirm = 2131886422;

    public static int service_description_hint = 2131886423;

    public static int service_duration_hint = 2131886424;

    public static int service_edit = 2131886425;

    public static int service_empty = 2131886426;

    public static int service_price_hint = 2131886427;

    public static int service_title_hint = 2131886428;

    public static int so_add_item = 2131886431;

    public static int so_advance_title = 2131886432;

    public static int so_advance_to = 2131886433;

    public static int so_cancel_order = 2131886434;

    public static int so_dates_line = 2131886435;

    public static int so_delete_item_title = 2131886436;

    public static int so_detail_title = 2131886437;

    public static int so_edit_notes = 2131886438;

    public static int so_empty = 2131886439;

    public static int so_filter_delivered = 2131886440;

    public static int so_filter_ready = 2131886441;

    public static int so_filter_reception = 2131886442;

    public static int so_filter_repairing = 2131886443;

    public static int so_grand_line = 2131886444;

    public static int so_issue_invoice = 2131886445;

    public static int so_item_labor = 2131886446;

    public static int so_item_part = 2131886447;

    public static int so_item_price_hint = 2131886448;

    public static int so_item_qty_hint = 2131886449;

    public static int so_item_title_hint = 2131886450;

    public static int so_item_title_required = 2131886451;

    public static int so_items = 2131886452;

    public static int so_label_hint = 2131886453;

    public static int so_mobile_hint = 2131886454;

    public static int so_no_items = 2131886455;

    public static int so_note_optional = 2131886456;

    public static int so_notes = 2131886457;

    public static int so_odometer_hint = 2131886458;

    public static int so_odometer_line = 2131886459;

    public static int so_photo_add = 2131886460;

    public static int so_photos = 2131886461;

    public static int so_photos_after = 2131886462;

    public static int so_photos_before = 2131886463;

    public static int so_photos_empty = 2131886464;

    public static int so_plate_hint = 2131886465;

    public static int so_reception_submit = 2131886466;

    public static int so_recommendations_hint = 2131886467;

    public static int so_recommendations_line = 2131886468;

    public static int so_tech_note_hint = 2131886469;

    public static int so_tech_note_line = 2131886470;

    public static int so_timeline = 2131886471;

    public static int so_totals_line = 2131886472;

    public static int so_walk_in = 2131886473;

    public static int so_walk_in_note = 2131886474;

    public static int so_warranty_hint = 2131886475;

    public static int so_warranty_line = 2131886476;

    public static int state_empty = 2131886477;

    public static int state_fetching = 2131886478;

    public static int state_loading = 2131886479;

    public static int state_retry = 2131886480;

    public static int state_saving = 2131886481;

    public static int sub_contact = 2131886483;

    public static int sub_current = 2131886484;

    public static int sub_expires = 2131886485;

    public static int sub_none = 2131886486;

    public static int sub_plan = 2131886487;

    public static int sub_plans = 2131886488;

    public static int sub_pricing_note = 2131886489;

    public static int sub_status = 2131886490;

    public static int tab_appointments = 2131886491;

    public static int tab_dashboard = 2131886492;

    public static int tab_invoices = 2131886493;

    public static int tab_more = 2131886494;

    public static int tab_service = 2131886495;

    public static int up_avatar = 2131886496;

    public static int up_edit_title = 2131886497;

    public static int up_first_name = 2131886498;

    public static int up_last_name = 2131886499;

    public static int up_photo_updated = 2131886500;

    public static int update_check = 2131886501;

    public static int update_current_version = 2131886502;

    public static int update_download = 2131886503;

    public static int update_download_failed = 2131886504;

    public static int update_downloading = 2131886505;

    public static int update_install_failed = 2131886506;

    public static int update_new_version = 2131886507;

    public static int update_row_sub = 2131886508;

    public static int update_size = 2131886509;

    public static int update_title = 2131886510;

    public static int update_up_to_date = 2131886511;

    public static int wh_closed = 2131886512;

    public static int wh_to = 2131886513;

    public static int wi_brand = 2131886514;

    public static int wi_color = 2131886515;

    public static int wi_customer_found = 2131886516;

    public static int wi_customer_notfound = 2131886517;

    public static int wi_first_name = 2131886518;

    public static int wi_iran = 2131886519;

    public static int wi_last_name = 2131886520;

    public static int wi_lookup_customer = 2131886521;

    public static int wi_lookup_vehicle = 2131886522;

    public static int wi_model = 2131886523;

    public static int wi_step_customer = 2131886524;

    public static int wi_step_plate = 2131886525;

    public static int wi_vehicle_found = 2131886526;

    public static int wi_vehicle_notfound = 2131886527;
  }

  public static final class style {
    private style() {
    }

    public static int AppInfoCard = 2131951627;

    public static int CircleImage = 2131951907;

    public static int MoreDivider = 2131951928;

    public static int MoreGroupCard = 2131951929;

    public static int MoreRow = 2131951930;

    public static int MoreRowChevron = 2131951931;

    public static int MoreRowIcon = 2131951932;

    public static int MoreRowSub = 2131951933;

    public static int MoreRowText = 2131951934;

    public static int MoreRowTitle = 2131951935;

    public static int MoreSectionHeader = 2131951936;

    public static int OrderInfoLine = 2131951937;

    public static int SkeletonBar = 2131952031;

    public static int SkeletonCard = 2131952032;

    public static int Theme_CaldaraProvider = 2131952258;
  }

  public static final class xml {
    private xml() {
    }

    public static int file_paths = 2132082688;

    public static int network_security_config = 2132082689;
  }
}
