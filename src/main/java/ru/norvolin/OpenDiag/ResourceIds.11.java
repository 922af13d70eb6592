package ru.norvolin.OpenDiag;

/**
 * Holds only int constants: no state and no methods. Every field is a static final int set from a
 * literal, so each one is a compile-time constant and javac copies its value into every class that
 * reads it. A changed number reaches only the callers that are recompiled, and an already compiled
 * class keeps the old number. The values run without a gap from 2131564411 (buckled) to 2131564901
 * (info_155). That is 2131564901 - 2131564411 = 490 steps, so there are 491 fields and no two
 * share a value.
 */
public final class ResourceIds {
    /**
     * Fields are listed in character order of their names, and each value is exactly one more than
     * the one above it. A shorter prefix sorts first, so ccs comes before ccsB1101 and codesACP
     * before codesACPCNG. Upper-case letters sort before the underscore, and the underscore sorts
     * before lower-case letters: ccsB1336rc, then ccs_air_distributor_flap, then ccsve_im_01. A
     * name added in the middle has no free number between its neighbours, so keeping both the
     * order and the one-step rule means renumbering every field after it.
     */
    public static final int buckled = 2131564411;
    public static final int bus_error_elm = 2131564412;
    public static final int button_scan = 2131564413;
    public static final int bypass_detect = 2131564414;
    public static final int bypass_on = 2131564415;
    public static final int bypass_valve = 2131564416;
    public static final int calibrated = 2131564417;
    public static final int calibrating_throttle = 2131564418;
    public static final int calibrating_throttle_next = 2131564419;
    public static final int cancel = 2131564420;
    public static final int car_ecu = 2131564421;
    public static final int case_mode = 2131564422;
    /**
     * ccs is a field of its own, apart from the ccs-prefixed codes that follow it: 2131564423
     * here, 2131564424 for ccsB1101.
     */
    public static final int ccs = 2131564423;
    public static final int ccsB1101 = 2131564424;
    public static final int ccsB1103 = 2131564425;
    public static final int ccsB1104 = 2131564426;
    public static final int ccsB1105 = 2131564427;
    public static final int ccsB1106 = 2131564428;
    public static final int ccsB1109 = 2131564429;
    /**
     * In these suffixes the letters A to F sort after the digits. So ccsB110B (2131564430) follows
     * ccsB1109 (2131564429) and comes before ccsB1113 (2131564431).
     */
    public static final int ccsB110B = 2131564430;
    public static final int ccsB1113 = 2131564431;
    public static final int ccsB1114 = 2131564432;
    public static final int ccsB111B = 2131564433;
    public static final int ccsB112B = 2131564434;
    public static final int ccsB1133 = 2131564435;
    public static final int ccsB113B = 2131564436;
    public static final int ccsB1150 = 2131564437;
    public static final int ccsB1151 = 2131564438;
    public static final int ccsB1160 = 2131564439;
    public static final int ccsB1162 = 2131564440;
    public static final int ccsB1165 = 2131564441;
    public static final int ccsB1166 = 2131564442;
    public static final int ccsB1170 = 2131564443;
    public static final int ccsB1171 = 2131564444;
    public static final int ccsB1175 = 2131564445;
    public static final int ccsB1176 = 2131564446;
    public static final int ccsB1183 = 2131564447;
    public static final int ccsB1184 = 2131564448;
    public static final int ccsB1185 = 2131564449;
    public static final int ccsB1186 = 2131564450;
    public static final int ccsB1187 = 2131564451;
    public static final int ccsB1188 = 2131564452;
    public static final int ccsB11A7 = 2131564453;
    public static final int ccsB11D4 = 2131564454;
    public static final int ccsB11D5 = 2131564455;
    public static final int ccsB11D6 = 2131564456;
    public static final int ccsB11D7 = 2131564457;
    public static final int ccsB11D8 = 2131564458;
    /**
     * The names ending in rc form their own run after ccsB11D8. ccsB1301rc is a different name
     * from any plain ccsB code and has its own value, 2131564459.
     */
    public static final int ccsB1301rc = 2131564459;
    public static final int ccsB1302rc = 2131564460;
    public static final int ccsB1303rc = 2131564461;
    public static final int ccsB1304rc = 2131564462;
    public static final int ccsB1305rc = 2131564463;
    public static final int ccsB1306rc = 2131564464;
    public static final int ccsB1311rc = 2131564465;
    public static final int ccsB1312rc = 2131564466;
    public static final int ccsB1313rc = 2131564467;
    public static final int ccsB1314rc = 2131564468;
    public static final int ccsB1315rc = 2131564469;
    public static final int ccsB1316rc = 2131564470;
    public static final int ccsB1317rc = 2131564471;
    public static final int ccsB1318rc = 2131564472;
    public static final int ccsB1319rc = 2131564473;
    public static final int ccsB131Arc = 2131564474;
    public static final int ccsB131Brc = 2131564475;
    public static final int ccsB131Crc = 2131564476;
    public static final int ccsB131Drc = 2131564477;
    public static final int ccsB131Erc = 2131564478;
    public static final int ccsB131Frc = 2131564479;
    public static final int ccsB1320rc = 2131564480;
    public static final int ccsB1321rc = 2131564481;
    public static final int ccsB1322rc = 2131564482;
    public static final int ccsB1323rc = 2131564483;
    public static final int ccsB1324rc = 2131564484;
    public static final int ccsB1325rc = 2131564485;
    public static final int ccsB1326rc = 2131564486;
    public static final int ccsB1327rc = 2131564487;
    public static final int ccsB1328rc = 2131564488;
    public static final int ccsB1329rc = 2131564489;
    public static final int ccsB1330rc = 2131564490;
    public static final int ccsB1331rc = 2131564491;
    public static final int ccsB1332rc = 2131564492;
    public static final int ccsB1333rc = 2131564493;
    public static final int ccsB1334rc = 2131564494;
    public static final int ccsB1335rc = 2131564495;
    public static final int ccsB1336rc = 2131564496;
    public static final int ccs_air_distributor_flap = 2131564497;
    public static final int ccs_air_flap = 2131564498;
    public static final int ccs_blower_speed_levell = 2131564499;
    public static final int ccs_cond_compressor = 2131564500;
    public static final int ccs_fan_speed_mode = 2131564501;
    public static final int ccs_heater_fan_relay = 2131564502;
    public static final int ccs_heater_fan_voltage = 2131564503;
    public static final int ccs_intake_air_flap = 2131564504;
    public static final int ccs_mbp_mode = 2131564505;
    public static final int ccs_mmp_down = 2131564506;
    public static final int ccs_mmp_mode = 2131564507;
    public static final int ccs_mmp_stop = 2131564508;
    public static final int ccs_mmp_up = 2131564509;
    public static final int ccs_motogear_position = 2131564510;
    public static final int ccs_motogear_position_r = 2131564511;
    public static final int ccs_motor_dtvs = 2131564512;
    public static final int ccs_recirculation_mode = 2131564513;
    public static final int ccsve_im_01 = 2131564514;
    public static final int ccsve_im_03 = 2131564515;
    public static final int ccsve_im_04 = 2131564516;
    public static final int ccsve_im_17 = 2131564517;
    /**
     * Ordering goes by the first character that differs. ccsve_im_1C (2131564518) comes after
     * ccsve_im_17 because C sorts after 7. It comes before ccsve_im_21 because 1 sorts before 2.
     */
    public static final int ccsve_im_1C = 2131564518;
    public static final int ccsve_im_21 = 2131564519;
    public static final int ccsve_im_22 = 2131564520;
    public static final int ccsve_im_23 = 2131564521;
    public static final int ccsve_im_24 = 2131564522;
    public static final int ccsve_im_25 = 2131564523;
    public static final int ccsve_im_26 = 2131564524;
    public static final int ccsve_im_27 = 2131564525;
    public static final int ccsve_im_28 = 2131564526;
    public static final int ccsve_im_29 = 2131564527;
    public static final int ccsve_im_2A = 2131564528;
    public static final int cfg_no_saved = 2131564529;
    public static final int cfg_saved = 2131564530;
    public static final int chanal_ignition_1 = 2131564531;
    public static final int chanal_ignition_2 = 2131564532;
    public static final int chanal_ignition_3 = 2131564533;
    public static final int chanal_ignition_4 = 2131564534;
    public static final int chanal_ignition_5 = 2131564535;
    public static final int chanal_ignition_6 = 2131564536;
    public static final int chanal_ignition_7 = 2131564537;
    public static final int chanal_ignition_8 = 2131564538;
    public static final int check_computer = 2131564539;
    public static final int choose_all = 2131564540;
    public static final int choose_select = 2131564541;
    public static final int clean = 2131564542;
    public static final int clicked = 2131564543;
    /**
     * clos_im, close_im and im_close are three separate fields with three separate values
     * (2131564544, 2131564545 and 2131564821). Code that reads one of them does not get the number
     * of another.
     */
    public static final int clos_im = 2131564544;
    public static final int close_im = 2131564545;
    public static final int closed = 2131564546;
    public static final int code_error = 2131564547;
    public static final int codesACP = 2131564548;
    public static final int codesACPCNG = 2131564549;
    public static final int condition = 2131564550;
    public static final int conditioner_compressor_relay = 2131564551;
    public static final int conditioner_relay = 2131564552;
    public static final int conditioning_compressor = 2131564553;
    public static final int confidential = 2131564554;
    public static final int connect_failed = 2131564555;
    public static final int connect_lost = 2131564556;
    public static final int connected_to = 2131564557;
    public static final int consider = 2131564558;
    public static final int control_cvt1 = 2131564559;
    public static final int copy_email = 2131564560;
    public static final int copy_expense = 2131564561;
    public static final int copy_from_request = 2131564562;
    public static final int copy_to_buffer = 2131564563;
    public static final int correction_co = 2131564564;
    public static final int correction_co_xx = 2131564565;
    public static final int correction_factor_co = 2131564566;
    public static final int correction_uoz = 2131564567;
    public static final int current_app = 2131564568;
    public static final int days = 2131564569;
    public static final int delete_select = 2131564570;
    public static final int delta_input = 2131564571;
    public static final int demo_ecu = 2131564572;
    public static final int demo_help_body = 2131564573;
    public static final int desired_position_controller_XX = 2131564574;
    public static final int desired_revs_xx = 2131564575;
    public static final int detect_mikas = 2131564576;
    public static final int detect_mikas_error = 2131564577;
    public static final int detect_none = 2131564578;
    public static final int detect_null = 2131564579;
    public static final int detected = 2131564580;
    /**
     * detected and detected0 differ only by the trailing digit and hold neighbouring values,
     * 2131564580 and 2131564581. Using one in place of the other still compiles and yields the
     * other id.
     */
    public static final int detected0 = 2131564581;
    public static final int detonation = 2131564582;
    public static final int diag_not_performed = 2131564583;
    public static final int disconnect = 2131564584;
    public static final int disconnect_computer = 2131564585;
    public static final int disconnected = 2131564586;
    public static final int done = 2131564587;
    /**
     * done, done_0 and done_im are three separate fields (2131564587 to 2131564589). The
     * underscore suffixes sort right after the bare name.
     */
    public static final int done_0 = 2131564588;
    public static final int done_im = 2131564589;
    public static final int down_im = 2131564590;
    public static final int download = 2131564591;
    public static final int download_ecus = 2131564592;
    public static final int download_ecus_db = 2131564593;
    public static final int download_error = 2131564594;
    public static final int download_inetdb = 2131564595;
    public static final int download_ok = 2131564596;
    public static final int drives_throttle = 2131564597;
    public static final int ebu_autodetect = 2131564598;
    public static final int ebu_select = 2131564599;
    public static final int ebu_selected = 2131564600;
    public static final int economical_mode = 2131564601;
    public static final int ecu_in_developing = 2131564602;
    public static final int editTolerances = 2131564603;
    public static final int edit_select = 2131564604;
    public static final int elect_pack = 2131564605;
    public static final int electric_pump_relay = 2131564606;
    public static final int elm327 = 2131564607;
    public static final int ems = 2131564608;
    public static final int engine_full_load = 2131564609;
    public static final int engine_idling = 2131564610;
    public static final int engine_over_indicator = 2131564611;
    public static final int engine_partial_load = 2131564612;
    public static final int engine_start = 2131564613;
    public static final int engine_stop = 2131564614;
    public static final int eps = 2131564615;
    public static final int epsC1000 = 2131564616;
    public static final int epsC1011 = 2131564617;
    public static final int epsC1012 = 2131564618;
    public static final int epsC1013 = 2131564619;
    public static final int epsC1014 = 2131564620;
    public static final int epsC1021 = 2131564621;
    public static final int epsC1022 = 2131564622;
    public static final int epsC1023 = 2131564623;
    public static final int epsC1024 = 2131564624;
    public static final int epsC1025 = 2131564625;
    public static final int epsC1026 = 2131564626;
    public static final int epsC1031 = 2131564627;
    public static final int epsC1032 = 2131564628;
    public static final int epsC1033 = 2131564629;
    public static final int epsC1041 = 2131564630;
    public static final int epsC1042 = 2131564631;
    public static final int epsC1043 = 2131564632;
    public static final int epsC1044 = 2131564633;
    public static final int epsC1045 = 2131564634;
    public static final int epsC1050 = 2131564635;
    public static final int epsC1051 = 2131564636;
    public static final int epsC1052 = 2131564637;
    public static final int epsC1053 = 2131564638;
    public static final int epsC1055 = 2131564639;
    public static final int epsC1056 = 2131564640;
    public static final int epsC1057 = 2131564641;
    public static final int epsC1058 = 2131564642;
    public static final int epsC1059 = 2131564643;
    public static final int epsC1060 = 2131564644;
    public static final int epsC1061 = 2131564645;
    public static final int epsC1070 = 2131564646;
    /**
     * Each plain epsC10xx field is followed at once by its ag variant, because a longer name with
     * the same start sorts directly after the shorter one. For example, epsC1070 = 2131564646 and
     * epsC1070ag = 2131564647.
     */
    public static final int epsC1070ag = 2131564647;
    public static final int epsC1071 = 2131564648;
    public static final int epsC1071ag = 2131564649;
    public static final int epsC1072 = 2131564650;
    public static final int epsC1072ag = 2131564651;
    public static final int epsC1073 = 2131564652;
    public static final int epsC1073ag = 2131564653;
    public static final int epsC1074 = 2131564654;
    public static final int epsC1074ag = 2131564655;
    public static final int epsC1075 = 2131564656;
    public static final int epsC1075ag = 2131564657;
    public static final int epsC1076 = 2131564658;
    public static final int epsC1076ag = 2131564659;
    public static final int epsC1077 = 2131564660;
    public static final int epsC1077ag = 2131564661;
    public static final int epsC1078 = 2131564662;
    public static final int epsC1078ag = 2131564663;
    public static final int epsC1079 = 2131564664;
    public static final int epsC1079ag = 2131564665;
    public static final int epsC1080 = 2131564666;
    public static final int epsC1080ag = 2131564667;
    /**
     * From epsC1121ag on, the ag names have no plain partner in the list, so the alternation above
     * stops here.
     */
    public static final int epsC1121ag = 2131564668;
    public static final int epsC1122ag = 2131564669;
    public static final int epsC1123ag = 2131564670;
    public static final int epsC1604v = 2131564671;
    public static final int epsC1606v = 2131564672;
    public static final int epsC1608v = 2131564673;
    public static final int epsC1614v = 2131564674;
    public static final int epsC1621md = 2131564675;
    public static final int epsC1622md = 2131564676;
    public static final int epsC1631md = 2131564677;
    public static final int epsC1632md = 2131564678;
    public static final int epsC1633md = 2131564679;
    public static final int epsC1634md = 2131564680;
    public static final int epsC1641md = 2131564681;
    public static final int epsC1642md = 2131564682;
    public static final int epsC1643md = 2131564683;
    public static final int epsC1645md = 2131564684;
    public static final int epsC1652md = 2131564685;
    public static final int epsC1653md = 2131564686;
    public static final int epsC1654md = 2131564687;
    public static final int epsC1655md = 2131564688;
    /**
     * The epsU names come after all epsC names because U sorts after C, regardless of the digits
     * that follow. epsC1655md = 2131564688 is directly followed by epsU0100v = 2131564689.
     */
    public static final int epsU0100v = 2131564689;
    public static final int epsU0129v = 2131564690;
    public static final int epsU0243v = 2131564691;
    public static final int epsU0418v = 2131564692;
    public static final int epsU1000v = 2131564693;
    public static final int epsU1001v = 2131564694;
    public static final int epsU1200v = 2131564695;
    public static final int epsU122Bv = 2131564696;
    public static final int epsU122Cv = 2131564697;
    public static final int epsU3003v = 2131564698;
    public static final int equipment = 2131564699;
    public static final int err_warn_active = 2131564700;
    public static final int err_warn_not_food = 2131564701;
    public static final int error_can = 2131564702;
    public static final int error_current = 2131564703;
    public static final int error_elm = 2131564704;
    public static final int error_get_error = 2131564705;
    public static final int error_im = 2131564706;
    public static final int error_ims = 2131564707;
    public static final int error_ok = 2131564708;
    public static final int error_param = 2131564709;
    public static final int error_reset = 2131564710;
    public static final int error_reset_adapt = 2131564711;
    public static final int error_saved = 2131564712;
    public static final int errors = 2131564713;
    public static final int europe = 2131564714;
    public static final int exit = 2131564715;
    public static final int exit_not_restart = 2131564716;
    public static final int factory_mode = 2131564717;
    public static final int failure = 2131564718;
    public static final int fan_relay = 2131564719;
    public static final int fan_relay_1 = 2131564720;
    public static final int fan_relay_2 = 2131564721;
    public static final int fill_status_bad = 2131564722;
    public static final int fill_status_delivery = 2131564723;
    public static final int fill_status_minus = 2131564724;
    public static final int fill_status_no = 2131564725;
    public static final int fill_status_ok = 2131564726;
    public static final int first_start = 2131564727;
    public static final int fl_inlet_valve = 2131564728;
    public static final int fl_outlet_valve = 2131564729;
    public static final int flashing_mode = 2131564730;
    public static final int font_size_large = 2131564731;
    public static final int font_size_normal = 2131564732;
    public static final int forbidden = 2131564733;
    public static final int foreground_text = 2131564734;
    public static final int foreground_title = 2131564735;
    public static final int fr_inlet_valve = 2131564736;
    public static final int fr_outlet_valve = 2131564737;
    public static final int fuel_bi_cng = 2131564738;
    public static final int fuel_bi_electric = 2131564739;
    public static final int fuel_bi_ethanol = 2131564740;
    public static final int fuel_bi_gasoline = 2131564741;
    public static final int fuel_bi_lpg = 2131564742;
    public static final int fuel_bi_methanol = 2131564743;
    public static final int fuel_bi_propane = 2131564744;
    public static final int fuel_cng = 2131564745;
    public static final int fuel_diesel = 2131564746;
    public static final int fuel_electric = 2131564747;
    public static final int fuel_ethanol = 2131564748;
    public static final int fuel_feed = 2131564749;
    public static final int fuel_feed_1 = 2131564750;
    public static final int fuel_feed_2 = 2131564751;
    public static final int fuel_feed_a1 = 2131564752;
    public static final int fuel_feed_a2 = 2131564753;
    public static final int fuel_gas = 2131564754;
    public static final int fuel_gas_electric = 2131564755;
    public static final int fuel_help = 2131564756;
    public static final int fuel_hy_diesel = 2131564757;
    public static final int fuel_hy_electric = 2131564758;
    public static final int fuel_hy_ethanol = 2131564759;
    public static final int fuel_hy_mixed = 2131564760;
    public static final int fuel_hy_petrol = 2131564761;
    public static final int fuel_hy_regenerative = 2131564762;
    public static final int fuel_lpg = 2131564763;
    public static final int fuel_methanol = 2131564764;
    public static final int fuel_mix = 2131564765;
    public static final int fuel_petrol = 2131564766;
    public static final int fuel_propane = 2131564767;
    public static final int fuel_pump_relay = 2131564768;
    public static final int fuel_reset_ok = 2131564769;
    public static final int full_throttle = 2131564770;
    public static final int fun_not_allowed = 2131564771;
    public static final int fun_works = 2131564772;
    public static final int gas_injector_1 = 2131564773;
    public static final int gas_injector_2 = 2131564774;
    public static final int gas_injector_3 = 2131564775;
    public static final int gas_injector_4 = 2131564776;
    public static final int gasoline_switching = 2131564777;
    public static final int gaz = 2131564778;
    public static final int gazel = 2131564779;
    public static final int getError = 2131564780;
    public static final int heater_absorber_relay = 2131564781;
    public static final int heater_lz1 = 2131564782;
    public static final int heater_lz2 = 2131564783;
    public static final int heater_o_1 = 2131564784;
    public static final int heater_o_2 = 2131564785;
    public static final int heater_tube = 2131564786;
    public static final int help_app = 2131564787;
    public static final int help_options = 2131564788;
    public static final int help_options_off = 2131564789;
    public static final int high_power = 2131564790;
    public static final int high_pressure = 2131564791;
    public static final int high_speed_fan_relay = 2131564792;
    public static final int honest_fault = 2131564793;
    public static final int hours = 2131564794;
    public static final int id_device = 2131564795;
    public static final int idle_speed_control_valve = 2131564796;
    public static final int idling = 2131564797;
    public static final int ignition = 2131564798;
    /**
     * The near-identical ignition names are separate fields. ignition14 (2131564799) and
     * ignition1_4 (2131564800) differ by one, and ignition23 and ignition2_3 likewise. The digit
     * form sorts first because digits come before the underscore.
     */
    public static final int ignition14 = 2131564799;
    public static final int ignition1_4 = 2131564800;
    public static final int ignition1cyl = 2131564801;
    public static final int ignition2 = 2131564802;
    public static final int ignition23 = 2131564803;
    public static final int ignition2_3 = 2131564804;
    public static final int ignition2cyl = 2131564805;
    public static final int ignition3cyl = 2131564806;
    public static final int ignition4 = 2131564807;
    public static final int ignition4cyl = 2131564808;
    public static final int ignition_coil_1 = 2131564809;
    public static final int ignition_coil_13 = 2131564810;
    public static final int ignition_coil_14 = 2131564811;
    public static final int ignition_coil_2 = 2131564812;
    public static final int ignition_coil_23 = 2131564813;
    public static final int ignition_coil_24 = 2131564814;
    public static final int ignition_coil_3 = 2131564815;
    public static final int ignition_coil_4 = 2131564816;
    public static final int ignition_is_on = 2131564817;
    public static final int ignition_re_on = 2131564818;
    public static final int ignition_timing = 2131564819;
    public static final int ignores = 2131564820;
    public static final int im_close = 2131564821;
    public static final int im_disabled = 2131564822;
    public static final int im_disconnect = 2131564823;
    public static final int im_enabled = 2131564824;
    public static final int im_off = 2131564825;
    public static final int im_on = 2131564826;
    public static final int im_pcu = 2131564827;
    public static final int im_remain = 2131564828;
    public static final int im_start = 2131564829;
    public static final int im_test_start = 2131564830;
    public static final int im_test_stop = 2131564831;
    public static final int im_up_to = 2131564832;
    /**
     * in_active, inactive and inactively are three separate fields (2131564833 to 2131564835).
     * None of them stands in for another.
     */
    public static final int in_active = 2131564833;
    public static final int inactive = 2131564834;
    public static final int inactively = 2131564835;
    public static final int indefined = 2131564836;
    public static final int inet_continue = 2131564837;
    public static final int inet_ecu = 2131564838;
    /**
     * The info_ numbers follow text order, not numeric order, so a value cannot be worked out from
     * its suffix. info_1 = 2131564839, info_10 = 2131564840 and info_100 = 2131564841. info_11
     * comes only at 2131564851, after info_109.
     */
    public static final int info_1 = 2131564839;
    public static final int info_10 = 2131564840;
    public static final int info_100 = 2131564841;
    public static final int info_101 = 2131564842;
    public static final int info_102 = 2131564843;
    public static final int info_103 = 2131564844;
    public static final int info_104 = 2131564845;
    public static final int info_105 = 2131564846;
    public static final int info_106 = 2131564847;
    public static final int info_107 = 2131564848;
    public static final int info_108 = 2131564849;
    public static final int info_109 = 2131564850;
    public static final int info_11 = 2131564851;
    public static final int info_110 = 2131564852;
    public static final int info_111 = 2131564853;
    public static final int info_112 = 2131564854;
    public static final int info_113 = 2131564855;
    public static final int info_114 = 2131564856;
    public static final int info_115 = 2131564857;
    public static final int info_116 = 2131564858;
    public static final int info_117 = 2131564859;
    public static final int info_118 = 2131564860;
    public static final int info_119 = 2131564861;
    /**
     * info_12 (2131564862) follows info_119, in the same way that info_11 follows info_109. Each
     * new leading pair of digits starts after the whole three-digit run before it.
     */
    public static final int info_12 = 2131564862;
    public static final int info_120 = 2131564863;
    public static final int info_121 = 2131564864;
    public static final int info_122 = 2131564865;
    public static final int info_123 = 2131564866;
    public static final int info_124 = 2131564867;
    public static final int info_125 = 2131564868;
    public static final int info_126 = 2131564869;
    public static final int info_127 = 2131564870;
    public static final int info_128 = 2131564871;
    public static final int info_129 = 2131564872;
    public static final int info_13 = 2131564873;
    public static final int info_130 = 2131564874;
    public static final int info_131 = 2131564875;
    public static final int info_132 = 2131564876;
    public static final int info_133 = 2131564877;
    public static final int info_134 = 2131564878;
    public static final int info_135 = 2131564879;
    public static final int info_136 = 2131564880;
    public static final int info_137 = 2131564881;
    public static final int info_138 = 2131564882;
    public static final int info_139 = 2131564883;
    public static final int info_14 = 2131564884;
    public static final int info_140 = 2131564885;
    public static final int info_141 = 2131564886;
    public static final int info_142 = 2131564887;
    public static final int info_143 = 2131564888;
    public static final int info_144 = 2131564889;
    public static final int info_145 = 2131564890;
    public static final int info_146 = 2131564891;
    public static final int info_147 = 2131564892;
    public static final int info_148 = 2131564893;
    public static final int info_149 = 2131564894;
    public static final int info_15 = 2131564895;
    public static final int info_150 = 2131564896;
    public static final int info_151 = 2131564897;
    public static final int info_152 = 2131564898;
    public static final int info_153 = 2131564899;
    public static final int info_154 = 2131564900;
    /**
     * info_155 holds the highest value in the list, 2131564901. A field that sorts after info_155
     * would take 2131564902 and onward without disturbing any earlier value. A field that sorts
     * before it shifts info_155 and everything between.
     */
    public static final int info_155 = 2131564901;
}
