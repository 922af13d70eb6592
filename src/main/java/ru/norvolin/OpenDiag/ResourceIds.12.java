package ru.norvolin.OpenDiag;

// Integer resource identifiers.
public final class ResourceIds {  
  /**
   * Entries are sorted by comparing names character by character, and each value is exactly one
   * more than the line above. The values run from 2131564902 here to 2131565426 at param_1245.
   * Digits in names therefore sort as text, not as numbers.
   */
  public static final int info_156=2131564902;  
  /**
   * Each field is a static final int with a constant initializer, so javac copies the number into
   * every class that reads it. These names can also serve as switch case labels. A changed value
   * reaches a caller only after that caller is recompiled.
   */
  public static final int info_157=2131564903;  
  public static final int info_16=2131564904;  
  public static final int info_17=2131564905;  
  public static final int info_18=2131564906;  
  public static final int info_19=2131564907;  
  /**
   * Text order puts info_2 after info_19 and before info_20, so info_2 is 2131564908, one above
   * info_19 and one below info_20. No id can be worked out from the numeric suffix of its name.
   */
  public static final int info_2=2131564908;  
  public static final int info_20=2131564909;  
  public static final int info_21=2131564910;  
  public static final int info_22=2131564911;  
  public static final int info_23=2131564912;  
  public static final int info_24=2131564913;  
  public static final int info_25=2131564914;  
  public static final int info_26=2131564915;  
  public static final int info_27=2131564916;  
  public static final int info_28=2131564917;  
  public static final int info_29=2131564918;  
  public static final int info_3=2131564919;  
  public static final int info_30=2131564920;  
  public static final int info_31=2131564921;  
  public static final int info_32=2131564922;  
  public static final int info_33=2131564923;  
  public static final int info_34=2131564924;  
  public static final int info_35=2131564925;  
  public static final int info_36=2131564926;  
  public static final int info_37=2131564927;  
  public static final int info_38=2131564928;  
  public static final int info_39=2131564929;  
  public static final int info_4=2131564930;  
  public static final int info_40=2131564931;  
  public static final int info_41=2131564932;  
  public static final int info_42=2131564933;  
  public static final int info_43=2131564934;  
  public static final int info_44=2131564935;  
  public static final int info_45=2131564936;  
  public static final int info_46=2131564937;  
  public static final int info_47=2131564938;  
  public static final int info_48=2131564939;  
  public static final int info_49=2131564940;  
  public static final int info_5=2131564941;  
  public static final int info_50=2131564942;  
  public static final int info_51=2131564943;  
  public static final int info_52=2131564944;  
  public static final int info_53=2131564945;  
  public static final int info_54=2131564946;  
  public static final int info_55=2131564947;  
  public static final int info_56=2131564948;  
  public static final int info_57=2131564949;  
  public static final int info_58=2131564950;  
  public static final int info_59=2131564951;  
  public static final int info_6=2131564952;  
  public static final int info_60=2131564953;  
  public static final int info_61=2131564954;  
  public static final int info_62=2131564955;  
  public static final int info_63=2131564956;  
  public static final int info_64=2131564957;  
  public static final int info_65=2131564958;  
  public static final int info_66=2131564959;  
  public static final int info_67=2131564960;  
  public static final int info_68=2131564961;  
  public static final int info_69=2131564962;  
  public static final int info_7=2131564963;  
  public static final int info_70=2131564964;  
  public static final int info_71=2131564965;  
  public static final int info_72=2131564966;  
  public static final int info_73=2131564967;  
  public static final int info_74=2131564968;  
  public static final int info_75=2131564969;  
  public static final int info_76=2131564970;  
  public static final int info_77=2131564971;  
  public static final int info_78=2131564972;  
  public static final int info_79=2131564973;  
  public static final int info_8=2131564974;  
  public static final int info_80=2131564975;  
  public static final int info_81=2131564976;  
  public static final int info_82=2131564977;  
  public static final int info_83=2131564978;  
  public static final int info_84=2131564979;  
  public static final int info_85=2131564980;  
  public static final int info_86=2131564981;  
  public static final int info_87=2131564982;  
  public static final int info_88=2131564983;  
  public static final int info_89=2131564984;  
  public static final int info_9=2131564985;  
  public static final int info_90=2131564986;  
  public static final int info_91=2131564987;  
  public static final int info_92=2131564988;  
  public static final int info_93=2131564989;  
  public static final int info_94=2131564990;  
  public static final int info_95=2131564991;  
  public static final int info_96=2131564992;  
  public static final int info_97=2131564993;  
  public static final int info_98=2131564994;  
  public static final int info_99=2131564995;  
  /**
   * inform follows info_99 because '_' has a lower character code than 'r'. The count carries
   * straight on from 2131564995 to 2131564996.
   */
  public static final int inform=2131564996;  
  /**
   * inhibitedDiagNO comes before inhibitedDiagOK only because 'N' precedes 'O'. They are two
   * separate ids, one apart, and code must not treat them as interchangeable.
   */
  public static final int inhibitedDiagNO=2131564997;  
  public static final int inhibitedDiagOK=2131564998;  
  public static final int init_bus=2131564999;  
  public static final int init_elm=2131565000;  
  public static final int initialization_ecu=2131565001;  
  public static final int intake_manifold_valve=2131565002;  
  public static final int interface_connect=2131565003;  
  public static final int interface_disconnect=2131565004;  
  public static final int intermediate=2131565005;  
  public static final int intermediate_state=2131565006;  
  public static final int invalid=2131565007;  
  public static final int ip_address=2131565008;  
  public static final int ip_port_edit=2131565009;  
  /**
   * isAvailable sorts before is_activated because uppercase letters have lower codes than '_'. The
   * same rule puts notAvailable and notConfigured before not_activated, and offOn before
   * off_valve_relay.
   */
  public static final int isAvailable=2131565010;  
  public static final int is_activated=2131565011;  
  public static final int is_active=2131565012;  
  public static final int is_update_app=2131565013;  
  public static final int key_id_error=2131565014;  
  public static final int key_reg_error=2131565015;  
  public static final int keychain=2131565016;  
  public static final int kk_is_enabled=2131565017;  
  public static final int lang=2131565018;  
  public static final int larger=2131565019;  
  public static final int larger_im=2131565020;  
  public static final int less=2131565021;  
  public static final int less_im=2131565022;  
  public static final int lever_lock_solenoid=2131565023;  
  public static final int load_stroke=2131565024;  
  public static final int locked=2131565025;  
  public static final int log_analiz_off=2131565026;  
  public static final int log_analiz_on=2131565027;  
  public static final int long_not_answer=2131565028;  
  public static final int lost_connect=2131565029;  
  public static final int low_speed_fan_relay=2131565030;  
  public static final int lower_power=2131565031;  
  public static final int lower_pressure=2131565032;  
  public static final int lux_mode=2131565033;  
  public static final int m_angle_rdv=2131565034;  
  public static final int m_conditioner=2131565035;  
  public static final int m_epxx=2131565036;  
  public static final int m_fan=2131565037;  
  public static final int m_fuel_pump=2131565038;  
  public static final int m_l_regulator=2131565039;  
  public static final int m_mil_will=2131565040;  
  public static final int m_nuzzles_1=2131565041;  
  public static final int m_nuzzles_2=2131565042;  
  public static final int m_nuzzles_3=2131565043;  
  public static final int m_nuzzles_4=2131565044;  
  public static final int m_nuzzles_5=2131565045;  
  public static final int m_nuzzles_6=2131565046;  
  public static final int m_nuzzles_7=2131565047;  
  public static final int m_nuzzles_8=2131565048;  
  public static final int m_rcod=2131565049;  
  public static final int m_rcok=2131565050;  
  public static final int m_regulator_detonation=2131565051;  
  public static final int m_set_pos_adsorber=2131565052;  
  public static final int m_set_position_egr=2131565053;  
  public static final int m_tset_frequency_xx=2131565054;  
  public static final int m_uoz=2131565055;  
  public static final int m_uoz_1=2131565056;  
  public static final int m_uoz_2=2131565057;  
  public static final int m_uoz_3=2131565058;  
  public static final int m_uoz_4=2131565059;  
  public static final int m_uoz_5=2131565060;  
  public static final int m_uoz_6=2131565061;  
  public static final int m_uoz_7=2131565062;  
  public static final int m_uoz_8=2131565063;  
  public static final int m_uoz_correct=2131565064;  
  public static final int m_uoz_octan=2131565065;  
  public static final int malfunction=2131565066;  
  public static final int man_select=2131565067;  
  public static final int manual=2131565068;  
  public static final int manual_error=2131565069;  
  public static final int manual_mode=2131565070;  
  /**
   * max, min and mins are identifiers like every other entry, not bounds. 2131565071 carries no
   * limit value.
   */
  public static final int max=2131565071;  
  /**
   * max_thread_priority is likewise an id, 2131565072, not a priority number to hand to
   * Thread.setPriority.
   */
  public static final int max_thread_priority=2131565072;  
  public static final int menu_download=2131565073;  
  public static final int menu_setting=2131565074;  
  /**
   * mil_will and m_mil_will (2131565040) are distinct ids, and each name maps to its own number.
   */
  public static final int mil_will=2131565075;  
  public static final int min=2131565076;  
  public static final int mins=2131565077;  
  public static final int misfire=2131565078;  
  public static final int mode_1=2131565079;  
  public static final int mode_2=2131565080;  
  public static final int momentary_motor=2131565081;  
  public static final int multiplex=2131565082;  
  public static final int my_choice_name=2131565083;  
  public static final int new_app=2131565084;  
  public static final int no_activated=2131565085;  
  public static final int no_connect_ecu=2131565086;  
  public static final int no_description=2131565087;  
  public static final int no_error=2131565088;  
  public static final int no_errors=2131565089;  
  public static final int no_selected=2131565090;  
  public static final int no_serious_bugs=2131565091;  
  public static final int no_specified=2131565092;  
  public static final int none_found=2131565093;  
  public static final int none_paired=2131565094;  
  public static final int none_select=2131565095;  
  public static final int norm_mode=2131565096;  
  public static final int normal_mode=2131565097;  
  /**
   * notAvailable, not_avail and not_available hold three different values: 2131565098, 2131565101
   * and 2131565102. Code that compares against one of them does not match the others.
   */
  public static final int notAvailable=2131565098;  
  public static final int notConfigured=2131565099;  
  public static final int not_activated=2131565100;  
  public static final int not_avail=2131565101;  
  public static final int not_available=2131565102;  
  public static final int not_calibrated=2131565103;  
  public static final int not_clipboard=2131565104;  
  public static final int not_connected=2131565105;  
  public static final int not_detect=2131565106;  
  /**
   * not_detect, not_detected and not_detects are also distinct, taking 2131565106 to 2131565108 in
   * that order.
   */
  public static final int not_detected=2131565107;  
  public static final int not_detects=2131565108;  
  /**
   * not_done, not_done_0 and not_done_im are three separate ids in a row, 2131565109 to
   * 2131565111.
   */
  public static final int not_done=2131565109;  
  public static final int not_done_0=2131565110;  
  public static final int not_done_im=2131565111;  
  public static final int not_found=2131565112;  
  public static final int not_guaranteed=2131565113;  
  public static final int not_saved=2131565114;  
  public static final int not_specified=2131565115;  
  public static final int not_supported=2131565116;  
  public static final int not_update=2131565117;  
  public static final int not_use=2131565118;  
  public static final int not_used=2131565119;  
  public static final int not_working=2131565120;  
  /**
   * nuzzle_1 sorts ahead of nuzzle_1c1 because a name comes before any longer name that begins
   * with it. The nuzzle_ entries and the m_nuzzles_ entries are separate sets of ids.
   */
  public static final int nuzzle_1=2131565121;  
  public static final int nuzzle_1c1=2131565122;  
  public static final int nuzzle_2=2131565123;  
  public static final int nuzzle_2c3=2131565124;  
  public static final int nuzzle_3=2131565125;  
  public static final int nuzzle_3c4=2131565126;  
  public static final int nuzzle_4=2131565127;  
  public static final int nuzzle_4c2=2131565128;  
  public static final int nuzzle_5=2131565129;  
  public static final int nuzzle_6=2131565130;  
  public static final int nuzzle_7=2131565131;  
  public static final int nuzzle_8=2131565132;  
  public static final int nuzzles=2131565133;  
  public static final int obd=2131565134;  
  public static final int obd_monitor=2131565135;  
  public static final int obd_not_params=2131565136;  
  public static final int obd_params=2131565137;  
  public static final int octane_corrector=2131565138;  
  public static final int offOn=2131565139;  
  public static final int off_valve_relay=2131565140;  
  public static final int onOff=2131565141;  
  public static final int only_usb_adapter=2131565142;  
  public static final int open=2131565143;  
  public static final int open_im=2131565144;  
  public static final int open_throttle=2131565145;  
  public static final int option_1=2131565146;  
  public static final int option_2=2131565147;  
  public static final int options_setting=2131565148;  
  public static final int overheat_protection=2131565149;  
  public static final int paid_content=2131565150;  
  public static final int paid_content_header=2131565151;  
  /**
   * The param_ entries start at 2131565152 with param_0 and follow the same text order. param_1,
   * param_10, param_100 and param_1000 take 2131565153 to 2131565156.
   */
  public static final int param_0=2131565152;  
  public static final int param_1=2131565153;  
  public static final int param_10=2131565154;  
  public static final int param_100=2131565155;  
  public static final int param_1000=2131565156;  
  public static final int param_1001=2131565157;  
  public static final int param_1002=2131565158;  
  public static final int param_1003=2131565159;  
  public static final int param_1004=2131565160;  
  public static final int param_1005=2131565161;  
  public static final int param_1006=2131565162;  
  public static final int param_1007=2131565163;  
  public static final int param_1008=2131565164;  
  public static final int param_1009=2131565165;  
  public static final int param_101=2131565166;  
  public static final int param_1010=2131565167;  
  public static final int param_1011=2131565168;  
  public static final int param_1012=2131565169;  
  public static final int param_1013=2131565170;  
  public static final int param_1014=2131565171;  
  public static final int param_1015=2131565172;  
  public static final int param_1016=2131565173;  
  public static final int param_1017=2131565174;  
  public static final int param_1018=2131565175;  
  public static final int param_1019=2131565176;  
  public static final int param_102=2131565177;  
  public static final int param_1020=2131565178;  
  public static final int param_1021=2131565179;  
  public static final int param_1022=2131565180;  
  public static final int param_1023=2131565181;  
  public static final int param_1024=2131565182;  
  public static final int param_1025=2131565183;  
  public static final int param_1026=2131565184;  
  public static final int param_1027=2131565185;  
  public static final int param_1028=2131565186;  
  public static final int param_1029=2131565187;  
  public static final int param_103=2131565188;  
  public static final int param_1030=2131565189;  
  public static final int param_1031=2131565190;  
  public static final int param_1032=2131565191;  
  public static final int param_1033=2131565192;  
  public static final int param_1034=2131565193;  
  public static final int param_1035=2131565194;  
  public static final int param_1036=2131565195;  
  public static final int param_1037=2131565196;  
  public static final int param_1038=2131565197;  
  public static final int param_1039=2131565198;  
  public static final int param_104=2131565199;  
  public static final int param_1040=2131565200;  
  public static final int param_1041=2131565201;  
  public static final int param_1042=2131565202;  
  public static final int param_1043=2131565203;  
  public static final int param_1044=2131565204;  
  public static final int param_1045=2131565205;  
  public static final int param_1046=2131565206;  
  public static final int param_1047=2131565207;  
  public static final int param_1048=2131565208;  
  public static final int param_1049=2131565209;  
  public static final int param_105=2131565210;  
  public static final int param_1050=2131565211;  
  public static final int param_1051=2131565212;  
  public static final int param_1052=2131565213;  
  public static final int param_1053=2131565214;  
  public static final int param_1054=2131565215;  
  public static final int param_1055=2131565216;  
  public static final int param_1056=2131565217;  
  public static final int param_1057=2131565218;  
  public static final int param_1058=2131565219;  
  public static final int param_1059=2131565220;  
  public static final int param_106=2131565221;  
  public static final int param_1060=2131565222;  
  public static final int param_1061=2131565223;  
  public static final int param_1062=2131565224;  
  public static final int param_1063=2131565225;  
  public static final int param_1064=2131565226;  
  public static final int param_1065=2131565227;  
  public static final int param_1066=2131565228;  
  public static final int param_1067=2131565229;  
  public static final int param_1068=2131565230;  
  public static final int param_1069=2131565231;  
  /**
   * param_1070 directly follows param_107, at 2131565233 after 2131565232, since the shorter name
   * sorts first.
   */
  public static final int param_107=2131565232;  
  public static final int param_1070=2131565233;  
  public static final int param_1071=2131565234;  
  public static final int param_1072=2131565235;  
  public static final int param_1073=2131565236;  
  public static final int param_1074=2131565237;  
  public static final int param_1075=2131565238;  
  public static final int param_1076=2131565239;  
  public static final int param_1077=2131565240;  
  public static final int param_1078=2131565241;  
  public static final int param_1079=2131565242;  
  public static final int param_1080=2131565243;  
  public static final int param_1081=2131565244;  
  public static final int param_1082=2131565245;  
  public static final int param_1083=2131565246;  
  public static final int param_1084=2131565247;  
  public static final int param_1085=2131565248;  
  public static final int param_1086=2131565249;  
  public static final int param_1087=2131565250;  
  public static final int param_1088=2131565251;  
  public static final int param_1089=2131565252;  
  /**
   * param_109 is 2131565253, directly after param_1089 at 2131565252. Neighbours in text order are
   * one apart, whatever their suffixes say.
   */
  public static final int param_109=2131565253;  
  public static final int param_1090=2131565254;  
  public static final int param_1091=2131565255;  
  public static final int param_1092=2131565256;  
  public static final int param_1093=2131565257;  
  public static final int param_1094=2131565258;  
  public static final int param_1095=2131565259;  
  public static final int param_1096=2131565260;  
  public static final int param_1097=2131565261;  
  public static final int param_1098=2131565262;  
  public static final int param_1099=2131565263;  
  /**
   * param_11 is 2131565264, right after param_1099 at 2131565263. That puts param_10 and param_11
   * 110 apart rather than one.
   */
  public static final int param_11=2131565264;  
  public static final int param_110=2131565265;  
  public static final int param_1100=2131565266;  
  public static final int param_1101=2131565267;  
  public static final int param_1102=2131565268;  
  public static final int param_1103=2131565269;  
  public static final int param_1104=2131565270;  
  public static final int param_1105=2131565271;  
  public static final int param_1106=2131565272;  
  public static final int param_1107=2131565273;  
  public static final int param_1108=2131565274;  
  public static final int param_1109=2131565275;  
  public static final int param_111=2131565276;  
  public static final int param_1110=2131565277;  
  public static final int param_1111=2131565278;  
  public static final int param_1112=2131565279;  
  public static final int param_1113=2131565280;  
  public static final int param_1114=2131565281;  
  public static final int param_1115=2131565282;  
  public static final int param_1116=2131565283;  
  public static final int param_1117=2131565284;  
  public static final int param_1118=2131565285;  
  public static final int param_1119=2131565286;  
  public static final int param_112=2131565287;  
  public static final int param_1120=2131565288;  
  public static final int param_1121=2131565289;  
  public static final int param_1122=2131565290;  
  public static final int param_1123=2131565291;  
  public static final int param_1124=2131565292;  
  public static final int param_1125=2131565293;  
  public static final int param_1126=2131565294;  
  public static final int param_1127=2131565295;  
  public static final int param_1128=2131565296;  
  public static final int param_1129=2131565297;  
  public static final int param_113=2131565298;  
  public static final int param_1130=2131565299;  
  public static final int param_1131=2131565300;  
  public static final int param_1132=2131565301;  
  public static final int param_1133=2131565302;  
  public static final int param_1134=2131565303;  
  public static final int param_1135=2131565304;  
  public static final int param_1136=2131565305;  
  public static final int param_1137=2131565306;  
  public static final int param_1138=2131565307;  
  public static final int param_1139=2131565308;  
  public static final int param_114=2131565309;  
  public static final int param_1140=2131565310;  
  public static final int param_1141=2131565311;  
  public static final int param_1142=2131565312;  
  public static final int param_1143=2131565313;  
  public static final int param_1144=2131565314;  
  public static final int param_1145=2131565315;  
  public static final int param_1146=2131565316;  
  public static final int param_1147=2131565317;  
  public static final int param_1148=2131565318;  
  public static final int param_1149=2131565319;  
  public static final int param_115=2131565320;  
  public static final int param_1150=2131565321;  
  public static final int param_1151=2131565322;  
  public static final int param_1152=2131565323;  
  public static final int param_1153=2131565324;  
  public static final int param_1154=2131565325;  
  public static final int param_1155=2131565326;  
  public static final int param_1156=2131565327;  
  public static final int param_1157=2131565328;  
  public static final int param_1158=2131565329;  
  public static final int param_1159=2131565330;  
  public static final int param_116=2131565331;  
  public static final int param_1160=2131565332;  
  public static final int param_1161=2131565333;  
  public static final int param_1162=2131565334;  
  public static final int param_1163=2131565335;  
  public static final int param_1164=2131565336;  
  public static final int param_1165=2131565337;  
  public static final int param_1166=2131565338;  
  public static final int param_1167=2131565339;  
  public static final int param_1168=2131565340;  
  public static final int param_1169=2131565341;  
  public static final int param_117=2131565342;  
  public static final int param_1170=2131565343;  
  public static final int param_1171=2131565344;  
  public static final int param_1172=2131565345;  
  public static final int param_1173=2131565346;  
  public static final int param_1174=2131565347;  
  public static final int param_1175=2131565348;  
  public static final int param_1176=2131565349;  
  public static final int param_1177=2131565350;  
  public static final int param_1178=2131565351;  
  public static final int param_1179=2131565352;  
  public static final int param_118=2131565353;  
  public static final int param_1180=2131565354;  
  public static final int param_1181=2131565355;  
  public static final int param_1182=2131565356;  
  public static final int param_1183=2131565357;  
  public static final int param_1184=2131565358;  
  public static final int param_1185=2131565359;  
  public static final int param_1186=2131565360;  
  public static final int param_1187=2131565361;  
  public static final int param_1188=2131565362;  
  public static final int param_1189=2131565363;  
  public static final int param_119=2131565364;  
  public static final int param_1190=2131565365;  
  public static final int param_1191=2131565366;  
  public static final int param_1192=2131565367;  
  public static final int param_1193=2131565368;  
  public static final int param_1194=2131565369;  
  public static final int param_1195=2131565370;  
  public static final int param_1196=2131565371;  
  public static final int param_1197=2131565372;  
  public static final int param_1198=2131565373;  
  public static final int param_1199=2131565374;  
  /**
   * param_12 is 2131565375, right after param_1199, which puts param_11 and param_12 111 apart.
   */
  public static final int param_12=2131565375;  
  public static final int param_120=2131565376;  
  public static final int param_1200=2131565377;  
  public static final int param_1201=2131565378;  
  public static final int param_1202=2131565379;  
  public static final int param_1203=2131565380;  
  public static final int param_1204=2131565381;  
  public static final int param_1205=2131565382;  
  public static final int param_1206=2131565383;  
  public static final int param_1207=2131565384;  
  public static final int param_1208=2131565385;  
  public static final int param_1209=2131565386;  
  public static final int param_121=2131565387;  
  public static final int param_1210=2131565388;  
  public static final int param_1211=2131565389;  
  public static final int param_1212=2131565390;  
  public static final int param_1213=2131565391;  
  public static final int param_1214=2131565392;  
  public static final int param_1215=2131565393;  
  public static final int param_1216=2131565394;  
  public static final int param_1217=2131565395;  
  public static final int param_1218=2131565396;  
  public static final int param_1219=2131565397;  
  public static final int param_122=2131565398;  
  public static final int param_1220=2131565399;  
  public static final int param_1221=2131565400;  
  public static final int param_1222=2131565401;  
  public static final int param_1223=2131565402;  
  public static final int param_1224=2131565403;  
  public static final int param_1225=2131565404;  
  public static final int param_1226=2131565405;  
  public static final int param_1227=2131565406;  
  public static final int param_1228=2131565407;  
  public static final int param_1229=2131565408;  
  public static final int param_123=2131565409;  
  public static final int param_1230=2131565410;  
  public static final int param_1231=2131565411;  
  public static final int param_1232=2131565412;  
  public static final int param_1233=2131565413;  
  public static final int param_1234=2131565414;  
  public static final int param_1235=2131565415;  
  public static final int param_1236=2131565416;  
  public static final int param_1237=2131565417;  
  public static final int param_1238=2131565418;  
  public static final int param_1239=2131565419;  
  public static final int param_124=2131565420;  
  public static final int param_1240=2131565421;  
  public static final int param_1241=2131565422;  
  public static final int param_1242=2131565423;  
  public static final int param_1243=2131565424;  
  public static final int param_1244=2131565425;  
  /**
   * This is the highest value in the class. Every value stays below Integer.MAX_VALUE
   * (2147483647), so none of them is negative.
   */
  public static final int param_1245=2131565426;  
}
