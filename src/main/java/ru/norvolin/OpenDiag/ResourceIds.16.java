package ru.norvolin.OpenDiag;

// Resource identifier constants.
public final class ResourceIds {
  /**
   * Every value here is a compile-time constant, so Java copies it into each class that reads it.
   * Changing a number takes effect only in code recompiled against this class.
   */
  public static final int param_702 = 2131567034;
  public static final int param_703 = 2131567035;
  public static final int param_704 = 2131567036;
  public static final int param_705 = 2131567037;
  public static final int param_706 = 2131567038;
  public static final int param_707 = 2131567039;
  public static final int param_708 = 2131567040;
  public static final int param_709 = 2131567041;
  public static final int param_710 = 2131567042;
  public static final int param_711 = 2131567043;
  public static final int param_712 = 2131567044;
  public static final int param_713 = 2131567045;
  public static final int param_714 = 2131567046;
  public static final int param_715 = 2131567047;
  public static final int param_716 = 2131567048;
  public static final int param_717 = 2131567049;
  public static final int param_718 = 2131567050;
  public static final int param_719 = 2131567051;
  /**
   * Fields are ordered by comparing names as text, not by their numeric suffix, so param_72 sorts
   * after param_719. The values follow that order: param_719 is 2131567051, param_72 is 2131567052
   * and param_720 is 2131567053. The suffix number never predicts the value.
   */
  public static final int param_72 = 2131567052;
  public static final int param_720 = 2131567053;
  public static final int param_721 = 2131567054;
  public static final int param_722 = 2131567055;
  public static final int param_723 = 2131567056;
  public static final int param_724 = 2131567057;
  public static final int param_725 = 2131567058;
  public static final int param_726 = 2131567059;
  public static final int param_727 = 2131567060;
  public static final int param_728 = 2131567061;
  public static final int param_729 = 2131567062;
  public static final int param_730 = 2131567063;
  public static final int param_731 = 2131567064;
  public static final int param_732 = 2131567065;
  public static final int param_733 = 2131567066;
  public static final int param_734 = 2131567067;
  public static final int param_735 = 2131567068;
  public static final int param_736 = 2131567069;
  public static final int param_737 = 2131567070;
  public static final int param_738 = 2131567071;
  public static final int param_739 = 2131567072;
  /**
   * param_74 takes the next value after param_739 (2131567072 to 2131567073) because the text
   * order places it there. A value can only be found by its name, never worked out from the
   * digits.
   */
  public static final int param_74 = 2131567073;
  public static final int param_740 = 2131567074;
  public static final int param_741 = 2131567075;
  public static final int param_742 = 2131567076;
  public static final int param_743 = 2131567077;
  public static final int param_744 = 2131567078;
  public static final int param_745 = 2131567079;
  public static final int param_746 = 2131567080;
  public static final int param_747 = 2131567081;
  public static final int param_748 = 2131567082;
  public static final int param_749 = 2131567083;
  public static final int param_750 = 2131567084;
  public static final int param_751 = 2131567085;
  public static final int param_752 = 2131567086;
  public static final int param_753 = 2131567087;
  public static final int param_754 = 2131567088;
  public static final int param_755 = 2131567089;
  public static final int param_756 = 2131567090;
  public static final int param_757 = 2131567091;
  public static final int param_758 = 2131567092;
  public static final int param_759 = 2131567093;
  public static final int param_76 = 2131567094;
  public static final int param_760 = 2131567095;
  public static final int param_761 = 2131567096;
  public static final int param_762 = 2131567097;
  public static final int param_763 = 2131567098;
  public static final int param_764 = 2131567099;
  public static final int param_765 = 2131567100;
  public static final int param_766 = 2131567101;
  public static final int param_767 = 2131567102;
  public static final int param_768 = 2131567103;
  public static final int param_769 = 2131567104;
  public static final int param_77 = 2131567105;
  public static final int param_770 = 2131567106;
  public static final int param_771 = 2131567107;
  public static final int param_772 = 2131567108;
  public static final int param_773 = 2131567109;
  public static final int param_774 = 2131567110;
  public static final int param_775 = 2131567111;
  public static final int param_776 = 2131567112;
  public static final int param_777 = 2131567113;
  public static final int param_778 = 2131567114;
  public static final int param_779 = 2131567115;
  public static final int param_78 = 2131567116;
  public static final int param_780 = 2131567117;
  public static final int param_781 = 2131567118;
  public static final int param_782 = 2131567119;
  public static final int param_783 = 2131567120;
  public static final int param_784 = 2131567121;
  public static final int param_785 = 2131567122;
  public static final int param_786 = 2131567123;
  public static final int param_787 = 2131567124;
  public static final int param_788 = 2131567125;
  public static final int param_789 = 2131567126;
  public static final int param_79 = 2131567127;
  public static final int param_790 = 2131567128;
  public static final int param_791 = 2131567129;
  public static final int param_792 = 2131567130;
  public static final int param_793 = 2131567131;
  public static final int param_794 = 2131567132;
  public static final int param_795 = 2131567133;
  public static final int param_796 = 2131567134;
  public static final int param_797 = 2131567135;
  public static final int param_798 = 2131567136;
  public static final int param_799 = 2131567137;
  /**
   * The single-digit suffix in param_8 still sorts between param_799 and param_80. It sits at
   * 2131567138, one above param_799 and one below param_80.
   */
  public static final int param_8 = 2131567138;
  public static final int param_80 = 2131567139;
  public static final int param_800 = 2131567140;
  public static final int param_801 = 2131567141;
  public static final int param_802 = 2131567142;
  public static final int param_803 = 2131567143;
  public static final int param_804 = 2131567144;
  public static final int param_805 = 2131567145;
  public static final int param_806 = 2131567146;
  public static final int param_807 = 2131567147;
  public static final int param_808 = 2131567148;
  public static final int param_809 = 2131567149;
  public static final int param_81 = 2131567150;
  public static final int param_810 = 2131567151;
  public static final int param_811 = 2131567152;
  public static final int param_812 = 2131567153;
  public static final int param_813 = 2131567154;
  public static final int param_814 = 2131567155;
  public static final int param_815 = 2131567156;
  public static final int param_816 = 2131567157;
  public static final int param_817 = 2131567158;
  public static final int param_818 = 2131567159;
  public static final int param_819 = 2131567160;
  public static final int param_82 = 2131567161;
  public static final int param_820 = 2131567162;
  public static final int param_821 = 2131567163;
  public static final int param_822 = 2131567164;
  public static final int param_823 = 2131567165;
  public static final int param_824 = 2131567166;
  public static final int param_825 = 2131567167;
  public static final int param_826 = 2131567168;
  public static final int param_827 = 2131567169;
  public static final int param_828 = 2131567170;
  public static final int param_829 = 2131567171;
  public static final int param_83 = 2131567172;
  public static final int param_830 = 2131567173;
  public static final int param_831 = 2131567174;
  public static final int param_832 = 2131567175;
  public static final int param_833 = 2131567176;
  public static final int param_834 = 2131567177;
  public static final int param_835 = 2131567178;
  public static final int param_836 = 2131567179;
  public static final int param_837 = 2131567180;
  public static final int param_838 = 2131567181;
  public static final int param_839 = 2131567182;
  public static final int param_84 = 2131567183;
  public static final int param_840 = 2131567184;
  public static final int param_841 = 2131567185;
  public static final int param_842 = 2131567186;
  public static final int param_843 = 2131567187;
  public static final int param_844 = 2131567188;
  public static final int param_845 = 2131567189;
  public static final int param_846 = 2131567190;
  public static final int param_847 = 2131567191;
  public static final int param_848 = 2131567192;
  public static final int param_849 = 2131567193;
  public static final int param_85 = 2131567194;
  public static final int param_850 = 2131567195;
  public static final int param_851 = 2131567196;
  public static final int param_852 = 2131567197;
  public static final int param_853 = 2131567198;
  public static final int param_854 = 2131567199;
  public static final int param_855 = 2131567200;
  public static final int param_856 = 2131567201;
  public static final int param_857 = 2131567202;
  public static final int param_858 = 2131567203;
  public static final int param_859 = 2131567204;
  public static final int param_86 = 2131567205;
  public static final int param_860 = 2131567206;
  public static final int param_861 = 2131567207;
  public static final int param_862 = 2131567208;
  public static final int param_863 = 2131567209;
  public static final int param_864 = 2131567210;
  public static final int param_865 = 2131567211;
  public static final int param_866 = 2131567212;
  public static final int param_867 = 2131567213;
  public static final int param_868 = 2131567214;
  public static final int param_869 = 2131567215;
  public static final int param_87 = 2131567216;
  public static final int param_870 = 2131567217;
  public static final int param_871 = 2131567218;
  public static final int param_872 = 2131567219;
  public static final int param_873 = 2131567220;
  public static final int param_874 = 2131567221;
  public static final int param_875 = 2131567222;
  public static final int param_876 = 2131567223;
  public static final int param_877 = 2131567224;
  public static final int param_878 = 2131567225;
  public static final int param_879 = 2131567226;
  public static final int param_88 = 2131567227;
  public static final int param_880 = 2131567228;
  public static final int param_881 = 2131567229;
  public static final int param_882 = 2131567230;
  public static final int param_883 = 2131567231;
  public static final int param_884 = 2131567232;
  public static final int param_885 = 2131567233;
  public static final int param_886 = 2131567234;
  public static final int param_887 = 2131567235;
  public static final int param_888 = 2131567236;
  public static final int param_889 = 2131567237;
  public static final int param_89 = 2131567238;
  public static final int param_890 = 2131567239;
  public static final int param_891 = 2131567240;
  public static final int param_892 = 2131567241;
  public static final int param_893 = 2131567242;
  public static final int param_894 = 2131567243;
  public static final int param_895 = 2131567244;
  public static final int param_896 = 2131567245;
  public static final int param_897 = 2131567246;
  public static final int param_898 = 2131567247;
  public static final int param_899 = 2131567248;
  /**
   * param_9 follows param_899 and precedes param_90 for the same text-ordering reason, giving
   * 2131567249.
   */
  public static final int param_9 = 2131567249;
  public static final int param_90 = 2131567250;
  public static final int param_900 = 2131567251;
  public static final int param_901 = 2131567252;
  public static final int param_902 = 2131567253;
  public static final int param_903 = 2131567254;
  public static final int param_904 = 2131567255;
  public static final int param_905 = 2131567256;
  public static final int param_906 = 2131567257;
  public static final int param_907 = 2131567258;
  public static final int param_908 = 2131567259;
  public static final int param_909 = 2131567260;
  public static final int param_91 = 2131567261;
  public static final int param_910 = 2131567262;
  public static final int param_911 = 2131567263;
  public static final int param_912 = 2131567264;
  public static final int param_913 = 2131567265;
  public static final int param_914 = 2131567266;
  public static final int param_915 = 2131567267;
  public static final int param_916 = 2131567268;
  public static final int param_917 = 2131567269;
  public static final int param_918 = 2131567270;
  public static final int param_919 = 2131567271;
  public static final int param_92 = 2131567272;
  public static final int param_920 = 2131567273;
  public static final int param_921 = 2131567274;
  public static final int param_922 = 2131567275;
  public static final int param_923 = 2131567276;
  public static final int param_924 = 2131567277;
  public static final int param_925 = 2131567278;
  public static final int param_926 = 2131567279;
  public static final int param_927 = 2131567280;
  public static final int param_928 = 2131567281;
  public static final int param_929 = 2131567282;
  public static final int param_93 = 2131567283;
  public static final int param_930 = 2131567284;
  public static final int param_931 = 2131567285;
  public static final int param_932 = 2131567286;
  public static final int param_933 = 2131567287;
  public static final int param_934 = 2131567288;
  public static final int param_935 = 2131567289;
  public static final int param_936 = 2131567290;
  public static final int param_937 = 2131567291;
  public static final int param_938 = 2131567292;
  public static final int param_939 = 2131567293;
  public static final int param_94 = 2131567294;
  public static final int param_940 = 2131567295;
  public static final int param_941 = 2131567296;
  public static final int param_942 = 2131567297;
  public static final int param_943 = 2131567298;
  public static final int param_944 = 2131567299;
  public static final int param_945 = 2131567300;
  public static final int param_946 = 2131567301;
  public static final int param_947 = 2131567302;
  public static final int param_948 = 2131567303;
  public static final int param_949 = 2131567304;
  public static final int param_95 = 2131567305;
  public static final int param_950 = 2131567306;
  public static final int param_951 = 2131567307;
  public static final int param_952 = 2131567308;
  public static final int param_953 = 2131567309;
  public static final int param_954 = 2131567310;
  public static final int param_955 = 2131567311;
  public static final int param_956 = 2131567312;
  public static final int param_957 = 2131567313;
  public static final int param_958 = 2131567314;
  public static final int param_959 = 2131567315;
  public static final int param_96 = 2131567316;
  public static final int param_960 = 2131567317;
  public static final int param_961 = 2131567318;
  public static final int param_962 = 2131567319;
  public static final int param_963 = 2131567320;
  public static final int param_964 = 2131567321;
  public static final int param_965 = 2131567322;
  public static final int param_966 = 2131567323;
  public static final int param_967 = 2131567324;
  public static final int param_968 = 2131567325;
  public static final int param_969 = 2131567326;
  public static final int param_97 = 2131567327;
  public static final int param_970 = 2131567328;
  public static final int param_971 = 2131567329;
  public static final int param_972 = 2131567330;
  public static final int param_973 = 2131567331;
  public static final int param_974 = 2131567332;
  public static final int param_975 = 2131567333;
  public static final int param_976 = 2131567334;
  public static final int param_977 = 2131567335;
  public static final int param_978 = 2131567336;
  public static final int param_979 = 2131567337;
  public static final int param_98 = 2131567338;
  public static final int param_980 = 2131567339;
  public static final int param_981 = 2131567340;
  public static final int param_982 = 2131567341;
  public static final int param_983 = 2131567342;
  public static final int param_984 = 2131567343;
  public static final int param_985 = 2131567344;
  public static final int param_986 = 2131567345;
  public static final int param_987 = 2131567346;
  public static final int param_988 = 2131567347;
  public static final int param_989 = 2131567348;
  public static final int param_99 = 2131567349;
  public static final int param_990 = 2131567350;
  public static final int param_991 = 2131567351;
  public static final int param_992 = 2131567352;
  public static final int param_993 = 2131567353;
  public static final int param_994 = 2131567354;
  public static final int param_995 = 2131567355;
  public static final int param_996 = 2131567356;
  public static final int param_997 = 2131567357;
  public static final int param_998 = 2131567358;
  public static final int param_999 = 2131567359;
  /**
   * The sequence carries on past the numbered param_ fields into the named ones with no gap.
   * param_999 is 2131567359 and param_no is 2131567360.
   */
  public static final int param_no = 2131567360;
  public static final int param_nodef = 2131567361;
  public static final int param_yes = 2131567362;
  /**
   * params and the longer names that start with it come after every param_ field, because the
   * character after "param" decides the order. In that position "s" sorts after "_".
   */
  public static final int params = 2131567363;
  public static final int paramsEBU = 2131567364;
  public static final int paramsEBUCNG = 2131567365;
  public static final int params_connect_db = 2131567366;
  /**
   * This name is used exactly as spelled. Its value is one above params_connect_db and one below
   * payment_help, and any code referring to it must use this same spelling.
   */
  public static final int parap_565 = 2131567367;
  public static final int payment_help = 2131567368;
  public static final int payment_help_body = 2131567369;
  public static final int payment_help_bodyn = 2131567370;
  public static final int payment_help_bodynn = 2131567371;
  public static final int payment_impossible = 2131567372;
  public static final int payment_info = 2131567373;
  public static final int payment_request = 2131567374;
  public static final int payment_send_pay = 2131567375;
  public static final int payment_send_to = 2131567376;
  public static final int payments_help = 2131567377;
  public static final int payments_help_body = 2131567378;
  public static final int payments_help_bodyn = 2131567379;
  public static final int payments_help_bodynn = 2131567380;
  public static final int payments_info = 2131567381;
  public static final int payments_send_pay = 2131567382;
  /**
   * From pcu onward the names mix letters and digits, but the values stay contiguous. pcu is
   * 2131567383 and pcuB0001 is 2131567384.
   */
  public static final int pcu = 2131567383;
  public static final int pcuB0001 = 2131567384;
  public static final int pcuB0002 = 2131567385;
  public static final int pcuB0003 = 2131567386;
  public static final int pcuB0004 = 2131567387;
  public static final int pcuB0005 = 2131567388;
  public static final int pcuB0006 = 2131567389;
  public static final int pcuB0007 = 2131567390;
  public static final int pcuB0008 = 2131567391;
  public static final int pcuB0009 = 2131567392;
  public static final int pcuB0010 = 2131567393;
  public static final int pcuB0011 = 2131567394;
  public static final int pcuB0012 = 2131567395;
  public static final int pcuB0013 = 2131567396;
  public static final int pcuB0014 = 2131567397;
  public static final int pcuB0015 = 2131567398;
  public static final int pcuB0016 = 2131567399;
  public static final int pcuB0017 = 2131567400;
  public static final int pcuB0018 = 2131567401;
  public static final int pcuB0019 = 2131567402;
  public static final int pcuB0020 = 2131567403;
  public static final int pcuB0021 = 2131567404;
  public static final int pcuB0022 = 2131567405;
  public static final int pcuB0023 = 2131567406;
  public static final int pcuB0024 = 2131567407;
  public static final int pcuB0025 = 2131567408;
  public static final int pcuB0026 = 2131567409;
  public static final int pcuB0027 = 2131567410;
  public static final int pcuB0028 = 2131567411;
  public static final int pcuB0029 = 2131567412;
  public static final int pcuB0030 = 2131567413;
  public static final int pcuB0031 = 2131567414;
  public static final int pcuB0032 = 2131567415;
  public static final int pcuB0033 = 2131567416;
  public static final int pcuB0034 = 2131567417;
  public static final int pcuB0035 = 2131567418;
  public static final int pcuB0036 = 2131567419;
  public static final int pcuB0037 = 2131567420;
  public static final int pcuB0038 = 2131567421;
  public static final int pcuB0039 = 2131567422;
  public static final int pcuB0040 = 2131567423;
  public static final int pcuB0041 = 2131567424;
  public static final int pcuB0042 = 2131567425;
  public static final int pcuB0043 = 2131567426;
  public static final int pcuB0044 = 2131567427;
  public static final int pcuB0045 = 2131567428;
  public static final int pcuB0046 = 2131567429;
  public static final int pcuB0047 = 2131567430;
  public static final int pcuB0048 = 2131567431;
  public static final int pcuB0049 = 2131567432;
  public static final int pcuB0050 = 2131567433;
  public static final int pcuB0051 = 2131567434;
  public static final int pcuB0052 = 2131567435;
  /**
   * The can and nm variants of one code are separate fields with adjacent values. For example,
   * pcuB1001can is 2131567436 and pcuB1001nm is 2131567437. Code must not assume the other variant
   * exists for every code.
   */
  public static final int pcuB1001can = 2131567436;
  public static final int pcuB1001nm = 2131567437;
  public static final int pcuB1002can = 2131567438;
  public static final int pcuB1002nm = 2131567439;
  public static final int pcuB1003can = 2131567440;
  public static final int pcuB1003nm = 2131567441;
  public static final int pcuB1004can = 2131567442;
  public static final int pcuB1004nm = 2131567443;
  public static final int pcuB1005can = 2131567444;
  public static final int pcuB1005nm = 2131567445;
  public static final int pcuB1006can = 2131567446;
  public static final int pcuB1006nm = 2131567447;
  public static final int pcuB1007can = 2131567448;
  public static final int pcuB1007nm = 2131567449;
  public static final int pcuB1008can = 2131567450;
  public static final int pcuB1008nm = 2131567451;
  /**
   * From pcuB1009 to pcuB1013 only the can variant appears, so each step in the name is one step
   * in value. pcuB1009can is 2131567452 and pcuB1010can is 2131567453.
   */
  public static final int pcuB1009can = 2131567452;
  public static final int pcuB1010can = 2131567453;
  public static final int pcuB1011can = 2131567454;
  public static final int pcuB1012can = 2131567455;
  public static final int pcuB1013can = 2131567456;
  public static final int pcuB1014can = 2131567457;
  public static final int pcuB1014nm = 2131567458;
  public static final int pcuB1015can = 2131567459;
  public static final int pcuB1015nm = 2131567460;
  public static final int pcuB1016can = 2131567461;
  public static final int pcuB1016nm = 2131567462;
  public static final int pcuB1017can = 2131567463;
  public static final int pcuB1017nm = 2131567464;
  public static final int pcuB1018can = 2131567465;
  public static final int pcuB1018nm = 2131567466;
  public static final int pcuB1019can = 2131567467;
  public static final int pcuB1020can = 2131567468;
  public static final int pcuB1021can = 2131567469;
  /**
   * Numbers absent from the names do not leave holes in the values. pcuB1021can is 2131567469 and
   * pcuB1023can is 2131567470.
   */
  public static final int pcuB1023can = 2131567470;
  public static final int pcuB1024can = 2131567471;
  public static final int pcuB1025can = 2131567472;
  public static final int pcuB1026can = 2131567473;
  public static final int pcuB1027can = 2131567474;
  public static final int pcuB1028can = 2131567475;
  public static final int pcuB1029can = 2131567476;
  public static final int pcuB1030can = 2131567477;
  public static final int pcuB1031can = 2131567478;
  public static final int pcuB1032can = 2131567479;
  public static final int pcuB1033can = 2131567480;
  public static final int pcuB1034can = 2131567481;
  public static final int pcuB1035can = 2131567482;
  public static final int pcuB1036can = 2131567483;
  public static final int pcuB1040can = 2131567484;
  public static final int pcuB1041can = 2131567485;
  public static final int pcuB1042can = 2131567486;
  public static final int pcuB1043can = 2131567487;
  public static final int pcuB1044can = 2131567488;
  public static final int pcuB1045can = 2131567489;
  public static final int pcuB1046can = 2131567490;
  public static final int pcuB1047can = 2131567491;
  public static final int pcuB1048can = 2131567492;
  public static final int pcuB1049can = 2131567493;
  public static final int pcuB1050can = 2131567494;
  public static final int pcuB1051can = 2131567495;
  /**
   * pcuB1057can follows pcuB1051can directly in value (2131567495 to 2131567496), even though the
   * codes between them have no field.
   */
  public static final int pcuB1057can = 2131567496;
  /**
   * pcuU names sort after every pcuB name because uppercase "U" follows "B". They continue the run
   * at 2131567497.
   */
  public static final int pcuU1044can = 2131567497;
  public static final int pcuU1045can = 2131567498;
  public static final int pcuU1046can = 2131567499;
  public static final int pcuU1047can = 2131567500;
  public static final int pcuU1048can = 2131567501;
  /**
   * The lowercase pcucan_, pcucfg_, pcunm_ and pcupr_ groups come after the pcuB and pcuU names.
   * In character order, lowercase letters follow uppercase ones.
   */
  public static final int pcucan_cfg_01 = 2131567502;
  public static final int pcucan_cfg_02 = 2131567503;
  public static final int pcucan_cfg_03 = 2131567504;
  public static final int pcucan_cfg_04 = 2131567505;
  public static final int pcucan_cfg_05 = 2131567506;
  public static final int pcucan_cfg_06 = 2131567507;
  public static final int pcucan_cfg_07 = 2131567508;
  /**
   * The two-digit zero-padded suffixes keep text order equal to numeric order inside each group.
   * pcucan_im_01 through pcucan_im_09 run from 2131567509 to 2131567517.
   */
  public static final int pcucan_im_01 = 2131567509;
  public static final int pcucan_im_02 = 2131567510;
  public static final int pcucan_im_03 = 2131567511;
  public static final int pcucan_im_04 = 2131567512;
  public static final int pcucan_im_05 = 2131567513;
  public static final int pcucan_im_06 = 2131567514;
  public static final int pcucan_im_07 = 2131567515;
  public static final int pcucan_im_08 = 2131567516;
  public static final int pcucan_im_09 = 2131567517;
  public static final int pcucfg_im = 2131567518;
  public static final int pcunm_im_00 = 2131567519;
  public static final int pcunm_im_01 = 2131567520;
  public static final int pcunm_im_02 = 2131567521;
  public static final int pcunm_im_03 = 2131567522;
  public static final int pcupr_cfg_01 = 2131567523;
  public static final int pcupr_cfg_02 = 2131567524;
  public static final int pcupr_cfg_03 = 2131567525;
  public static final int pcupr_cfg_04 = 2131567526;
  public static final int pcupr_cfg_05 = 2131567527;
  public static final int pcupr_cfg_06 = 2131567528;
  public static final int pcupr_cfg_07 = 2131567529;
  public static final int pcupr_im_01 = 2131567530;
  public static final int pcupr_im_02 = 2131567531;
  public static final int pcupr_im_03 = 2131567532;
  public static final int pcupr_im_04 = 2131567533;
  public static final int pcupr_im_05 = 2131567534;
  public static final int pcupr_im_06 = 2131567535;
  public static final int pcupr_im_07 = 2131567536;
  public static final int pcupr_im_08 = 2131567537;
  public static final int pcupr_im_09 = 2131567538;
  /**
   * pcupr_im_10 sorts after pcupr_im_09 only because both suffixes have two digits. Its value,
   * 2131567539, is one above pcupr_im_09.
   */
  public static final int pcupr_im_10 = 2131567539;
  /**
   * The run continues beyond the pcu groups without a break. pcupr_im_10 is 2131567539 and
   * permission_not_granted is 2131567540.
   */
  public static final int permission_not_granted = 2131567540;
  public static final int permission_phone_none = 2131567541;
  public static final int permissions = 2131567542;
  public static final int permissions_update = 2131567543;
  public static final int play_store = 2131567544;
  public static final int points_x = 2131567545;
  public static final int port_number = 2131567546;
  public static final int power_supply_wheel_sensors = 2131567547;
  /**
   * The pressure_valves_ suffixes are in plain text order, fl then fr then rl, each one above the
   * last.
   */
  public static final int pressure_valves_fl = 2131567548;
  public static final int pressure_valves_fr = 2131567549;
  /**
   * This is the last field shown and holds the highest value, 2131567550. Every value in the
   * listing stays well below Integer.MAX_VALUE (2147483647), so all of them are positive ints.
   */
  public static final int pressure_valves_rl = 2131567550;
}
