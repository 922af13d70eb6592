package ru.norvolin.OpenDiag;

/**
 * Resource identifier constants.
 */
public final class ResourceIds {
    /**
     * Every value in this class is one above the value before it, in declaration order, starting
     * at 2131558400 here. So a constant's value is 2131558400 plus its position in the list,
     * counted from 0. B0002 is 2131558401, and the last entry, C0332, is 2131558954, at position
     * 554, for 555 constants in all. These are compile-time constants, so the Java compiler copies
     * each value into any class that reads it. Changing a value here does not reach code compiled
     * earlier until that code is compiled again. No two constants share a value, which lets them
     * serve together as case labels in one switch. A repeated value would make such a switch fail
     * to compile.
     */
    public static final int B0001 = 2131558400;
    public static final int B0002 = 2131558401;
    public static final int B0003 = 2131558402;
    public static final int B0004 = 2131558403;
    public static final int B0005 = 2131558404;
    /**
     * The name jumps from B0005 to B0010, but the value still rises by exactly one. The value
     * cannot be worked out from the digits of the name. B0010 is position 5, so its value is
     * 2131558405, not 2131558400 plus 10 or plus 16. Any lookup from a name must go through this
     * constant, not through arithmetic on the name.
     */
    public static final int B0010 = 2131558405;
    public static final int B0011 = 2131558406;
    public static final int B0012 = 2131558407;
    public static final int B0013 = 2131558408;
    public static final int B0020 = 2131558409;
    public static final int B0021 = 2131558410;
    public static final int B0022 = 2131558411;
    public static final int B0028 = 2131558412;
    public static final int B0029 = 2131558413;
    /**
     * Names can end in letters as well as digits, and such names take the next value like any
     * other. B002A sits between B0029 and B0030 and so is 2131558414. Its name has no other effect
     * on its value.
     */
    public static final int B002A = 2131558414;
    public static final int B0030 = 2131558415;
    public static final int B0031 = 2131558416;
    public static final int B0032 = 2131558417;
    public static final int B0033 = 2131558418;
    public static final int B0038 = 2131558419;
    public static final int B0039 = 2131558420;
    public static final int B003A = 2131558421;
    public static final int B003B = 2131558422;
    public static final int B0040 = 2131558423;
    public static final int B0041 = 2131558424;
    public static final int B0042 = 2131558425;
    public static final int B0043 = 2131558426;
    public static final int B0048 = 2131558427;
    public static final int B0049 = 2131558428;
    public static final int B004A = 2131558429;
    public static final int B004B = 2131558430;
    public static final int B0050 = 2131558431;
    public static final int B0051 = 2131558432;
    public static final int B0052 = 2131558433;
    public static final int B0053 = 2131558434;
    public static final int B0054 = 2131558435;
    public static final int B0055 = 2131558436;
    public static final int B0056 = 2131558437;
    public static final int B0057 = 2131558438;
    public static final int B0058 = 2131558439;
    public static final int B0060 = 2131558440;
    public static final int B0061 = 2131558441;
    public static final int B0070 = 2131558442;
    public static final int B0071 = 2131558443;
    public static final int B0072 = 2131558444;
    public static final int B0073 = 2131558445;
    public static final int B0074 = 2131558446;
    public static final int B0075 = 2131558447;
    public static final int B0076 = 2131558448;
    public static final int B0077 = 2131558449;
    public static final int B0078 = 2131558450;
    public static final int B0079 = 2131558451;
    public static final int B007A = 2131558452;
    public static final int B007B = 2131558453;
    public static final int B007C = 2131558454;
    public static final int B007D = 2131558455;
    public static final int B007E = 2131558456;
    public static final int B007F = 2131558457;
    public static final int B0080 = 2131558458;
    public static final int B0081 = 2131558459;
    public static final int B0082 = 2131558460;
    public static final int B0083 = 2131558461;
    public static final int B0084 = 2131558462;
    public static final int B0085 = 2131558463;
    public static final int B0086 = 2131558464;
    public static final int B0087 = 2131558465;
    public static final int B0088 = 2131558466;
    public static final int B0090 = 2131558467;
    public static final int B0091 = 2131558468;
    public static final int B0092 = 2131558469;
    public static final int B0093 = 2131558470;
    public static final int B0094 = 2131558471;
    public static final int B0095 = 2131558472;
    public static final int B0096 = 2131558473;
    public static final int B0097 = 2131558474;
    public static final int B0098 = 2131558475;
    public static final int B0099 = 2131558476;
    public static final int B009A = 2131558477;
    public static final int B009B = 2131558478;
    public static final int B009C = 2131558479;
    public static final int B009D = 2131558480;
    public static final int B009E = 2131558481;
    public static final int B009F = 2131558482;
    public static final int B00A0 = 2131558483;
    public static final int B00A1 = 2131558484;
    public static final int B00B0 = 2131558485;
    public static final int B00B1 = 2131558486;
    public static final int B00B2 = 2131558487;
    public static final int B00B3 = 2131558488;
    public static final int B00B4 = 2131558489;
    public static final int B00B5 = 2131558490;
    public static final int B00B6 = 2131558491;
    public static final int B00B7 = 2131558492;
    public static final int B00B8 = 2131558493;
    public static final int B00B9 = 2131558494;
    public static final int B00BA = 2131558495;
    public static final int B00BB = 2131558496;
    public static final int B00C0 = 2131558497;
    public static final int B00C1 = 2131558498;
    public static final int B00C2 = 2131558499;
    public static final int B00C3 = 2131558500;
    public static final int B00C4 = 2131558501;
    public static final int B00C5 = 2131558502;
    public static final int B00C6 = 2131558503;
    public static final int B00C7 = 2131558504;
    public static final int B00C8 = 2131558505;
    public static final int B00C9 = 2131558506;
    public static final int B00CA = 2131558507;
    public static final int B00CB = 2131558508;
    public static final int B00D0 = 2131558509;
    public static final int B00D1 = 2131558510;
    public static final int B00D2 = 2131558511;
    public static final int B00D3 = 2131558512;
    public static final int B00D4 = 2131558513;
    public static final int B00D5 = 2131558514;
    public static final int B00DF = 2131558515;
    public static final int B00E0 = 2131558516;
    public static final int B00E1 = 2131558517;
    public static final int B00E2 = 2131558518;
    public static final int B00E3 = 2131558519;
    public static final int B00E4 = 2131558520;
    public static final int B00E5 = 2131558521;
    public static final int B00E6 = 2131558522;
    public static final int B00E7 = 2131558523;
    public static final int B00E8 = 2131558524;
    public static final int B0100 = 2131558525;
    public static final int B0101 = 2131558526;
    public static final int B0102 = 2131558527;
    public static final int B0103 = 2131558528;
    public static final int B0105 = 2131558529;
    public static final int B0106 = 2131558530;
    public static final int B0107 = 2131558531;
    public static final int B0108 = 2131558532;
    public static final int B0110 = 2131558533;
    public static final int B0111 = 2131558534;
    public static final int B0112 = 2131558535;
    public static final int B0113 = 2131558536;
    public static final int B0115 = 2131558537;
    public static final int B0116 = 2131558538;
    public static final int B0117 = 2131558539;
    public static final int B0118 = 2131558540;
    public static final int B0120 = 2131558541;
    public static final int B0121 = 2131558542;
    public static final int B0122 = 2131558543;
    public static final int B0123 = 2131558544;
    public static final int B0125 = 2131558545;
    public static final int B0126 = 2131558546;
    public static final int B0127 = 2131558547;
    public static final int B0128 = 2131558548;
    public static final int B0130 = 2131558549;
    public static final int B0131 = 2131558550;
    public static final int B0132 = 2131558551;
    public static final int B0133 = 2131558552;
    public static final int B0135 = 2131558553;
    public static final int B0136 = 2131558554;
    public static final int B0137 = 2131558555;
    public static final int B0138 = 2131558556;
    /**
     * The names skip from B0138 to B0300 with nothing in between, yet the values stay contiguous:
     * B0138 is 2131558556 and B0300 is 2131558557. Adding a constant in a skipped name range means
     * either placing it here and moving every later value up by one, or giving it a value past the
     * end of the list.
     */
    public static final int B0300 = 2131558557;
    public static final int B0301 = 2131558558;
    public static final int B0302 = 2131558559;
    public static final int B0303 = 2131558560;
    public static final int B0305 = 2131558561;
    public static final int B0306 = 2131558562;
    public static final int B0307 = 2131558563;
    public static final int B0308 = 2131558564;
    public static final int B0310 = 2131558565;
    public static final int B0311 = 2131558566;
    public static final int B0312 = 2131558567;
    public static final int B0313 = 2131558568;
    public static final int B0315 = 2131558569;
    public static final int B0316 = 2131558570;
    public static final int B0317 = 2131558571;
    public static final int B0318 = 2131558572;
    public static final int B0320 = 2131558573;
    public static final int B0321 = 2131558574;
    public static final int B0322 = 2131558575;
    public static final int B0323 = 2131558576;
    public static final int B0325 = 2131558577;
    public static final int B0326 = 2131558578;
    public static final int B0327 = 2131558579;
    public static final int B0328 = 2131558580;
    public static final int B0330 = 2131558581;
    public static final int B0331 = 2131558582;
    public static final int B0332 = 2131558583;
    public static final int B0333 = 2131558584;
    public static final int B0335 = 2131558585;
    public static final int B0336 = 2131558586;
    public static final int B0337 = 2131558587;
    public static final int B0338 = 2131558588;
    public static final int B0340 = 2131558589;
    public static final int B0341 = 2131558590;
    public static final int B0342 = 2131558591;
    public static final int B0343 = 2131558592;
    public static final int B0345 = 2131558593;
    public static final int B0346 = 2131558594;
    public static final int B0347 = 2131558595;
    public static final int B0348 = 2131558596;
    public static final int B0350 = 2131558597;
    public static final int B0351 = 2131558598;
    public static final int B0352 = 2131558599;
    public static final int B0353 = 2131558600;
    public static final int B0355 = 2131558601;
    public static final int B0356 = 2131558602;
    public static final int B0357 = 2131558603;
    public static final int B0358 = 2131558604;
    public static final int B0360 = 2131558605;
    public static final int B0361 = 2131558606;
    public static final int B0362 = 2131558607;
    public static final int B0363 = 2131558608;
    public static final int B0365 = 2131558609;
    public static final int B0366 = 2131558610;
    public static final int B0367 = 2131558611;
    public static final int B0368 = 2131558612;
    public static final int B0370 = 2131558613;
    public static final int B0371 = 2131558614;
    public static final int B0372 = 2131558615;
    public static final int B0373 = 2131558616;
    public static final int B0375 = 2131558617;
    public static final int B0376 = 2131558618;
    public static final int B0377 = 2131558619;
    public static final int B0378 = 2131558620;
    public static final int B0380 = 2131558621;
    public static final int B0381 = 2131558622;
    public static final int B0400 = 2131558623;
    public static final int B0401 = 2131558624;
    public static final int B0402 = 2131558625;
    public static final int B0403 = 2131558626;
    public static final int B0405 = 2131558627;
    public static final int B0406 = 2131558628;
    public static final int B0407 = 2131558629;
    public static final int B0408 = 2131558630;
    public static final int B0410 = 2131558631;
    public static final int B0411 = 2131558632;
    public static final int B0412 = 2131558633;
    public static final int B0413 = 2131558634;
    public static final int B0415 = 2131558635;
    public static final int B0416 = 2131558636;
    public static final int B0417 = 2131558637;
    public static final int B0418 = 2131558638;
    public static final int B0420 = 2131558639;
    public static final int B0421 = 2131558640;
    public static final int B0422 = 2131558641;
    public static final int B0423 = 2131558642;
    public static final int B0425 = 2131558643;
    public static final int B0426 = 2131558644;
    public static final int B0427 = 2131558645;
    public static final int B0428 = 2131558646;
    public static final int B0430 = 2131558647;
    public static final int B0431 = 2131558648;
    public static final int B0432 = 2131558649;
    public static final int B0433 = 2131558650;
    public static final int B0435 = 2131558651;
    public static final int B0436 = 2131558652;
    public static final int B0437 = 2131558653;
    public static final int B0438 = 2131558654;
    public static final int B0440 = 2131558655;
    public static final int B0441 = 2131558656;
    public static final int B0442 = 2131558657;
    public static final int B0443 = 2131558658;
    public static final int B0445 = 2131558659;
    public static final int B0446 = 2131558660;
    public static final int B0447 = 2131558661;
    public static final int B0448 = 2131558662;
    public static final int B0500 = 2131558663;
    public static final int B0501 = 2131558664;
    public static final int B0502 = 2131558665;
    public static final int B0503 = 2131558666;
    public static final int B0505 = 2131558667;
    public static final int B0506 = 2131558668;
    public static final int B0507 = 2131558669;
    public static final int B0508 = 2131558670;
    public static final int B0510 = 2131558671;
    public static final int B0511 = 2131558672;
    public static final int B0512 = 2131558673;
    public static final int B0513 = 2131558674;
    public static final int B0515 = 2131558675;
    public static final int B0516 = 2131558676;
    public static final int B0517 = 2131558677;
    public static final int B0518 = 2131558678;
    public static final int B0520 = 2131558679;
    public static final int B0521 = 2131558680;
    public static final int B0522 = 2131558681;
    public static final int B0523 = 2131558682;
    public static final int B0525 = 2131558683;
    public static final int B0526 = 2131558684;
    public static final int B0527 = 2131558685;
    public static final int B0528 = 2131558686;
    public static final int B0530 = 2131558687;
    public static final int B0531 = 2131558688;
    public static final int B0532 = 2131558689;
    public static final int B0533 = 2131558690;
    public static final int B0535 = 2131558691;
    public static final int B0536 = 2131558692;
    public static final int B0537 = 2131558693;
    public static final int B0538 = 2131558694;
    public static final int B0540 = 2131558695;
    public static final int B0541 = 2131558696;
    public static final int B0542 = 2131558697;
    public static final int B0543 = 2131558698;
    public static final int B0545 = 2131558699;
    public static final int B0546 = 2131558700;
    public static final int B0547 = 2131558701;
    public static final int B0548 = 2131558702;
    public static final int B0550 = 2131558703;
    public static final int B0551 = 2131558704;
    public static final int B0552 = 2131558705;
    public static final int B0553 = 2131558706;
    public static final int B0555 = 2131558707;
    public static final int B0556 = 2131558708;
    public static final int B0557 = 2131558709;
    public static final int B0558 = 2131558710;
    public static final int B0560 = 2131558711;
    public static final int B0561 = 2131558712;
    public static final int B0562 = 2131558713;
    public static final int B0563 = 2131558714;
    public static final int B0565 = 2131558715;
    public static final int B0566 = 2131558716;
    public static final int B0567 = 2131558717;
    public static final int B0568 = 2131558718;
    public static final int B0600 = 2131558719;
    public static final int B0601 = 2131558720;
    public static final int B0602 = 2131558721;
    public static final int B0603 = 2131558722;
    public static final int B0604 = 2131558723;
    public static final int B0605 = 2131558724;
    public static final int B0606 = 2131558725;
    public static final int B0607 = 2131558726;
    public static final int B0608 = 2131558727;
    /**
     * The names jump again from B0608 to B0800 while the values carry on unbroken. B0608 is
     * 2131558727 and B0800 is 2131558728.
     */
    public static final int B0800 = 2131558728;
    public static final int B0801 = 2131558729;
    public static final int B0802 = 2131558730;
    public static final int B0803 = 2131558731;
    public static final int B0805 = 2131558732;
    public static final int B0806 = 2131558733;
    public static final int B0807 = 2131558734;
    public static final int B0808 = 2131558735;
    public static final int B0810 = 2131558736;
    public static final int B0811 = 2131558737;
    public static final int B0812 = 2131558738;
    public static final int B0813 = 2131558739;
    public static final int B0815 = 2131558740;
    public static final int B0816 = 2131558741;
    public static final int B0817 = 2131558742;
    public static final int B0818 = 2131558743;
    public static final int B0820 = 2131558744;
    public static final int B0821 = 2131558745;
    public static final int B0822 = 2131558746;
    public static final int B0823 = 2131558747;
    public static final int B0825 = 2131558748;
    public static final int B0826 = 2131558749;
    public static final int B0827 = 2131558750;
    public static final int B0828 = 2131558751;
    public static final int B0830 = 2131558752;
    public static final int B0831 = 2131558753;
    public static final int B0832 = 2131558754;
    public static final int B0833 = 2131558755;
    public static final int B0835 = 2131558756;
    public static final int B0836 = 2131558757;
    public static final int B0837 = 2131558758;
    public static final int B0838 = 2131558759;
    public static final int B0840 = 2131558760;
    public static final int B0841 = 2131558761;
    public static final int B0842 = 2131558762;
    public static final int B0843 = 2131558763;
    public static final int B0845 = 2131558764;
    public static final int B0846 = 2131558765;
    public static final int B0847 = 2131558766;
    public static final int B0848 = 2131558767;
    public static final int B0850 = 2131558768;
    public static final int B0851 = 2131558769;
    public static final int B0852 = 2131558770;
    public static final int B0853 = 2131558771;
    public static final int B0855 = 2131558772;
    public static final int B0856 = 2131558773;
    public static final int B0857 = 2131558774;
    public static final int B0858 = 2131558775;
    public static final int B0860 = 2131558776;
    /**
     * B1000 and B2000 stand alone after the B08xx run and take the next two values, 2131558777 and
     * 2131558778. B2000 is the last of the B names. Everything after it uses the C prefix.
     */
    public static final int B1000 = 2131558777;
    public static final int B2000 = 2131558778;
    /**
     * The C names continue the same single sequence with no gap of their own. C0001 is 2131558779,
     * which is position 379, right after B2000. C constants are not numbered separately from B
     * constants, and C0001 has no value in common with B0001.
     */
    public static final int C0001 = 2131558779;
    public static final int C0002 = 2131558780;
    public static final int C0003 = 2131558781;
    public static final int C0004 = 2131558782;
    public static final int C0010 = 2131558783;
    public static final int C0011 = 2131558784;
    public static final int C0012 = 2131558785;
    public static final int C0014 = 2131558786;
    public static final int C0015 = 2131558787;
    public static final int C0016 = 2131558788;
    public static final int C0018 = 2131558789;
    public static final int C0019 = 2131558790;
    public static final int C001A = 2131558791;
    public static final int C001C = 2131558792;
    public static final int C001D = 2131558793;
    public static final int C001E = 2131558794;
    public static final int C0020 = 2131558795;
    public static final int C0021 = 2131558796;
    public static final int C0022 = 2131558797;
    public static final int C0023 = 2131558798;
    public static final int C0030 = 2131558799;
    public static final int C0031 = 2131558800;
    public static final int C0032 = 2131558801;
    public static final int C0033 = 2131558802;
    public static final int C0034 = 2131558803;
    public static final int C0035 = 2131558804;
    public static final int C0036 = 2131558805;
    public static final int C0037 = 2131558806;
    public static final int C0038 = 2131558807;
    public static final int C0039 = 2131558808;
    public static final int C003A = 2131558809;
    public static final int C003B = 2131558810;
    public static final int C003C = 2131558811;
    public static final int C003D = 2131558812;
    public static final int C003E = 2131558813;
    public static final int C0040 = 2131558814;
    public static final int C0041 = 2131558815;
    public static final int C0042 = 2131558816;
    public static final int C0043 = 2131558817;
    public static final int C0044 = 2131558818;
    public static final int C0045 = 2131558819;
    public static final int C0046 = 2131558820;
    public static final int C0047 = 2131558821;
    public static final int C0048 = 2131558822;
    public static final int C0049 = 2131558823;
    public static final int C004A = 2131558824;
    public static final int C0051 = 2131558825;
    public static final int C0052 = 2131558826;
    public static final int C0053 = 2131558827;
    public static final int C0054 = 2131558828;
    public static final int C0055 = 2131558829;
    public static final int C0061 = 2131558830;
    public static final int C0062 = 2131558831;
    public static final int C0063 = 2131558832;
    public static final int C0064 = 2131558833;
    public static final int C0069 = 2131558834;
    public static final int C006A = 2131558835;
    public static final int C006B = 2131558836;
    public static final int C006C = 2131558837;
    public static final int C0071 = 2131558838;
    public static final int C0072 = 2131558839;
    public static final int C0073 = 2131558840;
    public static final int C0074 = 2131558841;
    public static final int C0075 = 2131558842;
    public static final int C0076 = 2131558843;
    public static final int C0077 = 2131558844;
    public static final int C0078 = 2131558845;
    public static final int C0079 = 2131558846;
    public static final int C0081 = 2131558847;
    public static final int C0082 = 2131558848;
    public static final int C0083 = 2131558849;
    public static final int C0084 = 2131558850;
    public static final int C0085 = 2131558851;
    public static final int C0086 = 2131558852;
    public static final int C0089 = 2131558853;
    public static final int C008A = 2131558854;
    /**
     * From here the C names are sparse (C0110, C0121, C0128, C0141 and so on), but each still
     * takes the next whole value. C0110 is 2131558855, one above C008A at 2131558854.
     */
    public static final int C0110 = 2131558855;
    public static final int C0121 = 2131558856;
    public static final int C0128 = 2131558857;
    public static final int C0141 = 2131558858;
    public static final int C0146 = 2131558859;
    public static final int C0151 = 2131558860;
    public static final int C0156 = 2131558861;
    public static final int C0161 = 2131558862;
    public static final int C0200 = 2131558863;
    public static final int C0201 = 2131558864;
    public static final int C0202 = 2131558865;
    public static final int C0203 = 2131558866;
    public static final int C0205 = 2131558867;
    public static final int C0206 = 2131558868;
    public static final int C0207 = 2131558869;
    public static final int C0208 = 2131558870;
    public static final int C0210 = 2131558871;
    public static final int C0211 = 2131558872;
    public static final int C0212 = 2131558873;
    public static final int C0213 = 2131558874;
    public static final int C0215 = 2131558875;
    public static final int C0216 = 2131558876;
    public static final int C0217 = 2131558877;
    public static final int C0218 = 2131558878;
    public static final int C0220 = 2131558879;
    public static final int C0221 = 2131558880;
    public static final int C0222 = 2131558881;
    public static final int C0223 = 2131558882;
    public static final int C0225 = 2131558883;
    public static final int C0226 = 2131558884;
    public static final int C0227 = 2131558885;
    public static final int C0228 = 2131558886;
    public static final int C0229 = 2131558887;
    public static final int C0231 = 2131558888;
    public static final int C0232 = 2131558889;
    public static final int C0233 = 2131558890;
    public static final int C0234 = 2131558891;
    public static final int C0236 = 2131558892;
    public static final int C0237 = 2131558893;
    public static final int C0238 = 2131558894;
    public static final int C0239 = 2131558895;
    public static final int C0241 = 2131558896;
    public static final int C0242 = 2131558897;
    public static final int C0243 = 2131558898;
    public static final int C0244 = 2131558899;
    public static final int C0246 = 2131558900;
    public static final int C0247 = 2131558901;
    public static final int C0248 = 2131558902;
    public static final int C0249 = 2131558903;
    public static final int C0251 = 2131558904;
    public static final int C0252 = 2131558905;
    public static final int C0253 = 2131558906;
    public static final int C0254 = 2131558907;
    public static final int C0256 = 2131558908;
    public static final int C0257 = 2131558909;
    public static final int C0258 = 2131558910;
    public static final int C0259 = 2131558911;
    public static final int C0261 = 2131558912;
    public static final int C0262 = 2131558913;
    public static final int C0263 = 2131558914;
    public static final int C0264 = 2131558915;
    public static final int C0266 = 2131558916;
    public static final int C0267 = 2131558917;
    public static final int C0268 = 2131558918;
    public static final int C0269 = 2131558919;
    public static final int C0271 = 2131558920;
    public static final int C0272 = 2131558921;
    public static final int C0273 = 2131558922;
    public static final int C0274 = 2131558923;
    public static final int C0276 = 2131558924;
    public static final int C0277 = 2131558925;
    public static final int C0278 = 2131558926;
    public static final int C0279 = 2131558927;
    /**
     * The C names jump from C0279 to C0300 while the values stay contiguous. C0279 is 2131558927
     * and C0300 is 2131558928.
     */
    public static final int C0300 = 2131558928;
    public static final int C0301 = 2131558929;
    public static final int C0302 = 2131558930;
    public static final int C0303 = 2131558931;
    public static final int C0305 = 2131558932;
    public static final int C0306 = 2131558933;
    public static final int C0307 = 2131558934;
    public static final int C0308 = 2131558935;
    public static final int C0310 = 2131558936;
    public static final int C0311 = 2131558937;
    public static final int C0312 = 2131558938;
    public static final int C0313 = 2131558939;
    public static final int C0315 = 2131558940;
    public static final int C0316 = 2131558941;
    public static final int C0317 = 2131558942;
    public static final int C0318 = 2131558943;
    public static final int C0320 = 2131558944;
    public static final int C0321 = 2131558945;
    public static final int C0322 = 2131558946;
    public static final int C0323 = 2131558947;
    public static final int C0325 = 2131558948;
    public static final int C0326 = 2131558949;
    public static final int C0327 = 2131558950;
    public static final int C0328 = 2131558951;
    public static final int C0330 = 2131558952;
    public static final int C0331 = 2131558953;
    /**
     * This is the highest value in the class. The next free value in the sequence is 2131558955.
     * All values are positive and stay below Integer.MAX_VALUE (2147483647), with 15924693 values
     * still free above C0332. Adding to the end therefore cannot overflow int for any realistic
     * number of new entries. A constant removed from the middle leaves a hole in the sequence
     * unless every later value is moved down by one. Moving them changes values that other classes
     * may already hold as inlined constants.
     */
    public static final int C0332 = 2131558954;

    /*
     * Resource identifier constants.
     */

    /**
     * Values climb by exactly one per constant, in the order declared, with no gaps. The first
     * constant sets the base, so each value is 2131558955 plus its position in the list counting
     * from zero. Skips in the names never show up as skips in the values: C0333 is 2131558955 and
     * the next one, C0335, is 2131558956.
     */
    public static final int C0333 = 2131558955;
    public static final int C0335 = 2131558956;
    public static final int C0336 = 2131558957;
    public static final int C0337 = 2131558958;
    public static final int C0338 = 2131558959;
    public static final int C0340 = 2131558960;
    public static final int C0341 = 2131558961;
    public static final int C0342 = 2131558962;
    public static final int C0343 = 2131558963;
    public static final int C0345 = 2131558964;
    public static final int C0346 = 2131558965;
    public static final int C0347 = 2131558966;
    public static final int C0348 = 2131558967;
    public static final int C0350 = 2131558968;
    public static final int C0351 = 2131558969;
    public static final int C0352 = 2131558970;
    public static final int C0353 = 2131558971;
    public static final int C0355 = 2131558972;
    public static final int C0356 = 2131558973;
    public static final int C0357 = 2131558974;
    public static final int C0358 = 2131558975;
    public static final int C0360 = 2131558976;
    public static final int C0361 = 2131558977;
    public static final int C0362 = 2131558978;
    public static final int C0363 = 2131558979;
    public static final int C0365 = 2131558980;
    public static final int C0366 = 2131558981;
    public static final int C0367 = 2131558982;
    public static final int C0368 = 2131558983;
    public static final int C0370 = 2131558984;
    public static final int C0371 = 2131558985;
    public static final int C0372 = 2131558986;
    public static final int C0373 = 2131558987;
    /**
     * C0373 above is 2131558987 and this is 2131558988. The jump in the name suffix from 0373 to
     * 0500 has no matching jump in the value.
     */
    public static final int C0500 = 2131558988;
    public static final int C0501 = 2131558989;
    public static final int C0502 = 2131558990;
    public static final int C0503 = 2131558991;
    public static final int C0505 = 2131558992;
    public static final int C0506 = 2131558993;
    public static final int C0507 = 2131558994;
    public static final int C0508 = 2131558995;
    public static final int C0510 = 2131558996;
    public static final int C0511 = 2131558997;
    public static final int C0512 = 2131558998;
    public static final int C0513 = 2131558999;
    public static final int C0700 = 2131559000;
    public static final int C0701 = 2131559001;
    public static final int C0702 = 2131559002;
    public static final int C0703 = 2131559003;
    public static final int C0705 = 2131559004;
    public static final int C0706 = 2131559005;
    public static final int C0707 = 2131559006;
    public static final int C0708 = 2131559007;
    public static final int C0710 = 2131559008;
    public static final int C0711 = 2131559009;
    public static final int C0712 = 2131559010;
    public static final int C0713 = 2131559011;
    public static final int C0715 = 2131559012;
    public static final int C0716 = 2131559013;
    public static final int C0717 = 2131559014;
    public static final int C0718 = 2131559015;
    public static final int C0720 = 2131559016;
    public static final int C0721 = 2131559017;
    public static final int C0722 = 2131559018;
    public static final int C0723 = 2131559019;
    public static final int C0725 = 2131559020;
    public static final int C0726 = 2131559021;
    public static final int C0727 = 2131559022;
    public static final int C0728 = 2131559023;
    public static final int C0730 = 2131559024;
    public static final int C0731 = 2131559025;
    public static final int C0732 = 2131559026;
    public static final int C0733 = 2131559027;
    public static final int C0735 = 2131559028;
    public static final int C0736 = 2131559029;
    public static final int C0737 = 2131559030;
    public static final int C0738 = 2131559031;
    public static final int C0740 = 2131559032;
    public static final int C0741 = 2131559033;
    public static final int C0742 = 2131559034;
    public static final int C0743 = 2131559035;
    public static final int C0745 = 2131559036;
    public static final int C0746 = 2131559037;
    public static final int C0747 = 2131559038;
    public static final int C0748 = 2131559039;
    public static final int C0750 = 2131559040;
    public static final int C0751 = 2131559041;
    public static final int C0752 = 2131559042;
    public static final int C0753 = 2131559043;
    public static final int C0755 = 2131559044;
    public static final int C0756 = 2131559045;
    public static final int C0757 = 2131559046;
    public static final int C0758 = 2131559047;
    /**
     * C0758 is 2131559047 and this is 2131559048. As elsewhere, the value follows position in the
     * list, not the digits in the name.
     */
    public static final int C0800 = 2131559048;
    public static final int C1000 = 2131559049;
    public static final int C1007 = 2131559050;
    public static final int C2000 = 2131559051;
    /**
     * EMS0001 is the 98th constant, so its value is 2131558955 + 97 = 2131559052. Adding or
     * removing a constant anywhere above it, while keeping the one-step sequence, would shift this
     * value and every later one by one.
     */
    public static final int EMS0001 = 2131559052;
    public static final int EMS0002 = 2131559053;
    public static final int EMS0003 = 2131559054;
    public static final int EMS0004 = 2131559055;
    public static final int EMS0005 = 2131559056;
    public static final int EMS0006 = 2131559057;
    public static final int EMS0007 = 2131559058;
    public static final int EMS0008 = 2131559059;
    public static final int EMS0009 = 2131559060;
    public static final int EMS000A = 2131559061;
    public static final int EMS000B = 2131559062;
    public static final int EMS000C = 2131559063;
    public static final int EMS000D = 2131559064;
    public static final int EMS000E = 2131559065;
    public static final int EMS000F = 2131559066;
    public static final int EMS0010 = 2131559067;
    public static final int EMS0011 = 2131559068;
    public static final int EMS0012 = 2131559069;
    public static final int EMS0013 = 2131559070;
    public static final int EMS0014 = 2131559071;
    public static final int EMS0015 = 2131559072;
    public static final int EMS0016 = 2131559073;
    public static final int EMS0017 = 2131559074;
    public static final int EMS0018 = 2131559075;
    public static final int EMS0019 = 2131559076;
    public static final int EMS001A = 2131559077;
    public static final int EMS001B = 2131559078;
    public static final int EMS001C = 2131559079;
    public static final int EMS001D = 2131559080;
    public static final int EMS001E = 2131559081;
    public static final int EMS001F = 2131559082;
    public static final int EMS0020 = 2131559083;
    public static final int EMS0021 = 2131559084;
    public static final int EMS0022 = 2131559085;
    public static final int EMS0023 = 2131559086;
    public static final int EMS0024 = 2131559087;
    public static final int EMS0025 = 2131559088;
    public static final int EMS0026 = 2131559089;
    public static final int EMS0027 = 2131559090;
    public static final int EMS0028 = 2131559091;
    public static final int EMS0029 = 2131559092;
    public static final int EMS002A = 2131559093;
    public static final int EMS002B = 2131559094;
    public static final int EMS002C = 2131559095;
    public static final int EMS002D = 2131559096;
    public static final int EMS002E = 2131559097;
    public static final int EMS002F = 2131559098;
    public static final int EMS0030 = 2131559099;
    public static final int EMS0031 = 2131559100;
    public static final int EMS0032 = 2131559101;
    public static final int EMS0033 = 2131559102;
    public static final int EMS0034 = 2131559103;
    public static final int EMS0035 = 2131559104;
    public static final int EMS0036 = 2131559105;
    public static final int EMS0037 = 2131559106;
    public static final int EMS0038 = 2131559107;
    public static final int EMS0039 = 2131559108;
    public static final int EMS003A = 2131559109;
    public static final int EMS003B = 2131559110;
    public static final int EMS003C = 2131559111;
    public static final int EMS003D = 2131559112;
    public static final int EMS003E = 2131559113;
    public static final int EMS003F = 2131559114;
    public static final int EMS0040 = 2131559115;
    public static final int EMS0041 = 2131559116;
    public static final int EMS0042 = 2131559117;
    public static final int EMS0043 = 2131559118;
    public static final int EMS0044 = 2131559119;
    public static final int EMS0045 = 2131559120;
    public static final int EMS0046 = 2131559121;
    public static final int EMS0047 = 2131559122;
    public static final int EMS0048 = 2131559123;
    public static final int EMS0049 = 2131559124;
    public static final int EMS004A = 2131559125;
    public static final int EMS004B = 2131559126;
    public static final int EMS004C = 2131559127;
    public static final int EMS004D = 2131559128;
    public static final int EMS004E = 2131559129;
    public static final int EMS004F = 2131559130;
    public static final int EMS0050 = 2131559131;
    public static final int EMS0051 = 2131559132;
    public static final int EMS0052 = 2131559133;
    public static final int EMS0053 = 2131559134;
    public static final int EMS0054 = 2131559135;
    public static final int EMS0055 = 2131559136;
    public static final int EMS0056 = 2131559137;
    public static final int EMS0057 = 2131559138;
    public static final int EMS0058 = 2131559139;
    public static final int EMS0059 = 2131559140;
    public static final int EMS005A = 2131559141;
    public static final int EMS005B = 2131559142;
    public static final int EMS005C = 2131559143;
    public static final int EMS005D = 2131559144;
    public static final int EMS005E = 2131559145;
    public static final int EMS005F = 2131559146;
    public static final int EMS0060 = 2131559147;
    public static final int EMS0061 = 2131559148;
    public static final int EMS0062 = 2131559149;
    public static final int EMS0063 = 2131559150;
    public static final int EMS0064 = 2131559151;
    public static final int EMS0065 = 2131559152;
    public static final int EMS0066 = 2131559153;
    public static final int EMS0067 = 2131559154;
    public static final int EMS0068 = 2131559155;
    public static final int EMS0069 = 2131559156;
    public static final int EMS006A = 2131559157;
    public static final int EMS006B = 2131559158;
    public static final int EMS006C = 2131559159;
    public static final int EMS006D = 2131559160;
    public static final int EMS006E = 2131559161;
    public static final int EMS006F = 2131559162;
    public static final int EMS0070 = 2131559163;
    public static final int EMS0071 = 2131559164;
    public static final int EMS0072 = 2131559165;
    public static final int EMS0073 = 2131559166;
    public static final int EMS0074 = 2131559167;
    public static final int EMS0075 = 2131559168;
    public static final int EMS0076 = 2131559169;
    public static final int EMS0077 = 2131559170;
    public static final int EMS0078 = 2131559171;
    public static final int EMS0079 = 2131559172;
    public static final int EMS007A = 2131559173;
    public static final int EMS007B = 2131559174;
    public static final int EMS007C = 2131559175;
    public static final int EMS007D = 2131559176;
    public static final int EMS007E = 2131559177;
    public static final int EMS007F = 2131559178;
    public static final int EMS0080 = 2131559179;
    public static final int EMS0081 = 2131559180;
    public static final int EMS0082 = 2131559181;
    public static final int EMS0083 = 2131559182;
    public static final int EMS0084 = 2131559183;
    public static final int EMS0085 = 2131559184;
    public static final int EMS0086 = 2131559185;
    public static final int EMS0087 = 2131559186;
    public static final int EMS0088 = 2131559187;
    public static final int EMS0089 = 2131559188;
    public static final int EMS008A = 2131559189;
    public static final int EMS008B = 2131559190;
    public static final int EMS008C = 2131559191;
    public static final int EMS008D = 2131559192;
    public static final int EMS008E = 2131559193;
    public static final int EMS008F = 2131559194;
    public static final int EMS0090 = 2131559195;
    public static final int EMS0091 = 2131559196;
    public static final int EMS0092 = 2131559197;
    public static final int EMS0093 = 2131559198;
    public static final int EMS0094 = 2131559199;
    public static final int EMS0095 = 2131559200;
    public static final int EMS0096 = 2131559201;
    public static final int EMS0097 = 2131559202;
    public static final int EMS0098 = 2131559203;
    public static final int EMS0099 = 2131559204;
    public static final int EMS009A = 2131559205;
    public static final int EMS009B = 2131559206;
    public static final int EMS009C = 2131559207;
    public static final int EMS009D = 2131559208;
    public static final int EMS009E = 2131559209;
    public static final int EMS009F = 2131559210;
    public static final int EMS00A0 = 2131559211;
    public static final int EMS00A1 = 2131559212;
    public static final int EMS00A2 = 2131559213;
    public static final int EMS00A3 = 2131559214;
    public static final int EMS00A4 = 2131559215;
    public static final int EMS00A5 = 2131559216;
    public static final int EMS00A6 = 2131559217;
    public static final int EMS00A7 = 2131559218;
    public static final int EMS00A8 = 2131559219;
    public static final int EMS00A9 = 2131559220;
    public static final int EMS00AA = 2131559221;
    public static final int EMS00AB = 2131559222;
    public static final int EMS00AC = 2131559223;
    public static final int EMS00AD = 2131559224;
    public static final int EMS00AE = 2131559225;
    public static final int EMS00AF = 2131559226;
    public static final int EMS00B0 = 2131559227;
    public static final int EMS00B1 = 2131559228;
    public static final int EMS00B2 = 2131559229;
    public static final int EMS00B3 = 2131559230;
    public static final int EMS00B4 = 2131559231;
    public static final int EMS00B5 = 2131559232;
    public static final int EMS00B6 = 2131559233;
    public static final int EMS00B7 = 2131559234;
    public static final int EMS00B8 = 2131559235;
    public static final int EMS00B9 = 2131559236;
    public static final int EMS00BA = 2131559237;
    public static final int EMS00BB = 2131559238;
    public static final int EMS00BC = 2131559239;
    /**
     * EMS00BC just above is 2131559239 and this is 2131559240. The skipped suffixes between them
     * take up no values.
     */
    public static final int EMS00D2 = 2131559240;
    public static final int EMS00D3 = 2131559241;
    public static final int EMS00D4 = 2131559242;
    public static final int EMS00D5 = 2131559243;
    public static final int EMS00D6 = 2131559244;
    public static final int EMS00D7 = 2131559245;
    public static final int EMS00D8 = 2131559246;
    public static final int EMS00D9 = 2131559247;
    public static final int EMS00DA = 2131559248;
    public static final int EMS00DB = 2131559249;
    public static final int EMS00DC = 2131559250;
    public static final int EMS00DD = 2131559251;
    public static final int EMS00DE = 2131559252;
    public static final int EMS00DF = 2131559253;
    public static final int EMS00E0 = 2131559254;
    public static final int EMS00E1 = 2131559255;
    public static final int EMS00E2 = 2131559256;
    public static final int EMS00E3 = 2131559257;
    public static final int EMS00E4 = 2131559258;
    public static final int EMS00E5 = 2131559259;
    public static final int EMS00E6 = 2131559260;
    public static final int EMS00E7 = 2131559261;
    public static final int EMS00E8 = 2131559262;
    public static final int EMS00E9 = 2131559263;
    public static final int EMS00EA = 2131559264;
    public static final int EMS00EB = 2131559265;
    public static final int EMS00EC = 2131559266;
    public static final int EMS00ED = 2131559267;
    /**
     * ERR suffixes are not contiguous, yet the values are. ERR099 (2131559347) is followed
     * directly by ERR131 (2131559348), and ERR204 (2131559415) by ERR231 (2131559416).
     */
    public static final int ERR012 = 2131559268;
    public static final int ERR013 = 2131559269;
    public static final int ERR014 = 2131559270;
    public static final int ERR015 = 2131559271;
    public static final int ERR016 = 2131559272;
    public static final int ERR017 = 2131559273;
    public static final int ERR018 = 2131559274;
    public static final int ERR019 = 2131559275;
    public static final int ERR021 = 2131559276;
    public static final int ERR022 = 2131559277;
    public static final int ERR023 = 2131559278;
    public static final int ERR024 = 2131559279;
    public static final int ERR025 = 2131559280;
    public static final int ERR026 = 2131559281;
    public static final int ERR027 = 2131559282;
    public static final int ERR028 = 2131559283;
    public static final int ERR029 = 2131559284;
    public static final int ERR031 = 2131559285;
    public static final int ERR032 = 2131559286;
    public static final int ERR033 = 2131559287;
    public static final int ERR034 = 2131559288;
    public static final int ERR035 = 2131559289;
    public static final int ERR036 = 2131559290;
    public static final int ERR037 = 2131559291;
    public static final int ERR038 = 2131559292;
    public static final int ERR039 = 2131559293;
    public static final int ERR041 = 2131559294;
    public static final int ERR042 = 2131559295;
    public static final int ERR043 = 2131559296;
    public static final int ERR044 = 2131559297;
    public static final int ERR045 = 2131559298;
    public static final int ERR046 = 2131559299;
    public static final int ERR047 = 2131559300;
    public static final int ERR048 = 2131559301;
    public static final int ERR049 = 2131559302;
    public static final int ERR051 = 2131559303;
    public static final int ERR052 = 2131559304;
    public static final int ERR053 = 2131559305;
    public static final int ERR054 = 2131559306;
    public static final int ERR055 = 2131559307;
    public static final int ERR056 = 2131559308;
    public static final int ERR057 = 2131559309;
    public static final int ERR058 = 2131559310;
    public static final int ERR059 = 2131559311;
    public static final int ERR061 = 2131559312;
    public static final int ERR062 = 2131559313;
    public static final int ERR063 = 2131559314;
    public static final int ERR064 = 2131559315;
    public static final int ERR065 = 2131559316;
    public static final int ERR066 = 2131559317;
    public static final int ERR067 = 2131559318;
    public static final int ERR068 = 2131559319;
    public static final int ERR069 = 2131559320;
    public static final int ERR071 = 2131559321;
    public static final int ERR072 = 2131559322;
    public static final int ERR073 = 2131559323;
    public static final int ERR074 = 2131559324;
    public static final int ERR075 = 2131559325;
    public static final int ERR076 = 2131559326;
    public static final int ERR077 = 2131559327;
    public static final int ERR078 = 2131559328;
    public static final int ERR079 = 2131559329;
    public static final int ERR081 = 2131559330;
    public static final int ERR082 = 2131559331;
    public static final int ERR083 = 2131559332;
    public static final int ERR084 = 2131559333;
    public static final int ERR085 = 2131559334;
    public static final int ERR086 = 2131559335;
    public static final int ERR087 = 2131559336;
    public static final int ERR088 = 2131559337;
    public static final int ERR089 = 2131559338;
    public static final int ERR091 = 2131559339;
    public static final int ERR092 = 2131559340;
    public static final int ERR093 = 2131559341;
    public static final int ERR094 = 2131559342;
    public static final int ERR095 = 2131559343;
    public static final int ERR096 = 2131559344;
    public static final int ERR097 = 2131559345;
    public static final int ERR098 = 2131559346;
    public static final int ERR099 = 2131559347;
    /**
     * This follows ERR099 with the very next value, 2131559348. A lookup that computes a value
     * from the digits in an ERR name would land on the wrong entry from here on.
     */
    public static final int ERR131 = 2131559348;
    public static final int ERR132 = 2131559349;
    public static final int ERR133 = 2131559350;
    public static final int ERR134 = 2131559351;
    public static final int ERR135 = 2131559352;
    public static final int ERR136 = 2131559353;
    public static final int ERR137 = 2131559354;
    public static final int ERR138 = 2131559355;
    public static final int ERR139 = 2131559356;
    public static final int ERR141 = 2131559357;
    public static final int ERR142 = 2131559358;
    public static final int ERR143 = 2131559359;
    public static final int ERR144 = 2131559360;
    public static final int ERR145 = 2131559361;
    public static final int ERR146 = 2131559362;
    public static final int ERR147 = 2131559363;
    public static final int ERR148 = 2131559364;
    public static final int ERR149 = 2131559365;
    public static final int ERR151 = 2131559366;
    public static final int ERR152 = 2131559367;
    public static final int ERR153 = 2131559368;
    public static final int ERR154 = 2131559369;
    public static final int ERR155 = 2131559370;
    public static final int ERR156 = 2131559371;
    public static final int ERR157 = 2131559372;
    public static final int ERR158 = 2131559373;
    public static final int ERR159 = 2131559374;
    public static final int ERR161 = 2131559375;
    public static final int ERR162 = 2131559376;
    public static final int ERR163 = 2131559377;
    public static final int ERR164 = 2131559378;
    public static final int ERR165 = 2131559379;
    public static final int ERR166 = 2131559380;
    public static final int ERR167 = 2131559381;
    public static final int ERR168 = 2131559382;
    public static final int ERR169 = 2131559383;
    public static final int ERR171 = 2131559384;
    public static final int ERR172 = 2131559385;
    public static final int ERR173 = 2131559386;
    public static final int ERR174 = 2131559387;
    public static final int ERR175 = 2131559388;
    public static final int ERR176 = 2131559389;
    public static final int ERR177 = 2131559390;
    public static final int ERR178 = 2131559391;
    public static final int ERR179 = 2131559392;
    public static final int ERR181 = 2131559393;
    public static final int ERR182 = 2131559394;
    public static final int ERR183 = 2131559395;
    public static final int ERR184 = 2131559396;
    public static final int ERR185 = 2131559397;
    public static final int ERR186 = 2131559398;
    public static final int ERR187 = 2131559399;
    public static final int ERR188 = 2131559400;
    public static final int ERR189 = 2131559401;
    public static final int ERR191 = 2131559402;
    public static final int ERR192 = 2131559403;
    public static final int ERR193 = 2131559404;
    public static final int ERR194 = 2131559405;
    public static final int ERR195 = 2131559406;
    public static final int ERR196 = 2131559407;
    public static final int ERR197 = 2131559408;
    public static final int ERR198 = 2131559409;
    public static final int ERR199 = 2131559410;
    public static final int ERR200 = 2131559411;
    public static final int ERR201 = 2131559412;
    public static final int ERR202 = 2131559413;
    public static final int ERR203 = 2131559414;
    public static final int ERR204 = 2131559415;
    /**
     * This follows ERR204 with the very next value, 2131559416, for the same reason as ERR131
     * above.
     */
    public static final int ERR231 = 2131559416;
    public static final int ERR232 = 2131559417;
    public static final int ERR233 = 2131559418;
    public static final int ERR234 = 2131559419;
    public static final int ERR235 = 2131559420;
    public static final int ERR236 = 2131559421;
    public static final int ERR237 = 2131559422;
    public static final int ERR238 = 2131559423;
    public static final int ERR239 = 2131559424;
    public static final int ERR241 = 2131559425;
    public static final int ERR242 = 2131559426;
    public static final int ERR243 = 2131559427;
    public static final int ERR244 = 2131559428;
    public static final int ERR245 = 2131559429;
    public static final int ERR246 = 2131559430;
    public static final int ERR247 = 2131559431;
    public static final int ERR248 = 2131559432;
    public static final int ERR249 = 2131559433;
    public static final int ERR251 = 2131559434;
    public static final int ERR252 = 2131559435;
    public static final int ERR253 = 2131559436;
    public static final int ERR254 = 2131559437;
    public static final int ERR255 = 2131559438;
    /**
     * The list is in name order, which is why LeftHandDrive sits between the ERR and P groups:
     * uppercase L falls between E and P. It keeps the one-step rule, with ERR255 at 2131559438,
     * this at 2131559439 and P0001 at 2131559440.
     */
    public static final int LeftHandDrive = 2131559439;
    /**
     * The P group starts right after LeftHandDrive, so P0001 is 2131559440 and P0024 is 23 higher.
     */
    public static final int P0001 = 2131559440;
    public static final int P0002 = 2131559441;
    public static final int P0003 = 2131559442;
    public static final int P0004 = 2131559443;
    public static final int P0005 = 2131559444;
    public static final int P0006 = 2131559445;
    public static final int P0007 = 2131559446;
    public static final int P0008 = 2131559447;
    public static final int P0009 = 2131559448;
    public static final int P000A = 2131559449;
    public static final int P000B = 2131559450;
    public static final int P000C = 2131559451;
    public static final int P000D = 2131559452;
    public static final int P000E = 2131559453;
    public static final int P000F = 2131559454;
    public static final int P0010 = 2131559455;
    public static final int P0011 = 2131559456;
    public static final int P0012 = 2131559457;
    public static final int P0013 = 2131559458;
    public static final int P0014 = 2131559459;
    public static final int P0015 = 2131559460;
    public static final int P0016 = 2131559461;
    public static final int P0017 = 2131559462;
    public static final int P0018 = 2131559463;
    public static final int P0019 = 2131559464;
    public static final int P001A = 2131559465;
    public static final int P001B = 2131559466;
    public static final int P001C = 2131559467;
    public static final int P001D = 2131559468;
    public static final int P001E = 2131559469;
    public static final int P001F = 2131559470;
    public static final int P0020 = 2131559471;
    public static final int P0021 = 2131559472;
    public static final int P0022 = 2131559473;
    public static final int P0023 = 2131559474;
    /**
     * The last value, 2131559475, is 520 above the first, which matches 521 constants. Every value
     * is below Integer.MAX_VALUE (2147483647), so each one is a positive int with room to spare.
     * Code that stores or compares them as signed ints never sees a negative.
     */
    public static final int P0024 = 2131559475;

    /**
     * Holds only public static final int fields with constant initializers, so every field is a
     * compile-time constant. The compiler copies each value into every class that reads it. Changing a
     * number here has no effect on already-compiled callers until they are rebuilt too. Each field can
     * also serve as a case label in a switch.
     */
    /**
     * First and smallest value. Every later value equals this one plus the number of fields
     * declared before it. For example, P0026 is 2131559476 + 1 and P00C4 is 2131559476 + 158 =
     * 2131559634.
     */
    public static final int P0025 = 2131559476;
    public static final int P0026 = 2131559477;
    public static final int P0027 = 2131559478;
    public static final int P0028 = 2131559479;
    public static final int P0029 = 2131559480;
    public static final int P002A = 2131559481;
    public static final int P002B = 2131559482;
    public static final int P002C = 2131559483;
    public static final int P002D = 2131559484;
    public static final int P002E = 2131559485;
    public static final int P002F = 2131559486;
    public static final int P0030 = 2131559487;
    public static final int P0031 = 2131559488;
    public static final int P0032 = 2131559489;
    public static final int P0033 = 2131559490;
    public static final int P0034 = 2131559491;
    public static final int P0035 = 2131559492;
    public static final int P0036 = 2131559493;
    public static final int P0037 = 2131559494;
    public static final int P0038 = 2131559495;
    public static final int P0039 = 2131559496;
    public static final int P003A = 2131559497;
    public static final int P003B = 2131559498;
    public static final int P003C = 2131559499;
    public static final int P003D = 2131559500;
    public static final int P003E = 2131559501;
    public static final int P003F = 2131559502;
    public static final int P0040 = 2131559503;
    public static final int P0041 = 2131559504;
    public static final int P0042 = 2131559505;
    public static final int P0043 = 2131559506;
    public static final int P0044 = 2131559507;
    public static final int P0045 = 2131559508;
    public static final int P0046 = 2131559509;
    public static final int P0047 = 2131559510;
    public static final int P0048 = 2131559511;
    public static final int P0049 = 2131559512;
    public static final int P004A = 2131559513;
    public static final int P004B = 2131559514;
    public static final int P004C = 2131559515;
    public static final int P004D = 2131559516;
    public static final int P004E = 2131559517;
    public static final int P004F = 2131559518;
    public static final int P0050 = 2131559519;
    public static final int P0051 = 2131559520;
    public static final int P0052 = 2131559521;
    public static final int P0053 = 2131559522;
    public static final int P0054 = 2131559523;
    public static final int P0055 = 2131559524;
    public static final int P0056 = 2131559525;
    public static final int P0057 = 2131559526;
    public static final int P0058 = 2131559527;
    public static final int P0059 = 2131559528;
    public static final int P005A = 2131559529;
    public static final int P005B = 2131559530;
    public static final int P005C = 2131559531;
    public static final int P005D = 2131559532;
    public static final int P005E = 2131559533;
    public static final int P005F = 2131559534;
    public static final int P0060 = 2131559535;
    public static final int P0061 = 2131559536;
    public static final int P0062 = 2131559537;
    public static final int P0063 = 2131559538;
    public static final int P0064 = 2131559539;
    public static final int P0065 = 2131559540;
    public static final int P0066 = 2131559541;
    public static final int P0067 = 2131559542;
    public static final int P0068 = 2131559543;
    public static final int P0069 = 2131559544;
    public static final int P006A = 2131559545;
    public static final int P006B = 2131559546;
    public static final int P006C = 2131559547;
    public static final int P006D = 2131559548;
    public static final int P006E = 2131559549;
    public static final int P006F = 2131559550;
    public static final int P0070 = 2131559551;
    public static final int P0071 = 2131559552;
    public static final int P0072 = 2131559553;
    public static final int P0073 = 2131559554;
    public static final int P0074 = 2131559555;
    public static final int P0075 = 2131559556;
    public static final int P0076 = 2131559557;
    public static final int P0077 = 2131559558;
    public static final int P0078 = 2131559559;
    public static final int P0079 = 2131559560;
    public static final int P007A = 2131559561;
    public static final int P007B = 2131559562;
    public static final int P007C = 2131559563;
    public static final int P007D = 2131559564;
    public static final int P007E = 2131559565;
    public static final int P007F = 2131559566;
    public static final int P0080 = 2131559567;
    public static final int P0081 = 2131559568;
    public static final int P0082 = 2131559569;
    public static final int P0083 = 2131559570;
    public static final int P0084 = 2131559571;
    public static final int P0085 = 2131559572;
    public static final int P0086 = 2131559573;
    public static final int P0087 = 2131559574;
    public static final int P0088 = 2131559575;
    public static final int P0089 = 2131559576;
    public static final int P008A = 2131559577;
    public static final int P008B = 2131559578;
    public static final int P008C = 2131559579;
    public static final int P008D = 2131559580;
    public static final int P008E = 2131559581;
    public static final int P008F = 2131559582;
    public static final int P0090 = 2131559583;
    public static final int P0091 = 2131559584;
    public static final int P0092 = 2131559585;
    public static final int P0093 = 2131559586;
    public static final int P0094 = 2131559587;
    public static final int P0095 = 2131559588;
    public static final int P0096 = 2131559589;
    public static final int P0097 = 2131559590;
    public static final int P0098 = 2131559591;
    public static final int P0099 = 2131559592;
    public static final int P009A = 2131559593;
    public static final int P009B = 2131559594;
    public static final int P009C = 2131559595;
    public static final int P009D = 2131559596;
    public static final int P009E = 2131559597;
    public static final int P009F = 2131559598;
    public static final int P00A0 = 2131559599;
    public static final int P00A1 = 2131559600;
    public static final int P00A2 = 2131559601;
    public static final int P00A3 = 2131559602;
    public static final int P00A4 = 2131559603;
    public static final int P00A5 = 2131559604;
    public static final int P00A6 = 2131559605;
    public static final int P00A7 = 2131559606;
    public static final int P00A8 = 2131559607;
    public static final int P00A9 = 2131559608;
    public static final int P00AA = 2131559609;
    public static final int P00AB = 2131559610;
    public static final int P00AC = 2131559611;
    public static final int P00AD = 2131559612;
    public static final int P00AE = 2131559613;
    public static final int P00AF = 2131559614;
    public static final int P00B0 = 2131559615;
    public static final int P00B1 = 2131559616;
    public static final int P00B2 = 2131559617;
    public static final int P00B3 = 2131559618;
    public static final int P00B4 = 2131559619;
    public static final int P00B5 = 2131559620;
    public static final int P00B6 = 2131559621;
    public static final int P00B7 = 2131559622;
    public static final int P00B8 = 2131559623;
    public static final int P00B9 = 2131559624;
    public static final int P00BA = 2131559625;
    public static final int P00BB = 2131559626;
    public static final int P00BC = 2131559627;
    public static final int P00BD = 2131559628;
    public static final int P00BE = 2131559629;
    public static final int P00BF = 2131559630;
    public static final int P00C0 = 2131559631;
    public static final int P00C1 = 2131559632;
    public static final int P00C2 = 2131559633;
    /**
     * The suffix jumps from C2 to C4 here, but the value still rises by only one, from 2131559633
     * to 2131559634. The suffix is not an offset from the first value, so no number can be
     * computed from a name, or a name from a number.
     */
    public static final int P00C4 = 2131559634;
    /**
     * The suffix skips again, from C4 to C6, while the value rises by one. Arithmetic on
     * neighbouring names such as "P00C5 would be 2131559634 + 1" gives a number that belongs to
     * P00C6.
     */
    public static final int P00C6 = 2131559635;
    public static final int P00C7 = 2131559636;
    public static final int P00C8 = 2131559637;
    public static final int P00C9 = 2131559638;
    public static final int P00CA = 2131559639;
    /**
     * The suffix moves from CA to D1 and the value from 2131559639 to 2131559640. Inserting a
     * field for any suffix between them with the next free number would shift nothing else.
     * However, it would duplicate 2131559640 unless every later value is moved up as well.
     */
    public static final int P00D1 = 2131559640;
    public static final int P00D2 = 2131559641;
    public static final int P00D3 = 2131559642;
    public static final int P00D4 = 2131559643;
    public static final int P00D5 = 2131559644;
    public static final int P00D6 = 2131559645;
    /**
     * The suffix moves from D6 to E9 while the value stays consecutive, 2131559645 to 2131559646.
     */
    public static final int P00E9 = 2131559646;
    public static final int P00EA = 2131559647;
    public static final int P00EB = 2131559648;
    public static final int P00EC = 2131559649;
    public static final int P00F4 = 2131559650;
    public static final int P00F5 = 2131559651;
    public static final int P00F6 = 2131559652;
    public static final int P0100 = 2131559653;
    public static final int P0101 = 2131559654;
    public static final int P0102 = 2131559655;
    public static final int P0103 = 2131559656;
    public static final int P0104 = 2131559657;
    public static final int P0105 = 2131559658;
    public static final int P0106 = 2131559659;
    public static final int P0107 = 2131559660;
    public static final int P0108 = 2131559661;
    public static final int P0109 = 2131559662;
    public static final int P010A = 2131559663;
    public static final int P010B = 2131559664;
    public static final int P010C = 2131559665;
    public static final int P010D = 2131559666;
    public static final int P010E = 2131559667;
    public static final int P010F = 2131559668;
    public static final int P0110 = 2131559669;
    public static final int P0111 = 2131559670;
    public static final int P0112 = 2131559671;
    public static final int P0113 = 2131559672;
    public static final int P0114 = 2131559673;
    public static final int P0115 = 2131559674;
    public static final int P0116 = 2131559675;
    public static final int P0117 = 2131559676;
    public static final int P0118 = 2131559677;
    public static final int P0119 = 2131559678;
    public static final int P011A = 2131559679;
    public static final int P011B = 2131559680;
    public static final int P011C = 2131559681;
    public static final int P011D = 2131559682;
    /**
     * The suffix skips from 1D to 1F, but the values 2131559682 and 2131559683 are adjacent.
     */
    public static final int P011F = 2131559683;
    public static final int P0120 = 2131559684;
    public static final int P0121 = 2131559685;
    public static final int P0122 = 2131559686;
    public static final int P0123 = 2131559687;
    public static final int P0124 = 2131559688;
    public static final int P0125 = 2131559689;
    public static final int P0126 = 2131559690;
    public static final int P0127 = 2131559691;
    public static final int P0128 = 2131559692;
    public static final int P0129 = 2131559693;
    public static final int P012A = 2131559694;
    public static final int P012B = 2131559695;
    public static final int P012C = 2131559696;
    public static final int P012D = 2131559697;
    public static final int P012E = 2131559698;
    public static final int P012F = 2131559699;
    public static final int P0130 = 2131559700;
    public static final int P0131 = 2131559701;
    public static final int P0132 = 2131559702;
    public static final int P0133 = 2131559703;
    public static final int P0134 = 2131559704;
    public static final int P0135 = 2131559705;
    public static final int P0136 = 2131559706;
    public static final int P0137 = 2131559707;
    public static final int P0138 = 2131559708;
    public static final int P0139 = 2131559709;
    public static final int P013A = 2131559710;
    public static final int P013B = 2131559711;
    public static final int P013C = 2131559712;
    public static final int P013D = 2131559713;
    public static final int P013E = 2131559714;
    public static final int P013F = 2131559715;
    public static final int P0140 = 2131559716;
    public static final int P0141 = 2131559717;
    public static final int P0142 = 2131559718;
    public static final int P0143 = 2131559719;
    public static final int P0144 = 2131559720;
    public static final int P0145 = 2131559721;
    public static final int P0146 = 2131559722;
    public static final int P0147 = 2131559723;
    public static final int P0148 = 2131559724;
    public static final int P0149 = 2131559725;
    public static final int P014A = 2131559726;
    public static final int P014B = 2131559727;
    public static final int P014C = 2131559728;
    public static final int P014D = 2131559729;
    public static final int P014E = 2131559730;
    public static final int P014F = 2131559731;
    public static final int P0150 = 2131559732;
    public static final int P0151 = 2131559733;
    public static final int P0152 = 2131559734;
    public static final int P0153 = 2131559735;
    public static final int P0154 = 2131559736;
    public static final int P0155 = 2131559737;
    public static final int P0156 = 2131559738;
    public static final int P0157 = 2131559739;
    public static final int P0158 = 2131559740;
    public static final int P0159 = 2131559741;
    public static final int P015A = 2131559742;
    public static final int P015B = 2131559743;
    public static final int P015C = 2131559744;
    public static final int P015D = 2131559745;
    public static final int P0160 = 2131559746;
    public static final int P0161 = 2131559747;
    public static final int P0162 = 2131559748;
    public static final int P0163 = 2131559749;
    public static final int P0164 = 2131559750;
    public static final int P0165 = 2131559751;
    public static final int P0166 = 2131559752;
    public static final int P0167 = 2131559753;
    public static final int P0168 = 2131559754;
    public static final int P0169 = 2131559755;
    public static final int P016B = 2131559756;
    public static final int P016C = 2131559757;
    public static final int P016D = 2131559758;
    public static final int P0170 = 2131559759;
    public static final int P0171 = 2131559760;
    public static final int P0172 = 2131559761;
    public static final int P0173 = 2131559762;
    public static final int P0174 = 2131559763;
    public static final int P0175 = 2131559764;
    public static final int P0176 = 2131559765;
    public static final int P0177 = 2131559766;
    public static final int P0178 = 2131559767;
    public static final int P0179 = 2131559768;
    public static final int P017B = 2131559769;
    public static final int P017C = 2131559770;
    public static final int P017D = 2131559771;
    public static final int P0180 = 2131559772;
    public static final int P0181 = 2131559773;
    public static final int P0182 = 2131559774;
    public static final int P0183 = 2131559775;
    public static final int P0184 = 2131559776;
    public static final int P0185 = 2131559777;
    public static final int P0186 = 2131559778;
    public static final int P0187 = 2131559779;
    public static final int P0188 = 2131559780;
    public static final int P0189 = 2131559781;
    public static final int P018A = 2131559782;
    public static final int P018B = 2131559783;
    public static final int P018C = 2131559784;
    public static final int P018D = 2131559785;
    public static final int P018E = 2131559786;
    public static final int P018F = 2131559787;
    public static final int P0190 = 2131559788;
    public static final int P0191 = 2131559789;
    public static final int P0192 = 2131559790;
    public static final int P0193 = 2131559791;
    public static final int P0194 = 2131559792;
    public static final int P0195 = 2131559793;
    public static final int P0196 = 2131559794;
    public static final int P0197 = 2131559795;
    public static final int P0198 = 2131559796;
    public static final int P0199 = 2131559797;
    /**
     * The suffix moves from 0199 to 019F with values 2131559797 and 2131559798. From here to P01B7
     * the suffixes skip in several small steps, yet every value still increases by exactly one.
     */
    public static final int P019F = 2131559798;
    public static final int P01A0 = 2131559799;
    public static final int P01A1 = 2131559800;
    public static final int P01A4 = 2131559801;
    public static final int P01A5 = 2131559802;
    public static final int P01A6 = 2131559803;
    public static final int P01A8 = 2131559804;
    public static final int P01A9 = 2131559805;
    public static final int P01AC = 2131559806;
    public static final int P01AD = 2131559807;
    public static final int P01B0 = 2131559808;
    public static final int P01B1 = 2131559809;
    public static final int P01B2 = 2131559810;
    public static final int P01B5 = 2131559811;
    public static final int P01B6 = 2131559812;
    public static final int P01B7 = 2131559813;
    /**
     * The suffix moves from 01B7 to 01CB, values 2131559813 to 2131559814.
     */
    public static final int P01CB = 2131559814;
    public static final int P01CC = 2131559815;
    public static final int P01CD = 2131559816;
    public static final int P01CE = 2131559817;
    public static final int P01CF = 2131559818;
    public static final int P01D0 = 2131559819;
    public static final int P01D1 = 2131559820;
    public static final int P01D2 = 2131559821;
    public static final int P01D3 = 2131559822;
    public static final int P01D4 = 2131559823;
    public static final int P01D5 = 2131559824;
    public static final int P01D6 = 2131559825;
    public static final int P01D7 = 2131559826;
    public static final int P01D8 = 2131559827;
    public static final int P01D9 = 2131559828;
    public static final int P01DA = 2131559829;
    /**
     * Two jumps in a row: 01DA to 01F0 and then 01F0 to 0200. The values 2131559829, 2131559830
     * and 2131559831 stay consecutive across both.
     */
    public static final int P01F0 = 2131559830;
    public static final int P0200 = 2131559831;
    public static final int P0201 = 2131559832;
    public static final int P0202 = 2131559833;
    public static final int P0203 = 2131559834;
    public static final int P0204 = 2131559835;
    public static final int P0205 = 2131559836;
    public static final int P0206 = 2131559837;
    public static final int P0207 = 2131559838;
    public static final int P0208 = 2131559839;
    public static final int P0209 = 2131559840;
    public static final int P020A = 2131559841;
    public static final int P020B = 2131559842;
    public static final int P020C = 2131559843;
    public static final int P020D = 2131559844;
    public static final int P020E = 2131559845;
    public static final int P020F = 2131559846;
    public static final int P0210 = 2131559847;
    public static final int P0211 = 2131559848;
    public static final int P0212 = 2131559849;
    public static final int P0213 = 2131559850;
    public static final int P0214 = 2131559851;
    public static final int P0215 = 2131559852;
    public static final int P0216 = 2131559853;
    public static final int P0217 = 2131559854;
    public static final int P0218 = 2131559855;
    public static final int P0219 = 2131559856;
    public static final int P021A = 2131559857;
    public static final int P021B = 2131559858;
    public static final int P021C = 2131559859;
    public static final int P021D = 2131559860;
    public static final int P021E = 2131559861;
    public static final int P021F = 2131559862;
    public static final int P0220 = 2131559863;
    public static final int P0221 = 2131559864;
    public static final int P0222 = 2131559865;
    public static final int P0223 = 2131559866;
    public static final int P0224 = 2131559867;
    public static final int P0225 = 2131559868;
    public static final int P0226 = 2131559869;
    public static final int P0227 = 2131559870;
    public static final int P0228 = 2131559871;
    public static final int P0229 = 2131559872;
    public static final int P022A = 2131559873;
    public static final int P022B = 2131559874;
    public static final int P022C = 2131559875;
    public static final int P022D = 2131559876;
    public static final int P022E = 2131559877;
    public static final int P022F = 2131559878;
    public static final int P0230 = 2131559879;
    public static final int P0231 = 2131559880;
    public static final int P0232 = 2131559881;
    public static final int P0233 = 2131559882;
    public static final int P0234 = 2131559883;
    public static final int P0235 = 2131559884;
    public static final int P0236 = 2131559885;
    public static final int P0237 = 2131559886;
    public static final int P0238 = 2131559887;
    public static final int P0239 = 2131559888;
    public static final int P023A = 2131559889;
    public static final int P023B = 2131559890;
    public static final int P023C = 2131559891;
    public static final int P023D = 2131559892;
    public static final int P023E = 2131559893;
    public static final int P023F = 2131559894;
    public static final int P0240 = 2131559895;
    public static final int P0241 = 2131559896;
    public static final int P0242 = 2131559897;
    public static final int P0243 = 2131559898;
    public static final int P0244 = 2131559899;
    public static final int P0245 = 2131559900;
    public static final int P0246 = 2131559901;
    public static final int P0247 = 2131559902;
    public static final int P0248 = 2131559903;
    public static final int P0249 = 2131559904;
    public static final int P024A = 2131559905;
    public static final int P024B = 2131559906;
    public static final int P024C = 2131559907;
    public static final int P024D = 2131559908;
    public static final int P024E = 2131559909;
    public static final int P024F = 2131559910;
    public static final int P0250 = 2131559911;
    public static final int P0251 = 2131559912;
    public static final int P0252 = 2131559913;
    public static final int P0253 = 2131559914;
    public static final int P0254 = 2131559915;
    public static final int P0255 = 2131559916;
    public static final int P0256 = 2131559917;
    public static final int P0257 = 2131559918;
    public static final int P0258 = 2131559919;
    public static final int P0259 = 2131559920;
    public static final int P025A = 2131559921;
    public static final int P025B = 2131559922;
    public static final int P025C = 2131559923;
    public static final int P025D = 2131559924;
    /**
     * The suffix moves from 025D to 0260, values 2131559924 to 2131559925.
     */
    public static final int P0260 = 2131559925;
    public static final int P0261 = 2131559926;
    public static final int P0262 = 2131559927;
    public static final int P0263 = 2131559928;
    public static final int P0264 = 2131559929;
    public static final int P0265 = 2131559930;
    public static final int P0266 = 2131559931;
    public static final int P0267 = 2131559932;
    public static final int P0268 = 2131559933;
    public static final int P0269 = 2131559934;
    public static final int P026A = 2131559935;
    public static final int P026C = 2131559936;
    public static final int P026D = 2131559937;
    public static final int P0270 = 2131559938;
    public static final int P0271 = 2131559939;
    public static final int P0272 = 2131559940;
    public static final int P0273 = 2131559941;
    public static final int P0274 = 2131559942;
    public static final int P0275 = 2131559943;
    public static final int P0276 = 2131559944;
    public static final int P0277 = 2131559945;
    public static final int P0278 = 2131559946;
    public static final int P0279 = 2131559947;
    /**
     * The suffix moves from 0279 to 0280, values 2131559947 to 2131559948. Suffixes after it
     * continue to skip in places, through 028B, 028D and 0290, without any break in the values.
     */
    public static final int P0280 = 2131559948;
    public static final int P0281 = 2131559949;
    public static final int P0282 = 2131559950;
    public static final int P0283 = 2131559951;
    public static final int P0284 = 2131559952;
    public static final int P0285 = 2131559953;
    public static final int P0286 = 2131559954;
    public static final int P0287 = 2131559955;
    public static final int P0288 = 2131559956;
    public static final int P0289 = 2131559957;
    public static final int P028A = 2131559958;
    public static final int P028B = 2131559959;
    public static final int P028D = 2131559960;
    public static final int P028E = 2131559961;
    public static final int P0290 = 2131559962;
    public static final int P0291 = 2131559963;
    public static final int P0292 = 2131559964;
    public static final int P0293 = 2131559965;
    public static final int P0294 = 2131559966;
    public static final int P0295 = 2131559967;
    public static final int P0296 = 2131559968;
    public static final int P0297 = 2131559969;
    public static final int P0298 = 2131559970;
    public static final int P0299 = 2131559971;
    public static final int P029A = 2131559972;
    public static final int P029B = 2131559973;
    public static final int P029C = 2131559974;
    public static final int P029D = 2131559975;
    public static final int P029E = 2131559976;
    public static final int P029F = 2131559977;
    public static final int P02A0 = 2131559978;
    public static final int P02A1 = 2131559979;
    public static final int P02A2 = 2131559980;
    public static final int P02A3 = 2131559981;
    public static final int P02A4 = 2131559982;
    public static final int P02A5 = 2131559983;
    public static final int P02A6 = 2131559984;
    public static final int P02A7 = 2131559985;
    public static final int P02A8 = 2131559986;
    public static final int P02A9 = 2131559987;
    public static final int P02AA = 2131559988;
    public static final int P02AB = 2131559989;
    public static final int P02AC = 2131559990;
    public static final int P02AD = 2131559991;
    public static final int P02AE = 2131559992;
    public static final int P02AF = 2131559993;
    public static final int P02B0 = 2131559994;
    public static final int P02B1 = 2131559995;
    public static final int P02B2 = 2131559996;
    public static final int P02B3 = 2131559997;
    public static final int P02B4 = 2131559998;
    public static final int P02B5 = 2131559999;
    /**
     * The value crosses 2131560000 here. It stays far below the int maximum of 2147483647, so even
     * the largest value, 2131560032, fits without overflow.
     */
    public static final int P02B6 = 2131560000;
    public static final int P02B7 = 2131560001;
    public static final int P02B8 = 2131560002;
    public static final int P02B9 = 2131560003;
    public static final int P02BA = 2131560004;
    public static final int P02BB = 2131560005;
    public static final int P02BC = 2131560006;
    public static final int P02BD = 2131560007;
    public static final int P02BE = 2131560008;
    public static final int P02BF = 2131560009;
    public static final int P02C0 = 2131560010;
    public static final int P02C1 = 2131560011;
    public static final int P02C2 = 2131560012;
    public static final int P02C3 = 2131560013;
    public static final int P02C4 = 2131560014;
    public static final int P02C5 = 2131560015;
    public static final int P02C6 = 2131560016;
    public static final int P02C7 = 2131560017;
    public static final int P02C8 = 2131560018;
    public static final int P02C9 = 2131560019;
    public static final int P02CA = 2131560020;
    public static final int P02CB = 2131560021;
    public static final int P02CC = 2131560022;
    public static final int P02CD = 2131560023;
    public static final int P02CE = 2131560024;
    public static final int P02CF = 2131560025;
    public static final int P02D0 = 2131560026;
    public static final int P02D1 = 2131560027;
    public static final int P02D2 = 2131560028;
    public static final int P02D3 = 2131560029;
    public static final int P02D4 = 2131560030;
    public static final int P02D5 = 2131560031;
    /**
     * Last and largest value, 2131559476 + 556. A field appended after this one keeps the run
     * unbroken only if it takes 2131560033.
     */
    public static final int P02D6 = 2131560032;

    /**
     * Every field is a compile-time constant, so code that reads one gets the number copied in when it
     * is compiled. Changing a value here does not reach already-compiled callers until they are
     * rebuilt too. Because they are constants, they can also serve as case labels in a switch
     * statement.
     */
  /**
   * The values start at 2131560033 and rise by exactly one per declaration, with no gaps or
   * repeats, down to 2131560590 for the last field. That makes 558 distinct values. Inserting,
   * removing or reordering a line shifts that sequence for every field below it.
   */
  public static final int P02D7 = 2131560033;
  public static final int P02D8 = 2131560034;
  public static final int P02D9 = 2131560035;
  public static final int P02DA = 2131560036;
  public static final int P02DB = 2131560037;
  public static final int P02DC = 2131560038;
  public static final int P02DD = 2131560039;
  public static final int P02DE = 2131560040;
  public static final int P02DF = 2131560041;
  public static final int P02E0 = 2131560042;
  public static final int P02E1 = 2131560043;
  public static final int P02E2 = 2131560044;
  public static final int P02E3 = 2131560045;
  public static final int P02E4 = 2131560046;
  public static final int P02E5 = 2131560047;
  public static final int P02E6 = 2131560048;
  public static final int P02E7 = 2131560049;
  public static final int P02E8 = 2131560050;
  public static final int P02E9 = 2131560051;
  public static final int P02EA = 2131560052;
  public static final int P02EB = 2131560053;
  public static final int P02EC = 2131560054;
  public static final int P02ED = 2131560055;
  public static final int P02EE = 2131560056;
  public static final int P02EF = 2131560057;
  public static final int P02F0 = 2131560058;
  public static final int P02F1 = 2131560059;
  public static final int P02F2 = 2131560060;
  public static final int P02F3 = 2131560061;
  public static final int P02F4 = 2131560062;
  public static final int P02F5 = 2131560063;
  public static final int P02F6 = 2131560064;
  public static final int P02F7 = 2131560065;
  public static final int P02F8 = 2131560066;
  public static final int P02F9 = 2131560067;
  public static final int P02FA = 2131560068;
  /**
   * The names jump here from P02FA to P0300, but the values stay contiguous: P02FA is 2131560068
   * and P0300 is 2131560069. A skipped name does not mean a skipped number, so neither can be
   * worked out from the other.
   */
  public static final int P0300 = 2131560069;
  public static final int P0301 = 2131560070;
  public static final int P0302 = 2131560071;
  public static final int P0303 = 2131560072;
  public static final int P0304 = 2131560073;
  public static final int P0305 = 2131560074;
  public static final int P0306 = 2131560075;
  public static final int P0307 = 2131560076;
  public static final int P0308 = 2131560077;
  public static final int P0309 = 2131560078;
  /**
   * After P0309 the next name is P0310, not P030A, while the value still goes up by one, from
   * 2131560078 to 2131560079. The same pattern repeats at P0320, P0370 and P0390, so the names
   * cannot be used to work out an offset into the value range.
   */
  public static final int P0310 = 2131560079;
  public static final int P0311 = 2131560080;
  public static final int P0312 = 2131560081;
  public static final int P0313 = 2131560082;
  public static final int P0314 = 2131560083;
  public static final int P0315 = 2131560084;
  public static final int P0316 = 2131560085;
  public static final int P0317 = 2131560086;
  public static final int P0318 = 2131560087;
  public static final int P0319 = 2131560088;
  public static final int P0320 = 2131560089;
  public static final int P0321 = 2131560090;
  public static final int P0322 = 2131560091;
  public static final int P0323 = 2131560092;
  public static final int P0324 = 2131560093;
  public static final int P0325 = 2131560094;
  public static final int P0326 = 2131560095;
  public static final int P0327 = 2131560096;
  public static final int P0328 = 2131560097;
  public static final int P0329 = 2131560098;
  public static final int P032A = 2131560099;
  public static final int P032B = 2131560100;
  public static final int P032C = 2131560101;
  public static final int P032D = 2131560102;
  public static final int P032E = 2131560103;
  /**
   * No P032F is declared, and P0330 takes the next value, 2131560104, right after P032E at
   * 2131560103. Adding a P032F here would mean renumbering every field that follows.
   */
  public static final int P0330 = 2131560104;
  public static final int P0331 = 2131560105;
  public static final int P0332 = 2131560106;
  public static final int P0333 = 2131560107;
  public static final int P0334 = 2131560108;
  public static final int P0335 = 2131560109;
  public static final int P0336 = 2131560110;
  public static final int P0337 = 2131560111;
  public static final int P0338 = 2131560112;
  public static final int P0339 = 2131560113;
  public static final int P033A = 2131560114;
  public static final int P033B = 2131560115;
  public static final int P033C = 2131560116;
  public static final int P033D = 2131560117;
  public static final int P033E = 2131560118;
  /**
   * P033F is also absent. P0340 follows P033E with value 2131560119, one more than 2131560118.
   */
  public static final int P0340 = 2131560119;
  public static final int P0341 = 2131560120;
  public static final int P0342 = 2131560121;
  public static final int P0343 = 2131560122;
  public static final int P0344 = 2131560123;
  public static final int P0345 = 2131560124;
  public static final int P0346 = 2131560125;
  public static final int P0347 = 2131560126;
  public static final int P0348 = 2131560127;
  public static final int P0349 = 2131560128;
  public static final int P034A = 2131560129;
  public static final int P034B = 2131560130;
  /**
   * The names go from P034B straight to P0350, but the values step from 2131560130 to 2131560131.
   */
  public static final int P0350 = 2131560131;
  public static final int P0351 = 2131560132;
  public static final int P0352 = 2131560133;
  public static final int P0353 = 2131560134;
  public static final int P0354 = 2131560135;
  public static final int P0355 = 2131560136;
  public static final int P0356 = 2131560137;
  public static final int P0357 = 2131560138;
  public static final int P0358 = 2131560139;
  public static final int P0359 = 2131560140;
  public static final int P0360 = 2131560141;
  public static final int P0361 = 2131560142;
  public static final int P0362 = 2131560143;
  public static final int P0363 = 2131560144;
  /**
   * P0364 is not declared, so P0365 is 2131560145, directly after P0363 at 2131560144.
   */
  public static final int P0365 = 2131560145;
  public static final int P0366 = 2131560146;
  public static final int P0367 = 2131560147;
  public static final int P0368 = 2131560148;
  public static final int P0369 = 2131560149;
  public static final int P0370 = 2131560150;
  public static final int P0371 = 2131560151;
  public static final int P0372 = 2131560152;
  public static final int P0373 = 2131560153;
  public static final int P0374 = 2131560154;
  public static final int P0375 = 2131560155;
  public static final int P0376 = 2131560156;
  public static final int P0377 = 2131560157;
  public static final int P0378 = 2131560158;
  public static final int P0379 = 2131560159;
  public static final int P037A = 2131560160;
  public static final int P037B = 2131560161;
  public static final int P037D = 2131560162;
  public static final int P037E = 2131560163;
  public static final int P037F = 2131560164;
  public static final int P0380 = 2131560165;
  public static final int P0381 = 2131560166;
  public static final int P0382 = 2131560167;
  public static final int P0383 = 2131560168;
  public static final int P0384 = 2131560169;
  public static final int P0385 = 2131560170;
  public static final int P0386 = 2131560171;
  public static final int P0387 = 2131560172;
  public static final int P0388 = 2131560173;
  public static final int P0389 = 2131560174;
  public static final int P0390 = 2131560175;
  public static final int P0391 = 2131560176;
  public static final int P0392 = 2131560177;
  public static final int P0393 = 2131560178;
  public static final int P0394 = 2131560179;
  public static final int P0396 = 2131560180;
  public static final int P0397 = 2131560181;
  public static final int P0398 = 2131560182;
  public static final int P0399 = 2131560183;
  public static final int P039A = 2131560184;
  public static final int P039B = 2131560185;
  public static final int P039C = 2131560186;
  public static final int P039D = 2131560187;
  public static final int P039E = 2131560188;
  public static final int P03A0 = 2131560189;
  public static final int P03A1 = 2131560190;
  public static final int P03A2 = 2131560191;
  public static final int P03A3 = 2131560192;
  public static final int P03A4 = 2131560193;
  public static final int P03A5 = 2131560194;
  public static final int P03A6 = 2131560195;
  public static final int P03A7 = 2131560196;
  public static final int P03A8 = 2131560197;
  public static final int P03AA = 2131560198;
  public static final int P03AB = 2131560199;
  public static final int P03AC = 2131560200;
  public static final int P03AD = 2131560201;
  public static final int P03AE = 2131560202;
  public static final int P03AF = 2131560203;
  public static final int P03B0 = 2131560204;
  public static final int P03B1 = 2131560205;
  public static final int P03B2 = 2131560206;
  public static final int P03B4 = 2131560207;
  public static final int P03B5 = 2131560208;
  public static final int P03B6 = 2131560209;
  public static final int P03B7 = 2131560210;
  public static final int P03B8 = 2131560211;
  public static final int P03B9 = 2131560212;
  public static final int P03BA = 2131560213;
  public static final int P03BB = 2131560214;
  public static final int P03BC = 2131560215;
  public static final int P03BE = 2131560216;
  public static final int P03BF = 2131560217;
  public static final int P03C0 = 2131560218;
  public static final int P03C1 = 2131560219;
  public static final int P03C2 = 2131560220;
  public static final int P03C3 = 2131560221;
  public static final int P03C4 = 2131560222;
  public static final int P03C6 = 2131560223;
  public static final int P03C8 = 2131560224;
  public static final int P03C9 = 2131560225;
  public static final int P03CA = 2131560226;
  public static final int P03CB = 2131560227;
  public static final int P03CC = 2131560228;
  public static final int P03CD = 2131560229;
  public static final int P03CE = 2131560230;
  public static final int P03D0 = 2131560231;
  /**
   * The name block moves here from P03D0 to P0400, but the value only moves from 2131560231 to
   * 2131560232. Any code that works out a value from the first field of a name block would need
   * the exact starting value of each block.
   */
  public static final int P0400 = 2131560232;
  public static final int P0401 = 2131560233;
  public static final int P0402 = 2131560234;
  public static final int P0403 = 2131560235;
  public static final int P0404 = 2131560236;
  public static final int P0405 = 2131560237;
  public static final int P0406 = 2131560238;
  public static final int P0407 = 2131560239;
  public static final int P0408 = 2131560240;
  public static final int P0409 = 2131560241;
  public static final int P040A = 2131560242;
  public static final int P040B = 2131560243;
  public static final int P040C = 2131560244;
  public static final int P040D = 2131560245;
  public static final int P040E = 2131560246;
  public static final int P040F = 2131560247;
  public static final int P0410 = 2131560248;
  public static final int P0411 = 2131560249;
  public static final int P0412 = 2131560250;
  public static final int P0413 = 2131560251;
  public static final int P0414 = 2131560252;
  public static final int P0415 = 2131560253;
  public static final int P0416 = 2131560254;
  public static final int P0417 = 2131560255;
  public static final int P0418 = 2131560256;
  public static final int P0419 = 2131560257;
  public static final int P041A = 2131560258;
  public static final int P041B = 2131560259;
  public static final int P041C = 2131560260;
  public static final int P041D = 2131560261;
  public static final int P041E = 2131560262;
  public static final int P041F = 2131560263;
  public static final int P0420 = 2131560264;
  public static final int P0421 = 2131560265;
  public static final int P0422 = 2131560266;
  public static final int P0423 = 2131560267;
  public static final int P0424 = 2131560268;
  public static final int P0425 = 2131560269;
  public static final int P0426 = 2131560270;
  public static final int P0427 = 2131560271;
  public static final int P0428 = 2131560272;
  public static final int P0429 = 2131560273;
  public static final int P042A = 2131560274;
  public static final int P042B = 2131560275;
  public static final int P042C = 2131560276;
  public static final int P042D = 2131560277;
  public static final int P042E = 2131560278;
  public static final int P042F = 2131560279;
  public static final int P0430 = 2131560280;
  public static final int P0431 = 2131560281;
  public static final int P0432 = 2131560282;
  public static final int P0433 = 2131560283;
  public static final int P0434 = 2131560284;
  public static final int P0435 = 2131560285;
  public static final int P0436 = 2131560286;
  public static final int P0437 = 2131560287;
  public static final int P0438 = 2131560288;
  public static final int P0439 = 2131560289;
  public static final int P043A = 2131560290;
  public static final int P043B = 2131560291;
  public static final int P043C = 2131560292;
  public static final int P043D = 2131560293;
  public static final int P043E = 2131560294;
  public static final int P043F = 2131560295;
  public static final int P0440 = 2131560296;
  public static final int P0441 = 2131560297;
  public static final int P0442 = 2131560298;
  public static final int P0443 = 2131560299;
  public static final int P0444 = 2131560300;
  public static final int P0445 = 2131560301;
  public static final int P0446 = 2131560302;
  public static final int P0447 = 2131560303;
  public static final int P0448 = 2131560304;
  public static final int P0449 = 2131560305;
  public static final int P044A = 2131560306;
  public static final int P044B = 2131560307;
  public static final int P044C = 2131560308;
  public static final int P044D = 2131560309;
  public static final int P044E = 2131560310;
  public static final int P044F = 2131560311;
  public static final int P0450 = 2131560312;
  public static final int P0451 = 2131560313;
  public static final int P0452 = 2131560314;
  public static final int P0453 = 2131560315;
  public static final int P0454 = 2131560316;
  public static final int P0455 = 2131560317;
  public static final int P0456 = 2131560318;
  public static final int P0457 = 2131560319;
  public static final int P0458 = 2131560320;
  public static final int P0459 = 2131560321;
  public static final int P045A = 2131560322;
  public static final int P045B = 2131560323;
  public static final int P045C = 2131560324;
  public static final int P045D = 2131560325;
  public static final int P045E = 2131560326;
  public static final int P045F = 2131560327;
  public static final int P0460 = 2131560328;
  public static final int P0461 = 2131560329;
  public static final int P0462 = 2131560330;
  public static final int P0463 = 2131560331;
  public static final int P0464 = 2131560332;
  public static final int P0465 = 2131560333;
  public static final int P0466 = 2131560334;
  public static final int P0467 = 2131560335;
  public static final int P0468 = 2131560336;
  public static final int P0469 = 2131560337;
  public static final int P046A = 2131560338;
  public static final int P046B = 2131560339;
  public static final int P046C = 2131560340;
  public static final int P046D = 2131560341;
  public static final int P046E = 2131560342;
  public static final int P046F = 2131560343;
  public static final int P0470 = 2131560344;
  public static final int P0471 = 2131560345;
  public static final int P0472 = 2131560346;
  public static final int P0473 = 2131560347;
  public static final int P0474 = 2131560348;
  public static final int P0475 = 2131560349;
  public static final int P0476 = 2131560350;
  public static final int P0477 = 2131560351;
  public static final int P0478 = 2131560352;
  public static final int P0479 = 2131560353;
  public static final int P047A = 2131560354;
  public static final int P047B = 2131560355;
  public static final int P047C = 2131560356;
  public static final int P047D = 2131560357;
  public static final int P047E = 2131560358;
  public static final int P047F = 2131560359;
  public static final int P0480 = 2131560360;
  public static final int P0481 = 2131560361;
  public static final int P0482 = 2131560362;
  public static final int P0483 = 2131560363;
  public static final int P0484 = 2131560364;
  public static final int P0485 = 2131560365;
  public static final int P0486 = 2131560366;
  public static final int P0487 = 2131560367;
  public static final int P0488 = 2131560368;
  public static final int P0489 = 2131560369;
  public static final int P048A = 2131560370;
  public static final int P048B = 2131560371;
  public static final int P048C = 2131560372;
  public static final int P048D = 2131560373;
  public static final int P048E = 2131560374;
  public static final int P048F = 2131560375;
  public static final int P0490 = 2131560376;
  public static final int P0491 = 2131560377;
  public static final int P0492 = 2131560378;
  public static final int P0493 = 2131560379;
  public static final int P0494 = 2131560380;
  public static final int P0495 = 2131560381;
  public static final int P0496 = 2131560382;
  public static final int P0497 = 2131560383;
  public static final int P0498 = 2131560384;
  public static final int P0499 = 2131560385;
  public static final int P049A = 2131560386;
  public static final int P049B = 2131560387;
  public static final int P049C = 2131560388;
  public static final int P049D = 2131560389;
  public static final int P049E = 2131560390;
  public static final int P049F = 2131560391;
  public static final int P04A0 = 2131560392;
  public static final int P04A1 = 2131560393;
  public static final int P04A2 = 2131560394;
  public static final int P04A3 = 2131560395;
  public static final int P04A4 = 2131560396;
  public static final int P04A5 = 2131560397;
  public static final int P04A6 = 2131560398;
  public static final int P04A7 = 2131560399;
  public static final int P04A8 = 2131560400;
  public static final int P04A9 = 2131560401;
  public static final int P04AA = 2131560402;
  /**
   * This is the widest name gap in the middle of the file, from P04AA to P04B6, and it still costs
   * only one value: 2131560402 to 2131560403. With the value known, the index from the first field
   * is 2131560403 minus 2131560033, which is 370.
   */
  public static final int P04B6 = 2131560403;
  public static final int P04B8 = 2131560404;
  public static final int P04B9 = 2131560405;
  public static final int P04BA = 2131560406;
  public static final int P04BB = 2131560407;
  public static final int P04BC = 2131560408;
  public static final int P04BD = 2131560409;
  public static final int P04BE = 2131560410;
  public static final int P04BF = 2131560411;
  public static final int P04C0 = 2131560412;
  public static final int P04C1 = 2131560413;
  public static final int P04C2 = 2131560414;
  public static final int P04C3 = 2131560415;
  public static final int P04C5 = 2131560416;
  public static final int P04C6 = 2131560417;
  public static final int P04C8 = 2131560418;
  public static final int P04CA = 2131560419;
  public static final int P04CB = 2131560420;
  /**
   * The names skip from P04CB to P04D9, while the values are 2131560420 and then 2131560421.
   */
  public static final int P04D9 = 2131560421;
  public static final int P04DA = 2131560422;
  public static final int P04DC = 2131560423;
  public static final int P04DD = 2131560424;
  public static final int P04DE = 2131560425;
  /**
   * Another block change, from P04DE to P0500, again with consecutive values, 2131560425 and
   * 2131560426.
   */
  public static final int P0500 = 2131560426;
  public static final int P0501 = 2131560427;
  public static final int P0502 = 2131560428;
  public static final int P0503 = 2131560429;
  public static final int P0504 = 2131560430;
  public static final int P0505 = 2131560431;
  public static final int P0506 = 2131560432;
  public static final int P0507 = 2131560433;
  public static final int P0508 = 2131560434;
  public static final int P0509 = 2131560435;
  public static final int P050A = 2131560436;
  public static final int P050B = 2131560437;
  public static final int P050C = 2131560438;
  public static final int P050D = 2131560439;
  public static final int P050E = 2131560440;
  public static final int P050F = 2131560441;
  public static final int P0510 = 2131560442;
  public static final int P0511 = 2131560443;
  public static final int P0512 = 2131560444;
  public static final int P0513 = 2131560445;
  public static final int P0514 = 2131560446;
  public static final int P0515 = 2131560447;
  public static final int P0516 = 2131560448;
  public static final int P0517 = 2131560449;
  public static final int P0518 = 2131560450;
  public static final int P0519 = 2131560451;
  public static final int P051A = 2131560452;
  public static final int P051B = 2131560453;
  public static final int P051C = 2131560454;
  public static final int P051D = 2131560455;
  public static final int P051E = 2131560456;
  public static final int P051F = 2131560457;
  public static final int P0520 = 2131560458;
  public static final int P0521 = 2131560459;
  public static final int P0522 = 2131560460;
  public static final int P0523 = 2131560461;
  public static final int P0524 = 2131560462;
  public static final int P0525 = 2131560463;
  public static final int P0526 = 2131560464;
  public static final int P0527 = 2131560465;
  public static final int P0528 = 2131560466;
  public static final int P0529 = 2131560467;
  public static final int P052A = 2131560468;
  public static final int P052B = 2131560469;
  public static final int P052C = 2131560470;
  public static final int P052D = 2131560471;
  public static final int P052E = 2131560472;
  public static final int P052F = 2131560473;
  public static final int P0530 = 2131560474;
  public static final int P0531 = 2131560475;
  public static final int P0532 = 2131560476;
  public static final int P0533 = 2131560477;
  public static final int P0534 = 2131560478;
  public static final int P0535 = 2131560479;
  public static final int P0536 = 2131560480;
  public static final int P0537 = 2131560481;
  public static final int P0538 = 2131560482;
  public static final int P0539 = 2131560483;
  public static final int P053A = 2131560484;
  public static final int P053B = 2131560485;
  public static final int P053C = 2131560486;
  public static final int P053F = 2131560487;
  public static final int P0540 = 2131560488;
  public static final int P0541 = 2131560489;
  public static final int P0542 = 2131560490;
  public static final int P0543 = 2131560491;
  public static final int P0544 = 2131560492;
  public static final int P0545 = 2131560493;
  public static final int P0546 = 2131560494;
  public static final int P0547 = 2131560495;
  public static final int P0548 = 2131560496;
  public static final int P0549 = 2131560497;
  public static final int P054A = 2131560498;
  public static final int P054B = 2131560499;
  public static final int P054C = 2131560500;
  public static final int P054D = 2131560501;
  public static final int P054E = 2131560502;
  public static final int P054F = 2131560503;
  public static final int P0550 = 2131560504;
  public static final int P0551 = 2131560505;
  public static final int P0552 = 2131560506;
  public static final int P0553 = 2131560507;
  public static final int P0554 = 2131560508;
  public static final int P0555 = 2131560509;
  public static final int P0556 = 2131560510;
  public static final int P0557 = 2131560511;
  public static final int P0558 = 2131560512;
  public static final int P0559 = 2131560513;
  public static final int P055A = 2131560514;
  public static final int P055B = 2131560515;
  public static final int P055C = 2131560516;
  public static final int P055D = 2131560517;
  public static final int P0560 = 2131560518;
  public static final int P0561 = 2131560519;
  public static final int P0562 = 2131560520;
  public static final int P0563 = 2131560521;
  public static final int P0564 = 2131560522;
  public static final int P0565 = 2131560523;
  public static final int P0566 = 2131560524;
  public static final int P0567 = 2131560525;
  public static final int P0568 = 2131560526;
  public static final int P0569 = 2131560527;
  public static final int P056A = 2131560528;
  public static final int P056B = 2131560529;
  public static final int P056C = 2131560530;
  public static final int P0570 = 2131560531;
  public static final int P0571 = 2131560532;
  public static final int P0572 = 2131560533;
  public static final int P0573 = 2131560534;
  public static final int P0574 = 2131560535;
  public static final int P0575 = 2131560536;
  public static final int P0576 = 2131560537;
  public static final int P0577 = 2131560538;
  public static final int P0578 = 2131560539;
  public static final int P0579 = 2131560540;
  public static final int P057B = 2131560541;
  public static final int P057C = 2131560542;
  public static final int P057D = 2131560543;
  public static final int P057E = 2131560544;
  public static final int P057F = 2131560545;
  public static final int P0580 = 2131560546;
  public static final int P0581 = 2131560547;
  public static final int P0582 = 2131560548;
  public static final int P0583 = 2131560549;
  public static final int P0584 = 2131560550;
  public static final int P0585 = 2131560551;
  public static final int P0586 = 2131560552;
  public static final int P0587 = 2131560553;
  public static final int P0588 = 2131560554;
  public static final int P0589 = 2131560555;
  public static final int P058A = 2131560556;
  public static final int P0590 = 2131560557;
  public static final int P0591 = 2131560558;
  public static final int P0592 = 2131560559;
  public static final int P0593 = 2131560560;
  public static final int P0594 = 2131560561;
  public static final int P0595 = 2131560562;
  public static final int P0596 = 2131560563;
  public static final int P0597 = 2131560564;
  public static final int P0598 = 2131560565;
  public static final int P0599 = 2131560566;
  public static final int P059F = 2131560567;
  public static final int P05A0 = 2131560568;
  public static final int P05A2 = 2131560569;
  public static final int P05A3 = 2131560570;
  public static final int P05A4 = 2131560571;
  public static final int P05A5 = 2131560572;
  /**
   * The next three fields, P05AE, P05C0 and P05CC, are spread far apart by name but take three
   * consecutive values: 2131560573, 2131560574 and 2131560575.
   */
  public static final int P05AE = 2131560573;
  public static final int P05C0 = 2131560574;
  public static final int P05CC = 2131560575;
  public static final int P05CD = 2131560576;
  public static final int P05CE = 2131560577;
  public static final int P05CF = 2131560578;
  /**
   * The last block begins after P05CF. P0600 is 2131560579, one more than the 2131560578 of P05CF.
   */
  public static final int P0600 = 2131560579;
  public static final int P0601 = 2131560580;
  public static final int P0602 = 2131560581;
  public static final int P0603 = 2131560582;
  public static final int P0604 = 2131560583;
  public static final int P0605 = 2131560584;
  public static final int P0606 = 2131560585;
  public static final int P0607 = 2131560586;
  public static final int P0608 = 2131560587;
  public static final int P0609 = 2131560588;
  public static final int P060A = 2131560589;
  /**
   * This is the highest value in the class, 2131560590. The span from 2131560033 holds 558
   * entries, and the number of declared fields matches it exactly, so the range has no unused
   * value.
   */
  public static final int P060B = 2131560590;

    /**
     * Holds 560 int constants, one per name, with values running without a break from 2131560591 up to
     * 2131561150. Each value is exactly one more than the value declared before it, so declaration
     * order and value order are the same. The values are compile-time constants, so the compiler
     * copies them into every class that reads them. A changed value only reaches those classes once
     * they are recompiled as well; until then they keep the old number.
     */
    /**
     * This is the lowest value in the class, and every later value counts up from it by one. For
     * example, P0610 on the next block's first line is 2131560591 + 4 = 2131560595, because P060D,
     * P060E and P060F sit in between.
     */
    public static final int P060C = 2131560591;
    public static final int P060D = 2131560592;
    public static final int P060E = 2131560593;
    public static final int P060F = 2131560594;

    /**
     * Blank lines group the names by their leading characters only. The values carry on across
     * each blank line with no skip: P060F is 2131560594 and P0610 is 2131560595.
     */
    public static final int P0610 = 2131560595;
    public static final int P0611 = 2131560596;
    public static final int P0612 = 2131560597;
    public static final int P0613 = 2131560598;
    public static final int P0614 = 2131560599;
    public static final int P0615 = 2131560600;
    public static final int P0616 = 2131560601;
    public static final int P0617 = 2131560602;
    public static final int P0618 = 2131560603;
    public static final int P0619 = 2131560604;
    public static final int P061A = 2131560605;
    public static final int P061B = 2131560606;
    public static final int P061C = 2131560607;
    public static final int P061D = 2131560608;
    public static final int P061E = 2131560609;
    public static final int P061F = 2131560610;
    public static final int P0620 = 2131560611;
    public static final int P0621 = 2131560612;
    public static final int P0622 = 2131560613;
    public static final int P0623 = 2131560614;
    public static final int P0624 = 2131560615;
    public static final int P0625 = 2131560616;
    public static final int P0626 = 2131560617;
    public static final int P0627 = 2131560618;
    public static final int P0628 = 2131560619;
    public static final int P0629 = 2131560620;
    public static final int P062A = 2131560621;
    public static final int P062B = 2131560622;
    public static final int P062C = 2131560623;
    public static final int P062D = 2131560624;
    public static final int P062E = 2131560625;
    public static final int P062F = 2131560626;
    public static final int P0630 = 2131560627;
    public static final int P0631 = 2131560628;
    public static final int P0632 = 2131560629;
    public static final int P0633 = 2131560630;
    public static final int P0634 = 2131560631;
    public static final int P0635 = 2131560632;
    public static final int P0636 = 2131560633;
    public static final int P0637 = 2131560634;
    public static final int P0638 = 2131560635;
    public static final int P0639 = 2131560636;
    public static final int P063A = 2131560637;
    public static final int P063B = 2131560638;
    public static final int P063C = 2131560639;
    public static final int P063D = 2131560640;
    public static final int P063E = 2131560641;
    public static final int P063F = 2131560642;
    public static final int P0640 = 2131560643;
    public static final int P0641 = 2131560644;
    public static final int P0642 = 2131560645;
    public static final int P0643 = 2131560646;
    public static final int P0644 = 2131560647;
    public static final int P0645 = 2131560648;
    public static final int P0646 = 2131560649;
    public static final int P0647 = 2131560650;
    public static final int P0648 = 2131560651;
    public static final int P0649 = 2131560652;
    public static final int P064A = 2131560653;
    public static final int P064B = 2131560654;
    public static final int P064C = 2131560655;
    public static final int P064D = 2131560656;
    public static final int P064E = 2131560657;
    public static final int P064F = 2131560658;

    public static final int P0650 = 2131560659;
    public static final int P0651 = 2131560660;
    public static final int P0652 = 2131560661;
    public static final int P0653 = 2131560662;
    public static final int P0654 = 2131560663;
    public static final int P0655 = 2131560664;
    public static final int P0656 = 2131560665;
    public static final int P0657 = 2131560666;
    public static final int P0658 = 2131560667;
    public static final int P0659 = 2131560668;
    public static final int P065A = 2131560669;
    public static final int P065B = 2131560670;
    public static final int P065C = 2131560671;
    public static final int P065D = 2131560672;
    public static final int P065E = 2131560673;
    public static final int P065F = 2131560674;
    public static final int P0660 = 2131560675;
    public static final int P0661 = 2131560676;
    public static final int P0662 = 2131560677;
    public static final int P0663 = 2131560678;
    public static final int P0664 = 2131560679;
    public static final int P0665 = 2131560680;
    public static final int P0666 = 2131560681;
    public static final int P0667 = 2131560682;
    public static final int P0668 = 2131560683;
    public static final int P0669 = 2131560684;
    public static final int P066A = 2131560685;
    public static final int P066B = 2131560686;
    public static final int P066C = 2131560687;
    public static final int P066D = 2131560688;
    public static final int P066E = 2131560689;
    public static final int P066F = 2131560690;
    public static final int P0670 = 2131560691;
    public static final int P0671 = 2131560692;
    public static final int P0672 = 2131560693;
    public static final int P0673 = 2131560694;
    public static final int P0674 = 2131560695;
    public static final int P0675 = 2131560696;
    public static final int P0676 = 2131560697;
    public static final int P0677 = 2131560698;
    public static final int P0678 = 2131560699;
    public static final int P0679 = 2131560700;
    public static final int P067A = 2131560701;
    public static final int P067B = 2131560702;
    public static final int P067C = 2131560703;
    public static final int P067D = 2131560704;
    public static final int P067E = 2131560705;
    public static final int P067F = 2131560706;

    public static final int P0680 = 2131560707;
    public static final int P0681 = 2131560708;
    public static final int P0682 = 2131560709;
    public static final int P0683 = 2131560710;
    public static final int P0684 = 2131560711;
    public static final int P0685 = 2131560712;
    public static final int P0686 = 2131560713;
    public static final int P0687 = 2131560714;
    public static final int P0688 = 2131560715;
    public static final int P0689 = 2131560716;
    public static final int P068A = 2131560717;
    public static final int P068B = 2131560718;
    public static final int P068C = 2131560719;
    public static final int P068D = 2131560720;
    public static final int P068E = 2131560721;
    public static final int P068F = 2131560722;
    public static final int P0690 = 2131560723;
    public static final int P0691 = 2131560724;
    public static final int P0692 = 2131560725;
    public static final int P0693 = 2131560726;
    public static final int P0694 = 2131560727;
    public static final int P0695 = 2131560728;
    public static final int P0696 = 2131560729;
    public static final int P0697 = 2131560730;
    public static final int P0698 = 2131560731;
    public static final int P0699 = 2131560732;
    public static final int P069A = 2131560733;
    public static final int P069B = 2131560734;
    public static final int P069C = 2131560735;
    public static final int P069D = 2131560736;
    public static final int P069E = 2131560737;
    public static final int P069F = 2131560738;
    public static final int P06A0 = 2131560739;
    public static final int P06A1 = 2131560740;
    public static final int P06A2 = 2131560741;
    public static final int P06A3 = 2131560742;
    public static final int P06A4 = 2131560743;
    public static final int P06A5 = 2131560744;
    public static final int P06A6 = 2131560745;
    public static final int P06A7 = 2131560746;
    public static final int P06A8 = 2131560747;
    public static final int P06A9 = 2131560748;
    public static final int P06AA = 2131560749;
    public static final int P06AB = 2131560750;
    public static final int P06AC = 2131560751;
    public static final int P06AD = 2131560752;
    public static final int P06AE = 2131560753;
    public static final int P06AF = 2131560754;
    public static final int P06B0 = 2131560755;
    public static final int P06B1 = 2131560756;
    public static final int P06B2 = 2131560757;
    public static final int P06B3 = 2131560758;
    public static final int P06B4 = 2131560759;
    public static final int P06B5 = 2131560760;
    public static final int P06B6 = 2131560761;
    public static final int P06B7 = 2131560762;
    public static final int P06B8 = 2131560763;
    public static final int P06B9 = 2131560764;
    public static final int P06BA = 2131560765;
    public static final int P06BB = 2131560766;
    public static final int P06BC = 2131560767;
    public static final int P06BD = 2131560768;
    public static final int P06BE = 2131560769;
    public static final int P06BF = 2131560770;

    public static final int P06C0 = 2131560771;
    public static final int P06C1 = 2131560772;
    public static final int P06C2 = 2131560773;
    public static final int P06C3 = 2131560774;
    public static final int P06C4 = 2131560775;
    public static final int P06C5 = 2131560776;
    public static final int P06C6 = 2131560777;
    public static final int P06C7 = 2131560778;
    public static final int P06C8 = 2131560779;
    public static final int P06C9 = 2131560780;
    public static final int P06CA = 2131560781;
    public static final int P06CB = 2131560782;
    public static final int P06CC = 2131560783;
    public static final int P06CD = 2131560784;
    public static final int P06CE = 2131560785;
    public static final int P06CF = 2131560786;
    public static final int P06D0 = 2131560787;
    public static final int P06D1 = 2131560788;
    public static final int P06D2 = 2131560789;
    /**
     * The names jump here from P06D2 to P06DA, but the values do not: P06D2 is 2131560789 and
     * P06DA is 2131560790. A value therefore cannot be worked out from the distance between two
     * names. It has to be read from its own line.
     */
    public static final int P06DA = 2131560790;
    public static final int P06DB = 2131560791;
    public static final int P06DC = 2131560792;
    public static final int P06DD = 2131560793;
    public static final int P06DE = 2131560794;
    public static final int P06DF = 2131560795;

    public static final int P06E0 = 2131560796;
    /**
     * Names from here on skip single steps (P06E0, P06E2, P06E4), while the values still rise by
     * one per line. This block covers 14 names from 2131560796 to 2131560809, even though the
     * names span P06E0 to P0700.
     */
    public static final int P06E2 = 2131560797;
    public static final int P06E4 = 2131560798;
    public static final int P06E5 = 2131560799;
    public static final int P06E7 = 2131560800;
    public static final int P06E8 = 2131560801;
    public static final int P06EA = 2131560802;
    public static final int P06F5 = 2131560803;
    public static final int P06F9 = 2131560804;
    public static final int P06FA = 2131560805;
    public static final int P06FC = 2131560806;
    public static final int P06FD = 2131560807;
    public static final int P06FE = 2131560808;
    public static final int P0700 = 2131560809;
    public static final int P0701 = 2131560810;
    public static final int P0702 = 2131560811;
    public static final int P0703 = 2131560812;
    public static final int P0704 = 2131560813;
    public static final int P0705 = 2131560814;
    public static final int P0706 = 2131560815;
    public static final int P0707 = 2131560816;
    public static final int P0708 = 2131560817;
    public static final int P0709 = 2131560818;
    public static final int P070A = 2131560819;
    public static final int P070B = 2131560820;
    public static final int P070C = 2131560821;
    public static final int P070D = 2131560822;
    public static final int P070E = 2131560823;
    public static final int P070F = 2131560824;

    public static final int P0710 = 2131560825;
    public static final int P0711 = 2131560826;
    public static final int P0712 = 2131560827;
    public static final int P0713 = 2131560828;
    public static final int P0714 = 2131560829;
    public static final int P0715 = 2131560830;
    public static final int P0716 = 2131560831;
    public static final int P0717 = 2131560832;
    public static final int P0718 = 2131560833;
    public static final int P0719 = 2131560834;
    public static final int P071A = 2131560835;
    public static final int P071B = 2131560836;
    public static final int P071C = 2131560837;
    public static final int P071D = 2131560838;
    public static final int P071E = 2131560839;
    public static final int P071F = 2131560840;
    public static final int P0720 = 2131560841;
    public static final int P0721 = 2131560842;
    public static final int P0722 = 2131560843;
    public static final int P0723 = 2131560844;
    public static final int P0724 = 2131560845;
    public static final int P0725 = 2131560846;
    public static final int P0726 = 2131560847;
    public static final int P0727 = 2131560848;
    public static final int P0728 = 2131560849;
    public static final int P0729 = 2131560850;
    public static final int P072A = 2131560851;
    public static final int P072B = 2131560852;
    public static final int P072C = 2131560853;
    public static final int P072D = 2131560854;
    public static final int P072E = 2131560855;
    public static final int P072F = 2131560856;

    public static final int P0730 = 2131560857;
    public static final int P0731 = 2131560858;
    public static final int P0732 = 2131560859;
    public static final int P0733 = 2131560860;
    public static final int P0734 = 2131560861;
    public static final int P0735 = 2131560862;
    public static final int P0736 = 2131560863;
    public static final int P0737 = 2131560864;
    public static final int P0738 = 2131560865;
    public static final int P0739 = 2131560866;
    public static final int P073A = 2131560867;
    public static final int P073B = 2131560868;
    public static final int P073C = 2131560869;
    public static final int P073D = 2131560870;
    public static final int P073E = 2131560871;
    public static final int P073F = 2131560872;
    public static final int P0740 = 2131560873;
    public static final int P0741 = 2131560874;
    public static final int P0742 = 2131560875;
    public static final int P0743 = 2131560876;
    public static final int P0744 = 2131560877;
    public static final int P0745 = 2131560878;
    public static final int P0746 = 2131560879;
    public static final int P0747 = 2131560880;
    public static final int P0748 = 2131560881;
    public static final int P0749 = 2131560882;
    public static final int P074A = 2131560883;
    public static final int P074B = 2131560884;
    public static final int P074C = 2131560885;
    public static final int P074D = 2131560886;
    public static final int P074E = 2131560887;
    public static final int P074F = 2131560888;

    public static final int P0750 = 2131560889;
    public static final int P0751 = 2131560890;
    public static final int P0752 = 2131560891;
    public static final int P0753 = 2131560892;
    public static final int P0754 = 2131560893;
    public static final int P0755 = 2131560894;
    public static final int P0756 = 2131560895;
    public static final int P0757 = 2131560896;
    public static final int P0758 = 2131560897;
    public static final int P0759 = 2131560898;
    public static final int P075A = 2131560899;
    public static final int P075B = 2131560900;
    public static final int P075C = 2131560901;
    public static final int P075D = 2131560902;
    public static final int P075E = 2131560903;
    public static final int P075F = 2131560904;
    public static final int P0760 = 2131560905;
    public static final int P0761 = 2131560906;
    public static final int P0762 = 2131560907;
    public static final int P0763 = 2131560908;
    public static final int P0764 = 2131560909;
    public static final int P0765 = 2131560910;
    public static final int P0766 = 2131560911;
    public static final int P0767 = 2131560912;
    public static final int P0768 = 2131560913;
    public static final int P0769 = 2131560914;
    public static final int P076A = 2131560915;
    public static final int P076B = 2131560916;
    public static final int P076C = 2131560917;
    public static final int P076D = 2131560918;
    public static final int P076E = 2131560919;
    public static final int P076F = 2131560920;

    public static final int P0770 = 2131560921;
    public static final int P0771 = 2131560922;
    public static final int P0772 = 2131560923;
    public static final int P0773 = 2131560924;
    public static final int P0774 = 2131560925;
    public static final int P0775 = 2131560926;
    public static final int P0776 = 2131560927;
    public static final int P0777 = 2131560928;
    public static final int P0778 = 2131560929;
    public static final int P0779 = 2131560930;
    public static final int P077A = 2131560931;
    public static final int P077B = 2131560932;
    public static final int P077C = 2131560933;
    public static final int P077D = 2131560934;

    /**
     * No names P077E or P077F are declared, and P0780 takes the next value after P077D (2131560934
     * + 1 = 2131560935). Adding one of the skipped names here with a value in the run would give
     * it the same number as a name that already exists.
     */
    public static final int P0780 = 2131560935;
    public static final int P0781 = 2131560936;
    public static final int P0782 = 2131560937;
    public static final int P0783 = 2131560938;
    public static final int P0784 = 2131560939;
    public static final int P0785 = 2131560940;
    public static final int P0786 = 2131560941;
    public static final int P0787 = 2131560942;
    public static final int P0788 = 2131560943;
    public static final int P0789 = 2131560944;
    public static final int P078A = 2131560945;
    public static final int P078B = 2131560946;
    public static final int P078C = 2131560947;
    public static final int P078D = 2131560948;
    public static final int P078E = 2131560949;

    public static final int P0790 = 2131560950;
    public static final int P0791 = 2131560951;
    public static final int P0792 = 2131560952;
    public static final int P0793 = 2131560953;
    public static final int P0794 = 2131560954;
    public static final int P0795 = 2131560955;
    public static final int P0796 = 2131560956;
    public static final int P0797 = 2131560957;
    public static final int P0798 = 2131560958;
    public static final int P0799 = 2131560959;
    public static final int P079A = 2131560960;
    public static final int P079B = 2131560961;
    public static final int P079C = 2131560962;
    public static final int P079D = 2131560963;
    public static final int P079E = 2131560964;
    public static final int P079F = 2131560965;

    public static final int P07A0 = 2131560966;
    public static final int P07A1 = 2131560967;
    public static final int P07A2 = 2131560968;
    public static final int P07A3 = 2131560969;
    public static final int P07A4 = 2131560970;
    public static final int P07A5 = 2131560971;
    public static final int P07A6 = 2131560972;
    public static final int P07A7 = 2131560973;
    public static final int P07A8 = 2131560974;
    public static final int P07A9 = 2131560975;
    public static final int P07AA = 2131560976;
    public static final int P07AB = 2131560977;
    public static final int P07AC = 2131560978;
    public static final int P07AD = 2131560979;
    public static final int P07AE = 2131560980;
    public static final int P07AF = 2131560981;

    public static final int P07B0 = 2131560982;
    public static final int P07B1 = 2131560983;
    public static final int P07B2 = 2131560984;
    public static final int P07B3 = 2131560985;
    public static final int P07B4 = 2131560986;
    public static final int P07B5 = 2131560987;
    public static final int P07B6 = 2131560988;
    public static final int P07B7 = 2131560989;
    public static final int P07B8 = 2131560990;
    public static final int P07B9 = 2131560991;
    public static final int P07BA = 2131560992;
    public static final int P07BB = 2131560993;
    public static final int P07BC = 2131560994;
    public static final int P07BD = 2131560995;
    public static final int P07BE = 2131560996;
    public static final int P07BF = 2131560997;

    /**
     * P07C0, P07C7 and P07D9 each stand alone. They still hold three back-to-back values,
     * 2131560998, 2131560999 and 2131561000, so the run stays unbroken into P0800 at 2131561001.
     */
    public static final int P07C0 = 2131560998;

    public static final int P07C7 = 2131560999;

    public static final int P07D9 = 2131561000;

    public static final int P0800 = 2131561001;
    public static final int P0801 = 2131561002;
    public static final int P0802 = 2131561003;
    public static final int P0803 = 2131561004;
    public static final int P0804 = 2131561005;
    public static final int P0805 = 2131561006;
    public static final int P0806 = 2131561007;
    public static final int P0807 = 2131561008;
    public static final int P0808 = 2131561009;
    public static final int P0809 = 2131561010;
    public static final int P080A = 2131561011;
    public static final int P080B = 2131561012;
    public static final int P080C = 2131561013;
    public static final int P080D = 2131561014;

    public static final int P0810 = 2131561015;
    public static final int P0811 = 2131561016;
    public static final int P0812 = 2131561017;
    public static final int P0813 = 2131561018;
    public static final int P0814 = 2131561019;
    public static final int P0815 = 2131561020;
    public static final int P0816 = 2131561021;
    public static final int P0817 = 2131561022;
    public static final int P0818 = 2131561023;
    public static final int P0819 = 2131561024;
    public static final int P081A = 2131561025;
    public static final int P081B = 2131561026;
    public static final int P081C = 2131561027;
    public static final int P081D = 2131561028;

    /**
     * P081E lies outside the block above only by layout. Its value 2131561029 follows P081D's
     * 2131561028, and P0820 continues with 2131561030.
     */
    public static final int P081E = 2131561029;

    public static final int P0820 = 2131561030;
    public static final int P0821 = 2131561031;
    public static final int P0822 = 2131561032;
    public static final int P0823 = 2131561033;
    public static final int P0824 = 2131561034;
    public static final int P0825 = 2131561035;
    public static final int P0826 = 2131561036;
    public static final int P0827 = 2131561037;
    public static final int P0828 = 2131561038;
    public static final int P0829 = 2131561039;
    public static final int P082A = 2131561040;
    public static final int P082B = 2131561041;
    public static final int P082C = 2131561042;
    public static final int P082D = 2131561043;
    public static final int P082E = 2131561044;
    public static final int P082F = 2131561045;

    public static final int P0830 = 2131561046;
    public static final int P0831 = 2131561047;
    public static final int P0832 = 2131561048;
    public static final int P0833 = 2131561049;
    public static final int P0834 = 2131561050;
    public static final int P0835 = 2131561051;
    public static final int P0836 = 2131561052;
    public static final int P0837 = 2131561053;
    public static final int P0838 = 2131561054;
    public static final int P0839 = 2131561055;
    public static final int P083A = 2131561056;
    public static final int P083B = 2131561057;
    public static final int P083C = 2131561058;
    public static final int P083D = 2131561059;
    public static final int P083E = 2131561060;
    public static final int P083F = 2131561061;

    public static final int P0840 = 2131561062;
    public static final int P0841 = 2131561063;
    public static final int P0842 = 2131561064;
    public static final int P0843 = 2131561065;
    public static final int P0844 = 2131561066;
    public static final int P0845 = 2131561067;
    public static final int P0846 = 2131561068;
    public static final int P0847 = 2131561069;
    public static final int P0848 = 2131561070;
    public static final int P0849 = 2131561071;
    public static final int P084A = 2131561072;
    public static final int P084B = 2131561073;
    public static final int P084C = 2131561074;
    public static final int P084D = 2131561075;
    public static final int P084E = 2131561076;
    public static final int P084F = 2131561077;

    public static final int P0850 = 2131561078;
    public static final int P0851 = 2131561079;
    public static final int P0852 = 2131561080;
    public static final int P0853 = 2131561081;
    public static final int P0854 = 2131561082;
    public static final int P0855 = 2131561083;
    public static final int P0856 = 2131561084;
    public static final int P0857 = 2131561085;
    public static final int P0858 = 2131561086;
    public static final int P0859 = 2131561087;
    public static final int P085A = 2131561088;
    public static final int P085B = 2131561089;
    public static final int P085C = 2131561090;
    public static final int P085D = 2131561091;
    public static final int P085E = 2131561092;
    public static final int P085F = 2131561093;

    public static final int P0860 = 2131561094;
    public static final int P0861 = 2131561095;
    public static final int P0862 = 2131561096;
    public static final int P0863 = 2131561097;
    public static final int P0864 = 2131561098;
    public static final int P0865 = 2131561099;
    public static final int P0866 = 2131561100;
    public static final int P0867 = 2131561101;
    public static final int P0868 = 2131561102;
    public static final int P0869 = 2131561103;
    public static final int P086A = 2131561104;
    public static final int P086B = 2131561105;
    public static final int P086C = 2131561106;
    public static final int P086D = 2131561107;

    /**
     * P086F is declared without a P086E before it, and its value 2131561108 still follows P086D's
     * 2131561107 directly.
     */
    public static final int P086F = 2131561108;

    public static final int P0870 = 2131561109;
    public static final int P0871 = 2131561110;
    public static final int P0872 = 2131561111;
    public static final int P0873 = 2131561112;
    public static final int P0874 = 2131561113;
    public static final int P0875 = 2131561114;
    public static final int P0876 = 2131561115;
    public static final int P0877 = 2131561116;
    public static final int P0878 = 2131561117;
    public static final int P0879 = 2131561118;
    /**
     * The names go from P0879 straight to P0880, with no names in between, while the values step
     * from 2131561118 to 2131561119. Names that look close together can sit far apart in value,
     * and names that look far apart can be neighbours in value.
     */
    public static final int P0880 = 2131561119;
    public static final int P0881 = 2131561120;
    public static final int P0882 = 2131561121;
    public static final int P0883 = 2131561122;
    public static final int P0884 = 2131561123;
    public static final int P0885 = 2131561124;

    public static final int P0886 = 2131561125;
    public static final int P0887 = 2131561126;
    public static final int P0888 = 2131561127;
    public static final int P0889 = 2131561128;
    public static final int P088A = 2131561129;
    public static final int P088B = 2131561130;
    public static final int P088C = 2131561131;
    public static final int P088D = 2131561132;

    public static final int P0890 = 2131561133;
    public static final int P0891 = 2131561134;
    public static final int P0892 = 2131561135;
    public static final int P0893 = 2131561136;
    public static final int P0894 = 2131561137;
    public static final int P0895 = 2131561138;
    public static final int P0896 = 2131561139;
    public static final int P0897 = 2131561140;
    public static final int P0898 = 2131561141;
    public static final int P0899 = 2131561142;

    /**
     * Only three names sit in this range (P08D9, P08DC, P08DD), holding 2131561143 to 2131561145.
     * The gap in the names between P0899 and P08D9 does not appear in the values.
     */
    public static final int P08D9 = 2131561143;
    public static final int P08DC = 2131561144;
    public static final int P08DD = 2131561145;

    /**
     * This block holds the highest values in the class, and P0904 at 2131561150 is the largest. A
     * new constant added after it keeps the run unbroken only if it takes 2131561151. That number
     * is still far below the int limit of 2147483647, so the run can grow without overflow. Any
     * value that is already in use would make two names equal, and a value above 2131561151 would
     * open the first gap in the sequence.
     */
    public static final int P0900 = 2131561146;
    public static final int P0901 = 2131561147;
    public static final int P0902 = 2131561148;
    public static final int P0903 = 2131561149;
    public static final int P0904 = 2131561150;


    // Resource identifiers, one per trouble code.
    /**
     * Each value is one more than the value above it, from 2131561151 here to 2131561677 on P0BA5,
     * so the 527 names cover 527 consecutive integers with no gaps and no repeats. A value can be
     * worked out from its position in declaration order, counting from zero: value = 2131561151 +
     * position. For example, P0A00 is at position 105, so its value is 2131561151 + 105 =
     * 2131561256. Because no two names share a value, a lookup from value back to name gives at
     * most one name. Because the values have no gaps, a value belongs to this class exactly when
     * it lies between P0905 and P0BA5 inclusive.
     */
    public static final int P0905 = 2131561151;
    public static final int P0906 = 2131561152;
    public static final int P0907 = 2131561153;
    public static final int P0908 = 2131561154;
    public static final int P0909 = 2131561155;
    public static final int P0910 = 2131561156;
    public static final int P0911 = 2131561157;
    public static final int P0912 = 2131561158;
    public static final int P0913 = 2131561159;
    public static final int P0914 = 2131561160;
    public static final int P0915 = 2131561161;
    public static final int P0916 = 2131561162;
    public static final int P0917 = 2131561163;
    public static final int P0918 = 2131561164;
    public static final int P0919 = 2131561165;
    public static final int P0920 = 2131561166;
    public static final int P0921 = 2131561167;
    public static final int P0922 = 2131561168;
    public static final int P0923 = 2131561169;
    public static final int P0924 = 2131561170;
    public static final int P0925 = 2131561171;
    public static final int P0926 = 2131561172;
    public static final int P0927 = 2131561173;
    public static final int P0928 = 2131561174;
    public static final int P0929 = 2131561175;
    /**
     * This is the first name with a letter in the last place. The letter names P092A to P092D sort
     * after P0929 and before P0930, and their values carry on the count from 2131561176 to
     * 2131561179.
     */
    public static final int P092A = 2131561176;
    public static final int P092B = 2131561177;
    public static final int P092C = 2131561178;
    public static final int P092D = 2131561179;
    /**
     * The name after P092D is P0930, but the value is only one higher: 2131561179 + 1 =
     * 2131561180. Inserting a name for a code between these two would require shifting every later
     * value by one. Otherwise the value would match a name that already exists.
     */
    public static final int P0930 = 2131561180;
    public static final int P0931 = 2131561181;
    public static final int P0932 = 2131561182;
    public static final int P0933 = 2131561183;
    public static final int P0934 = 2131561184;
    public static final int P0935 = 2131561185;
    public static final int P0936 = 2131561186;
    public static final int P0937 = 2131561187;
    public static final int P0938 = 2131561188;
    public static final int P0939 = 2131561189;
    public static final int P0940 = 2131561190;
    public static final int P0941 = 2131561191;
    public static final int P0942 = 2131561192;
    public static final int P0943 = 2131561193;
    public static final int P0944 = 2131561194;
    public static final int P0945 = 2131561195;
    public static final int P0946 = 2131561196;
    public static final int P0947 = 2131561197;
    public static final int P0948 = 2131561198;
    public static final int P0949 = 2131561199;
    public static final int P0950 = 2131561200;
    public static final int P0951 = 2131561201;
    public static final int P0952 = 2131561202;
    public static final int P0953 = 2131561203;
    public static final int P0954 = 2131561204;
    public static final int P0955 = 2131561205;
    public static final int P0956 = 2131561206;
    public static final int P0957 = 2131561207;
    public static final int P0958 = 2131561208;
    public static final int P0959 = 2131561209;
    public static final int P0960 = 2131561210;
    public static final int P0961 = 2131561211;
    public static final int P0962 = 2131561212;
    public static final int P0963 = 2131561213;
    public static final int P0964 = 2131561214;
    public static final int P0965 = 2131561215;
    public static final int P0966 = 2131561216;
    public static final int P0967 = 2131561217;
    public static final int P0968 = 2131561218;
    public static final int P0969 = 2131561219;
    public static final int P0970 = 2131561220;
    public static final int P0971 = 2131561221;
    public static final int P0972 = 2131561222;
    public static final int P0973 = 2131561223;
    public static final int P0974 = 2131561224;
    public static final int P0975 = 2131561225;
    public static final int P0976 = 2131561226;
    public static final int P0977 = 2131561227;
    public static final int P0978 = 2131561228;
    public static final int P0979 = 2131561229;
    public static final int P0980 = 2131561230;
    public static final int P0981 = 2131561231;
    public static final int P0982 = 2131561232;
    public static final int P0983 = 2131561233;
    public static final int P0984 = 2131561234;
    public static final int P0985 = 2131561235;
    public static final int P0986 = 2131561236;
    public static final int P0987 = 2131561237;
    public static final int P0988 = 2131561238;
    public static final int P0989 = 2131561239;
    public static final int P0990 = 2131561240;
    public static final int P0991 = 2131561241;
    public static final int P0992 = 2131561242;
    public static final int P0993 = 2131561243;
    public static final int P0994 = 2131561244;
    public static final int P0995 = 2131561245;
    public static final int P0996 = 2131561246;
    public static final int P0997 = 2131561247;
    public static final int P0998 = 2131561248;
    public static final int P0999 = 2131561249;
    /**
     * The four names P099A to P099F follow P0999 in string order. They take the values 2131561250
     * to 2131561255 before the names move on to P0A00.
     */
    public static final int P099A = 2131561250;
    public static final int P099B = 2131561251;
    public static final int P099C = 2131561252;
    public static final int P099D = 2131561253;
    public static final int P099E = 2131561254;
    public static final int P099F = 2131561255;
    /**
     * From here to the end, each next name is the next hexadecimal number after the one before it.
     * So there are 0x0BA5 - 0x0A00 + 1 = 422 names, with values 2131561256 to 2131561677. In this
     * part only, the last three places of the name, read as hexadecimal, minus 0xA00, plus
     * 2131561256, give the value. For example, P0A10 is 0x10 = 16 places on, so its value is
     * 2131561256 + 16 = 2131561272.
     */
    public static final int P0A00 = 2131561256;
    public static final int P0A01 = 2131561257;
    public static final int P0A02 = 2131561258;
    public static final int P0A03 = 2131561259;
    public static final int P0A04 = 2131561260;
    public static final int P0A05 = 2131561261;
    public static final int P0A06 = 2131561262;
    public static final int P0A07 = 2131561263;
    public static final int P0A08 = 2131561264;
    public static final int P0A09 = 2131561265;
    public static final int P0A0A = 2131561266;
    public static final int P0A0B = 2131561267;
    public static final int P0A0C = 2131561268;
    public static final int P0A0D = 2131561269;
    public static final int P0A0E = 2131561270;
    public static final int P0A0F = 2131561271;
    public static final int P0A10 = 2131561272;
    public static final int P0A11 = 2131561273;
    public static final int P0A12 = 2131561274;
    public static final int P0A13 = 2131561275;
    public static final int P0A14 = 2131561276;
    public static final int P0A15 = 2131561277;
    public static final int P0A16 = 2131561278;
    public static final int P0A17 = 2131561279;
    public static final int P0A18 = 2131561280;
    public static final int P0A19 = 2131561281;
    public static final int P0A1A = 2131561282;
    public static final int P0A1B = 2131561283;
    public static final int P0A1C = 2131561284;
    public static final int P0A1D = 2131561285;
    public static final int P0A1E = 2131561286;
    public static final int P0A1F = 2131561287;
    public static final int P0A20 = 2131561288;
    public static final int P0A21 = 2131561289;
    public static final int P0A22 = 2131561290;
    public static final int P0A23 = 2131561291;
    public static final int P0A24 = 2131561292;
    public static final int P0A25 = 2131561293;
    public static final int P0A26 = 2131561294;
    public static final int P0A27 = 2131561295;
    public static final int P0A28 = 2131561296;
    public static final int P0A29 = 2131561297;
    public static final int P0A2A = 2131561298;
    public static final int P0A2B = 2131561299;
    public static final int P0A2C = 2131561300;
    public static final int P0A2D = 2131561301;
    public static final int P0A2E = 2131561302;
    public static final int P0A2F = 2131561303;
    public static final int P0A30 = 2131561304;
    public static final int P0A31 = 2131561305;
    public static final int P0A32 = 2131561306;
    public static final int P0A33 = 2131561307;
    public static final int P0A34 = 2131561308;
    public static final int P0A35 = 2131561309;
    public static final int P0A36 = 2131561310;
    public static final int P0A37 = 2131561311;
    public static final int P0A38 = 2131561312;
    public static final int P0A39 = 2131561313;
    public static final int P0A3A = 2131561314;
    public static final int P0A3B = 2131561315;
    public static final int P0A3C = 2131561316;
    public static final int P0A3D = 2131561317;
    public static final int P0A3E = 2131561318;
    public static final int P0A3F = 2131561319;
    public static final int P0A40 = 2131561320;
    public static final int P0A41 = 2131561321;
    public static final int P0A42 = 2131561322;
    public static final int P0A43 = 2131561323;
    public static final int P0A44 = 2131561324;
    public static final int P0A45 = 2131561325;
    public static final int P0A46 = 2131561326;
    public static final int P0A47 = 2131561327;
    public static final int P0A48 = 2131561328;
    public static final int P0A49 = 2131561329;
    public static final int P0A4A = 2131561330;
    public static final int P0A4B = 2131561331;
    public static final int P0A4C = 2131561332;
    public static final int P0A4D = 2131561333;
    public static final int P0A4E = 2131561334;
    public static final int P0A4F = 2131561335;
    public static final int P0A50 = 2131561336;
    public static final int P0A51 = 2131561337;
    public static final int P0A52 = 2131561338;
    public static final int P0A53 = 2131561339;
    public static final int P0A54 = 2131561340;
    public static final int P0A55 = 2131561341;
    public static final int P0A56 = 2131561342;
    public static final int P0A57 = 2131561343;
    public static final int P0A58 = 2131561344;
    public static final int P0A59 = 2131561345;
    public static final int P0A5A = 2131561346;
    public static final int P0A5B = 2131561347;
    public static final int P0A5C = 2131561348;
    public static final int P0A5D = 2131561349;
    public static final int P0A5E = 2131561350;
    public static final int P0A5F = 2131561351;
    public static final int P0A60 = 2131561352;
    public static final int P0A61 = 2131561353;
    public static final int P0A62 = 2131561354;
    public static final int P0A63 = 2131561355;
    public static final int P0A64 = 2131561356;
    public static final int P0A65 = 2131561357;
    public static final int P0A66 = 2131561358;
    public static final int P0A67 = 2131561359;
    public static final int P0A68 = 2131561360;
    public static final int P0A69 = 2131561361;
    public static final int P0A6A = 2131561362;
    public static final int P0A6B = 2131561363;
    public static final int P0A6C = 2131561364;
    public static final int P0A6D = 2131561365;
    public static final int P0A6E = 2131561366;
    public static final int P0A6F = 2131561367;
    public static final int P0A70 = 2131561368;
    public static final int P0A71 = 2131561369;
    public static final int P0A72 = 2131561370;
    public static final int P0A73 = 2131561371;
    public static final int P0A74 = 2131561372;
    public static final int P0A75 = 2131561373;
    public static final int P0A76 = 2131561374;
    public static final int P0A77 = 2131561375;
    public static final int P0A78 = 2131561376;
    public static final int P0A79 = 2131561377;
    public static final int P0A7A = 2131561378;
    public static final int P0A7B = 2131561379;
    public static final int P0A7C = 2131561380;
    public static final int P0A7D = 2131561381;
    public static final int P0A7E = 2131561382;
    public static final int P0A7F = 2131561383;
    public static final int P0A80 = 2131561384;
    public static final int P0A81 = 2131561385;
    public static final int P0A82 = 2131561386;
    public static final int P0A83 = 2131561387;
    public static final int P0A84 = 2131561388;
    public static final int P0A85 = 2131561389;
    public static final int P0A86 = 2131561390;
    public static final int P0A87 = 2131561391;
    public static final int P0A88 = 2131561392;
    public static final int P0A89 = 2131561393;
    public static final int P0A8A = 2131561394;
    public static final int P0A8B = 2131561395;
    public static final int P0A8C = 2131561396;
    public static final int P0A8D = 2131561397;
    public static final int P0A8E = 2131561398;
    public static final int P0A8F = 2131561399;
    public static final int P0A90 = 2131561400;
    public static final int P0A91 = 2131561401;
    public static final int P0A92 = 2131561402;
    public static final int P0A93 = 2131561403;
    public static final int P0A94 = 2131561404;
    public static final int P0A95 = 2131561405;
    public static final int P0A96 = 2131561406;
    public static final int P0A97 = 2131561407;
    public static final int P0A98 = 2131561408;
    public static final int P0A99 = 2131561409;
    public static final int P0A9A = 2131561410;
    public static final int P0A9B = 2131561411;
    public static final int P0A9C = 2131561412;
    public static final int P0A9D = 2131561413;
    public static final int P0A9E = 2131561414;
    public static final int P0A9F = 2131561415;
    public static final int P0AA0 = 2131561416;
    public static final int P0AA1 = 2131561417;
    public static final int P0AA2 = 2131561418;
    public static final int P0AA3 = 2131561419;
    public static final int P0AA4 = 2131561420;
    public static final int P0AA5 = 2131561421;
    public static final int P0AA6 = 2131561422;
    public static final int P0AA7 = 2131561423;
    public static final int P0AA8 = 2131561424;
    public static final int P0AA9 = 2131561425;
    public static final int P0AAA = 2131561426;
    public static final int P0AAB = 2131561427;
    public static final int P0AAC = 2131561428;
    public static final int P0AAD = 2131561429;
    public static final int P0AAE = 2131561430;
    public static final int P0AAF = 2131561431;
    public static final int P0AB0 = 2131561432;
    public static final int P0AB1 = 2131561433;
    public static final int P0AB2 = 2131561434;
    public static final int P0AB3 = 2131561435;
    public static final int P0AB4 = 2131561436;
    public static final int P0AB5 = 2131561437;
    public static final int P0AB6 = 2131561438;
    public static final int P0AB7 = 2131561439;
    public static final int P0AB8 = 2131561440;
    public static final int P0AB9 = 2131561441;
    public static final int P0ABA = 2131561442;
    public static final int P0ABB = 2131561443;
    public static final int P0ABC = 2131561444;
    public static final int P0ABD = 2131561445;
    public static final int P0ABE = 2131561446;
    public static final int P0ABF = 2131561447;
    public static final int P0AC0 = 2131561448;
    public static final int P0AC1 = 2131561449;
    public static final int P0AC2 = 2131561450;
    public static final int P0AC3 = 2131561451;
    public static final int P0AC4 = 2131561452;
    public static final int P0AC5 = 2131561453;
    public static final int P0AC6 = 2131561454;
    public static final int P0AC7 = 2131561455;
    public static final int P0AC8 = 2131561456;
    public static final int P0AC9 = 2131561457;
    public static final int P0ACA = 2131561458;
    public static final int P0ACB = 2131561459;
    public static final int P0ACC = 2131561460;
    public static final int P0ACD = 2131561461;
    public static final int P0ACE = 2131561462;
    public static final int P0ACF = 2131561463;
    public static final int P0AD0 = 2131561464;
    public static final int P0AD1 = 2131561465;
    public static final int P0AD2 = 2131561466;
    public static final int P0AD3 = 2131561467;
    public static final int P0AD4 = 2131561468;
    public static final int P0AD5 = 2131561469;
    public static final int P0AD6 = 2131561470;
    public static final int P0AD7 = 2131561471;
    public static final int P0AD8 = 2131561472;
    public static final int P0AD9 = 2131561473;
    public static final int P0ADA = 2131561474;
    public static final int P0ADB = 2131561475;
    public static final int P0ADC = 2131561476;
    public static final int P0ADD = 2131561477;
    public static final int P0ADE = 2131561478;
    public static final int P0ADF = 2131561479;
    public static final int P0AE0 = 2131561480;
    public static final int P0AE1 = 2131561481;
    public static final int P0AE2 = 2131561482;
    public static final int P0AE3 = 2131561483;
    public static final int P0AE4 = 2131561484;
    public static final int P0AE5 = 2131561485;
    public static final int P0AE6 = 2131561486;
    public static final int P0AE7 = 2131561487;
    public static final int P0AE8 = 2131561488;
    public static final int P0AE9 = 2131561489;
    public static final int P0AEA = 2131561490;
    public static final int P0AEB = 2131561491;
    public static final int P0AEC = 2131561492;
    public static final int P0AED = 2131561493;
    public static final int P0AEE = 2131561494;
    public static final int P0AEF = 2131561495;
    public static final int P0AF0 = 2131561496;
    public static final int P0AF1 = 2131561497;
    public static final int P0AF2 = 2131561498;
    public static final int P0AF3 = 2131561499;
    public static final int P0AF4 = 2131561500;
    public static final int P0AF5 = 2131561501;
    public static final int P0AF6 = 2131561502;
    public static final int P0AF7 = 2131561503;
    public static final int P0AF8 = 2131561504;
    public static final int P0AF9 = 2131561505;
    public static final int P0AFA = 2131561506;
    public static final int P0AFB = 2131561507;
    public static final int P0AFC = 2131561508;
    public static final int P0AFD = 2131561509;
    public static final int P0AFE = 2131561510;
    public static final int P0AFF = 2131561511;
    public static final int P0B00 = 2131561512;
    public static final int P0B01 = 2131561513;
    public static final int P0B02 = 2131561514;
    public static final int P0B03 = 2131561515;
    public static final int P0B04 = 2131561516;
    public static final int P0B05 = 2131561517;
    public static final int P0B06 = 2131561518;
    public static final int P0B07 = 2131561519;
    public static final int P0B08 = 2131561520;
    public static final int P0B09 = 2131561521;
    public static final int P0B0A = 2131561522;
    public static final int P0B0B = 2131561523;
    public static final int P0B0C = 2131561524;
    public static final int P0B0D = 2131561525;
    public static final int P0B0E = 2131561526;
    public static final int P0B0F = 2131561527;
    public static final int P0B10 = 2131561528;
    public static final int P0B11 = 2131561529;
    public static final int P0B12 = 2131561530;
    public static final int P0B13 = 2131561531;
    public static final int P0B14 = 2131561532;
    public static final int P0B15 = 2131561533;
    public static final int P0B16 = 2131561534;
    public static final int P0B17 = 2131561535;
    public static final int P0B18 = 2131561536;
    public static final int P0B19 = 2131561537;
    public static final int P0B1A = 2131561538;
    public static final int P0B1B = 2131561539;
    public static final int P0B1C = 2131561540;
    public static final int P0B1D = 2131561541;
    public static final int P0B1E = 2131561542;
    public static final int P0B1F = 2131561543;
    public static final int P0B20 = 2131561544;
    public static final int P0B21 = 2131561545;
    public static final int P0B22 = 2131561546;
    public static final int P0B23 = 2131561547;
    public static final int P0B24 = 2131561548;
    public static final int P0B25 = 2131561549;
    public static final int P0B26 = 2131561550;
    public static final int P0B27 = 2131561551;
    public static final int P0B28 = 2131561552;
    public static final int P0B29 = 2131561553;
    public static final int P0B2A = 2131561554;
    public static final int P0B2B = 2131561555;
    public static final int P0B2C = 2131561556;
    public static final int P0B2D = 2131561557;
    public static final int P0B2E = 2131561558;
    public static final int P0B2F = 2131561559;
    public static final int P0B30 = 2131561560;
    public static final int P0B31 = 2131561561;
    public static final int P0B32 = 2131561562;
    public static final int P0B33 = 2131561563;
    public static final int P0B34 = 2131561564;
    public static final int P0B35 = 2131561565;
    public static final int P0B36 = 2131561566;
    public static final int P0B37 = 2131561567;
    public static final int P0B38 = 2131561568;
    public static final int P0B39 = 2131561569;
    public static final int P0B3A = 2131561570;
    public static final int P0B3B = 2131561571;
    public static final int P0B3C = 2131561572;
    public static final int P0B3D = 2131561573;
    public static final int P0B3E = 2131561574;
    public static final int P0B3F = 2131561575;
    public static final int P0B40 = 2131561576;
    public static final int P0B41 = 2131561577;
    public static final int P0B42 = 2131561578;
    public static final int P0B43 = 2131561579;
    public static final int P0B44 = 2131561580;
    public static final int P0B45 = 2131561581;
    public static final int P0B46 = 2131561582;
    public static final int P0B47 = 2131561583;
    public static final int P0B48 = 2131561584;
    public static final int P0B49 = 2131561585;
    public static final int P0B4A = 2131561586;
    public static final int P0B4B = 2131561587;
    public static final int P0B4C = 2131561588;
    public static final int P0B4D = 2131561589;
    public static final int P0B4E = 2131561590;
    public static final int P0B4F = 2131561591;
    public static final int P0B50 = 2131561592;
    public static final int P0B51 = 2131561593;
    public static final int P0B52 = 2131561594;
    public static final int P0B53 = 2131561595;
    public static final int P0B54 = 2131561596;
    public static final int P0B55 = 2131561597;
    public static final int P0B56 = 2131561598;
    public static final int P0B57 = 2131561599;
    public static final int P0B58 = 2131561600;
    public static final int P0B59 = 2131561601;
    public static final int P0B5A = 2131561602;
    public static final int P0B5B = 2131561603;
    public static final int P0B5C = 2131561604;
    public static final int P0B5D = 2131561605;
    public static final int P0B5E = 2131561606;
    public static final int P0B5F = 2131561607;
    public static final int P0B60 = 2131561608;
    public static final int P0B61 = 2131561609;
    public static final int P0B62 = 2131561610;
    public static final int P0B63 = 2131561611;
    public static final int P0B64 = 2131561612;
    public static final int P0B65 = 2131561613;
    public static final int P0B66 = 2131561614;
    public static final int P0B67 = 2131561615;
    public static final int P0B68 = 2131561616;
    public static final int P0B69 = 2131561617;
    public static final int P0B6A = 2131561618;
    public static final int P0B6B = 2131561619;
    public static final int P0B6C = 2131561620;
    public static final int P0B6D = 2131561621;
    public static final int P0B6E = 2131561622;
    public static final int P0B6F = 2131561623;
    public static final int P0B70 = 2131561624;
    public static final int P0B71 = 2131561625;
    public static final int P0B72 = 2131561626;
    public static final int P0B73 = 2131561627;
    public static final int P0B74 = 2131561628;
    public static final int P0B75 = 2131561629;
    public static final int P0B76 = 2131561630;
    public static final int P0B77 = 2131561631;
    public static final int P0B78 = 2131561632;
    public static final int P0B79 = 2131561633;
    public static final int P0B7A = 2131561634;
    public static final int P0B7B = 2131561635;
    public static final int P0B7C = 2131561636;
    public static final int P0B7D = 2131561637;
    public static final int P0B7E = 2131561638;
    public static final int P0B7F = 2131561639;
    public static final int P0B80 = 2131561640;
    public static final int P0B81 = 2131561641;
    public static final int P0B82 = 2131561642;
    public static final int P0B83 = 2131561643;
    public static final int P0B84 = 2131561644;
    public static final int P0B85 = 2131561645;
    public static final int P0B86 = 2131561646;
    public static final int P0B87 = 2131561647;
    public static final int P0B88 = 2131561648;
    public static final int P0B89 = 2131561649;
    public static final int P0B8A = 2131561650;
    public static final int P0B8B = 2131561651;
    public static final int P0B8C = 2131561652;
    public static final int P0B8D = 2131561653;
    public static final int P0B8E = 2131561654;
    public static final int P0B8F = 2131561655;
    public static final int P0B90 = 2131561656;
    public static final int P0B91 = 2131561657;
    public static final int P0B92 = 2131561658;
    public static final int P0B93 = 2131561659;
    public static final int P0B94 = 2131561660;
    public static final int P0B95 = 2131561661;
    public static final int P0B96 = 2131561662;
    public static final int P0B97 = 2131561663;
    public static final int P0B98 = 2131561664;
    public static final int P0B99 = 2131561665;
    public static final int P0B9A = 2131561666;
    public static final int P0B9B = 2131561667;
    public static final int P0B9C = 2131561668;
    public static final int P0B9D = 2131561669;
    public static final int P0B9E = 2131561670;
    public static final int P0B9F = 2131561671;
    public static final int P0BA0 = 2131561672;
    public static final int P0BA1 = 2131561673;
    public static final int P0BA2 = 2131561674;
    public static final int P0BA3 = 2131561675;
    public static final int P0BA4 = 2131561676;
    /**
     * This is the highest value in the class. Code that checks whether a value falls in this table
     * must use it as an inclusive upper bound. A new name added after it would take 2131561678.
     * The int range leaves 2147483647 - 2131561677 = 15921970 more values above it before
     * overflow.
     */
    public static final int P0BA5 = 2131561677;

    /**
     * Holds only compile-time int constants. Each field is static final with a literal initializer, so
     * javac copies the number into every class that reads it. Changing a value here has no effect on
     * callers that are already compiled until they are recompiled as well.
     */
    /**
     * This is the first and lowest value. Each later field is exactly one more than the field
     * above it, in declaration order, for 532 fields in all. For example, P0BA6 + 10 equals P0BB0
     * (2131561688). Any arithmetic of the form first value plus an offset holds only while no
     * field is inserted, removed or reordered without renumbering everything below it. Because no
     * two values are equal, any of these fields can share one switch without a duplicate case
     * label.
     */
    public static final int P0BA6 = 2131561678;
    public static final int P0BA7 = 2131561679;
    public static final int P0BA8 = 2131561680;
    public static final int P0BA9 = 2131561681;
    public static final int P0BAA = 2131561682;
    public static final int P0BAB = 2131561683;
    public static final int P0BAC = 2131561684;
    public static final int P0BAD = 2131561685;
    public static final int P0BAE = 2131561686;
    public static final int P0BAF = 2131561687;
    public static final int P0BB0 = 2131561688;
    public static final int P0BB1 = 2131561689;
    public static final int P0BB2 = 2131561690;
    public static final int P0BB3 = 2131561691;
    public static final int P0BB4 = 2131561692;
    public static final int P0BB5 = 2131561693;
    public static final int P0BB6 = 2131561694;
    public static final int P0BB7 = 2131561695;
    public static final int P0BB8 = 2131561696;
    public static final int P0BB9 = 2131561697;
    public static final int P0BBA = 2131561698;
    public static final int P0BBB = 2131561699;
    public static final int P0BBC = 2131561700;
    public static final int P0BBD = 2131561701;
    public static final int P0BBE = 2131561702;
    public static final int P0BBF = 2131561703;
    public static final int P0BC0 = 2131561704;
    public static final int P0BC1 = 2131561705;
    public static final int P0BC2 = 2131561706;
    public static final int P0BC3 = 2131561707;
    public static final int P0BC4 = 2131561708;
    public static final int P0BC5 = 2131561709;
    public static final int P0BC6 = 2131561710;
    public static final int P0BC7 = 2131561711;
    public static final int P0BC8 = 2131561712;
    public static final int P0BC9 = 2131561713;
    public static final int P0BCA = 2131561714;
    public static final int P0BCB = 2131561715;
    public static final int P0BCC = 2131561716;
    public static final int P0BCD = 2131561717;
    public static final int P0BCE = 2131561718;
    public static final int P0BCF = 2131561719;
    public static final int P0BD0 = 2131561720;
    public static final int P0BD1 = 2131561721;
    public static final int P0BD2 = 2131561722;
    public static final int P0BD3 = 2131561723;
    public static final int P0BD4 = 2131561724;
    public static final int P0BD5 = 2131561725;
    public static final int P0BD6 = 2131561726;
    public static final int P0BD7 = 2131561727;
    public static final int P0BD8 = 2131561728;
    public static final int P0BD9 = 2131561729;
    public static final int P0BDA = 2131561730;
    public static final int P0BDB = 2131561731;
    public static final int P0BDC = 2131561732;
    public static final int P0BDD = 2131561733;
    public static final int P0BDE = 2131561734;
    public static final int P0BDF = 2131561735;
    public static final int P0BE0 = 2131561736;
    public static final int P0BE1 = 2131561737;
    public static final int P0BE2 = 2131561738;
    public static final int P0BE3 = 2131561739;
    public static final int P0BE4 = 2131561740;
    public static final int P0BE5 = 2131561741;
    public static final int P0BE6 = 2131561742;
    public static final int P0BE7 = 2131561743;
    public static final int P0BE8 = 2131561744;
    public static final int P0BE9 = 2131561745;
    public static final int P0BEA = 2131561746;
    public static final int P0BEB = 2131561747;
    public static final int P0BEC = 2131561748;
    public static final int P0BED = 2131561749;
    public static final int P0BEE = 2131561750;
    public static final int P0BEF = 2131561751;
    public static final int P0BF0 = 2131561752;
    public static final int P0BF1 = 2131561753;
    public static final int P0BF2 = 2131561754;
    public static final int P0BF3 = 2131561755;
    public static final int P0BF4 = 2131561756;
    public static final int P0BF5 = 2131561757;
    public static final int P0BF6 = 2131561758;
    public static final int P0BF7 = 2131561759;
    public static final int P0BF8 = 2131561760;
    public static final int P0BF9 = 2131561761;
    public static final int P0BFA = 2131561762;
    public static final int P0BFB = 2131561763;
    public static final int P0BFC = 2131561764;
    public static final int P0BFD = 2131561765;
    public static final int P0BFE = 2131561766;
    public static final int P0BFF = 2131561767;
    public static final int P0C00 = 2131561768;
    public static final int P0C01 = 2131561769;
    public static final int P0C02 = 2131561770;
    public static final int P0C03 = 2131561771;
    public static final int P0C04 = 2131561772;
    public static final int P0C05 = 2131561773;
    public static final int P0C06 = 2131561774;
    public static final int P0C07 = 2131561775;
    public static final int P0C08 = 2131561776;
    public static final int P0C09 = 2131561777;
    public static final int P0C0A = 2131561778;
    public static final int P0C0B = 2131561779;
    public static final int P0C0C = 2131561780;
    public static final int P0C0D = 2131561781;
    public static final int P0C0E = 2131561782;
    public static final int P0C0F = 2131561783;
    public static final int P0C10 = 2131561784;
    public static final int P0C11 = 2131561785;
    public static final int P0C12 = 2131561786;
    public static final int P0C13 = 2131561787;
    public static final int P0C14 = 2131561788;
    public static final int P0C15 = 2131561789;
    public static final int P0C16 = 2131561790;
    public static final int P0C17 = 2131561791;
    public static final int P0C18 = 2131561792;
    public static final int P0C19 = 2131561793;
    public static final int P0C1A = 2131561794;
    public static final int P0C1B = 2131561795;
    public static final int P0C1C = 2131561796;
    public static final int P0C1D = 2131561797;
    public static final int P0C1E = 2131561798;
    public static final int P0C1F = 2131561799;
    public static final int P0C20 = 2131561800;
    public static final int P0C21 = 2131561801;
    public static final int P0C22 = 2131561802;
    public static final int P0C23 = 2131561803;
    public static final int P0C24 = 2131561804;
    public static final int P0C25 = 2131561805;
    public static final int P0C26 = 2131561806;
    public static final int P0C27 = 2131561807;
    public static final int P0C28 = 2131561808;
    public static final int P0C29 = 2131561809;
    public static final int P0C2A = 2131561810;
    public static final int P0C2B = 2131561811;
    public static final int P0C2C = 2131561812;
    public static final int P0C2D = 2131561813;
    public static final int P0C2E = 2131561814;
    public static final int P0C2F = 2131561815;
    public static final int P0C30 = 2131561816;
    public static final int P0C31 = 2131561817;
    public static final int P0C32 = 2131561818;
    public static final int P0C33 = 2131561819;
    public static final int P0C34 = 2131561820;
    public static final int P0C35 = 2131561821;
    public static final int P0C36 = 2131561822;
    public static final int P0C37 = 2131561823;
    public static final int P0C38 = 2131561824;
    public static final int P0C39 = 2131561825;
    public static final int P0C3A = 2131561826;
    public static final int P0C3B = 2131561827;
    public static final int P0C3C = 2131561828;
    public static final int P0C3D = 2131561829;
    public static final int P0C3E = 2131561830;
    public static final int P0C3F = 2131561831;
    public static final int P0C40 = 2131561832;
    public static final int P0C41 = 2131561833;
    public static final int P0C42 = 2131561834;
    public static final int P0C43 = 2131561835;
    public static final int P0C44 = 2131561836;
    public static final int P0C45 = 2131561837;
    public static final int P0C46 = 2131561838;
    public static final int P0C47 = 2131561839;
    public static final int P0C48 = 2131561840;
    public static final int P0C49 = 2131561841;
    public static final int P0C4A = 2131561842;
    public static final int P0C4B = 2131561843;
    public static final int P0C4C = 2131561844;
    public static final int P0C4D = 2131561845;
    public static final int P0C4E = 2131561846;
    public static final int P0C4F = 2131561847;
    public static final int P0C50 = 2131561848;
    public static final int P0C51 = 2131561849;
    public static final int P0C52 = 2131561850;
    public static final int P0C53 = 2131561851;
    public static final int P0C54 = 2131561852;
    public static final int P0C55 = 2131561853;
    public static final int P0C56 = 2131561854;
    public static final int P0C57 = 2131561855;
    public static final int P0C58 = 2131561856;
    public static final int P0C59 = 2131561857;
    public static final int P0C5A = 2131561858;
    public static final int P0C5B = 2131561859;
    public static final int P0C5C = 2131561860;
    public static final int P0C5D = 2131561861;
    public static final int P0C5E = 2131561862;
    public static final int P0C5F = 2131561863;
    public static final int P0C60 = 2131561864;
    public static final int P0C61 = 2131561865;
    public static final int P0C62 = 2131561866;
    public static final int P0C63 = 2131561867;
    public static final int P0C64 = 2131561868;
    public static final int P0C65 = 2131561869;
    public static final int P0C66 = 2131561870;
    public static final int P0C67 = 2131561871;
    public static final int P0C68 = 2131561872;
    public static final int P0C69 = 2131561873;
    public static final int P0C6A = 2131561874;
    public static final int P0C6B = 2131561875;
    public static final int P0C6C = 2131561876;
    public static final int P0C6D = 2131561877;
    public static final int P0C6E = 2131561878;
    public static final int P0C6F = 2131561879;
    public static final int P0C70 = 2131561880;
    public static final int P0C71 = 2131561881;
    public static final int P0C72 = 2131561882;
    public static final int P0C73 = 2131561883;
    public static final int P0C74 = 2131561884;
    public static final int P0C75 = 2131561885;
    public static final int P0C76 = 2131561886;
    public static final int P0C77 = 2131561887;
    public static final int P0C78 = 2131561888;
    public static final int P0C79 = 2131561889;
    public static final int P0C7A = 2131561890;
    public static final int P0C7B = 2131561891;
    public static final int P0C7C = 2131561892;
    public static final int P0C7D = 2131561893;
    public static final int P0C7E = 2131561894;
    public static final int P0C7F = 2131561895;
    public static final int P0C80 = 2131561896;
    public static final int P0C81 = 2131561897;
    public static final int P0C82 = 2131561898;
    public static final int P0C83 = 2131561899;
    public static final int P0C84 = 2131561900;
    public static final int P0C85 = 2131561901;
    public static final int P0C86 = 2131561902;
    public static final int P0C87 = 2131561903;
    /**
     * The name suffix skips from 0C87 to 0C89, but the value does not skip. P0C87 is 2131561903
     * and P0C89 is 2131561904. Gaps in the names never leave gaps in the numbers, so a field's
     * value cannot be worked out from its name.
     */
    public static final int P0C89 = 2131561904;
    public static final int P0C8A = 2131561905;
    public static final int P0C8B = 2131561906;
    /**
     * Two names are skipped here, 0C8C and 0C8D. The value still steps by one, from 2131561906 to
     * 2131561907.
     */
    public static final int P0C8E = 2131561907;
    public static final int P0C8F = 2131561908;
    public static final int P0C90 = 2131561909;
    public static final int P0C93 = 2131561910;
    public static final int P0C94 = 2131561911;
    public static final int P0C95 = 2131561912;
    public static final int P0C98 = 2131561913;
    public static final int P0C99 = 2131561914;
    public static final int P0C9A = 2131561915;
    public static final int P0C9D = 2131561916;
    public static final int P0C9E = 2131561917;
    public static final int P0C9F = 2131561918;
    public static final int P0CA2 = 2131561919;
    /**
     * The names jump from 0CA2 to 0CA9, yet the value moves by only one, from 2131561919 to
     * 2131561920.
     */
    public static final int P0CA9 = 2131561920;
    public static final int P0CAA = 2131561921;
    public static final int P0CAB = 2131561922;
    public static final int P0CAE = 2131561923;
    public static final int P0CAF = 2131561924;
    public static final int P0CB0 = 2131561925;
    public static final int P0CB3 = 2131561926;
    public static final int P0CB4 = 2131561927;
    public static final int P0CB5 = 2131561928;
    public static final int P0CB8 = 2131561929;
    public static final int P0CB9 = 2131561930;
    public static final int P0CBA = 2131561931;
    public static final int P0CBD = 2131561932;
    public static final int P0CBE = 2131561933;
    public static final int P0CBF = 2131561934;
    public static final int P0CC1 = 2131561935;
    public static final int P0CC2 = 2131561936;
    public static final int P0CC3 = 2131561937;
    public static final int P0CC4 = 2131561938;
    public static final int P0CC5 = 2131561939;
    public static final int P0CC6 = 2131561940;
    public static final int P0CC7 = 2131561941;
    public static final int P0CC9 = 2131561942;
    public static final int P0CCA = 2131561943;
    public static final int P0CCC = 2131561944;
    public static final int P0CCD = 2131561945;
    public static final int P0CCE = 2131561946;
    public static final int P0CCF = 2131561947;
    public static final int P0CD1 = 2131561948;
    public static final int P0CD2 = 2131561949;
    public static final int P0CD6 = 2131561950;
    public static final int P0CD7 = 2131561951;
    public static final int P0CD8 = 2131561952;
    /**
     * The names jump eight places, from 0CD8 to 0CE0. The value only goes from 2131561952 to
     * 2131561953.
     */
    public static final int P0CE0 = 2131561953;
    public static final int P0CE2 = 2131561954;
    public static final int P0CE3 = 2131561955;
    public static final int P0CE5 = 2131561956;
    public static final int P0CE6 = 2131561957;
    public static final int P0CE7 = 2131561958;
    public static final int P0CE9 = 2131561959;
    public static final int P0CEA = 2131561960;
    public static final int P0CED = 2131561961;
    public static final int P0CEF = 2131561962;
    public static final int P0CF0 = 2131561963;
    public static final int P0CF1 = 2131561964;
    public static final int P0CF4 = 2131561965;
    public static final int P0CF5 = 2131561966;
    public static final int P0CF6 = 2131561967;
    public static final int P0CF9 = 2131561968;
    public static final int P0D01 = 2131561969;
    public static final int P0D09 = 2131561970;
    public static final int P0D0A = 2131561971;
    public static final int P0D11 = 2131561972;
    public static final int P0D17 = 2131561973;
    public static final int P0D18 = 2131561974;
    public static final int P0D1F = 2131561975;
    public static final int P0D20 = 2131561976;
    public static final int P0D21 = 2131561977;
    public static final int P0D22 = 2131561978;
    public static final int P0D23 = 2131561979;
    public static final int P0D24 = 2131561980;
    public static final int P0D26 = 2131561981;
    public static final int P0D27 = 2131561982;
    public static final int P0D28 = 2131561983;
    public static final int P0D2A = 2131561984;
    public static final int P0D2B = 2131561985;
    public static final int P0D2C = 2131561986;
    public static final int P0D39 = 2131561987;
    public static final int P0D3A = 2131561988;
    public static final int P0D3B = 2131561989;
    public static final int P0D3E = 2131561990;
    public static final int P0D3F = 2131561991;
    public static final int P0D40 = 2131561992;
    public static final int P0D43 = 2131561993;
    public static final int P0D44 = 2131561994;
    public static final int P0D45 = 2131561995;
    public static final int P0D49 = 2131561996;
    public static final int P0D4A = 2131561997;
    public static final int P0D4E = 2131561998;
    public static final int P0D4F = 2131561999;
    public static final int P0D54 = 2131562000;
    public static final int P0D57 = 2131562001;
    public static final int P0D58 = 2131562002;
    public static final int P0D59 = 2131562003;
    public static final int P0D5B = 2131562004;
    public static final int P0D5C = 2131562005;
    public static final int P0D5E = 2131562006;
    public static final int P0D65 = 2131562007;
    public static final int P0D66 = 2131562008;
    public static final int P0D67 = 2131562009;
    public static final int P0D69 = 2131562010;
    public static final int P0D6A = 2131562011;
    public static final int P0D6B = 2131562012;
    public static final int P0D6F = 2131562013;
    public static final int P0D71 = 2131562014;
    public static final int P0D72 = 2131562015;
    public static final int P0D73 = 2131562016;
    public static final int P0D76 = 2131562017;
    public static final int P0D77 = 2131562018;
    public static final int P0D78 = 2131562019;
    public static final int P0D7A = 2131562020;
    public static final int P0D7B = 2131562021;
    public static final int P0D7C = 2131562022;
    public static final int P0D7D = 2131562023;
    public static final int P0D7E = 2131562024;
    public static final int P0D7F = 2131562025;
    public static final int P0DAA = 2131562026;
    /**
     * The suffix leaps from 0DAA to 1120. P1120 is still 2131562027, one above P0DAA at
     * 2131562026.
     */
    public static final int P1120 = 2131562027;
    public static final int P1135 = 2131562028;
    public static final int P1140 = 2131562029;
    public static final int P1141 = 2131562030;
    public static final int P1301 = 2131562031;
    public static final int P1302 = 2131562032;
    public static final int P1303 = 2131562033;
    public static final int P1304 = 2131562034;
    public static final int P1335 = 2131562035;
    public static final int P1336 = 2131562036;
    public static final int P1386 = 2131562037;
    public static final int P1388 = 2131562038;
    public static final int P1389 = 2131562039;
    public static final int P1390 = 2131562040;
    public static final int P1391 = 2131562041;
    public static final int P1410 = 2131562042;
    public static final int P1425 = 2131562043;
    public static final int P1426 = 2131562044;
    public static final int P1501 = 2131562045;
    public static final int P1502 = 2131562046;
    public static final int P1509 = 2131562047;
    public static final int P1513 = 2131562048;
    public static final int P1514 = 2131562049;
    public static final int P1541 = 2131562050;
    public static final int P1545 = 2131562051;
    public static final int P1558 = 2131562052;
    public static final int P1559 = 2131562053;
    public static final int P1564 = 2131562054;
    public static final int P1570 = 2131562055;
    public static final int P1578 = 2131562056;
    public static final int P1579 = 2131562057;
    public static final int P1602 = 2131562058;
    public static final int P1603 = 2131562059;
    public static final int P1606 = 2131562060;
    public static final int P1616 = 2131562061;
    public static final int P1617 = 2131562062;
    public static final int P1640 = 2131562063;
    public static final int P1689 = 2131562064;
    public static final int P1704 = 2131562065;
    public static final int P1733 = 2131562066;
    public static final int P1734 = 2131562067;
    /**
     * Declaration order follows ascending suffix order with A to F sorting after 9, as P173D
     * between P1734 and P1740 shows. A new field placed in that order would also need every value
     * below it shifted up by one to keep the numbering consecutive.
     */
    public static final int P173D = 2131562068;
    public static final int P1740 = 2131562069;
    public static final int P1799 = 2131562070;
    /**
     * From P2000 the suffix and the value advance together for a while. P2000 is 2131562071, and
     * P2010 (2131562087) is sixteen further on. That matches the sixteen names 2000 through 200F.
     */
    public static final int P2000 = 2131562071;
    public static final int P2001 = 2131562072;
    public static final int P2002 = 2131562073;
    public static final int P2003 = 2131562074;
    public static final int P2004 = 2131562075;
    public static final int P2005 = 2131562076;
    public static final int P2006 = 2131562077;
    public static final int P2007 = 2131562078;
    public static final int P2008 = 2131562079;
    public static final int P2009 = 2131562080;
    public static final int P200A = 2131562081;
    public static final int P200B = 2131562082;
    public static final int P200C = 2131562083;
    public static final int P200D = 2131562084;
    public static final int P200E = 2131562085;
    public static final int P200F = 2131562086;
    public static final int P2010 = 2131562087;
    public static final int P2011 = 2131562088;
    public static final int P2012 = 2131562089;
    public static final int P2013 = 2131562090;
    public static final int P2014 = 2131562091;
    public static final int P2015 = 2131562092;
    public static final int P2016 = 2131562093;
    public static final int P2017 = 2131562094;
    public static final int P2018 = 2131562095;
    public static final int P2019 = 2131562096;
    public static final int P201A = 2131562097;
    public static final int P201B = 2131562098;
    /**
     * That run breaks here because 201C to 201F have no field. P2020 (2131562099) is only one
     * above P201B (2131562098). From this line to the end, the suffix offset from P2000 is four
     * more than the value offset. For example, P208E is 0x8E = 142 names past P2000 but 2131562209
     * - 2131562071 = 138 values past it.
     */
    public static final int P2020 = 2131562099;
    public static final int P2021 = 2131562100;
    public static final int P2022 = 2131562101;
    public static final int P2023 = 2131562102;
    public static final int P2024 = 2131562103;
    public static final int P2025 = 2131562104;
    public static final int P2026 = 2131562105;
    public static final int P2027 = 2131562106;
    public static final int P2028 = 2131562107;
    public static final int P2029 = 2131562108;
    public static final int P202A = 2131562109;
    public static final int P202B = 2131562110;
    public static final int P202C = 2131562111;
    public static final int P202D = 2131562112;
    public static final int P202E = 2131562113;
    public static final int P202F = 2131562114;
    public static final int P2030 = 2131562115;
    public static final int P2031 = 2131562116;
    public static final int P2032 = 2131562117;
    public static final int P2033 = 2131562118;
    public static final int P2034 = 2131562119;
    public static final int P2035 = 2131562120;
    public static final int P2036 = 2131562121;
    public static final int P2037 = 2131562122;
    public static final int P2038 = 2131562123;
    public static final int P2039 = 2131562124;
    public static final int P203A = 2131562125;
    public static final int P203B = 2131562126;
    public static final int P203C = 2131562127;
    public static final int P203D = 2131562128;
    public static final int P203E = 2131562129;
    public static final int P203F = 2131562130;
    public static final int P2040 = 2131562131;
    public static final int P2041 = 2131562132;
    public static final int P2042 = 2131562133;
    public static final int P2043 = 2131562134;
    public static final int P2044 = 2131562135;
    public static final int P2045 = 2131562136;
    public static final int P2046 = 2131562137;
    public static final int P2047 = 2131562138;
    public static final int P2048 = 2131562139;
    public static final int P2049 = 2131562140;
    public static final int P204A = 2131562141;
    public static final int P204B = 2131562142;
    public static final int P204C = 2131562143;
    public static final int P204D = 2131562144;
    public static final int P204E = 2131562145;
    public static final int P204F = 2131562146;
    public static final int P2050 = 2131562147;
    public static final int P2051 = 2131562148;
    public static final int P2052 = 2131562149;
    public static final int P2053 = 2131562150;
    public static final int P2054 = 2131562151;
    public static final int P2055 = 2131562152;
    public static final int P2056 = 2131562153;
    public static final int P2057 = 2131562154;
    public static final int P2058 = 2131562155;
    public static final int P2059 = 2131562156;
    public static final int P205A = 2131562157;
    public static final int P205B = 2131562158;
    public static final int P205C = 2131562159;
    public static final int P205D = 2131562160;
    public static final int P205E = 2131562161;
    public static final int P205F = 2131562162;
    public static final int P2060 = 2131562163;
    public static final int P2061 = 2131562164;
    public static final int P2062 = 2131562165;
    public static final int P2063 = 2131562166;
    public static final int P2064 = 2131562167;
    public static final int P2065 = 2131562168;
    public static final int P2066 = 2131562169;
    public static final int P2067 = 2131562170;
    public static final int P2068 = 2131562171;
    public static final int P2069 = 2131562172;
    public static final int P206A = 2131562173;
    public static final int P206B = 2131562174;
    public static final int P206C = 2131562175;
    public static final int P206D = 2131562176;
    public static final int P206E = 2131562177;
    public static final int P206F = 2131562178;
    public static final int P2070 = 2131562179;
    public static final int P2071 = 2131562180;
    public static final int P2072 = 2131562181;
    public static final int P2073 = 2131562182;
    public static final int P2074 = 2131562183;
    public static final int P2075 = 2131562184;
    public static final int P2076 = 2131562185;
    public static final int P2077 = 2131562186;
    public static final int P2078 = 2131562187;
    public static final int P2079 = 2131562188;
    public static final int P207A = 2131562189;
    public static final int P207B = 2131562190;
    public static final int P207C = 2131562191;
    public static final int P207D = 2131562192;
    public static final int P207E = 2131562193;
    public static final int P207F = 2131562194;
    public static final int P2080 = 2131562195;
    public static final int P2081 = 2131562196;
    public static final int P2082 = 2131562197;
    public static final int P2083 = 2131562198;
    public static final int P2084 = 2131562199;
    public static final int P2085 = 2131562200;
    public static final int P2086 = 2131562201;
    public static final int P2087 = 2131562202;
    public static final int P2088 = 2131562203;
    public static final int P2089 = 2131562204;
    public static final int P208A = 2131562205;
    public static final int P208B = 2131562206;
    public static final int P208C = 2131562207;
    public static final int P208D = 2131562208;
    /**
     * This is the last and highest value, 2131562209. It is 15921438 below Integer.MAX_VALUE
     * (2147483647), so every value in this class is a positive int.
     */
    public static final int P208E = 2131562209;

    /**
     * Holds 555 int constants and nothing else. Each constant is a compile-time constant, so Java
     * copies its value into every class that reads it when that class is compiled. Changing a number
     * here therefore needs every user recompiled, or the users keep the old value. The class is final
     * but declares no constructor, so the default public constructor still exists; creating an
     * instance gives nothing, because every member is static.
     */

    /**
     * First and smallest value of the block. Each later line is exactly one greater than the line
     * before it, so the values run from 2131562210 to 2131562764 without a gap. The offset of any
     * constant is its value minus 2131562210; for example P2090 is 1 and P2449 is 554. A range
     * check on this block only holds while that run stays unbroken. Inserting a line without
     * renumbering everything after it makes two constants equal, which is a compile error in any
     * switch that uses both as case labels.
     */
    public final static int P208F = 2131562210;
    public final static int P2090 = 2131562211;
    public final static int P2091 = 2131562212;
    public final static int P2092 = 2131562213;
    public final static int P2093 = 2131562214;
    public final static int P2094 = 2131562215;
    public final static int P2095 = 2131562216;
    public final static int P2096 = 2131562217;
    public final static int P2097 = 2131562218;
    public final static int P2098 = 2131562219;
    public final static int P2099 = 2131562220;
    public final static int P209A = 2131562221;
    public final static int P209B = 2131562222;
    public final static int P209C = 2131562223;
    public final static int P209D = 2131562224;
    public final static int P209E = 2131562225;
    public final static int P209F = 2131562226;
    public final static int P20A0 = 2131562227;
    public final static int P20A1 = 2131562228;
    public final static int P20A2 = 2131562229;
    public final static int P20A3 = 2131562230;
    public final static int P20A4 = 2131562231;
    public final static int P20A5 = 2131562232;
    public final static int P20A6 = 2131562233;
    public final static int P20A7 = 2131562234;
    public final static int P20A8 = 2131562235;
    public final static int P20A9 = 2131562236;
    public final static int P20AA = 2131562237;
    public final static int P20AB = 2131562238;
    public final static int P20AC = 2131562239;
    public final static int P20AD = 2131562240;
    public final static int P20AE = 2131562241;
    public final static int P20AF = 2131562242;
    public final static int P20B0 = 2131562243;
    public final static int P20B1 = 2131562244;
    public final static int P20B2 = 2131562245;
    public final static int P20B3 = 2131562246;
    public final static int P20B4 = 2131562247;
    public final static int P20B5 = 2131562248;
    public final static int P20B6 = 2131562249;
    public final static int P20B7 = 2131562250;
    public final static int P20B8 = 2131562251;
    public final static int P20B9 = 2131562252;
    public final static int P20BA = 2131562253;
    public final static int P20BB = 2131562254;
    public final static int P20BC = 2131562255;
    public final static int P20BD = 2131562256;
    public final static int P20BE = 2131562257;
    public final static int P20BF = 2131562258;
    public final static int P20C0 = 2131562259;
    public final static int P20C1 = 2131562260;
    public final static int P20C2 = 2131562261;
    public final static int P20C3 = 2131562262;
    public final static int P20C4 = 2131562263;
    public final static int P20C5 = 2131562264;
    public final static int P20C6 = 2131562265;
    public final static int P20C7 = 2131562266;
    public final static int P20C8 = 2131562267;
    public final static int P20C9 = 2131562268;
    public final static int P20CA = 2131562269;
    public final static int P20CB = 2131562270;
    public final static int P20CC = 2131562271;
    public final static int P20CD = 2131562272;
    public final static int P20CE = 2131562273;
    public final static int P20CF = 2131562274;
    public final static int P20D0 = 2131562275;
    public final static int P20D1 = 2131562276;
    public final static int P20D2 = 2131562277;
    public final static int P20D3 = 2131562278;
    public final static int P20D4 = 2131562279;
    public final static int P20D5 = 2131562280;
    public final static int P20D6 = 2131562281;
    public final static int P20D7 = 2131562282;
    public final static int P20D8 = 2131562283;
    public final static int P20D9 = 2131562284;
    public final static int P20DA = 2131562285;
    public final static int P20DB = 2131562286;
    public final static int P20DC = 2131562287;
    public final static int P20DD = 2131562288;
    public final static int P20DE = 2131562289;
    public final static int P20DF = 2131562290;
    public final static int P20E0 = 2131562291;
    public final static int P20E1 = 2131562292;
    public final static int P20E2 = 2131562293;
    public final static int P20E3 = 2131562294;
    public final static int P20E4 = 2131562295;
    public final static int P20E5 = 2131562296;
    public final static int P20E6 = 2131562297;
    public final static int P20E7 = 2131562298;
    public final static int P20E8 = 2131562299;
    public final static int P20E9 = 2131562300;
    public final static int P20EA = 2131562301;
    public final static int P20EB = 2131562302;
    public final static int P20EC = 2131562303;
    public final static int P20ED = 2131562304;
    public final static int P20EE = 2131562305;
    public final static int P20EF = 2131562306;
    public final static int P20F0 = 2131562307;
    public final static int P20F1 = 2131562308;
    public final static int P20F2 = 2131562309;
    public final static int P20F3 = 2131562310;
    public final static int P20F4 = 2131562311;
    public final static int P20F5 = 2131562312;
    public final static int P20F6 = 2131562313;
    public final static int P20F7 = 2131562314;
    public final static int P20F8 = 2131562315;
    /**
     * The names skip from P20F8 to P2100 here, but the values do not skip: P20F8 is 2131562315 and
     * P2100 is 2131562316. The value is never worked out from the name. Stepping through the name
     * sequence finds names that do not exist, such as P20F9, while stepping through the values
     * meets no gap.
     */
    public final static int P2100 = 2131562316;
    public final static int P2101 = 2131562317;
    public final static int P2102 = 2131562318;
    public final static int P2103 = 2131562319;
    public final static int P2104 = 2131562320;
    public final static int P2105 = 2131562321;
    public final static int P2106 = 2131562322;
    public final static int P2107 = 2131562323;
    public final static int P2108 = 2131562324;
    public final static int P2109 = 2131562325;
    public final static int P210A = 2131562326;
    public final static int P210B = 2131562327;
    public final static int P210C = 2131562328;
    public final static int P210D = 2131562329;
    public final static int P210E = 2131562330;
    /**
     * Another gap in the names only: there is no P210F, yet P2110 follows P210E by a value of
     * exactly one. Later skips work the same way, such as from P2119 to P211C and from P2149 to
     * P214E.
     */
    public final static int P2110 = 2131562331;
    public final static int P2111 = 2131562332;
    public final static int P2112 = 2131562333;
    public final static int P2113 = 2131562334;
    public final static int P2114 = 2131562335;
    public final static int P2115 = 2131562336;
    public final static int P2116 = 2131562337;
    public final static int P2117 = 2131562338;
    public final static int P2118 = 2131562339;
    public final static int P2119 = 2131562340;
    public final static int P211C = 2131562341;
    public final static int P211D = 2131562342;
    public final static int P211F = 2131562343;
    public final static int P2120 = 2131562344;
    public final static int P2121 = 2131562345;
    public final static int P2122 = 2131562346;
    public final static int P2123 = 2131562347;
    public final static int P2124 = 2131562348;
    public final static int P2125 = 2131562349;
    public final static int P2126 = 2131562350;
    public final static int P2127 = 2131562351;
    public final static int P2128 = 2131562352;
    public final static int P2129 = 2131562353;
    public final static int P212A = 2131562354;
    public final static int P212B = 2131562355;
    public final static int P212C = 2131562356;
    public final static int P212D = 2131562357;
    public final static int P212E = 2131562358;
    public final static int P2130 = 2131562359;
    public final static int P2131 = 2131562360;
    public final static int P2132 = 2131562361;
    public final static int P2133 = 2131562362;
    public final static int P2134 = 2131562363;
    public final static int P2135 = 2131562364;
    public final static int P2136 = 2131562365;
    public final static int P2137 = 2131562366;
    public final static int P2138 = 2131562367;
    public final static int P2139 = 2131562368;
    public final static int P213A = 2131562369;
    public final static int P213B = 2131562370;
    public final static int P213C = 2131562371;
    public final static int P213D = 2131562372;
    public final static int P213E = 2131562373;
    public final static int P213F = 2131562374;
    public final static int P2140 = 2131562375;
    public final static int P2141 = 2131562376;
    public final static int P2142 = 2131562377;
    public final static int P2143 = 2131562378;
    public final static int P2144 = 2131562379;
    public final static int P2145 = 2131562380;
    public final static int P2146 = 2131562381;
    public final static int P2147 = 2131562382;
    public final static int P2148 = 2131562383;
    public final static int P2149 = 2131562384;
    public final static int P214E = 2131562385;
    public final static int P214F = 2131562386;
    public final static int P2150 = 2131562387;
    public final static int P2151 = 2131562388;
    public final static int P2152 = 2131562389;
    public final static int P2153 = 2131562390;
    public final static int P2154 = 2131562391;
    public final static int P2155 = 2131562392;
    public final static int P2156 = 2131562393;
    public final static int P2157 = 2131562394;
    public final static int P2158 = 2131562395;
    public final static int P2159 = 2131562396;
    public final static int P215A = 2131562397;
    public final static int P215B = 2131562398;
    public final static int P215C = 2131562399;
    public final static int P2160 = 2131562400;
    public final static int P2161 = 2131562401;
    public final static int P2162 = 2131562402;
    public final static int P2163 = 2131562403;
    public final static int P2164 = 2131562404;
    public final static int P2165 = 2131562405;
    public final static int P2166 = 2131562406;
    public final static int P2167 = 2131562407;
    public final static int P2168 = 2131562408;
    public final static int P2169 = 2131562409;
    public final static int P216A = 2131562410;
    public final static int P216B = 2131562411;
    public final static int P216C = 2131562412;
    public final static int P216D = 2131562413;
    public final static int P216E = 2131562414;
    public final static int P216F = 2131562415;
    public final static int P2170 = 2131562416;
    public final static int P2171 = 2131562417;
    public final static int P2172 = 2131562418;
    public final static int P2173 = 2131562419;
    public final static int P2174 = 2131562420;
    public final static int P2175 = 2131562421;
    public final static int P2176 = 2131562422;
    public final static int P2177 = 2131562423;
    public final static int P2178 = 2131562424;
    public final static int P2179 = 2131562425;
    public final static int P217A = 2131562426;
    public final static int P217B = 2131562427;
    public final static int P217C = 2131562428;
    public final static int P217D = 2131562429;
    public final static int P217E = 2131562430;
    public final static int P217F = 2131562431;
    public final static int P2180 = 2131562432;
    public final static int P2181 = 2131562433;
    public final static int P2182 = 2131562434;
    public final static int P2183 = 2131562435;
    public final static int P2184 = 2131562436;
    public final static int P2185 = 2131562437;
    public final static int P2186 = 2131562438;
    public final static int P2187 = 2131562439;
    public final static int P2188 = 2131562440;
    public final static int P2189 = 2131562441;
    public final static int P218A = 2131562442;
    public final static int P2190 = 2131562443;
    public final static int P2191 = 2131562444;
    public final static int P2192 = 2131562445;
    public final static int P2193 = 2131562446;
    public final static int P2194 = 2131562447;
    public final static int P2195 = 2131562448;
    public final static int P2196 = 2131562449;
    public final static int P2197 = 2131562450;
    public final static int P2198 = 2131562451;
    public final static int P2199 = 2131562452;
    public final static int P219A = 2131562453;
    public final static int P219B = 2131562454;
    public final static int P219C = 2131562455;
    public final static int P219D = 2131562456;
    public final static int P219E = 2131562457;
    public final static int P219F = 2131562458;
    public final static int P21A0 = 2131562459;
    public final static int P21A1 = 2131562460;
    public final static int P21A2 = 2131562461;
    public final static int P21A3 = 2131562462;
    public final static int P21A4 = 2131562463;
    public final static int P21A5 = 2131562464;
    public final static int P21A6 = 2131562465;
    public final static int P21A7 = 2131562466;
    public final static int P21AB = 2131562467;
    public final static int P21B0 = 2131562468;
    /**
     * From here the names jump further, from P21B0 to P21C5 to P21DD to P2200, while the values
     * still rise by one each time. The size of a name jump says nothing about the value
     * difference.
     */
    public final static int P21C5 = 2131562469;
    public final static int P21DD = 2131562470;
    public final static int P2200 = 2131562471;
    public final static int P2201 = 2131562472;
    public final static int P2202 = 2131562473;
    public final static int P2203 = 2131562474;
    public final static int P2204 = 2131562475;
    public final static int P2205 = 2131562476;
    public final static int P2206 = 2131562477;
    public final static int P2207 = 2131562478;
    public final static int P2208 = 2131562479;
    public final static int P2209 = 2131562480;
    public final static int P220A = 2131562481;
    public final static int P220B = 2131562482;
    public final static int P220E = 2131562483;
    public final static int P2210 = 2131562484;
    public final static int P2211 = 2131562485;
    public final static int P2212 = 2131562486;
    public final static int P2213 = 2131562487;
    public final static int P2214 = 2131562488;
    public final static int P2215 = 2131562489;
    public final static int P2216 = 2131562490;
    public final static int P2217 = 2131562491;
    public final static int P2218 = 2131562492;
    public final static int P2219 = 2131562493;
    public final static int P221C = 2131562494;
    public final static int P221D = 2131562495;
    public final static int P221E = 2131562496;
    public final static int P221F = 2131562497;
    public final static int P2220 = 2131562498;
    public final static int P2221 = 2131562499;
    public final static int P2222 = 2131562500;
    public final static int P2223 = 2131562501;
    public final static int P2224 = 2131562502;
    public final static int P2225 = 2131562503;
    public final static int P2226 = 2131562504;
    public final static int P2227 = 2131562505;
    public final static int P2228 = 2131562506;
    public final static int P2229 = 2131562507;
    public final static int P222A = 2131562508;
    public final static int P222B = 2131562509;
    public final static int P222C = 2131562510;
    public final static int P222D = 2131562511;
    public final static int P222E = 2131562512;
    public final static int P222F = 2131562513;
    public final static int P2230 = 2131562514;
    public final static int P2231 = 2131562515;
    public final static int P2232 = 2131562516;
    public final static int P2233 = 2131562517;
    public final static int P2234 = 2131562518;
    public final static int P2235 = 2131562519;
    public final static int P2236 = 2131562520;
    public final static int P2237 = 2131562521;
    public final static int P2238 = 2131562522;
    public final static int P2239 = 2131562523;
    public final static int P223C = 2131562524;
    public final static int P223D = 2131562525;
    public final static int P223E = 2131562526;
    public final static int P223F = 2131562527;
    public final static int P2240 = 2131562528;
    public final static int P2241 = 2131562529;
    public final static int P2242 = 2131562530;
    public final static int P2243 = 2131562531;
    public final static int P2244 = 2131562532;
    public final static int P2245 = 2131562533;
    public final static int P2246 = 2131562534;
    public final static int P2247 = 2131562535;
    public final static int P2248 = 2131562536;
    public final static int P2249 = 2131562537;
    public final static int P224A = 2131562538;
    public final static int P2250 = 2131562539;
    public final static int P2251 = 2131562540;
    public final static int P2252 = 2131562541;
    public final static int P2253 = 2131562542;
    public final static int P2254 = 2131562543;
    public final static int P2255 = 2131562544;
    public final static int P2256 = 2131562545;
    public final static int P2257 = 2131562546;
    public final static int P2258 = 2131562547;
    public final static int P2259 = 2131562548;
    public final static int P225A = 2131562549;
    public final static int P2260 = 2131562550;
    public final static int P2261 = 2131562551;
    public final static int P2262 = 2131562552;
    public final static int P2263 = 2131562553;
    public final static int P2264 = 2131562554;
    public final static int P2265 = 2131562555;
    public final static int P2266 = 2131562556;
    public final static int P2267 = 2131562557;
    public final static int P2268 = 2131562558;
    public final static int P2269 = 2131562559;
    public final static int P226A = 2131562560;
    public final static int P226B = 2131562561;
    public final static int P2270 = 2131562562;
    public final static int P2271 = 2131562563;
    public final static int P2272 = 2131562564;
    public final static int P2273 = 2131562565;
    public final static int P2274 = 2131562566;
    public final static int P2275 = 2131562567;
    public final static int P2276 = 2131562568;
    public final static int P2277 = 2131562569;
    public final static int P2278 = 2131562570;
    public final static int P2279 = 2131562571;
    public final static int P227B = 2131562572;
    public final static int P227C = 2131562573;
    public final static int P227D = 2131562574;
    public final static int P2280 = 2131562575;
    public final static int P2281 = 2131562576;
    public final static int P2282 = 2131562577;
    public final static int P2283 = 2131562578;
    public final static int P2284 = 2131562579;
    public final static int P2285 = 2131562580;
    public final static int P2286 = 2131562581;
    public final static int P2287 = 2131562582;
    public final static int P2288 = 2131562583;
    public final static int P2289 = 2131562584;
    public final static int P228A = 2131562585;
    public final static int P228B = 2131562586;
    public final static int P228C = 2131562587;
    public final static int P228D = 2131562588;
    public final static int P228E = 2131562589;
    public final static int P228F = 2131562590;
    public final static int P2290 = 2131562591;
    public final static int P2291 = 2131562592;
    public final static int P2292 = 2131562593;
    public final static int P2293 = 2131562594;
    public final static int P2294 = 2131562595;
    public final static int P2295 = 2131562596;
    public final static int P2296 = 2131562597;
    public final static int P2297 = 2131562598;
    public final static int P2298 = 2131562599;
    public final static int P2299 = 2131562600;
    public final static int P229A = 2131562601;
    public final static int P229B = 2131562602;
    public final static int P229C = 2131562603;
    public final static int P229D = 2131562604;
    public final static int P229E = 2131562605;
    public final static int P229F = 2131562606;
    public final static int P22A0 = 2131562607;
    public final static int P22A1 = 2131562608;
    public final static int P22A3 = 2131562609;
    public final static int P22A6 = 2131562610;
    public final static int P22A7 = 2131562611;
    public final static int P22AB = 2131562612;
    public final static int P22AC = 2131562613;
    public final static int P22AD = 2131562614;
    public final static int P22AE = 2131562615;
    public final static int P22B0 = 2131562616;
    public final static int P22B1 = 2131562617;
    public final static int P22B2 = 2131562618;
    public final static int P22B3 = 2131562619;
    public final static int P22B4 = 2131562620;
    public final static int P22B6 = 2131562621;
    public final static int P22B7 = 2131562622;
    public final static int P22C5 = 2131562623;
    public final static int P22C6 = 2131562624;
    public final static int P22C7 = 2131562625;
    public final static int P22CF = 2131562626;
    public final static int P22D0 = 2131562627;
    public final static int P22D1 = 2131562628;
    public final static int P22D2 = 2131562629;
    public final static int P22D3 = 2131562630;
    public final static int P22D4 = 2131562631;
    public final static int P22D5 = 2131562632;
    public final static int P22D6 = 2131562633;
    public final static int P22D9 = 2131562634;
    public final static int P22DA = 2131562635;
    public final static int P22DB = 2131562636;
    public final static int P22DD = 2131562637;
    public final static int P22DE = 2131562638;
    public final static int P22DF = 2131562639;
    public final static int P22E1 = 2131562640;
    public final static int P22E2 = 2131562641;
    public final static int P22E3 = 2131562642;
    public final static int P22E5 = 2131562643;
    public final static int P22E6 = 2131562644;
    public final static int P22E7 = 2131562645;
    public final static int P22EA = 2131562646;
    public final static int P22EB = 2131562647;
    public final static int P22EE = 2131562648;
    public final static int P22EF = 2131562649;
    public final static int P22F2 = 2131562650;
    public final static int P22F3 = 2131562651;
    public final static int P22F6 = 2131562652;
    public final static int P22F7 = 2131562653;
    public final static int P22FA = 2131562654;
    public final static int P22FE = 2131562655;
    public final static int P2300 = 2131562656;
    public final static int P2301 = 2131562657;
    public final static int P2302 = 2131562658;
    public final static int P2303 = 2131562659;
    public final static int P2304 = 2131562660;
    public final static int P2305 = 2131562661;
    public final static int P2306 = 2131562662;
    public final static int P2307 = 2131562663;
    public final static int P2308 = 2131562664;
    public final static int P2309 = 2131562665;
    public final static int P2310 = 2131562666;
    public final static int P2311 = 2131562667;
    public final static int P2312 = 2131562668;
    public final static int P2313 = 2131562669;
    public final static int P2314 = 2131562670;
    public final static int P2315 = 2131562671;
    public final static int P2316 = 2131562672;
    public final static int P2317 = 2131562673;
    public final static int P2318 = 2131562674;
    public final static int P2319 = 2131562675;
    public final static int P2320 = 2131562676;
    public final static int P2321 = 2131562677;
    public final static int P2322 = 2131562678;
    public final static int P2323 = 2131562679;
    public final static int P2324 = 2131562680;
    public final static int P2325 = 2131562681;
    public final static int P2326 = 2131562682;
    public final static int P2327 = 2131562683;
    public final static int P2328 = 2131562684;
    public final static int P2329 = 2131562685;
    public final static int P2330 = 2131562686;
    public final static int P2331 = 2131562687;
    public final static int P2332 = 2131562688;
    public final static int P2333 = 2131562689;
    public final static int P2334 = 2131562690;
    public final static int P2335 = 2131562691;
    public final static int P2336 = 2131562692;
    public final static int P2337 = 2131562693;
    public final static int P2338 = 2131562694;
    public final static int P2339 = 2131562695;
    public final static int P2340 = 2131562696;
    public final static int P2341 = 2131562697;
    public final static int P2342 = 2131562698;
    public final static int P2343 = 2131562699;
    public final static int P2344 = 2131562700;
    public final static int P2345 = 2131562701;
    public final static int P2346 = 2131562702;
    public final static int P2347 = 2131562703;
    /**
     * The largest name jump in the block, from P2347 to P2400, still moves the value by only one,
     * from 2131562703 to 2131562704.
     */
    public final static int P2400 = 2131562704;
    public final static int P2401 = 2131562705;
    public final static int P2402 = 2131562706;
    public final static int P2403 = 2131562707;
    public final static int P2404 = 2131562708;
    public final static int P2405 = 2131562709;
    public final static int P2406 = 2131562710;
    public final static int P2407 = 2131562711;
    public final static int P2408 = 2131562712;
    public final static int P2409 = 2131562713;
    public final static int P240A = 2131562714;
    public final static int P240B = 2131562715;
    public final static int P240C = 2131562716;
    public final static int P240F = 2131562717;
    public final static int P2410 = 2131562718;
    public final static int P2411 = 2131562719;
    public final static int P2412 = 2131562720;
    public final static int P2413 = 2131562721;
    public final static int P2414 = 2131562722;
    public final static int P2415 = 2131562723;
    public final static int P2416 = 2131562724;
    public final static int P2417 = 2131562725;
    public final static int P2418 = 2131562726;
    public final static int P2419 = 2131562727;
    public final static int P2420 = 2131562728;
    public final static int P2421 = 2131562729;
    public final static int P2422 = 2131562730;
    public final static int P2423 = 2131562731;
    public final static int P2424 = 2131562732;
    public final static int P2425 = 2131562733;
    public final static int P2426 = 2131562734;
    public final static int P2427 = 2131562735;
    public final static int P2428 = 2131562736;
    public final static int P2429 = 2131562737;
    public final static int P242A = 2131562738;
    public final static int P242B = 2131562739;
    public final static int P242C = 2131562740;
    public final static int P242D = 2131562741;
    public final static int P242E = 2131562742;
    public final static int P242F = 2131562743;
    public final static int P2430 = 2131562744;
    public final static int P2431 = 2131562745;
    public final static int P2432 = 2131562746;
    public final static int P2433 = 2131562747;
    public final static int P2434 = 2131562748;
    public final static int P2435 = 2131562749;
    public final static int P2436 = 2131562750;
    public final static int P2437 = 2131562751;
    public final static int P2438 = 2131562752;
    public final static int P2439 = 2131562753;
    public final static int P243A = 2131562754;
    public final static int P2440 = 2131562755;
    public final static int P2441 = 2131562756;
    public final static int P2442 = 2131562757;
    public final static int P2443 = 2131562758;
    public final static int P2444 = 2131562759;
    public final static int P2445 = 2131562760;
    public final static int P2446 = 2131562761;
    public final static int P2447 = 2131562762;
    public final static int P2448 = 2131562763;
    /**
     * Last and largest value, 2131562764. It is 15920883 below Integer.MAX_VALUE, which is
     * 2147483647. Adding an offset larger than that to any value here overflows int and wraps to a
     * negative number. Adding a constant after this line keeps the run unbroken only if it takes
     * 2131562765.
     */
    public final static int P2449 = 2131562764;

    // Resource identifiers named after diagnostic trouble codes.
    /**
     * Values start here at 2131562765 and rise by exactly one per declaration, ending at
     * 2131563326 for P281F. That makes 562 distinct ids in one unbroken run with no duplicates and
     * no holes.
     */
    public static final int P244A = 2131562765;

    /**
     * Names and values are both in ascending order. Because a digit sorts before an uppercase
     * letter, comparing two names as strings gives the same order as comparing their values; for
     * example P249F sorts before P24A0, and 2131562835 is less than 2131562836. A constant
     * inserted out of place would break that match.
     */
    public static final int P244B = 2131562766;

    /**
     * Each field is a compile-time constant, so any class that reads it gets the literal copied in
     * when that class is compiled. A changed value only reaches classes that are recompiled
     * against this one.
     */
    public static final int P244C = 2131562767;

    public static final int P244D = 2131562768;

    public static final int P244E = 2131562769;

    public static final int P244F = 2131562770;

    public static final int P2450 = 2131562771;

    public static final int P2451 = 2131562772;

    public static final int P2452 = 2131562773;

    public static final int P2453 = 2131562774;

    public static final int P2454 = 2131562775;

    public static final int P2455 = 2131562776;

    public static final int P2456 = 2131562777;

    public static final int P2457 = 2131562778;

    public static final int P2458 = 2131562779;

    public static final int P2459 = 2131562780;

    public static final int P245A = 2131562781;

    public static final int P245B = 2131562782;

    public static final int P245C = 2131562783;

    public static final int P245D = 2131562784;

    public static final int P245E = 2131562785;

    public static final int P245F = 2131562786;

    public static final int P2460 = 2131562787;

    public static final int P2461 = 2131562788;

    public static final int P2462 = 2131562789;

    public static final int P2463 = 2131562790;

    public static final int P2464 = 2131562791;

    public static final int P2465 = 2131562792;

    public static final int P2466 = 2131562793;

    public static final int P2467 = 2131562794;

    public static final int P2468 = 2131562795;

    public static final int P2469 = 2131562796;

    public static final int P246A = 2131562797;

    public static final int P246B = 2131562798;

    public static final int P246C = 2131562799;

    public static final int P246D = 2131562800;

    public static final int P246E = 2131562801;

    public static final int P246F = 2131562802;

    public static final int P2470 = 2131562803;

    public static final int P2471 = 2131562804;

    public static final int P2472 = 2131562805;

    public static final int P2473 = 2131562806;

    public static final int P2474 = 2131562807;

    public static final int P2475 = 2131562808;

    public static final int P2476 = 2131562809;

    public static final int P2477 = 2131562810;

    public static final int P2478 = 2131562811;

    public static final int P2479 = 2131562812;

    public static final int P247A = 2131562813;

    public static final int P247B = 2131562814;

    public static final int P247C = 2131562815;

    public static final int P247D = 2131562816;

    public static final int P247E = 2131562817;

    public static final int P247F = 2131562818;

    public static final int P2480 = 2131562819;

    public static final int P2481 = 2131562820;

    public static final int P2482 = 2131562821;

    public static final int P2483 = 2131562822;

    public static final int P2484 = 2131562823;

    public static final int P2485 = 2131562824;

    public static final int P2486 = 2131562825;

    public static final int P2487 = 2131562826;

    public static final int P2488 = 2131562827;

    public static final int P2489 = 2131562828;

    /**
     * The names jump from P2489 to P2493, but the values do not: 2131562828 is followed by
     * 2131562829. Gaps between codes never leave gaps between ids, so an id cannot be worked out
     * from the code in its name.
     */
    public static final int P2493 = 2131562829;

    public static final int P2494 = 2131562830;

    public static final int P2495 = 2131562831;

    /**
     * P2495 is followed directly by P249C, skipping P2496 to P249B, and the value still steps by
     * one from 2131562831 to 2131562832.
     */
    public static final int P249C = 2131562832;

    public static final int P249D = 2131562833;

    public static final int P249E = 2131562834;

    public static final int P249F = 2131562835;

    public static final int P24A0 = 2131562836;

    public static final int P24A1 = 2131562837;

    public static final int P24A2 = 2131562838;

    public static final int P24A3 = 2131562839;

    /**
     * From here the codes are sparse: P24A3, P24A5, P24A7, P24A9. The values still run 2131562839,
     * 2131562840, 2131562841, 2131562842.
     */
    public static final int P24A5 = 2131562840;

    public static final int P24A7 = 2131562841;

    public static final int P24A9 = 2131562842;

    public static final int P24AA = 2131562843;

    public static final int P24AC = 2131562844;

    public static final int P24AD = 2131562845;

    public static final int P24AE = 2131562846;

    public static final int P24AF = 2131562847;

    public static final int P24B1 = 2131562848;

    public static final int P24B3 = 2131562849;

    public static final int P24B4 = 2131562850;

    public static final int P24B6 = 2131562851;

    public static final int P24B7 = 2131562852;

    public static final int P24C6 = 2131562853;

    public static final int P24C7 = 2131562854;

    public static final int P24D0 = 2131562855;

    /**
     * The names leap from P24D0 to P2500 while the value goes from 2131562855 to 2131562856. Where
     * each new hundred-block of codes starts, the id run still continues unbroken.
     */
    public static final int P2500 = 2131562856;

    public static final int P2501 = 2131562857;

    public static final int P2502 = 2131562858;

    public static final int P2503 = 2131562859;

    public static final int P2504 = 2131562860;

    public static final int P2505 = 2131562861;

    public static final int P2506 = 2131562862;

    public static final int P2507 = 2131562863;

    public static final int P2508 = 2131562864;

    public static final int P2509 = 2131562865;

    public static final int P250A = 2131562866;

    public static final int P250B = 2131562867;

    public static final int P250C = 2131562868;

    public static final int P250D = 2131562869;

    public static final int P250E = 2131562870;

    public static final int P250F = 2131562871;

    public static final int P2510 = 2131562872;

    public static final int P2511 = 2131562873;

    public static final int P2512 = 2131562874;

    public static final int P2513 = 2131562875;

    public static final int P2514 = 2131562876;

    public static final int P2515 = 2131562877;

    public static final int P2516 = 2131562878;

    public static final int P2517 = 2131562879;

    public static final int P2518 = 2131562880;

    public static final int P2519 = 2131562881;

    public static final int P251A = 2131562882;

    public static final int P251B = 2131562883;

    public static final int P251C = 2131562884;

    public static final int P251D = 2131562885;

    public static final int P251E = 2131562886;

    public static final int P251F = 2131562887;

    public static final int P2520 = 2131562888;

    public static final int P2521 = 2131562889;

    public static final int P2522 = 2131562890;

    public static final int P2523 = 2131562891;

    public static final int P2524 = 2131562892;

    public static final int P2525 = 2131562893;

    public static final int P2526 = 2131562894;

    public static final int P2527 = 2131562895;

    public static final int P2528 = 2131562896;

    public static final int P2529 = 2131562897;

    public static final int P252A = 2131562898;

    public static final int P252B = 2131562899;

    public static final int P252C = 2131562900;

    public static final int P252D = 2131562901;

    public static final int P252E = 2131562902;

    public static final int P252F = 2131562903;

    public static final int P2530 = 2131562904;

    public static final int P2531 = 2131562905;

    public static final int P2532 = 2131562906;

    public static final int P2533 = 2131562907;

    public static final int P2534 = 2131562908;

    public static final int P2535 = 2131562909;

    public static final int P2536 = 2131562910;

    public static final int P2537 = 2131562911;

    public static final int P2538 = 2131562912;

    public static final int P2539 = 2131562913;

    public static final int P253A = 2131562914;

    public static final int P253B = 2131562915;

    public static final int P253C = 2131562916;

    public static final int P253D = 2131562917;

    public static final int P253E = 2131562918;

    public static final int P253F = 2131562919;

    public static final int P2540 = 2131562920;

    public static final int P2541 = 2131562921;

    public static final int P2542 = 2131562922;

    public static final int P2543 = 2131562923;

    public static final int P2544 = 2131562924;

    public static final int P2545 = 2131562925;

    public static final int P2546 = 2131562926;

    public static final int P2547 = 2131562927;

    public static final int P2548 = 2131562928;

    public static final int P2549 = 2131562929;

    public static final int P254A = 2131562930;

    public static final int P254B = 2131562931;

    public static final int P254C = 2131562932;

    public static final int P254D = 2131562933;

    public static final int P254E = 2131562934;

    public static final int P254F = 2131562935;

    public static final int P2550 = 2131562936;

    public static final int P2551 = 2131562937;

    public static final int P2552 = 2131562938;

    public static final int P2553 = 2131562939;

    public static final int P2554 = 2131562940;

    public static final int P2555 = 2131562941;

    public static final int P2556 = 2131562942;

    public static final int P2557 = 2131562943;

    public static final int P2558 = 2131562944;

    public static final int P2559 = 2131562945;

    public static final int P255A = 2131562946;

    public static final int P255B = 2131562947;

    public static final int P255C = 2131562948;

    public static final int P255D = 2131562949;

    public static final int P255E = 2131562950;

    public static final int P255F = 2131562951;

    public static final int P2560 = 2131562952;

    public static final int P2561 = 2131562953;

    public static final int P2562 = 2131562954;

    public static final int P2563 = 2131562955;

    public static final int P2564 = 2131562956;

    public static final int P2565 = 2131562957;

    public static final int P2566 = 2131562958;

    public static final int P2567 = 2131562959;

    public static final int P2568 = 2131562960;

    public static final int P2569 = 2131562961;

    public static final int P256A = 2131562962;

    public static final int P256B = 2131562963;

    public static final int P256C = 2131562964;

    public static final int P256D = 2131562965;

    public static final int P256E = 2131562966;

    public static final int P256F = 2131562967;

    public static final int P2570 = 2131562968;

    public static final int P2571 = 2131562969;

    public static final int P2572 = 2131562970;

    public static final int P2573 = 2131562971;

    public static final int P2574 = 2131562972;

    public static final int P2575 = 2131562973;

    public static final int P2576 = 2131562974;

    public static final int P2577 = 2131562975;

    public static final int P2578 = 2131562976;

    public static final int P2579 = 2131562977;

    public static final int P257A = 2131562978;

    public static final int P257B = 2131562979;

    public static final int P257C = 2131562980;

    public static final int P257D = 2131562981;

    public static final int P257E = 2131562982;

    public static final int P257F = 2131562983;

    public static final int P2580 = 2131562984;

    public static final int P2581 = 2131562985;

    public static final int P2582 = 2131562986;

    public static final int P2583 = 2131562987;

    public static final int P2584 = 2131562988;

    public static final int P2585 = 2131562989;

    public static final int P2586 = 2131562990;

    public static final int P2587 = 2131562991;

    public static final int P2588 = 2131562992;

    public static final int P2589 = 2131562993;

    public static final int P258A = 2131562994;

    public static final int P258B = 2131562995;

    public static final int P258C = 2131562996;

    public static final int P258D = 2131562997;

    public static final int P258E = 2131562998;

    public static final int P258F = 2131562999;

    public static final int P2590 = 2131563000;

    public static final int P2591 = 2131563001;

    public static final int P2592 = 2131563002;

    public static final int P2593 = 2131563003;

    public static final int P2595 = 2131563004;

    public static final int P2596 = 2131563005;

    public static final int P2597 = 2131563006;

    public static final int P25A5 = 2131563007;

    public static final int P25A6 = 2131563008;

    public static final int P25A7 = 2131563009;

    public static final int P25A9 = 2131563010;

    public static final int P25AA = 2131563011;

    public static final int P25AB = 2131563012;

    public static final int P25AC = 2131563013;

    public static final int P25AD = 2131563014;

    public static final int P25BD = 2131563015;

    public static final int P2600 = 2131563016;

    public static final int P2601 = 2131563017;

    public static final int P2602 = 2131563018;

    public static final int P2603 = 2131563019;

    public static final int P2604 = 2131563020;

    public static final int P2605 = 2131563021;

    public static final int P2606 = 2131563022;

    public static final int P2607 = 2131563023;

    public static final int P2608 = 2131563024;

    public static final int P2609 = 2131563025;

    public static final int P260A = 2131563026;

    public static final int P260B = 2131563027;

    public static final int P260C = 2131563028;

    public static final int P260D = 2131563029;

    public static final int P260E = 2131563030;

    public static final int P260F = 2131563031;

    public static final int P2610 = 2131563032;

    public static final int P2611 = 2131563033;

    public static final int P2612 = 2131563034;

    public static final int P2613 = 2131563035;

    public static final int P2614 = 2131563036;

    public static final int P2615 = 2131563037;

    public static final int P2616 = 2131563038;

    public static final int P2617 = 2131563039;

    public static final int P2618 = 2131563040;

    public static final int P2619 = 2131563041;

    public static final int P261A = 2131563042;

    public static final int P261B = 2131563043;

    public static final int P261C = 2131563044;

    public static final int P261D = 2131563045;

    public static final int P2620 = 2131563046;

    public static final int P2621 = 2131563047;

    public static final int P2622 = 2131563048;

    public static final int P2623 = 2131563049;

    public static final int P2624 = 2131563050;

    public static final int P2625 = 2131563051;

    public static final int P2626 = 2131563052;

    public static final int P2627 = 2131563053;

    public static final int P2628 = 2131563054;

    public static final int P2629 = 2131563055;

    public static final int P262A = 2131563056;

    public static final int P262B = 2131563057;

    public static final int P2630 = 2131563058;

    public static final int P2631 = 2131563059;

    public static final int P2632 = 2131563060;

    public static final int P2633 = 2131563061;

    public static final int P2634 = 2131563062;

    public static final int P2635 = 2131563063;

    public static final int P2636 = 2131563064;

    public static final int P2637 = 2131563065;

    public static final int P2638 = 2131563066;

    public static final int P2639 = 2131563067;

    public static final int P263A = 2131563068;

    public static final int P263B = 2131563069;

    public static final int P2640 = 2131563070;

    public static final int P2641 = 2131563071;

    public static final int P2642 = 2131563072;

    public static final int P2643 = 2131563073;

    public static final int P2644 = 2131563074;

    public static final int P2645 = 2131563075;

    public static final int P2646 = 2131563076;

    public static final int P2647 = 2131563077;

    public static final int P2648 = 2131563078;

    public static final int P2649 = 2131563079;

    public static final int P264A = 2131563080;

    public static final int P264B = 2131563081;

    public static final int P264C = 2131563082;

    public static final int P264D = 2131563083;

    public static final int P264E = 2131563084;

    public static final int P264F = 2131563085;

    public static final int P2650 = 2131563086;

    public static final int P2651 = 2131563087;

    public static final int P2652 = 2131563088;

    public static final int P2653 = 2131563089;

    public static final int P2654 = 2131563090;

    public static final int P2655 = 2131563091;

    public static final int P2656 = 2131563092;

    public static final int P2657 = 2131563093;

    public static final int P2658 = 2131563094;

    public static final int P2659 = 2131563095;

    public static final int P265A = 2131563096;

    public static final int P265B = 2131563097;

    public static final int P265C = 2131563098;

    public static final int P265D = 2131563099;

    public static final int P265E = 2131563100;

    public static final int P2660 = 2131563101;

    public static final int P2661 = 2131563102;

    public static final int P2662 = 2131563103;

    public static final int P2663 = 2131563104;

    public static final int P2664 = 2131563105;

    public static final int P2665 = 2131563106;

    public static final int P2666 = 2131563107;

    public static final int P2667 = 2131563108;

    public static final int P2668 = 2131563109;

    public static final int P2669 = 2131563110;

    public static final int P266A = 2131563111;

    public static final int P266B = 2131563112;

    public static final int P266C = 2131563113;

    public static final int P266D = 2131563114;

    public static final int P266E = 2131563115;

    public static final int P2670 = 2131563116;

    public static final int P2671 = 2131563117;

    public static final int P2672 = 2131563118;

    public static final int P2673 = 2131563119;

    public static final int P2674 = 2131563120;

    public static final int P2675 = 2131563121;

    public static final int P2676 = 2131563122;

    public static final int P2677 = 2131563123;

    public static final int P2678 = 2131563124;

    public static final int P2679 = 2131563125;

    public static final int P267A = 2131563126;

    public static final int P267B = 2131563127;

    public static final int P267C = 2131563128;

    public static final int P267D = 2131563129;

    public static final int P267E = 2131563130;

    public static final int P2680 = 2131563131;

    public static final int P2681 = 2131563132;

    public static final int P2682 = 2131563133;

    public static final int P2683 = 2131563134;

    public static final int P2684 = 2131563135;

    public static final int P2685 = 2131563136;

    public static final int P2686 = 2131563137;

    public static final int P2687 = 2131563138;

    public static final int P2688 = 2131563139;

    public static final int P2689 = 2131563140;

    public static final int P268A = 2131563141;

    public static final int P268B = 2131563142;

    public static final int P268C = 2131563143;

    public static final int P268D = 2131563144;

    public static final int P268E = 2131563145;

    public static final int P268F = 2131563146;

    public static final int P2690 = 2131563147;

    public static final int P2691 = 2131563148;

    public static final int P2692 = 2131563149;

    public static final int P2693 = 2131563150;

    public static final int P2694 = 2131563151;

    public static final int P2695 = 2131563152;

    public static final int P2696 = 2131563153;

    public static final int P2697 = 2131563154;

    public static final int P2698 = 2131563155;

    public static final int P2699 = 2131563156;

    public static final int P269A = 2131563157;

    public static final int P269B = 2131563158;

    public static final int P269C = 2131563159;

    public static final int P269D = 2131563160;

    public static final int P269E = 2131563161;

    public static final int P269F = 2131563162;

    public static final int P26A0 = 2131563163;

    public static final int P26A1 = 2131563164;

    public static final int P26A2 = 2131563165;

    public static final int P26A3 = 2131563166;

    public static final int P26A5 = 2131563167;

    public static final int P26A6 = 2131563168;

    public static final int P26A7 = 2131563169;

    public static final int P26A9 = 2131563170;

    public static final int P26C8 = 2131563171;

    public static final int P26E2 = 2131563172;

    public static final int P26E3 = 2131563173;

    public static final int P2700 = 2131563174;

    public static final int P2701 = 2131563175;

    public static final int P2702 = 2131563176;

    public static final int P2703 = 2131563177;

    public static final int P2704 = 2131563178;

    public static final int P2705 = 2131563179;

    public static final int P2706 = 2131563180;

    public static final int P2707 = 2131563181;

    public static final int P2708 = 2131563182;

    public static final int P2709 = 2131563183;

    /**
     * The name after P2709 is P2710, not P270A, so P270A to P270F are not present. The value still
     * moves by one, from 2131563183 to 2131563184. The same decimal-looking jump happens at P2719
     * to P2720 and at every later nine-to-next-ten step up to P2789.
     */
    public static final int P2710 = 2131563184;

    public static final int P2711 = 2131563185;

    public static final int P2712 = 2131563186;

    public static final int P2713 = 2131563187;

    public static final int P2714 = 2131563188;

    public static final int P2715 = 2131563189;

    public static final int P2716 = 2131563190;

    public static final int P2717 = 2131563191;

    public static final int P2718 = 2131563192;

    public static final int P2719 = 2131563193;

    public static final int P2720 = 2131563194;

    public static final int P2721 = 2131563195;

    public static final int P2722 = 2131563196;

    public static final int P2723 = 2131563197;

    public static final int P2724 = 2131563198;

    public static final int P2725 = 2131563199;

    public static final int P2726 = 2131563200;

    public static final int P2727 = 2131563201;

    public static final int P2728 = 2131563202;

    public static final int P2729 = 2131563203;

    public static final int P2730 = 2131563204;

    public static final int P2731 = 2131563205;

    public static final int P2732 = 2131563206;

    public static final int P2733 = 2131563207;

    public static final int P2734 = 2131563208;

    public static final int P2735 = 2131563209;

    public static final int P2736 = 2131563210;

    public static final int P2737 = 2131563211;

    public static final int P2738 = 2131563212;

    public static final int P2739 = 2131563213;

    public static final int P273A = 2131563214;

    public static final int P273B = 2131563215;

    public static final int P2740 = 2131563216;

    public static final int P2741 = 2131563217;

    public static final int P2742 = 2131563218;

    public static final int P2743 = 2131563219;

    public static final int P2744 = 2131563220;

    public static final int P2745 = 2131563221;

    public static final int P2746 = 2131563222;

    public static final int P2747 = 2131563223;

    public static final int P2748 = 2131563224;

    public static final int P2749 = 2131563225;

    public static final int P2750 = 2131563226;

    public static final int P2751 = 2131563227;

    public static final int P2752 = 2131563228;

    public static final int P2753 = 2131563229;

    public static final int P2754 = 2131563230;

    public static final int P2755 = 2131563231;

    public static final int P2756 = 2131563232;

    public static final int P2757 = 2131563233;

    public static final int P2758 = 2131563234;

    public static final int P2759 = 2131563235;

    public static final int P2760 = 2131563236;

    public static final int P2761 = 2131563237;

    public static final int P2762 = 2131563238;

    public static final int P2763 = 2131563239;

    public static final int P2764 = 2131563240;

    public static final int P2765 = 2131563241;

    public static final int P2766 = 2131563242;

    public static final int P2767 = 2131563243;

    public static final int P2768 = 2131563244;

    public static final int P2769 = 2131563245;

    public static final int P2770 = 2131563246;

    public static final int P2771 = 2131563247;

    public static final int P2772 = 2131563248;

    public static final int P2773 = 2131563249;

    public static final int P2774 = 2131563250;

    public static final int P2775 = 2131563251;

    public static final int P2776 = 2131563252;

    public static final int P2777 = 2131563253;

    public static final int P2778 = 2131563254;

    public static final int P2779 = 2131563255;

    public static final int P2780 = 2131563256;

    public static final int P2781 = 2131563257;

    public static final int P2782 = 2131563258;

    public static final int P2783 = 2131563259;

    public static final int P2784 = 2131563260;

    public static final int P2785 = 2131563261;

    public static final int P2786 = 2131563262;

    public static final int P2787 = 2131563263;

    public static final int P2788 = 2131563264;

    public static final int P2789 = 2131563265;

    /**
     * The hexadecimal-style suffixes A to F return here after P2789. P2789 is 2131563265 and P278A
     * is 2131563266, so this switch in naming also leaves no gap in the ids.
     */
    public static final int P278A = 2131563266;

    public static final int P278B = 2131563267;

    public static final int P278C = 2131563268;

    public static final int P278D = 2131563269;

    public static final int P278E = 2131563270;

    public static final int P278F = 2131563271;

    public static final int P2790 = 2131563272;

    public static final int P2791 = 2131563273;

    public static final int P2792 = 2131563274;

    public static final int P2793 = 2131563275;

    public static final int P2794 = 2131563276;

    public static final int P2795 = 2131563277;

    public static final int P2796 = 2131563278;

    public static final int P2797 = 2131563279;

    public static final int P2798 = 2131563280;

    public static final int P2799 = 2131563281;

    public static final int P279A = 2131563282;

    public static final int P279B = 2131563283;

    public static final int P279C = 2131563284;

    public static final int P279D = 2131563285;

    public static final int P279E = 2131563286;

    public static final int P279F = 2131563287;

    public static final int P27A0 = 2131563288;

    /**
     * P27A0 is followed by P27A7, skipping six codes, while the value goes from 2131563288 to
     * 2131563289.
     */
    public static final int P27A7 = 2131563289;

    public static final int P27A8 = 2131563290;

    public static final int P27A9 = 2131563291;

    public static final int P27AA = 2131563292;

    public static final int P27AB = 2131563293;

    public static final int P27AC = 2131563294;

    public static final int P27AD = 2131563295;

    public static final int P27AE = 2131563296;

    public static final int P27AF = 2131563297;

    public static final int P27B0 = 2131563298;

    /**
     * The names leap from P27B0 to P2800 and the value moves from 2131563298 to 2131563299.
     */
    public static final int P2800 = 2131563299;

    public static final int P2801 = 2131563300;

    public static final int P2802 = 2131563301;

    public static final int P2803 = 2131563302;

    public static final int P2804 = 2131563303;

    public static final int P2805 = 2131563304;

    public static final int P2806 = 2131563305;

    public static final int P2807 = 2131563306;

    public static final int P2808 = 2131563307;

    public static final int P2809 = 2131563308;

    public static final int P280A = 2131563309;

    public static final int P280B = 2131563310;

    /**
     * P280B is followed by P2810, skipping P280C to P280F, and the value steps from 2131563310 to
     * 2131563311.
     */
    public static final int P2810 = 2131563311;

    public static final int P2811 = 2131563312;

    public static final int P2812 = 2131563313;

    public static final int P2813 = 2131563314;

    public static final int P2814 = 2131563315;

    public static final int P2815 = 2131563316;

    public static final int P2816 = 2131563317;

    public static final int P2817 = 2131563318;

    public static final int P2818 = 2131563319;

    public static final int P2819 = 2131563320;

    public static final int P281A = 2131563321;

    public static final int P281B = 2131563322;

    public static final int P281C = 2131563323;

    public static final int P281D = 2131563324;

    public static final int P281E = 2131563325;

    /**
     * This closes the run at 2131563326, which is 561 above P244A at 2131562765. The count of 562
     * declarations matches that span, so every step is one.
     */
    public static final int P281F = 2131563326;

    /**
     * This class holds only int constants and no behaviour. Every field is a compile-time constant, so
     * javac copies its value into each class that reads it. A changed value here reaches a caller only
     * after that caller is recompiled as well.
     */

    /**
     * The values form one unbroken run from 2131563327 here to 2131563883 on U0413. They rise by
     * exactly one for each declaration, so the 557 names get 557 distinct ints. The names appear
     * in ascending ASCII order, where digits sort before capital letters, so P2859 comes before
     * P285A, and the values follow that order. A name added in its sorted place would need every
     * later value shifted up by one to keep the run unbroken. Reusing a value would break the
     * one-to-one match between name and number, and any switch listing both names would be
     * rejected for duplicate case labels.
     */
    public static final int P2820 = 2131563327;
    public static final int P2821 = 2131563328;
    public static final int P2822 = 2131563329;
    public static final int P2823 = 2131563330;
    public static final int P2824 = 2131563331;
    public static final int P2825 = 2131563332;
    public static final int P2826 = 2131563333;
    public static final int P2827 = 2131563334;
    public static final int P2828 = 2131563335;
    public static final int P2829 = 2131563336;
    public static final int P282A = 2131563337;
    public static final int P282B = 2131563338;
    public static final int P282C = 2131563339;
    public static final int P282D = 2131563340;
    public static final int P282E = 2131563341;
    public static final int P282F = 2131563342;
    public static final int P2830 = 2131563343;
    public static final int P2831 = 2131563344;
    public static final int P2832 = 2131563345;
    public static final int P2833 = 2131563346;
    public static final int P2834 = 2131563347;
    public static final int P2835 = 2131563348;
    public static final int P2836 = 2131563349;
    public static final int P2837 = 2131563350;
    public static final int P2838 = 2131563351;
    public static final int P2839 = 2131563352;
    public static final int P283A = 2131563353;
    public static final int P283B = 2131563354;
    public static final int P283C = 2131563355;
    public static final int P283D = 2131563356;
    public static final int P283E = 2131563357;
    public static final int P283F = 2131563358;
    public static final int P2840 = 2131563359;
    public static final int P2841 = 2131563360;
    public static final int P2842 = 2131563361;
    public static final int P2843 = 2131563362;
    public static final int P2844 = 2131563363;
    public static final int P2845 = 2131563364;
    public static final int P2846 = 2131563365;
    public static final int P2847 = 2131563366;
    public static final int P2848 = 2131563367;
    public static final int P2849 = 2131563368;
    public static final int P284A = 2131563369;
    public static final int P284B = 2131563370;
    public static final int P284C = 2131563371;
    public static final int P284D = 2131563372;
    public static final int P284E = 2131563373;
    public static final int P284F = 2131563374;
    public static final int P2850 = 2131563375;
    public static final int P2851 = 2131563376;
    public static final int P2852 = 2131563377;
    public static final int P2853 = 2131563378;
    public static final int P2854 = 2131563379;
    public static final int P2855 = 2131563380;
    public static final int P2856 = 2131563381;
    public static final int P2857 = 2131563382;
    public static final int P2858 = 2131563383;
    public static final int P2859 = 2131563384;
    public static final int P285A = 2131563385;
    /**
     * The jump in names from P285A to P2873 does not carry into the values: P285A is 2131563385
     * and P2873 is 2131563386. Only a name's position in the list decides its value. The
     * difference between two values therefore counts entries and says nothing about the text of
     * the names.
     */
    public static final int P2873 = 2131563386;
    public static final int P287D = 2131563387;
    public static final int P2901 = 2131563388;
    public static final int P2905 = 2131563389;
    public static final int P2908 = 2131563390;
    public static final int P2909 = 2131563391;
    public static final int P290A = 2131563392;
    public static final int P290D = 2131563393;
    public static final int P290E = 2131563394;
    public static final int P2917 = 2131563395;
    public static final int P2A00 = 2131563396;
    public static final int P2A01 = 2131563397;
    public static final int P2A02 = 2131563398;
    public static final int P2A03 = 2131563399;
    public static final int P2A04 = 2131563400;
    public static final int P2A05 = 2131563401;
    public static final int P2A06 = 2131563402;
    public static final int P2A07 = 2131563403;
    public static final int P2A08 = 2131563404;
    public static final int P2A09 = 2131563405;
    public static final int P2A10 = 2131563406;
    public static final int P2A11 = 2131563407;
    public static final int P2BA7 = 2131563408;
    public static final int P2BA8 = 2131563409;
    public static final int P2BA9 = 2131563410;
    public static final int P2BAA = 2131563411;
    public static final int P2BAB = 2131563412;
    public static final int P2BAC = 2131563413;
    public static final int P2BAD = 2131563414;
    public static final int P2BAE = 2131563415;
    public static final int P3400 = 2131563416;
    public static final int P3401 = 2131563417;
    public static final int P3402 = 2131563418;
    public static final int P3403 = 2131563419;
    public static final int P3404 = 2131563420;
    public static final int P3405 = 2131563421;
    public static final int P3406 = 2131563422;
    public static final int P3407 = 2131563423;
    public static final int P3408 = 2131563424;
    public static final int P3409 = 2131563425;
    public static final int P3410 = 2131563426;
    public static final int P3411 = 2131563427;
    public static final int P3412 = 2131563428;
    public static final int P3413 = 2131563429;
    public static final int P3414 = 2131563430;
    public static final int P3415 = 2131563431;
    public static final int P3416 = 2131563432;
    public static final int P3417 = 2131563433;
    public static final int P3418 = 2131563434;
    public static final int P3419 = 2131563435;
    public static final int P3420 = 2131563436;
    public static final int P3421 = 2131563437;
    public static final int P3422 = 2131563438;
    public static final int P3423 = 2131563439;
    public static final int P3424 = 2131563440;
    public static final int P3425 = 2131563441;
    public static final int P3426 = 2131563442;
    public static final int P3427 = 2131563443;
    public static final int P3428 = 2131563444;
    public static final int P3429 = 2131563445;
    public static final int P3430 = 2131563446;
    public static final int P3431 = 2131563447;
    public static final int P3432 = 2131563448;
    public static final int P3433 = 2131563449;
    public static final int P3434 = 2131563450;
    public static final int P3435 = 2131563451;
    public static final int P3436 = 2131563452;
    public static final int P3437 = 2131563453;
    public static final int P3438 = 2131563454;
    public static final int P3439 = 2131563455;
    public static final int P3440 = 2131563456;
    public static final int P3441 = 2131563457;
    public static final int P3442 = 2131563458;
    public static final int P3443 = 2131563459;
    public static final int P3444 = 2131563460;
    public static final int P3445 = 2131563461;
    public static final int P3446 = 2131563462;
    public static final int P3447 = 2131563463;
    public static final int P3448 = 2131563464;
    public static final int P3449 = 2131563465;
    public static final int P3450 = 2131563466;
    public static final int P3451 = 2131563467;
    public static final int P3452 = 2131563468;
    public static final int P3453 = 2131563469;
    public static final int P3454 = 2131563470;
    public static final int P3455 = 2131563471;
    public static final int P3456 = 2131563472;
    public static final int P3457 = 2131563473;
    public static final int P3458 = 2131563474;
    public static final int P3459 = 2131563475;
    public static final int P3460 = 2131563476;
    public static final int P3461 = 2131563477;
    public static final int P3462 = 2131563478;
    public static final int P3463 = 2131563479;
    public static final int P3464 = 2131563480;
    public static final int P3465 = 2131563481;
    public static final int P3466 = 2131563482;
    public static final int P3467 = 2131563483;
    public static final int P3468 = 2131563484;
    public static final int P3469 = 2131563485;
    public static final int P3470 = 2131563486;
    public static final int P3471 = 2131563487;
    public static final int P3472 = 2131563488;
    public static final int P3473 = 2131563489;
    public static final int P3474 = 2131563490;
    public static final int P3475 = 2131563491;
    public static final int P3476 = 2131563492;
    public static final int P3477 = 2131563493;
    public static final int P3478 = 2131563494;
    public static final int P3479 = 2131563495;
    public static final int P3480 = 2131563496;
    public static final int P3481 = 2131563497;
    public static final int P3482 = 2131563498;
    public static final int P3483 = 2131563499;
    public static final int P3484 = 2131563500;
    public static final int P3485 = 2131563501;
    public static final int P3486 = 2131563502;
    public static final int P3487 = 2131563503;
    public static final int P3488 = 2131563504;
    public static final int P3489 = 2131563505;
    public static final int P3490 = 2131563506;
    public static final int P3491 = 2131563507;
    public static final int P3492 = 2131563508;
    public static final int P3493 = 2131563509;
    public static final int P3494 = 2131563510;
    public static final int P3495 = 2131563511;
    public static final int P3496 = 2131563512;
    public static final int P3497 = 2131563513;
    public static final int P3999 = 2131563514;
    /**
     * RightHandDrive sits in the same run as the coded names, placed between P3999 and U0001 only
     * because P sorts before R and R before U. Its value, 2131563515, is one above P3999 and one
     * below U0001, so the number alone does not set it apart from its neighbours; only the name
     * does.
     */
    public static final int RightHandDrive = 2131563515;
    /**
     * The U-prefixed names start here and carry on the count without a break. P2820 through P3999
     * take the 188 values 2131563327 to 2131563514, and U0001 through U0413 take the 368 values
     * 2131563516 to 2131563883. Together with RightHandDrive that gives 188 + 1 + 368 = 557.
     */
    public static final int U0001 = 2131563516;
    public static final int U0002 = 2131563517;
    public static final int U0003 = 2131563518;
    public static final int U0004 = 2131563519;
    public static final int U0005 = 2131563520;
    public static final int U0006 = 2131563521;
    public static final int U0007 = 2131563522;
    public static final int U0008 = 2131563523;
    public static final int U0009 = 2131563524;
    public static final int U0010 = 2131563525;
    public static final int U0011 = 2131563526;
    public static final int U0012 = 2131563527;
    public static final int U0013 = 2131563528;
    public static final int U0014 = 2131563529;
    public static final int U0015 = 2131563530;
    public static final int U0016 = 2131563531;
    public static final int U0017 = 2131563532;
    public static final int U0018 = 2131563533;
    public static final int U0019 = 2131563534;
    public static final int U0020 = 2131563535;
    public static final int U0021 = 2131563536;
    public static final int U0022 = 2131563537;
    public static final int U0023 = 2131563538;
    public static final int U0024 = 2131563539;
    public static final int U0025 = 2131563540;
    public static final int U0026 = 2131563541;
    public static final int U0027 = 2131563542;
    public static final int U0028 = 2131563543;
    public static final int U0029 = 2131563544;
    public static final int U0030 = 2131563545;
    public static final int U0031 = 2131563546;
    public static final int U0032 = 2131563547;
    public static final int U0033 = 2131563548;
    public static final int U0034 = 2131563549;
    public static final int U0035 = 2131563550;
    public static final int U0036 = 2131563551;
    public static final int U0037 = 2131563552;
    public static final int U0038 = 2131563553;
    public static final int U0039 = 2131563554;
    public static final int U0040 = 2131563555;
    public static final int U0041 = 2131563556;
    public static final int U0042 = 2131563557;
    public static final int U0043 = 2131563558;
    public static final int U0044 = 2131563559;
    public static final int U0045 = 2131563560;
    public static final int U0046 = 2131563561;
    public static final int U0047 = 2131563562;
    public static final int U0048 = 2131563563;
    public static final int U0049 = 2131563564;
    public static final int U0050 = 2131563565;
    public static final int U0051 = 2131563566;
    public static final int U0052 = 2131563567;
    public static final int U0053 = 2131563568;
    public static final int U0054 = 2131563569;
    public static final int U0055 = 2131563570;
    public static final int U0056 = 2131563571;
    public static final int U0057 = 2131563572;
    public static final int U0058 = 2131563573;
    public static final int U0059 = 2131563574;
    public static final int U0060 = 2131563575;
    public static final int U0061 = 2131563576;
    public static final int U0062 = 2131563577;
    public static final int U0063 = 2131563578;
    public static final int U0064 = 2131563579;
    public static final int U0065 = 2131563580;
    public static final int U0066 = 2131563581;
    public static final int U0067 = 2131563582;
    public static final int U0068 = 2131563583;
    public static final int U0069 = 2131563584;
    public static final int U0070 = 2131563585;
    public static final int U0071 = 2131563586;
    public static final int U0072 = 2131563587;
    public static final int U0073 = 2131563588;
    public static final int U0074 = 2131563589;
    public static final int U0075 = 2131563590;
    /**
     * No U0076 is declared, yet U0075 is 2131563590 and U0077 is 2131563591. No number is held
     * back for a skipped name, so a name added later in that gap would push every following value
     * up by one.
     */
    public static final int U0077 = 2131563591;
    public static final int U0078 = 2131563592;
    public static final int U007A = 2131563593;
    public static final int U007B = 2131563594;
    public static final int U0100 = 2131563595;
    public static final int U0101 = 2131563596;
    public static final int U0102 = 2131563597;
    public static final int U0103 = 2131563598;
    public static final int U0104 = 2131563599;
    public static final int U0105 = 2131563600;
    public static final int U0106 = 2131563601;
    public static final int U0107 = 2131563602;
    public static final int U0108 = 2131563603;
    public static final int U0109 = 2131563604;
    public static final int U010A = 2131563605;
    public static final int U010B = 2131563606;
    public static final int U010C = 2131563607;
    public static final int U010D = 2131563608;
    public static final int U010E = 2131563609;
    public static final int U010F = 2131563610;
    public static final int U0110 = 2131563611;
    public static final int U0111 = 2131563612;
    public static final int U0112 = 2131563613;
    public static final int U0113 = 2131563614;
    public static final int U0114 = 2131563615;
    public static final int U0115 = 2131563616;
    public static final int U0116 = 2131563617;
    public static final int U0117 = 2131563618;
    public static final int U0118 = 2131563619;
    public static final int U0119 = 2131563620;
    public static final int U011A = 2131563621;
    public static final int U011B = 2131563622;
    public static final int U011C = 2131563623;
    public static final int U011D = 2131563624;
    public static final int U0120 = 2131563625;
    public static final int U0121 = 2131563626;
    public static final int U0122 = 2131563627;
    public static final int U0123 = 2131563628;
    public static final int U0124 = 2131563629;
    public static final int U0125 = 2131563630;
    public static final int U0126 = 2131563631;
    public static final int U0127 = 2131563632;
    public static final int U0128 = 2131563633;
    public static final int U0129 = 2131563634;
    public static final int U012A = 2131563635;
    public static final int U0130 = 2131563636;
    public static final int U0131 = 2131563637;
    public static final int U0132 = 2131563638;
    public static final int U0133 = 2131563639;
    public static final int U0134 = 2131563640;
    public static final int U0135 = 2131563641;
    public static final int U0136 = 2131563642;
    public static final int U0137 = 2131563643;
    public static final int U0138 = 2131563644;
    public static final int U0139 = 2131563645;
    public static final int U0140 = 2131563646;
    public static final int U0141 = 2131563647;
    public static final int U0142 = 2131563648;
    public static final int U0143 = 2131563649;
    public static final int U0144 = 2131563650;
    public static final int U0145 = 2131563651;
    public static final int U0146 = 2131563652;
    public static final int U0147 = 2131563653;
    public static final int U0148 = 2131563654;
    public static final int U0149 = 2131563655;
    public static final int U0150 = 2131563656;
    public static final int U0151 = 2131563657;
    public static final int U0152 = 2131563658;
    public static final int U0153 = 2131563659;
    public static final int U0154 = 2131563660;
    public static final int U0155 = 2131563661;
    public static final int U0156 = 2131563662;
    public static final int U0157 = 2131563663;
    public static final int U0158 = 2131563664;
    public static final int U0159 = 2131563665;
    public static final int U0160 = 2131563666;
    public static final int U0161 = 2131563667;
    public static final int U0162 = 2131563668;
    public static final int U0163 = 2131563669;
    public static final int U0164 = 2131563670;
    public static final int U0165 = 2131563671;
    public static final int U0166 = 2131563672;
    public static final int U0167 = 2131563673;
    public static final int U0168 = 2131563674;
    public static final int U0169 = 2131563675;
    public static final int U016A = 2131563676;
    public static final int U016B = 2131563677;
    public static final int U0170 = 2131563678;
    public static final int U0171 = 2131563679;
    public static final int U0172 = 2131563680;
    public static final int U0173 = 2131563681;
    public static final int U0174 = 2131563682;
    public static final int U0175 = 2131563683;
    public static final int U0176 = 2131563684;
    public static final int U0177 = 2131563685;
    public static final int U0178 = 2131563686;
    public static final int U0179 = 2131563687;
    public static final int U017A = 2131563688;
    public static final int U017B = 2131563689;
    public static final int U017C = 2131563690;
    public static final int U017D = 2131563691;
    public static final int U017E = 2131563692;
    public static final int U017F = 2131563693;
    public static final int U0180 = 2131563694;
    public static final int U0181 = 2131563695;
    public static final int U0182 = 2131563696;
    public static final int U0183 = 2131563697;
    public static final int U0184 = 2131563698;
    public static final int U0185 = 2131563699;
    public static final int U0186 = 2131563700;
    public static final int U0187 = 2131563701;
    public static final int U0188 = 2131563702;
    public static final int U0189 = 2131563703;
    public static final int U0190 = 2131563704;
    public static final int U0191 = 2131563705;
    public static final int U0192 = 2131563706;
    public static final int U0193 = 2131563707;
    public static final int U0194 = 2131563708;
    public static final int U0195 = 2131563709;
    public static final int U0196 = 2131563710;
    public static final int U0197 = 2131563711;
    public static final int U0198 = 2131563712;
    public static final int U0199 = 2131563713;
    public static final int U019C = 2131563714;
    public static final int U019E = 2131563715;
    public static final int U01A0 = 2131563716;
    public static final int U01A1 = 2131563717;
    public static final int U01A2 = 2131563718;
    public static final int U01A3 = 2131563719;
    public static final int U01A4 = 2131563720;
    public static final int U01A5 = 2131563721;
    public static final int U01A6 = 2131563722;
    public static final int U01A7 = 2131563723;
    public static final int U01B4 = 2131563724;
    /**
     * The names jump from U01B4 to U0200 while the values still step by one, 2131563724 to
     * 2131563725. The same holds at U0336 to U0400, 2131563863 to 2131563864.
     */
    public static final int U0200 = 2131563725;
    public static final int U0201 = 2131563726;
    public static final int U0202 = 2131563727;
    public static final int U0203 = 2131563728;
    public static final int U0204 = 2131563729;
    public static final int U0205 = 2131563730;
    public static final int U0206 = 2131563731;
    public static final int U0207 = 2131563732;
    public static final int U0208 = 2131563733;
    public static final int U0209 = 2131563734;
    public static final int U0210 = 2131563735;
    public static final int U0211 = 2131563736;
    public static final int U0212 = 2131563737;
    public static final int U0213 = 2131563738;
    public static final int U0214 = 2131563739;
    public static final int U0215 = 2131563740;
    public static final int U0216 = 2131563741;
    public static final int U0217 = 2131563742;
    public static final int U0218 = 2131563743;
    public static final int U0219 = 2131563744;
    public static final int U021A = 2131563745;
    public static final int U0220 = 2131563746;
    public static final int U0221 = 2131563747;
    public static final int U0222 = 2131563748;
    public static final int U0223 = 2131563749;
    public static final int U0224 = 2131563750;
    public static final int U0225 = 2131563751;
    public static final int U0226 = 2131563752;
    public static final int U0227 = 2131563753;
    public static final int U0228 = 2131563754;
    public static final int U0229 = 2131563755;
    public static final int U0230 = 2131563756;
    public static final int U0231 = 2131563757;
    public static final int U0232 = 2131563758;
    public static final int U0233 = 2131563759;
    public static final int U0234 = 2131563760;
    public static final int U0235 = 2131563761;
    public static final int U0236 = 2131563762;
    public static final int U0237 = 2131563763;
    public static final int U0238 = 2131563764;
    public static final int U0239 = 2131563765;
    public static final int U023A = 2131563766;
    public static final int U023B = 2131563767;
    public static final int U023C = 2131563768;
    public static final int U023D = 2131563769;
    public static final int U023E = 2131563770;
    public static final int U0240 = 2131563771;
    public static final int U0241 = 2131563772;
    public static final int U0242 = 2131563773;
    public static final int U0243 = 2131563774;
    public static final int U0244 = 2131563775;
    public static final int U0245 = 2131563776;
    public static final int U0246 = 2131563777;
    public static final int U0247 = 2131563778;
    public static final int U0248 = 2131563779;
    public static final int U0249 = 2131563780;
    public static final int U024A = 2131563781;
    public static final int U0250 = 2131563782;
    public static final int U0251 = 2131563783;
    public static final int U0252 = 2131563784;
    public static final int U0253 = 2131563785;
    public static final int U0254 = 2131563786;
    public static final int U0255 = 2131563787;
    public static final int U0256 = 2131563788;
    public static final int U0257 = 2131563789;
    public static final int U0258 = 2131563790;
    public static final int U0259 = 2131563791;
    public static final int U025A = 2131563792;
    public static final int U025B = 2131563793;
    public static final int U025C = 2131563794;
    public static final int U025D = 2131563795;
    public static final int U0260 = 2131563796;
    public static final int U0261 = 2131563797;
    public static final int U0262 = 2131563798;
    public static final int U0263 = 2131563799;
    public static final int U0264 = 2131563800;
    public static final int U0265 = 2131563801;
    public static final int U0268 = 2131563802;
    public static final int U0269 = 2131563803;
    public static final int U026B = 2131563804;
    public static final int U0284 = 2131563805;
    public static final int U0285 = 2131563806;
    public static final int U0286 = 2131563807;
    public static final int U0287 = 2131563808;
    public static final int U0288 = 2131563809;
    public static final int U0289 = 2131563810;
    public static final int U0291 = 2131563811;
    public static final int U0292 = 2131563812;
    public static final int U0293 = 2131563813;
    public static final int U0294 = 2131563814;
    public static final int U0295 = 2131563815;
    public static final int U0296 = 2131563816;
    public static final int U0297 = 2131563817;
    public static final int U0298 = 2131563818;
    public static final int U0299 = 2131563819;
    public static final int U029A = 2131563820;
    public static final int U029B = 2131563821;
    public static final int U029C = 2131563822;
    public static final int U029D = 2131563823;
    public static final int U029E = 2131563824;
    public static final int U02A3 = 2131563825;
    public static final int U0300 = 2131563826;
    public static final int U0301 = 2131563827;
    public static final int U0302 = 2131563828;
    public static final int U0303 = 2131563829;
    public static final int U0304 = 2131563830;
    public static final int U0305 = 2131563831;
    public static final int U0306 = 2131563832;
    public static final int U0307 = 2131563833;
    public static final int U0308 = 2131563834;
    public static final int U0309 = 2131563835;
    public static final int U030B = 2131563836;
    public static final int U0310 = 2131563837;
    public static final int U0311 = 2131563838;
    public static final int U0312 = 2131563839;
    public static final int U0313 = 2131563840;
    public static final int U0314 = 2131563841;
    public static final int U0315 = 2131563842;
    public static final int U0316 = 2131563843;
    public static final int U0317 = 2131563844;
    public static final int U0318 = 2131563845;
    public static final int U0319 = 2131563846;
    public static final int U0320 = 2131563847;
    public static final int U0321 = 2131563848;
    public static final int U0322 = 2131563849;
    public static final int U0323 = 2131563850;
    public static final int U0324 = 2131563851;
    public static final int U0325 = 2131563852;
    public static final int U0326 = 2131563853;
    public static final int U0327 = 2131563854;
    public static final int U0328 = 2131563855;
    public static final int U0329 = 2131563856;
    public static final int U0330 = 2131563857;
    public static final int U0331 = 2131563858;
    public static final int U0332 = 2131563859;
    public static final int U0333 = 2131563860;
    public static final int U0334 = 2131563861;
    public static final int U0335 = 2131563862;
    public static final int U0336 = 2131563863;
    public static final int U0400 = 2131563864;
    public static final int U0401 = 2131563865;
    public static final int U0402 = 2131563866;
    public static final int U0403 = 2131563867;
    public static final int U0404 = 2131563868;
    public static final int U0405 = 2131563869;
    public static final int U0406 = 2131563870;
    public static final int U0407 = 2131563871;
    public static final int U0408 = 2131563872;
    public static final int U0409 = 2131563873;
    public static final int U040A = 2131563874;
    public static final int U040B = 2131563875;
    public static final int U040C = 2131563876;
    public static final int U040D = 2131563877;
    public static final int U040E = 2131563878;
    public static final int U040F = 2131563879;
    public static final int U0410 = 2131563880;
    public static final int U0411 = 2131563881;
    public static final int U0412 = 2131563882;
    /**
     * U0413 holds the highest value, 2131563883, and P2820 the lowest. A range test from P2820 to
     * U0413 inclusive therefore takes in every constant here, RightHandDrive included.
     */
    public static final int U0413 = 2131563883;


    /**
     * String resource identifiers.
     */
    /**
     * Every value in this class is one more than the value on the line before it, with no gaps and
     * no repeats. The run starts at 2131563884 here and ends at 2131564410 on the last field,
     * which is 527 fields in all (2131564410 − 2131563884 + 1).
     */
    public static final int U0414 = 2131563884;
    public static final int U0415 = 2131563885;
    public static final int U0416 = 2131563886;
    public static final int U0417 = 2131563887;
    public static final int U0418 = 2131563888;
    public static final int U0419 = 2131563889;
    public static final int U041B = 2131563890;
    public static final int U041C = 2131563891;
    public static final int U041D = 2131563892;
    public static final int U041E = 2131563893;
    public static final int U0420 = 2131563894;
    public static final int U0421 = 2131563895;
    public static final int U0422 = 2131563896;
    public static final int U0423 = 2131563897;
    public static final int U0424 = 2131563898;
    public static final int U0425 = 2131563899;
    public static final int U0426 = 2131563900;
    public static final int U0427 = 2131563901;
    public static final int U0428 = 2131563902;
    public static final int U0429 = 2131563903;
    public static final int U042B = 2131563904;
    public static final int U0430 = 2131563905;
    public static final int U0431 = 2131563906;
    public static final int U0432 = 2131563907;
    public static final int U0433 = 2131563908;
    public static final int U0434 = 2131563909;
    public static final int U0435 = 2131563910;
    public static final int U0436 = 2131563911;
    public static final int U0437 = 2131563912;
    public static final int U0438 = 2131563913;
    public static final int U0439 = 2131563914;
    public static final int U043A = 2131563915;
    public static final int U043B = 2131563916;
    public static final int U043C = 2131563917;
    public static final int U0441 = 2131563918;
    public static final int U0442 = 2131563919;
    public static final int U0443 = 2131563920;
    public static final int U0444 = 2131563921;
    public static final int U0445 = 2131563922;
    public static final int U0446 = 2131563923;
    public static final int U0447 = 2131563924;
    public static final int U0448 = 2131563925;
    public static final int U0449 = 2131563926;
    public static final int U044A = 2131563927;
    public static final int U0451 = 2131563928;
    public static final int U0452 = 2131563929;
    public static final int U0453 = 2131563930;
    public static final int U0454 = 2131563931;
    public static final int U0455 = 2131563932;
    public static final int U0456 = 2131563933;
    public static final int U0457 = 2131563934;
    public static final int U0458 = 2131563935;
    public static final int U0459 = 2131563936;
    public static final int U045A = 2131563937;
    public static final int U0461 = 2131563938;
    public static final int U0462 = 2131563939;
    public static final int U0463 = 2131563940;
    public static final int U0464 = 2131563941;
    public static final int U0465 = 2131563942;
    public static final int U0466 = 2131563943;
    public static final int U0467 = 2131563944;
    public static final int U0468 = 2131563945;
    public static final int U0469 = 2131563946;
    public static final int U046A = 2131563947;
    public static final int U046B = 2131563948;
    public static final int U0471 = 2131563949;
    public static final int U0472 = 2131563950;
    public static final int U0473 = 2131563951;
    public static final int U0474 = 2131563952;
    public static final int U0475 = 2131563953;
    public static final int U0476 = 2131563954;
    public static final int U0477 = 2131563955;
    public static final int U0478 = 2131563956;
    public static final int U0479 = 2131563957;
    public static final int U047A = 2131563958;
    public static final int U047B = 2131563959;
    public static final int U047C = 2131563960;
    public static final int U047D = 2131563961;
    public static final int U047E = 2131563962;
    public static final int U047F = 2131563963;
    public static final int U0480 = 2131563964;
    public static final int U0481 = 2131563965;
    public static final int U0482 = 2131563966;
    public static final int U0483 = 2131563967;
    public static final int U0484 = 2131563968;
    public static final int U0485 = 2131563969;
    public static final int U0486 = 2131563970;
    public static final int U0487 = 2131563971;
    public static final int U0488 = 2131563972;
    public static final int U0489 = 2131563973;
    public static final int U048A = 2131563974;
    public static final int U0491 = 2131563975;
    public static final int U0492 = 2131563976;
    public static final int U0493 = 2131563977;
    public static final int U0494 = 2131563978;
    public static final int U0495 = 2131563979;
    public static final int U0496 = 2131563980;
    public static final int U0497 = 2131563981;
    public static final int U0498 = 2131563982;
    public static final int U0499 = 2131563983;
    public static final int U049A = 2131563984;
    public static final int U049D = 2131563985;
    /**
     * The gaps in the name sequence around this line (U049D, then U04B5, then U0501) have no
     * matching gaps in the values. The numbers count entries, not name suffixes.
     */
    public static final int U04B5 = 2131563986;
    public static final int U0501 = 2131563987;
    public static final int U0502 = 2131563988;
    public static final int U0503 = 2131563989;
    public static final int U0504 = 2131563990;
    public static final int U0505 = 2131563991;
    public static final int U0506 = 2131563992;
    public static final int U0507 = 2131563993;
    public static final int U0508 = 2131563994;
    public static final int U0509 = 2131563995;
    public static final int U050A = 2131563996;
    public static final int U0511 = 2131563997;
    public static final int U0512 = 2131563998;
    public static final int U0513 = 2131563999;
    public static final int U0514 = 2131564000;
    public static final int U0515 = 2131564001;
    public static final int U0516 = 2131564002;
    public static final int U0517 = 2131564003;
    public static final int U0518 = 2131564004;
    public static final int U0519 = 2131564005;
    public static final int U051A = 2131564006;
    public static final int U0521 = 2131564007;
    public static final int U0522 = 2131564008;
    public static final int U0523 = 2131564009;
    public static final int U0524 = 2131564010;
    public static final int U0525 = 2131564011;
    public static final int U0526 = 2131564012;
    public static final int U0527 = 2131564013;
    public static final int U0528 = 2131564014;
    public static final int U0529 = 2131564015;
    public static final int U052A = 2131564016;
    public static final int U0531 = 2131564017;
    public static final int U0532 = 2131564018;
    public static final int U0533 = 2131564019;
    public static final int U0534 = 2131564020;
    public static final int U0535 = 2131564021;
    public static final int U0536 = 2131564022;
    public static final int U0537 = 2131564023;
    public static final int U0538 = 2131564024;
    public static final int U0539 = 2131564025;
    public static final int U053A = 2131564026;
    public static final int U053B = 2131564027;
    public static final int U053C = 2131564028;
    public static final int U053D = 2131564029;
    public static final int U0541 = 2131564030;
    public static final int U0542 = 2131564031;
    public static final int U0543 = 2131564032;
    public static final int U0544 = 2131564033;
    public static final int U0545 = 2131564034;
    public static final int U0546 = 2131564035;
    public static final int U0547 = 2131564036;
    public static final int U0548 = 2131564037;
    public static final int U0549 = 2131564038;
    public static final int U054A = 2131564039;
    public static final int U054B = 2131564040;
    public static final int U0551 = 2131564041;
    public static final int U0552 = 2131564042;
    public static final int U0553 = 2131564043;
    public static final int U0554 = 2131564044;
    public static final int U0555 = 2131564045;
    public static final int U0556 = 2131564046;
    public static final int U0557 = 2131564047;
    public static final int U0558 = 2131564048;
    public static final int U0559 = 2131564049;
    public static final int U055A = 2131564050;
    public static final int U055B = 2131564051;
    public static final int U055C = 2131564052;
    public static final int U055D = 2131564053;
    public static final int U055E = 2131564054;
    public static final int U0561 = 2131564055;
    public static final int U0562 = 2131564056;
    public static final int U0563 = 2131564057;
    public static final int U0564 = 2131564058;
    public static final int U0565 = 2131564059;
    public static final int U0587 = 2131564060;
    public static final int U0588 = 2131564061;
    public static final int U0589 = 2131564062;
    public static final int U058A = 2131564063;
    public static final int U0592 = 2131564064;
    public static final int U0593 = 2131564065;
    public static final int U0594 = 2131564066;
    public static final int U0595 = 2131564067;
    public static final int U0596 = 2131564068;
    public static final int U0597 = 2131564069;
    public static final int U0598 = 2131564070;
    public static final int U0599 = 2131564071;
    public static final int U059A = 2131564072;
    public static final int U059B = 2131564073;
    public static final int U059C = 2131564074;
    public static final int U059D = 2131564075;
    public static final int U059E = 2131564076;
    public static final int U059F = 2131564077;
    public static final int U05A1 = 2131564078;
    public static final int U0710 = 2131564079;
    /**
     * The jump from U0710 to U3000 in the names does not show up in the values. U0710 is
     * 2131564079 and U3000 is 2131564080, so the numbers do not track the digits in the names.
     */
    public static final int U3000 = 2131564080;
    public static final int U3001 = 2131564081;
    public static final int U3002 = 2131564082;
    public static final int U3003 = 2131564083;
    public static final int U3004 = 2131564084;
    public static final int U3005 = 2131564085;
    public static final int U3006 = 2131564086;
    public static final int U3007 = 2131564087;
    public static final int U3008 = 2131564088;
    public static final int U3009 = 2131564089;
    public static final int U300A = 2131564090;
    public static final int U300B = 2131564091;
    public static final int U300C = 2131564092;
    public static final int U300D = 2131564093;
    public static final int U300E = 2131564094;
    public static final int U300F = 2131564095;
    public static final int U3010 = 2131564096;
    public static final int U3011 = 2131564097;
    /**
     * This is where the names change from an uppercase first letter to a lowercase one. Uppercase
     * letters have lower character codes, so every "U…" name above sorts before every lowercase
     * name. For example, U3011 takes 2131564097 and abc_action_bar_home_description takes the next
     * value, 2131564098.
     */
    public static final int abc_action_bar_home_description = 2131564098;
    public static final int abc_action_bar_home_description_format = 2131564099;
    public static final int abc_action_bar_home_subtitle_description_format = 2131564100;
    public static final int abc_action_bar_up_description = 2131564101;
    public static final int abc_action_menu_overflow_description = 2131564102;
    public static final int abc_action_mode_done = 2131564103;
    public static final int abc_activity_chooser_view_see_all = 2131564104;
    public static final int abc_activitychooserview_choose_application = 2131564105;
    public static final int abc_search_hint = 2131564106;
    public static final int abc_searchview_description_clear = 2131564107;
    public static final int abc_searchview_description_query = 2131564108;
    public static final int abc_searchview_description_search = 2131564109;
    public static final int abc_searchview_description_submit = 2131564110;
    public static final int abc_searchview_description_voice = 2131564111;
    public static final int abc_shareactionprovider_share_with = 2131564112;
    public static final int abc_shareactionprovider_share_with_application = 2131564113;
    public static final int abc_toolbar_collapse_description = 2131564114;
    public static final int about_achartengine = 2131564115;
    public static final int about_app = 2131564116;
    public static final int about_libs = 2131564117;
    public static final int about_libs_usb_serial = 2131564118;
    public static final int about_mail = 2131564119;
    public static final int about_project = 2131564120;
    public static final int about_rate = 2131564121;
    public static final int about_translation = 2131564122;
    public static final int abs = 2131564123;
    /**
     * The bare name "abs" sorts before every longer name that starts with it, since a shorter
     * prefix comes first. That is why abs, at 2131564123, sits right before absC0001v at
     * 2131564124.
     */
    public static final int absC0001v = 2131564124;
    public static final int absC0002v = 2131564125;
    public static final int absC0003v = 2131564126;
    public static final int absC0004v = 2131564127;
    public static final int absC0010 = 2131564128;
    /**
     * A name that differs from another only by a trailing letter is a separate field with its own
     * value. For example, absC0010 is 2131564128 and absC0010v is 2131564129. These are two
     * distinct entries, and one cannot stand in for the other.
     */
    public static final int absC0010v = 2131564129;
    public static final int absC0011 = 2131564130;
    public static final int absC0011v = 2131564131;
    public static final int absC0014 = 2131564132;
    public static final int absC0014v = 2131564133;
    public static final int absC0015 = 2131564134;
    public static final int absC0015v = 2131564135;
    public static final int absC0018 = 2131564136;
    public static final int absC0018v = 2131564137;
    public static final int absC0019 = 2131564138;
    public static final int absC0019v = 2131564139;
    public static final int absC001C = 2131564140;
    public static final int absC001Cv = 2131564141;
    public static final int absC001D = 2131564142;
    public static final int absC001Dv = 2131564143;
    public static final int absC0020 = 2131564144;
    public static final int absC0020v = 2131564145;
    public static final int absC0021v = 2131564146;
    public static final int absC0030 = 2131564147;
    public static final int absC0030v = 2131564148;
    public static final int absC0031 = 2131564149;
    public static final int absC0031v = 2131564150;
    public static final int absC0033 = 2131564151;
    public static final int absC0033v = 2131564152;
    public static final int absC0034 = 2131564153;
    public static final int absC0034v = 2131564154;
    public static final int absC0035 = 2131564155;
    public static final int absC0036 = 2131564156;
    public static final int absC0036v = 2131564157;
    public static final int absC0037 = 2131564158;
    public static final int absC0037v = 2131564159;
    public static final int absC0039 = 2131564160;
    public static final int absC0039v = 2131564161;
    public static final int absC003A = 2131564162;
    public static final int absC003Av = 2131564163;
    public static final int absC003B = 2131564164;
    public static final int absC003C = 2131564165;
    public static final int absC0040 = 2131564166;
    public static final int absC0040v = 2131564167;
    public static final int absC0044v = 2131564168;
    public static final int absC0045 = 2131564169;
    public static final int absC0047 = 2131564170;
    public static final int absC0050 = 2131564171;
    public static final int absC0051 = 2131564172;
    public static final int absC0051v = 2131564173;
    public static final int absC0060 = 2131564174;
    public static final int absC0061 = 2131564175;
    public static final int absC0061v = 2131564176;
    public static final int absC0062 = 2131564177;
    public static final int absC0062v = 2131564178;
    public static final int absC0063 = 2131564179;
    public static final int absC0063v = 2131564180;
    public static final int absC0065 = 2131564181;
    public static final int absC006A = 2131564182;
    public static final int absC006Bv = 2131564183;
    public static final int absC006Cv = 2131564184;
    public static final int absC0070 = 2131564185;
    public static final int absC0075 = 2131564186;
    public static final int absC0078 = 2131564187;
    public static final int absC0080 = 2131564188;
    public static final int absC0085 = 2131564189;
    public static final int absC0089v = 2131564190;
    public static final int absC0090 = 2131564191;
    public static final int absC0095 = 2131564192;
    public static final int absC0098 = 2131564193;
    public static final int absC0100 = 2131564194;
    public static final int absC0110 = 2131564195;
    /**
     * Here the trailing letter is "u" rather than "v". absC0110 and absC0110u are still two
     * distinct fields that happen to sit next to each other, at 2131564195 and 2131564196.
     */
    public static final int absC0110u = 2131564196;
    public static final int absC0120 = 2131564197;
    public static final int absC0121 = 2131564198;
    public static final int absC0130 = 2131564199;
    public static final int absC0161 = 2131564200;
    public static final int absC0200 = 2131564201;
    public static final int absC0211 = 2131564202;
    public static final int absC0245 = 2131564203;
    public static final int absC0300 = 2131564204;
    public static final int absC0550 = 2131564205;
    public static final int absC0551 = 2131564206;
    public static final int absC056E = 2131564207;
    public static final int absC0640 = 2131564208;
    public static final int absC0800 = 2131564209;
    public static final int absC100F = 2131564210;
    public static final int absC101F = 2131564211;
    public static final int absC102F = 2131564212;
    public static final int absC103F = 2131564213;
    public static final int absC1046 = 2131564214;
    public static final int absC1050v = 2131564215;
    public static final int absC1072v = 2131564216;
    public static final int absC10C3 = 2131564217;
    public static final int absC10C6 = 2131564218;
    public static final int absC10CC = 2131564219;
    public static final int absC1125v = 2131564220;
    public static final int absC1126v = 2131564221;
    public static final int absC1127v = 2131564222;
    public static final int absC1151v = 2131564223;
    public static final int absC1152v = 2131564224;
    public static final int absC1153v = 2131564225;
    public static final int absC1154v = 2131564226;
    public static final int absC1156v = 2131564227;
    public static final int absC1177v = 2131564228;
    public static final int absC1178v = 2131564229;
    public static final int absC1182v = 2131564230;
    public static final int absC1187v = 2131564231;
    public static final int absC1200 = 2131564232;
    public static final int absC1205 = 2131564233;
    public static final int absC1206 = 2131564234;
    public static final int absC1207 = 2131564235;
    public static final int absC1208 = 2131564236;
    public static final int absC1209 = 2131564237;
    public static final int absC1211 = 2131564238;
    public static final int absC1212 = 2131564239;
    public static final int absC1215 = 2131564240;
    public static final int absC1216 = 2131564241;
    public static final int absC1217 = 2131564242;
    public static final int absC1218 = 2131564243;
    public static final int absC1218u = 2131564244;
    public static final int absC1219 = 2131564245;
    public static final int absC1220 = 2131564246;
    public static final int absC1300 = 2131564247;
    public static final int absC1A60v = 2131564248;
    public static final int absC1A82v = 2131564249;
    public static final int absC1A83v = 2131564250;
    public static final int absC1A84v = 2131564251;
    public static final int absC1A85v = 2131564252;
    public static final int absC1A90v = 2131564253;
    public static final int absC1A91v = 2131564254;
    public static final int absC1A93v = 2131564255;
    public static final int absU0001 = 2131564256;
    public static final int absU0001v = 2131564257;
    public static final int absU0028v = 2131564258;
    public static final int absU0036v = 2131564259;
    public static final int absU0073v = 2131564260;
    public static final int absU0100v = 2131564261;
    public static final int absU0101v = 2131564262;
    public static final int absU0104v = 2131564263;
    public static final int absU0111v = 2131564264;
    public static final int absU0114v = 2131564265;
    public static final int absU0126v = 2131564266;
    public static final int absU0128v = 2131564267;
    public static final int absU0129v = 2131564268;
    public static final int absU0131v = 2131564269;
    public static final int absU0140v = 2131564270;
    public static final int absU0155v = 2131564271;
    public static final int absU0401v = 2131564272;
    public static final int absU0402v = 2131564273;
    public static final int absU0405v = 2131564274;
    public static final int absU0412v = 2131564275;
    public static final int absU0414v = 2131564276;
    public static final int absU0417v = 2131564277;
    public static final int absU0418v = 2131564278;
    public static final int absU0420v = 2131564279;
    public static final int absU0422v = 2131564280;
    public static final int absU0423v = 2131564281;
    public static final int absU0428v = 2131564282;
    public static final int absU1701 = 2131564283;
    public static final int absU1711 = 2131564284;
    public static final int absU1721 = 2131564285;
    public static final int absU1731 = 2131564286;
    public static final int absU1751 = 2131564287;
    public static final int absU1761 = 2131564288;
    public static final int absU3003v = 2131564289;
    public static final int absU3005v = 2131564290;
    /**
     * "absent" comes after every "absU…" name because 'e' has a higher character code than 'U'.
     * The same rule puts all "absC…" names before all "absU…" names. Reordering these lines to
     * read alphabetically would break the rising order of the values.
     */
    public static final int absent = 2131564291;
    public static final int achartdata_dial = 2131564292;
    public static final int achartdata_line = 2131564293;
    public static final int achartdata_on = 2131564294;
    public static final int achartdata_one = 2131564295;
    public static final int achartdata_sel = 2131564296;
    public static final int activatedDiagNO = 2131564297;
    public static final int activatedDiagOK = 2131564298;
    public static final int active = 2131564299;
    public static final int adapt_throttle = 2131564300;
    public static final int adaptive_on = 2131564301;
    public static final int add_autodetect = 2131564302;
    public static final int add_params = 2131564303;
    public static final int add_starter_relay = 2131564304;
    public static final int additional_air_regulator = 2131564305;
    public static final int adjustable_inlet_valve = 2131564306;
    public static final int adjustment = 2131564307;
    public static final int after28 = 2131564308;
    public static final int agree_mail_to = 2131564309;
    public static final int agreement = 2131564310;
    public static final int agreement_cancel = 2131564311;
    public static final int agreement_continue = 2131564312;
    public static final int agreement_start = 2131564313;
    public static final int airbag_bbs_driver = 2131564314;
    public static final int airbag_ens_signal = 2131564315;
    public static final int airbag_lamp = 2131564316;
    public static final int airbag_passenger = 2131564317;
    public static final int all_err_warn = 2131564318;
    public static final int allowed = 2131564319;
    public static final int altern = 2131564320;
    public static final int answer_error_ecu = 2131564321;
    public static final int answer_error_elm = 2131564322;
    public static final int app_directory = 2131564323;
    public static final int app_logo = 2131564324;
    public static final int app_name = 2131564325;
    public static final int app_url = 2131564326;
    public static final int app_version = 2131564327;
    public static final int are_you_sure = 2131564328;
    public static final int article_abbreviation = 2131564329;
    public static final int article_chart = 2131564330;
    public static final int article_connect = 2131564331;
    public static final int article_download = 2131564332;
    public static final int article_download_inet = 2131564333;
    public static final int article_error_reset = 2131564334;
    public static final int article_gesture = 2131564335;
    public static final int article_help = 2131564336;
    public static final int article_im = 2131564337;
    public static final int article_log = 2131564338;
    public static final int article_notsupported = 2131564339;
    public static final int article_options = 2131564340;
    public static final int article_pay_content = 2131564341;
    public static final int article_select_ecu = 2131564342;
    public static final int article_sterror = 2131564343;
    public static final int article_tolerances = 2131564344;
    public static final int article_work_folder = 2131564345;
    public static final int ats = 2131564346;
    /**
     * The "ats…" fields keep the same rule as the fields above them: their order is by character
     * code, and each value is one higher than the last. atsP0705 follows atsP062F because the
     * character '7' has a higher code than '6'.
     */
    public static final int atsP062F = 2131564347;
    public static final int atsP0705 = 2131564348;
    public static final int atsP0706 = 2131564349;
    public static final int atsP0711 = 2131564350;
    public static final int atsP0712 = 2131564351;
    public static final int atsP0713 = 2131564352;
    public static final int atsP0717 = 2131564353;
    public static final int atsP0720 = 2131564354;
    public static final int atsP0731 = 2131564355;
    public static final int atsP0732 = 2131564356;
    public static final int atsP0733 = 2131564357;
    public static final int atsP0734 = 2131564358;
    public static final int atsP0740 = 2131564359;
    public static final int atsP0743 = 2131564360;
    public static final int atsP0744 = 2131564361;
    public static final int atsP0863 = 2131564362;
    public static final int atsP0962 = 2131564363;
    public static final int atsP0963 = 2131564364;
    public static final int atsP0973 = 2131564365;
    public static final int atsP0974 = 2131564366;
    public static final int atsP1701 = 2131564367;
    public static final int atsP1735 = 2131564368;
    public static final int atsP1736 = 2131564369;
    public static final int atsP1737 = 2131564370;
    public static final int atsP1738 = 2131564371;
    public static final int atsP1744 = 2131564372;
    /**
     * Hexadecimal-looking suffixes are still sorted as plain characters. Digits come before
     * uppercase letters, so atsP1744 comes before atsP17A0, and atsP17A4 comes before atsP17AA.
     */
    public static final int atsP17A0 = 2131564373;
    public static final int atsP17A1 = 2131564374;
    public static final int atsP17A2 = 2131564375;
    public static final int atsP17A3 = 2131564376;
    public static final int atsP17A4 = 2131564377;
    public static final int atsP17AA = 2131564378;
    public static final int atsP17AB = 2131564379;
    public static final int atsP17AD = 2131564380;
    public static final int atsP17AE = 2131564381;
    public static final int atsP17B0 = 2131564382;
    public static final int atsP17B1 = 2131564383;
    public static final int atsU0073 = 2131564384;
    public static final int atsU0100 = 2131564385;
    public static final int atsU0140 = 2131564386;
    public static final int atsU0155 = 2131564387;
    public static final int atsU0300 = 2131564388;
    public static final int atsU1000 = 2131564389;
    public static final int atsU1117 = 2131564390;
    public static final int attention = 2131564391;
    public static final int auto_park = 2131564392;
    public static final int auto_power = 2131564393;
    public static final int autoconnect = 2131564394;
    public static final int automatic = 2131564395;
    public static final int bad_format_email = 2131564396;
    public static final int bad_kwp2000 = 2131564397;
    public static final int basic = 2131564398;
    public static final int beggars_message = 2131564399;
    public static final int bl_inlet_valve = 2131564400;
    public static final int bl_outlet_valve = 2131564401;
    public static final int blk_im = 2131564402;
    public static final int block_differential = 2131564403;
    public static final int blocked = 2131564404;
    public static final int br_inlet_valve = 2131564405;
    public static final int br_outlet_valve = 2131564406;
    public static final int bt_address_bad = 2131564407;
    public static final int bt_not_enabled_leaving = 2131564408;
    public static final int btconnect_secure = 2131564409;
    /**
     * This is the highest value in the class, at 2131564410. A new field placed after this one in
     * name order would take 2131564411 if the pattern of consecutive values is to hold.
     */
    public static final int btn_select = 2131564410;

    /**
     * Holds only int constants: no state and no methods. Every field is a static final int set from a
     * literal, so each one is a compile-time constant and javac copies its value into every class that
     * reads it. A changed number reaches only the callers that are recompiled, and an already compiled
     * class keeps the old number. The values run without a gap from 2131564411 (buckled) to 2131564901
     * (info_155). That is 2131564901 - 2131564411 = 490 steps, so there are 491 fields and no two
     * share a value.
     */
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

    // Integer resource identifiers.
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

    // Holds only static resource id constants.
    /**
     * Each value is one more than the value on the line above. The run goes from 2131565427 here
     * to 2131565953 on the last field, so the 527 constants are all distinct and no number in that
     * span is skipped. Keep that one-step rise if a field is added or moved.
     */
    public static final int param_1246 = 2131565427;
    public static final int param_1247 = 2131565428;
    public static final int param_1248 = 2131565429;
    public static final int param_1249 = 2131565430;
    /**
     * Fields are ordered by their names read as text, not as numbers. So param_125 sits between
     * param_1249 and param_1250 and takes the value between theirs: 2131565430, 2131565431,
     * 2131565432.
     */
    public static final int param_125 = 2131565431;
    public static final int param_1250 = 2131565432;
    public static final int param_1251 = 2131565433;
    public static final int param_1252 = 2131565434;
    public static final int param_1253 = 2131565435;
    public static final int param_1254 = 2131565436;
    public static final int param_1255 = 2131565437;
    public static final int param_1256 = 2131565438;
    public static final int param_1257 = 2131565439;
    public static final int param_1258 = 2131565440;
    public static final int param_1259 = 2131565441;
    public static final int param_126 = 2131565442;
    public static final int param_1260 = 2131565443;
    public static final int param_1261 = 2131565444;
    public static final int param_1262 = 2131565445;
    public static final int param_1263 = 2131565446;
    public static final int param_1264 = 2131565447;
    public static final int param_1265 = 2131565448;
    public static final int param_1266 = 2131565449;
    public static final int param_1267 = 2131565450;
    public static final int param_1268 = 2131565451;
    public static final int param_1269 = 2131565452;
    public static final int param_127 = 2131565453;
    public static final int param_1270 = 2131565454;
    public static final int param_1271 = 2131565455;
    public static final int param_1272 = 2131565456;
    public static final int param_1273 = 2131565457;
    public static final int param_1274 = 2131565458;
    public static final int param_1275 = 2131565459;
    public static final int param_1276 = 2131565460;
    public static final int param_1277 = 2131565461;
    public static final int param_1278 = 2131565462;
    public static final int param_1279 = 2131565463;
    public static final int param_128 = 2131565464;
    public static final int param_1280 = 2131565465;
    public static final int param_1281 = 2131565466;
    public static final int param_1282 = 2131565467;
    public static final int param_1283 = 2131565468;
    public static final int param_1284 = 2131565469;
    public static final int param_1285 = 2131565470;
    public static final int param_1286 = 2131565471;
    public static final int param_1287 = 2131565472;
    public static final int param_1288 = 2131565473;
    public static final int param_1289 = 2131565474;
    public static final int param_129 = 2131565475;
    public static final int param_1290 = 2131565476;
    public static final int param_1291 = 2131565477;
    public static final int param_1292 = 2131565478;
    public static final int param_1293 = 2131565479;
    public static final int param_1294 = 2131565480;
    public static final int param_1295 = 2131565481;
    public static final int param_1296 = 2131565482;
    public static final int param_1297 = 2131565483;
    public static final int param_1298 = 2131565484;
    public static final int param_1299 = 2131565485;
    /**
     * By the same text order, param_13 follows param_1299 (2131565485) and precedes param_130
     * (2131565487), so it holds 2131565486. That is well above param_1246 despite the shorter
     * suffix.
     */
    public static final int param_13 = 2131565486;
    public static final int param_130 = 2131565487;
    public static final int param_1300 = 2131565488;
    public static final int param_1301 = 2131565489;
    public static final int param_1302 = 2131565490;
    public static final int param_1303 = 2131565491;
    public static final int param_1304 = 2131565492;
    public static final int param_1305 = 2131565493;
    public static final int param_1306 = 2131565494;
    public static final int param_1307 = 2131565495;
    public static final int param_1308 = 2131565496;
    public static final int param_1309 = 2131565497;
    public static final int param_131 = 2131565498;
    public static final int param_1310 = 2131565499;
    public static final int param_1311 = 2131565500;
    public static final int param_1312 = 2131565501;
    public static final int param_1313 = 2131565502;
    public static final int param_1314 = 2131565503;
    public static final int param_1315 = 2131565504;
    public static final int param_1316 = 2131565505;
    public static final int param_1317 = 2131565506;
    public static final int param_1318 = 2131565507;
    public static final int param_1319 = 2131565508;
    public static final int param_132 = 2131565509;
    public static final int param_1320 = 2131565510;
    public static final int param_1321 = 2131565511;
    public static final int param_1322 = 2131565512;
    public static final int param_1323 = 2131565513;
    public static final int param_1324 = 2131565514;
    public static final int param_1325 = 2131565515;
    public static final int param_1326 = 2131565516;
    public static final int param_1327 = 2131565517;
    public static final int param_1328 = 2131565518;
    public static final int param_1329 = 2131565519;
    public static final int param_133 = 2131565520;
    public static final int param_1330 = 2131565521;
    public static final int param_1331 = 2131565522;
    public static final int param_1332 = 2131565523;
    public static final int param_1333 = 2131565524;
    public static final int param_1334 = 2131565525;
    public static final int param_1335 = 2131565526;
    public static final int param_1336 = 2131565527;
    public static final int param_1337 = 2131565528;
    public static final int param_1338 = 2131565529;
    public static final int param_1339 = 2131565530;
    public static final int param_134 = 2131565531;
    public static final int param_1340 = 2131565532;
    public static final int param_1341 = 2131565533;
    public static final int param_1342 = 2131565534;
    public static final int param_1343 = 2131565535;
    public static final int param_1344 = 2131565536;
    public static final int param_1345 = 2131565537;
    public static final int param_1346 = 2131565538;
    public static final int param_1347 = 2131565539;
    public static final int param_1348 = 2131565540;
    public static final int param_1349 = 2131565541;
    public static final int param_135 = 2131565542;
    public static final int param_1350 = 2131565543;
    public static final int param_1351 = 2131565544;
    public static final int param_1352 = 2131565545;
    public static final int param_1353 = 2131565546;
    public static final int param_1354 = 2131565547;
    public static final int param_1355 = 2131565548;
    public static final int param_1356 = 2131565549;
    public static final int param_1357 = 2131565550;
    public static final int param_1358 = 2131565551;
    public static final int param_1359 = 2131565552;
    public static final int param_136 = 2131565553;
    public static final int param_1360 = 2131565554;
    public static final int param_1361 = 2131565555;
    public static final int param_1362 = 2131565556;
    public static final int param_1363 = 2131565557;
    public static final int param_1364 = 2131565558;
    public static final int param_1365 = 2131565559;
    public static final int param_1366 = 2131565560;
    public static final int param_1367 = 2131565561;
    public static final int param_1368 = 2131565562;
    public static final int param_1369 = 2131565563;
    public static final int param_137 = 2131565564;
    public static final int param_1370 = 2131565565;
    public static final int param_1371 = 2131565566;
    public static final int param_1372 = 2131565567;
    public static final int param_1373 = 2131565568;
    public static final int param_1374 = 2131565569;
    public static final int param_1375 = 2131565570;
    public static final int param_1376 = 2131565571;
    public static final int param_1377 = 2131565572;
    public static final int param_1378 = 2131565573;
    public static final int param_1379 = 2131565574;
    public static final int param_138 = 2131565575;
    public static final int param_1380 = 2131565576;
    public static final int param_1381 = 2131565577;
    public static final int param_1382 = 2131565578;
    public static final int param_1383 = 2131565579;
    public static final int param_1384 = 2131565580;
    public static final int param_1385 = 2131565581;
    public static final int param_1386 = 2131565582;
    public static final int param_1387 = 2131565583;
    public static final int param_1388 = 2131565584;
    public static final int param_1389 = 2131565585;
    public static final int param_139 = 2131565586;
    public static final int param_1390 = 2131565587;
    public static final int param_1391 = 2131565588;
    public static final int param_1392 = 2131565589;
    public static final int param_1393 = 2131565590;
    public static final int param_1394 = 2131565591;
    public static final int param_1395 = 2131565592;
    public static final int param_1396 = 2131565593;
    public static final int param_1397 = 2131565594;
    public static final int param_1398 = 2131565595;
    public static final int param_1399 = 2131565596;
    /**
     * From param_13 (2131565486) to param_14 (2131565597) the value rises by 111. That is one step
     * for each of param_130 to param_139 (10 fields), param_1300 to param_1399 (100 fields), and
     * param_14 itself.
     */
    public static final int param_14 = 2131565597;
    public static final int param_140 = 2131565598;
    public static final int param_1400 = 2131565599;
    public static final int param_1401 = 2131565600;
    public static final int param_1402 = 2131565601;
    public static final int param_1403 = 2131565602;
    public static final int param_1404 = 2131565603;
    public static final int param_1405 = 2131565604;
    public static final int param_1406 = 2131565605;
    public static final int param_1407 = 2131565606;
    public static final int param_1408 = 2131565607;
    public static final int param_1409 = 2131565608;
    public static final int param_141 = 2131565609;
    public static final int param_1410 = 2131565610;
    public static final int param_1411 = 2131565611;
    public static final int param_1412 = 2131565612;
    public static final int param_1413 = 2131565613;
    public static final int param_1414 = 2131565614;
    public static final int param_1415 = 2131565615;
    public static final int param_1416 = 2131565616;
    public static final int param_1417 = 2131565617;
    public static final int param_1418 = 2131565618;
    public static final int param_1419 = 2131565619;
    public static final int param_142 = 2131565620;
    public static final int param_1420 = 2131565621;
    public static final int param_1421 = 2131565622;
    public static final int param_1422 = 2131565623;
    public static final int param_1423 = 2131565624;
    public static final int param_1424 = 2131565625;
    public static final int param_1425 = 2131565626;
    public static final int param_1426 = 2131565627;
    public static final int param_1427 = 2131565628;
    public static final int param_1428 = 2131565629;
    public static final int param_1429 = 2131565630;
    public static final int param_143 = 2131565631;
    public static final int param_1430 = 2131565632;
    public static final int param_1431 = 2131565633;
    public static final int param_1432 = 2131565634;
    public static final int param_1433 = 2131565635;
    public static final int param_1434 = 2131565636;
    public static final int param_1435 = 2131565637;
    public static final int param_1436 = 2131565638;
    public static final int param_1437 = 2131565639;
    public static final int param_1438 = 2131565640;
    public static final int param_1439 = 2131565641;
    public static final int param_144 = 2131565642;
    public static final int param_1440 = 2131565643;
    public static final int param_1441 = 2131565644;
    public static final int param_1442 = 2131565645;
    public static final int param_1443 = 2131565646;
    public static final int param_1444 = 2131565647;
    public static final int param_1445 = 2131565648;
    public static final int param_1446 = 2131565649;
    public static final int param_1447 = 2131565650;
    public static final int param_1448 = 2131565651;
    public static final int param_1449 = 2131565652;
    public static final int param_145 = 2131565653;
    public static final int param_1450 = 2131565654;
    public static final int param_1451 = 2131565655;
    public static final int param_1452 = 2131565656;
    public static final int param_1453 = 2131565657;
    public static final int param_1454 = 2131565658;
    public static final int param_1455 = 2131565659;
    public static final int param_1456 = 2131565660;
    public static final int param_1457 = 2131565661;
    public static final int param_1458 = 2131565662;
    public static final int param_1459 = 2131565663;
    public static final int param_146 = 2131565664;
    public static final int param_1460 = 2131565665;
    public static final int param_1461 = 2131565666;
    public static final int param_1462 = 2131565667;
    public static final int param_1463 = 2131565668;
    public static final int param_1464 = 2131565669;
    public static final int param_1465 = 2131565670;
    public static final int param_1466 = 2131565671;
    public static final int param_1467 = 2131565672;
    public static final int param_1468 = 2131565673;
    public static final int param_1469 = 2131565674;
    public static final int param_147 = 2131565675;
    public static final int param_1470 = 2131565676;
    public static final int param_1471 = 2131565677;
    public static final int param_1472 = 2131565678;
    public static final int param_1473 = 2131565679;
    public static final int param_1474 = 2131565680;
    public static final int param_1475 = 2131565681;
    public static final int param_1476 = 2131565682;
    public static final int param_1477 = 2131565683;
    public static final int param_1478 = 2131565684;
    public static final int param_1479 = 2131565685;
    public static final int param_148 = 2131565686;
    public static final int param_1480 = 2131565687;
    public static final int param_1481 = 2131565688;
    public static final int param_1482 = 2131565689;
    public static final int param_1483 = 2131565690;
    public static final int param_1484 = 2131565691;
    public static final int param_1485 = 2131565692;
    public static final int param_1486 = 2131565693;
    public static final int param_1487 = 2131565694;
    public static final int param_1488 = 2131565695;
    public static final int param_1489 = 2131565696;
    public static final int param_149 = 2131565697;
    public static final int param_1490 = 2131565698;
    public static final int param_1491 = 2131565699;
    public static final int param_1492 = 2131565700;
    public static final int param_1493 = 2131565701;
    public static final int param_1494 = 2131565702;
    public static final int param_1495 = 2131565703;
    public static final int param_1496 = 2131565704;
    public static final int param_1497 = 2131565705;
    public static final int param_1498 = 2131565706;
    public static final int param_1499 = 2131565707;
    /**
     * param_15 is 2131565708, again 111 above param_14 (2131565597), for the same reason: ten
     * three-digit names and a hundred four-digit names sort between them.
     */
    public static final int param_15 = 2131565708;
    public static final int param_150 = 2131565709;
    public static final int param_1500 = 2131565710;
    public static final int param_1501 = 2131565711;
    public static final int param_1502 = 2131565712;
    public static final int param_1503 = 2131565713;
    public static final int param_1504 = 2131565714;
    public static final int param_1505 = 2131565715;
    public static final int param_1506 = 2131565716;
    public static final int param_1507 = 2131565717;
    public static final int param_1508 = 2131565718;
    public static final int param_1509 = 2131565719;
    public static final int param_151 = 2131565720;
    public static final int param_1510 = 2131565721;
    public static final int param_1511 = 2131565722;
    public static final int param_1512 = 2131565723;
    public static final int param_1513 = 2131565724;
    public static final int param_1514 = 2131565725;
    public static final int param_1515 = 2131565726;
    public static final int param_1516 = 2131565727;
    public static final int param_1517 = 2131565728;
    public static final int param_1518 = 2131565729;
    public static final int param_1519 = 2131565730;
    public static final int param_152 = 2131565731;
    public static final int param_1520 = 2131565732;
    public static final int param_1521 = 2131565733;
    public static final int param_1522 = 2131565734;
    public static final int param_1523 = 2131565735;
    public static final int param_1524 = 2131565736;
    public static final int param_1525 = 2131565737;
    public static final int param_1526 = 2131565738;
    public static final int param_1527 = 2131565739;
    public static final int param_1528 = 2131565740;
    public static final int param_1529 = 2131565741;
    public static final int param_153 = 2131565742;
    public static final int param_1530 = 2131565743;
    public static final int param_1531 = 2131565744;
    public static final int param_1532 = 2131565745;
    public static final int param_1533 = 2131565746;
    public static final int param_1534 = 2131565747;
    public static final int param_1535 = 2131565748;
    public static final int param_1536 = 2131565749;
    public static final int param_1537 = 2131565750;
    public static final int param_1538 = 2131565751;
    public static final int param_1539 = 2131565752;
    public static final int param_154 = 2131565753;
    public static final int param_1540 = 2131565754;
    public static final int param_1541 = 2131565755;
    public static final int param_1542 = 2131565756;
    public static final int param_1543 = 2131565757;
    public static final int param_1544 = 2131565758;
    public static final int param_1545 = 2131565759;
    public static final int param_1546 = 2131565760;
    public static final int param_1547 = 2131565761;
    public static final int param_1548 = 2131565762;
    public static final int param_1549 = 2131565763;
    public static final int param_155 = 2131565764;
    public static final int param_1550 = 2131565765;
    public static final int param_1551 = 2131565766;
    public static final int param_1552 = 2131565767;
    public static final int param_1553 = 2131565768;
    public static final int param_1554 = 2131565769;
    public static final int param_1555 = 2131565770;
    public static final int param_1556 = 2131565771;
    public static final int param_1557 = 2131565772;
    public static final int param_1558 = 2131565773;
    public static final int param_1559 = 2131565774;
    public static final int param_156 = 2131565775;
    public static final int param_1560 = 2131565776;
    public static final int param_1561 = 2131565777;
    public static final int param_1562 = 2131565778;
    public static final int param_1563 = 2131565779;
    public static final int param_1564 = 2131565780;
    public static final int param_1565 = 2131565781;
    public static final int param_1566 = 2131565782;
    public static final int param_1567 = 2131565783;
    public static final int param_1568 = 2131565784;
    public static final int param_1569 = 2131565785;
    public static final int param_157 = 2131565786;
    public static final int param_1570 = 2131565787;
    public static final int param_1571 = 2131565788;
    public static final int param_1572 = 2131565789;
    public static final int param_1573 = 2131565790;
    public static final int param_1574 = 2131565791;
    public static final int param_1575 = 2131565792;
    public static final int param_1576 = 2131565793;
    public static final int param_1577 = 2131565794;
    public static final int param_1578 = 2131565795;
    public static final int param_1579 = 2131565796;
    public static final int param_158 = 2131565797;
    public static final int param_1580 = 2131565798;
    public static final int param_1581 = 2131565799;
    public static final int param_1582 = 2131565800;
    public static final int param_1583 = 2131565801;
    public static final int param_1584 = 2131565802;
    public static final int param_1585 = 2131565803;
    public static final int param_1586 = 2131565804;
    public static final int param_1587 = 2131565805;
    public static final int param_1588 = 2131565806;
    public static final int param_1589 = 2131565807;
    public static final int param_159 = 2131565808;
    public static final int param_1590 = 2131565809;
    public static final int param_1591 = 2131565810;
    public static final int param_1592 = 2131565811;
    public static final int param_1593 = 2131565812;
    public static final int param_1594 = 2131565813;
    public static final int param_1595 = 2131565814;
    public static final int param_1596 = 2131565815;
    public static final int param_1597 = 2131565816;
    public static final int param_1598 = 2131565817;
    public static final int param_1599 = 2131565818;
    /**
     * param_16 is 2131565819, 111 above param_15. The gap between consecutive two-digit names
     * holds only while every three- and four-digit name in between is present.
     */
    public static final int param_16 = 2131565819;
    public static final int param_160 = 2131565820;
    public static final int param_1600 = 2131565821;
    public static final int param_1601 = 2131565822;
    public static final int param_1602 = 2131565823;
    public static final int param_1603 = 2131565824;
    public static final int param_1604 = 2131565825;
    public static final int param_1605 = 2131565826;
    public static final int param_1606 = 2131565827;
    public static final int param_1607 = 2131565828;
    public static final int param_1608 = 2131565829;
    public static final int param_1609 = 2131565830;
    public static final int param_161 = 2131565831;
    public static final int param_1610 = 2131565832;
    public static final int param_1611 = 2131565833;
    public static final int param_1612 = 2131565834;
    public static final int param_1613 = 2131565835;
    public static final int param_1614 = 2131565836;
    public static final int param_1615 = 2131565837;
    public static final int param_1616 = 2131565838;
    public static final int param_1617 = 2131565839;
    public static final int param_1618 = 2131565840;
    public static final int param_1619 = 2131565841;
    public static final int param_162 = 2131565842;
    public static final int param_1620 = 2131565843;
    public static final int param_1621 = 2131565844;
    public static final int param_1622 = 2131565845;
    public static final int param_1623 = 2131565846;
    public static final int param_1624 = 2131565847;
    public static final int param_1625 = 2131565848;
    public static final int param_1626 = 2131565849;
    public static final int param_1627 = 2131565850;
    public static final int param_1628 = 2131565851;
    public static final int param_1629 = 2131565852;
    public static final int param_163 = 2131565853;
    public static final int param_1630 = 2131565854;
    public static final int param_1631 = 2131565855;
    public static final int param_1632 = 2131565856;
    public static final int param_1633 = 2131565857;
    public static final int param_1634 = 2131565858;
    public static final int param_1635 = 2131565859;
    public static final int param_1636 = 2131565860;
    public static final int param_1637 = 2131565861;
    public static final int param_1638 = 2131565862;
    public static final int param_1639 = 2131565863;
    public static final int param_164 = 2131565864;
    public static final int param_1640 = 2131565865;
    public static final int param_1641 = 2131565866;
    public static final int param_1642 = 2131565867;
    public static final int param_1643 = 2131565868;
    public static final int param_1644 = 2131565869;
    public static final int param_1645 = 2131565870;
    public static final int param_1646 = 2131565871;
    public static final int param_1647 = 2131565872;
    public static final int param_1648 = 2131565873;
    public static final int param_1649 = 2131565874;
    public static final int param_165 = 2131565875;
    public static final int param_1650 = 2131565876;
    public static final int param_1651 = 2131565877;
    public static final int param_1652 = 2131565878;
    public static final int param_1653 = 2131565879;
    public static final int param_1654 = 2131565880;
    public static final int param_1655 = 2131565881;
    public static final int param_1656 = 2131565882;
    public static final int param_1657 = 2131565883;
    public static final int param_1658 = 2131565884;
    public static final int param_1659 = 2131565885;
    public static final int param_166 = 2131565886;
    public static final int param_1660 = 2131565887;
    public static final int param_1661 = 2131565888;
    public static final int param_1662 = 2131565889;
    public static final int param_1663 = 2131565890;
    public static final int param_1664 = 2131565891;
    public static final int param_1665 = 2131565892;
    public static final int param_1666 = 2131565893;
    public static final int param_1667 = 2131565894;
    public static final int param_1668 = 2131565895;
    public static final int param_1669 = 2131565896;
    public static final int param_167 = 2131565897;
    public static final int param_1670 = 2131565898;
    public static final int param_1671 = 2131565899;
    public static final int param_1672 = 2131565900;
    public static final int param_1673 = 2131565901;
    public static final int param_1674 = 2131565902;
    public static final int param_1675 = 2131565903;
    public static final int param_1676 = 2131565904;
    public static final int param_1677 = 2131565905;
    public static final int param_1678 = 2131565906;
    public static final int param_1679 = 2131565907;
    public static final int param_168 = 2131565908;
    public static final int param_1680 = 2131565909;
    public static final int param_1681 = 2131565910;
    public static final int param_1682 = 2131565911;
    public static final int param_1683 = 2131565912;
    public static final int param_1684 = 2131565913;
    public static final int param_1685 = 2131565914;
    public static final int param_1686 = 2131565915;
    public static final int param_1687 = 2131565916;
    public static final int param_1688 = 2131565917;
    public static final int param_1689 = 2131565918;
    public static final int param_169 = 2131565919;
    public static final int param_1690 = 2131565920;
    public static final int param_1691 = 2131565921;
    public static final int param_1692 = 2131565922;
    public static final int param_1693 = 2131565923;
    public static final int param_1694 = 2131565924;
    public static final int param_1695 = 2131565925;
    public static final int param_1696 = 2131565926;
    public static final int param_1697 = 2131565927;
    public static final int param_1698 = 2131565928;
    public static final int param_1699 = 2131565929;
    /**
     * param_17 is 2131565930, 111 above param_16, following the same text-order pattern as the
     * earlier two-digit names.
     */
    public static final int param_17 = 2131565930;
    public static final int param_170 = 2131565931;
    public static final int param_1700 = 2131565932;
    public static final int param_1701 = 2131565933;
    public static final int param_1702 = 2131565934;
    public static final int param_1703 = 2131565935;
    public static final int param_1704 = 2131565936;
    public static final int param_1705 = 2131565937;
    public static final int param_1706 = 2131565938;
    public static final int param_1707 = 2131565939;
    public static final int param_1708 = 2131565940;
    public static final int param_1709 = 2131565941;
    public static final int param_171 = 2131565942;
    public static final int param_1710 = 2131565943;
    public static final int param_1711 = 2131565944;
    public static final int param_1712 = 2131565945;
    public static final int param_1713 = 2131565946;
    public static final int param_1714 = 2131565947;
    public static final int param_1715 = 2131565948;
    public static final int param_1716 = 2131565949;
    public static final int param_1717 = 2131565950;
    public static final int param_1718 = 2131565951;
    public static final int param_1719 = 2131565952;
    /**
     * This is the highest id in the class, 2131565953. Counting from the first field, 2131565953 -
     * 2131565427 + 1 = 527, one value per declared field.
     */
    public static final int param_172 = 2131565953;

    // Integer resource identifier constants.
    /**
     * Each value here is a compile-time constant, so classes that read it get the number copied in
     * when they are compiled. Changing a value only reaches them once they are compiled again.
     */
    public static final int param_1720 = 2131565954;
    public static final int param_1721 = 2131565955;
    public static final int param_1722 = 2131565956;
    public static final int param_1723 = 2131565957;
    public static final int param_1724 = 2131565958;
    public static final int param_1725 = 2131565959;
    public static final int param_1726 = 2131565960;
    public static final int param_1727 = 2131565961;
    public static final int param_1728 = 2131565962;
    public static final int param_1729 = 2131565963;
    /**
     * This is where string order shows: "param_173" sorts after "param_1729" because '3' compares
     * before '30'. Its value follows on by one, 2131565963 then 2131565964.
     */
    public static final int param_173 = 2131565964;
    public static final int param_1730 = 2131565965;
    public static final int param_1731 = 2131565966;
    public static final int param_1732 = 2131565967;
    public static final int param_1733 = 2131565968;
    public static final int param_1734 = 2131565969;
    public static final int param_1735 = 2131565970;
    public static final int param_1736 = 2131565971;
    public static final int param_1737 = 2131565972;
    public static final int param_1738 = 2131565973;
    public static final int param_1739 = 2131565974;
    /**
     * Same rule as above: param_174 comes after param_1739 (2131565974) and takes 2131565975,
     * ahead of param_1740.
     */
    public static final int param_174 = 2131565975;
    public static final int param_1740 = 2131565976;
    public static final int param_1741 = 2131565977;
    public static final int param_1742 = 2131565978;
    public static final int param_1743 = 2131565979;
    public static final int param_1744 = 2131565980;
    public static final int param_1745 = 2131565981;
    public static final int param_1746 = 2131565982;
    public static final int param_1747 = 2131565983;
    public static final int param_1748 = 2131565984;
    public static final int param_1749 = 2131565985;
    public static final int param_175 = 2131565986;
    public static final int param_1750 = 2131565987;
    public static final int param_1751 = 2131565988;
    public static final int param_1752 = 2131565989;
    public static final int param_1753 = 2131565990;
    public static final int param_1754 = 2131565991;
    public static final int param_1755 = 2131565992;
    public static final int param_1756 = 2131565993;
    public static final int param_1757 = 2131565994;
    public static final int param_1758 = 2131565995;
    public static final int param_1759 = 2131565996;
    public static final int param_176 = 2131565997;
    public static final int param_1760 = 2131565998;
    public static final int param_1761 = 2131565999;
    public static final int param_1762 = 2131566000;
    public static final int param_1763 = 2131566001;
    public static final int param_1764 = 2131566002;
    public static final int param_1765 = 2131566003;
    public static final int param_1766 = 2131566004;
    public static final int param_1767 = 2131566005;
    public static final int param_1768 = 2131566006;
    public static final int param_1769 = 2131566007;
    public static final int param_177 = 2131566008;
    public static final int param_1770 = 2131566009;
    public static final int param_1771 = 2131566010;
    public static final int param_1772 = 2131566011;
    public static final int param_1773 = 2131566012;
    public static final int param_1774 = 2131566013;
    public static final int param_1775 = 2131566014;
    public static final int param_1776 = 2131566015;
    public static final int param_1777 = 2131566016;
    public static final int param_1778 = 2131566017;
    public static final int param_1779 = 2131566018;
    public static final int param_178 = 2131566019;
    public static final int param_1780 = 2131566020;
    public static final int param_1781 = 2131566021;
    public static final int param_1782 = 2131566022;
    public static final int param_1783 = 2131566023;
    public static final int param_1784 = 2131566024;
    public static final int param_1785 = 2131566025;
    public static final int param_1786 = 2131566026;
    public static final int param_1787 = 2131566027;
    public static final int param_1788 = 2131566028;
    public static final int param_1789 = 2131566029;
    public static final int param_179 = 2131566030;
    public static final int param_1790 = 2131566031;
    public static final int param_1791 = 2131566032;
    public static final int param_1792 = 2131566033;
    public static final int param_1793 = 2131566034;
    public static final int param_1794 = 2131566035;
    public static final int param_1795 = 2131566036;
    public static final int param_1796 = 2131566037;
    public static final int param_1797 = 2131566038;
    public static final int param_1798 = 2131566039;
    public static final int param_1799 = 2131566040;
    /**
     * param_18 sorts after the last four-digit name starting with 179, so it lands between
     * param_1799 (2131566040) and param_180 (2131566042).
     */
    public static final int param_18 = 2131566041;
    public static final int param_180 = 2131566042;
    public static final int param_1800 = 2131566043;
    public static final int param_1801 = 2131566044;
    public static final int param_1802 = 2131566045;
    public static final int param_1803 = 2131566046;
    public static final int param_1804 = 2131566047;
    public static final int param_1805 = 2131566048;
    public static final int param_1806 = 2131566049;
    public static final int param_1807 = 2131566050;
    public static final int param_1808 = 2131566051;
    public static final int param_1809 = 2131566052;
    public static final int param_181 = 2131566053;
    public static final int param_1810 = 2131566054;
    public static final int param_1811 = 2131566055;
    public static final int param_1812 = 2131566056;
    public static final int param_1813 = 2131566057;
    public static final int param_1814 = 2131566058;
    public static final int param_1815 = 2131566059;
    public static final int param_1816 = 2131566060;
    public static final int param_1817 = 2131566061;
    public static final int param_1818 = 2131566062;
    public static final int param_1819 = 2131566063;
    public static final int param_182 = 2131566064;
    public static final int param_1820 = 2131566065;
    public static final int param_1821 = 2131566066;
    public static final int param_1822 = 2131566067;
    public static final int param_1823 = 2131566068;
    public static final int param_1824 = 2131566069;
    public static final int param_1825 = 2131566070;
    public static final int param_1826 = 2131566071;
    public static final int param_1827 = 2131566072;
    public static final int param_1828 = 2131566073;
    public static final int param_1829 = 2131566074;
    public static final int param_183 = 2131566075;
    public static final int param_1830 = 2131566076;
    public static final int param_1831 = 2131566077;
    public static final int param_1832 = 2131566078;
    public static final int param_1833 = 2131566079;
    public static final int param_1834 = 2131566080;
    public static final int param_1835 = 2131566081;
    public static final int param_1836 = 2131566082;
    public static final int param_1837 = 2131566083;
    public static final int param_1838 = 2131566084;
    public static final int param_1839 = 2131566085;
    public static final int param_184 = 2131566086;
    public static final int param_1840 = 2131566087;
    public static final int param_1841 = 2131566088;
    public static final int param_1842 = 2131566089;
    public static final int param_1843 = 2131566090;
    public static final int param_1844 = 2131566091;
    public static final int param_1845 = 2131566092;
    public static final int param_1846 = 2131566093;
    public static final int param_1847 = 2131566094;
    public static final int param_1848 = 2131566095;
    public static final int param_1849 = 2131566096;
    public static final int param_185 = 2131566097;
    public static final int param_1850 = 2131566098;
    public static final int param_1851 = 2131566099;
    public static final int param_1852 = 2131566100;
    public static final int param_1853 = 2131566101;
    public static final int param_1854 = 2131566102;
    public static final int param_1855 = 2131566103;
    public static final int param_186 = 2131566104;
    /**
     * No names exist between param_1856 and param_1865, but the values do not skip. param_186 is
     * 2131566104 and param_1866 is 2131566105. The numbers count entries, not name suffixes.
     */
    public static final int param_1866 = 2131566105;
    public static final int param_1867 = 2131566106;
    public static final int param_1868 = 2131566107;
    public static final int param_1869 = 2131566108;
    public static final int param_187 = 2131566109;
    public static final int param_1870 = 2131566110;
    public static final int param_1871 = 2131566111;
    public static final int param_1872 = 2131566112;
    public static final int param_1873 = 2131566113;
    public static final int param_1874 = 2131566114;
    public static final int param_1875 = 2131566115;
    public static final int param_1876 = 2131566116;
    public static final int param_1877 = 2131566117;
    public static final int param_1878 = 2131566118;
    public static final int param_1879 = 2131566119;
    /**
     * There is no param_188, which would sort just before this line. param_1879 (2131566119) is
     * followed directly by param_1880 (2131566120).
     */
    public static final int param_1880 = 2131566120;
    public static final int param_1881 = 2131566121;
    public static final int param_1882 = 2131566122;
    public static final int param_1883 = 2131566123;
    public static final int param_1884 = 2131566124;
    public static final int param_1885 = 2131566125;
    public static final int param_1886 = 2131566126;
    public static final int param_1887 = 2131566127;
    public static final int param_1888 = 2131566128;
    public static final int param_1889 = 2131566129;
    public static final int param_1890 = 2131566130;
    public static final int param_1891 = 2131566131;
    public static final int param_1892 = 2131566132;
    public static final int param_1893 = 2131566133;
    public static final int param_1894 = 2131566134;
    public static final int param_1895 = 2131566135;
    public static final int param_1896 = 2131566136;
    public static final int param_1897 = 2131566137;
    public static final int param_1898 = 2131566138;
    public static final int param_1899 = 2131566139;
    /**
     * param_19 sits between param_1899 and param_1900, taking 2131566140. A name's digit count
     * does not decide where it goes.
     */
    public static final int param_19 = 2131566140;
    public static final int param_1900 = 2131566141;
    public static final int param_1901 = 2131566142;
    public static final int param_1902 = 2131566143;
    public static final int param_1903 = 2131566144;
    public static final int param_1904 = 2131566145;
    public static final int param_1905 = 2131566146;
    public static final int param_1906 = 2131566147;
    public static final int param_1907 = 2131566148;
    public static final int param_1908 = 2131566149;
    public static final int param_1909 = 2131566150;
    /**
     * param_188 through param_190 are all absent. param_191 follows param_1909 (2131566150) with
     * 2131566151.
     */
    public static final int param_191 = 2131566151;
    public static final int param_1910 = 2131566152;
    public static final int param_1911 = 2131566153;
    public static final int param_1912 = 2131566154;
    public static final int param_1913 = 2131566155;
    public static final int param_1914 = 2131566156;
    public static final int param_1915 = 2131566157;
    public static final int param_1916 = 2131566158;
    public static final int param_1917 = 2131566159;
    public static final int param_1918 = 2131566160;
    public static final int param_1919 = 2131566161;
    public static final int param_192 = 2131566162;
    public static final int param_1920 = 2131566163;
    public static final int param_1921 = 2131566164;
    public static final int param_1922 = 2131566165;
    public static final int param_1923 = 2131566166;
    public static final int param_1924 = 2131566167;
    public static final int param_1925 = 2131566168;
    public static final int param_1926 = 2131566169;
    public static final int param_1927 = 2131566170;
    public static final int param_1928 = 2131566171;
    public static final int param_1929 = 2131566172;
    public static final int param_193 = 2131566173;
    public static final int param_1930 = 2131566174;
    public static final int param_1931 = 2131566175;
    public static final int param_1932 = 2131566176;
    public static final int param_1933 = 2131566177;
    public static final int param_1934 = 2131566178;
    public static final int param_1935 = 2131566179;
    public static final int param_1936 = 2131566180;
    public static final int param_1937 = 2131566181;
    public static final int param_1938 = 2131566182;
    public static final int param_1939 = 2131566183;
    public static final int param_194 = 2131566184;
    public static final int param_1940 = 2131566185;
    public static final int param_1941 = 2131566186;
    public static final int param_1942 = 2131566187;
    public static final int param_1943 = 2131566188;
    public static final int param_1944 = 2131566189;
    public static final int param_1945 = 2131566190;
    public static final int param_1946 = 2131566191;
    public static final int param_1947 = 2131566192;
    public static final int param_1948 = 2131566193;
    public static final int param_1949 = 2131566194;
    public static final int param_195 = 2131566195;
    public static final int param_1950 = 2131566196;
    public static final int param_1951 = 2131566197;
    public static final int param_1952 = 2131566198;
    public static final int param_1953 = 2131566199;
    public static final int param_1954 = 2131566200;
    public static final int param_1955 = 2131566201;
    public static final int param_1956 = 2131566202;
    public static final int param_1957 = 2131566203;
    public static final int param_1958 = 2131566204;
    public static final int param_1959 = 2131566205;
    public static final int param_196 = 2131566206;
    public static final int param_1960 = 2131566207;
    public static final int param_1961 = 2131566208;
    public static final int param_1962 = 2131566209;
    public static final int param_1963 = 2131566210;
    public static final int param_1964 = 2131566211;
    public static final int param_1965 = 2131566212;
    public static final int param_1966 = 2131566213;
    public static final int param_1967 = 2131566214;
    public static final int param_1968 = 2131566215;
    public static final int param_1969 = 2131566216;
    public static final int param_197 = 2131566217;
    public static final int param_1970 = 2131566218;
    public static final int param_1971 = 2131566219;
    public static final int param_1972 = 2131566220;
    public static final int param_1973 = 2131566221;
    public static final int param_1974 = 2131566222;
    public static final int param_1975 = 2131566223;
    public static final int param_1976 = 2131566224;
    public static final int param_1977 = 2131566225;
    public static final int param_1978 = 2131566226;
    public static final int param_1979 = 2131566227;
    public static final int param_198 = 2131566228;
    public static final int param_1980 = 2131566229;
    public static final int param_1981 = 2131566230;
    public static final int param_1982 = 2131566231;
    public static final int param_1983 = 2131566232;
    public static final int param_1984 = 2131566233;
    public static final int param_1985 = 2131566234;
    public static final int param_1986 = 2131566235;
    public static final int param_1987 = 2131566236;
    public static final int param_1988 = 2131566237;
    public static final int param_1989 = 2131566238;
    public static final int param_199 = 2131566239;
    public static final int param_1990 = 2131566240;
    public static final int param_1991 = 2131566241;
    public static final int param_1992 = 2131566242;
    public static final int param_1993 = 2131566243;
    public static final int param_1994 = 2131566244;
    public static final int param_1995 = 2131566245;
    public static final int param_1996 = 2131566246;
    public static final int param_1997 = 2131566247;
    public static final int param_1998 = 2131566248;
    public static final int param_1999 = 2131566249;
    /**
     * The one-digit name sorts after every name starting with "19", then param_20 and param_200
     * follow. This gives 2131566249, 2131566250, 2131566251 and 2131566252 for param_1999,
     * param_2, param_20 and param_200.
     */
    public static final int param_2 = 2131566250;
    public static final int param_20 = 2131566251;
    public static final int param_200 = 2131566252;
    public static final int param_2000 = 2131566253;
    public static final int param_2001 = 2131566254;
    public static final int param_2002 = 2131566255;
    public static final int param_2003 = 2131566256;
    public static final int param_2004 = 2131566257;
    public static final int param_2005 = 2131566258;
    public static final int param_2006 = 2131566259;
    public static final int param_2007 = 2131566260;
    public static final int param_2008 = 2131566261;
    public static final int param_2009 = 2131566262;
    public static final int param_2010 = 2131566263;
    public static final int param_2011 = 2131566264;
    public static final int param_2012 = 2131566265;
    public static final int param_2013 = 2131566266;
    public static final int param_2014 = 2131566267;
    public static final int param_2015 = 2131566268;
    public static final int param_2016 = 2131566269;
    public static final int param_2017 = 2131566270;
    public static final int param_2018 = 2131566271;
    public static final int param_2019 = 2131566272;
    public static final int param_2020 = 2131566273;
    public static final int param_2021 = 2131566274;
    public static final int param_2022 = 2131566275;
    public static final int param_2023 = 2131566276;
    public static final int param_2024 = 2131566277;
    public static final int param_2025 = 2131566278;
    public static final int param_2026 = 2131566279;
    public static final int param_2027 = 2131566280;
    public static final int param_2028 = 2131566281;
    public static final int param_2029 = 2131566282;
    /**
     * There is no param_201 or param_202. param_203 picks up right after param_2029 (2131566282)
     * with 2131566283.
     */
    public static final int param_203 = 2131566283;
    public static final int param_2030 = 2131566284;
    public static final int param_2031 = 2131566285;
    public static final int param_2032 = 2131566286;
    public static final int param_2033 = 2131566287;
    public static final int param_2034 = 2131566288;
    public static final int param_2035 = 2131566289;
    public static final int param_2036 = 2131566290;
    public static final int param_2037 = 2131566291;
    public static final int param_2038 = 2131566292;
    public static final int param_2039 = 2131566293;
    /**
     * param_204 follows param_2039 and takes 2131566294. Every short name in this table is placed
     * this way, before the longer names that extend it.
     */
    public static final int param_204 = 2131566294;
    public static final int param_2040 = 2131566295;
    public static final int param_2041 = 2131566296;
    public static final int param_2042 = 2131566297;
    public static final int param_2043 = 2131566298;
    public static final int param_2044 = 2131566299;
    public static final int param_2045 = 2131566300;
    public static final int param_2046 = 2131566301;
    public static final int param_2047 = 2131566302;
    public static final int param_2048 = 2131566303;
    public static final int param_2049 = 2131566304;
    public static final int param_205 = 2131566305;
    public static final int param_2050 = 2131566306;
    public static final int param_2051 = 2131566307;
    public static final int param_2052 = 2131566308;
    public static final int param_2053 = 2131566309;
    public static final int param_2054 = 2131566310;
    public static final int param_2055 = 2131566311;
    public static final int param_2056 = 2131566312;
    public static final int param_2057 = 2131566313;
    public static final int param_2058 = 2131566314;
    public static final int param_2059 = 2131566315;
    public static final int param_206 = 2131566316;
    public static final int param_2060 = 2131566317;
    public static final int param_2061 = 2131566318;
    public static final int param_2062 = 2131566319;
    public static final int param_2063 = 2131566320;
    public static final int param_2064 = 2131566321;
    public static final int param_2065 = 2131566322;
    public static final int param_2066 = 2131566323;
    public static final int param_2067 = 2131566324;
    public static final int param_2068 = 2131566325;
    public static final int param_2069 = 2131566326;
    public static final int param_207 = 2131566327;
    public static final int param_2070 = 2131566328;
    public static final int param_2071 = 2131566329;
    public static final int param_2072 = 2131566330;
    public static final int param_2073 = 2131566331;
    public static final int param_2074 = 2131566332;
    public static final int param_2075 = 2131566333;
    public static final int param_2076 = 2131566334;
    public static final int param_2077 = 2131566335;
    public static final int param_2078 = 2131566336;
    public static final int param_2079 = 2131566337;
    public static final int param_208 = 2131566338;
    public static final int param_2080 = 2131566339;
    public static final int param_2081 = 2131566340;
    public static final int param_2082 = 2131566341;
    public static final int param_2083 = 2131566342;
    public static final int param_2084 = 2131566343;
    public static final int param_2085 = 2131566344;
    public static final int param_2086 = 2131566345;
    public static final int param_2087 = 2131566346;
    public static final int param_2088 = 2131566347;
    public static final int param_2089 = 2131566348;
    public static final int param_209 = 2131566349;
    public static final int param_2090 = 2131566350;
    public static final int param_2091 = 2131566351;
    public static final int param_2092 = 2131566352;
    public static final int param_2093 = 2131566353;
    public static final int param_2094 = 2131566354;
    public static final int param_2095 = 2131566355;
    public static final int param_2096 = 2131566356;
    public static final int param_2097 = 2131566357;
    public static final int param_2098 = 2131566358;
    public static final int param_2099 = 2131566359;
    /**
     * param_21 falls between param_2099 (2131566359) and param_210 (2131566361). This is the same
     * string-order placement as param_18, param_19 and param_20.
     */
    public static final int param_21 = 2131566360;
    public static final int param_210 = 2131566361;
    public static final int param_2100 = 2131566362;
    public static final int param_2101 = 2131566363;
    public static final int param_2102 = 2131566364;
    public static final int param_2103 = 2131566365;
    public static final int param_2104 = 2131566366;
    public static final int param_2105 = 2131566367;
    public static final int param_2106 = 2131566368;
    public static final int param_2107 = 2131566369;
    public static final int param_2108 = 2131566370;
    public static final int param_2109 = 2131566371;
    public static final int param_211 = 2131566372;
    public static final int param_2110 = 2131566373;
    public static final int param_2111 = 2131566374;
    public static final int param_2112 = 2131566375;
    public static final int param_2113 = 2131566376;
    public static final int param_2114 = 2131566377;
    public static final int param_2115 = 2131566378;
    public static final int param_2116 = 2131566379;
    public static final int param_2117 = 2131566380;
    public static final int param_2118 = 2131566381;
    public static final int param_2119 = 2131566382;
    public static final int param_212 = 2131566383;
    public static final int param_2120 = 2131566384;
    public static final int param_2121 = 2131566385;
    public static final int param_2122 = 2131566386;
    public static final int param_2123 = 2131566387;
    public static final int param_2124 = 2131566388;
    public static final int param_2125 = 2131566389;
    public static final int param_2126 = 2131566390;
    public static final int param_2127 = 2131566391;
    public static final int param_2128 = 2131566392;
    public static final int param_2129 = 2131566393;
    public static final int param_213 = 2131566394;
    public static final int param_2130 = 2131566395;
    public static final int param_2131 = 2131566396;
    public static final int param_2132 = 2131566397;
    public static final int param_2133 = 2131566398;
    public static final int param_2134 = 2131566399;
    public static final int param_2135 = 2131566400;
    public static final int param_2136 = 2131566401;
    public static final int param_2137 = 2131566402;
    public static final int param_2138 = 2131566403;
    public static final int param_2139 = 2131566404;
    /**
     * param_214, param_215 and param_216 are absent. Their places would be just before the 2140,
     * 2150 and 2160 runs, and the values run on without a hole.
     */
    public static final int param_2140 = 2131566405;
    public static final int param_2141 = 2131566406;
    public static final int param_2142 = 2131566407;
    public static final int param_2143 = 2131566408;
    public static final int param_2144 = 2131566409;
    public static final int param_2145 = 2131566410;
    public static final int param_2146 = 2131566411;
    public static final int param_2147 = 2131566412;
    public static final int param_2148 = 2131566413;
    public static final int param_2149 = 2131566414;
    public static final int param_2150 = 2131566415;
    public static final int param_2151 = 2131566416;
    public static final int param_2152 = 2131566417;
    public static final int param_2153 = 2131566418;
    public static final int param_2154 = 2131566419;
    public static final int param_2155 = 2131566420;
    public static final int param_2156 = 2131566421;
    public static final int param_2157 = 2131566422;
    public static final int param_2158 = 2131566423;
    public static final int param_2159 = 2131566424;
    public static final int param_2160 = 2131566425;
    public static final int param_2161 = 2131566426;
    public static final int param_2162 = 2131566427;
    public static final int param_2163 = 2131566428;
    public static final int param_2164 = 2131566429;
    public static final int param_2165 = 2131566430;
    public static final int param_2166 = 2131566431;
    public static final int param_2167 = 2131566432;
    public static final int param_2168 = 2131566433;
    public static final int param_2169 = 2131566434;
    /**
     * param_217 takes 2131566435 after param_2169. There is no param_218 either, so param_2179 is
     * followed by param_219 further down.
     */
    public static final int param_217 = 2131566435;
    public static final int param_2170 = 2131566436;
    public static final int param_2171 = 2131566437;
    public static final int param_2172 = 2131566438;
    public static final int param_2173 = 2131566439;
    public static final int param_2174 = 2131566440;
    public static final int param_2175 = 2131566441;
    public static final int param_2176 = 2131566442;
    public static final int param_2177 = 2131566443;
    public static final int param_2178 = 2131566444;
    public static final int param_2179 = 2131566445;
    public static final int param_2180 = 2131566446;
    public static final int param_2181 = 2131566447;
    public static final int param_2182 = 2131566448;
    public static final int param_2183 = 2131566449;
    public static final int param_2184 = 2131566450;
    public static final int param_2185 = 2131566451;
    public static final int param_2186 = 2131566452;
    public static final int param_2187 = 2131566453;
    public static final int param_2188 = 2131566454;
    public static final int param_2189 = 2131566455;
    /**
     * param_219 takes 2131566456, between param_2189 and param_2190.
     */
    public static final int param_219 = 2131566456;
    public static final int param_2190 = 2131566457;
    public static final int param_2191 = 2131566458;
    public static final int param_2192 = 2131566459;
    public static final int param_2193 = 2131566460;
    public static final int param_2194 = 2131566461;
    public static final int param_2195 = 2131566462;
    public static final int param_2196 = 2131566463;
    public static final int param_2197 = 2131566464;
    public static final int param_2198 = 2131566465;
    public static final int param_2199 = 2131566466;
    /**
     * param_22 sorts after param_2199 (2131566466) and before param_220, giving 2131566467.
     */
    public static final int param_22 = 2131566467;
    public static final int param_220 = 2131566468;
    public static final int param_2200 = 2131566469;
    public static final int param_2201 = 2131566470;
    public static final int param_2202 = 2131566471;
    public static final int param_2203 = 2131566472;
    public static final int param_2204 = 2131566473;
    public static final int param_2205 = 2131566474;
    public static final int param_2206 = 2131566475;
    public static final int param_2207 = 2131566476;
    public static final int param_2208 = 2131566477;
    public static final int param_2209 = 2131566478;
    public static final int param_2210 = 2131566479;
    /**
     * The last entry is 2131566480, which makes 527 constants from 2131565954 on (2131566480 −
     * 2131565954 + 1). Adding an entry inside the sorted list while keeping each value one more
     * than the last would move every later value up by one.
     */
    public static final int param_2211 = 2131566480;

    /**
     * Holds 553 int constants. Their values run from 2131566481 to 2131567033 with no gaps and no
     * repeats, so each name maps to a different value. The suffixes are not in numeric order but in
     * string order, the way "2238" sorts before "224". The values rise by one along that string order,
     * not along the numeric suffix.
     */
    /**
     * This is the lowest value in the class. Everything below counts up from it one step per line,
     * so the value of any field is 2131566481 plus its position in this list, counting from zero.
     */
    public static final int param_2212 = 2131566481;
    public static final int param_2213 = 2131566482;
    public static final int param_2214 = 2131566483;
    public static final int param_2215 = 2131566484;
    public static final int param_2216 = 2131566485;
    public static final int param_2217 = 2131566486;
    public static final int param_2218 = 2131566487;
    public static final int param_2219 = 2131566488;
    public static final int param_2220 = 2131566489;
    public static final int param_2221 = 2131566490;
    public static final int param_2222 = 2131566491;
    public static final int param_2223 = 2131566492;
    public static final int param_2224 = 2131566493;
    public static final int param_2225 = 2131566494;
    public static final int param_2226 = 2131566495;
    public static final int param_2227 = 2131566496;
    public static final int param_2228 = 2131566497;
    public static final int param_2229 = 2131566498;
    public static final int param_2230 = 2131566499;
    public static final int param_2231 = 2131566500;
    public static final int param_2232 = 2131566501;
    public static final int param_2233 = 2131566502;
    public static final int param_2234 = 2131566503;
    public static final int param_2235 = 2131566504;
    public static final int param_2236 = 2131566505;
    public static final int param_2237 = 2131566506;
    public static final int param_2238 = 2131566507;
    /**
     * Suffix 224 comes straight after 2238 because "224" sorts after "2238" as text. The value
     * still only steps by one: 2131566507 for param_2238, then 2131566508 here.
     */
    public static final int param_224 = 2131566508;
    public static final int param_225 = 2131566509;
    public static final int param_226 = 2131566510;
    public static final int param_227 = 2131566511;
    public static final int param_228 = 2131566512;
    public static final int param_229 = 2131566513;
    /**
     * param_23 falls between 229 and 230 under string ordering, and its value fits that place:
     * 2131566513 for param_229, 2131566514 here, and 2131566515 for param_230.
     */
    public static final int param_23 = 2131566514;
    public static final int param_230 = 2131566515;
    public static final int param_231 = 2131566516;
    public static final int param_232 = 2131566517;
    public static final int param_233 = 2131566518;
    public static final int param_234 = 2131566519;
    public static final int param_235 = 2131566520;
    public static final int param_236 = 2131566521;
    public static final int param_237 = 2131566522;
    public static final int param_238 = 2131566523;
    public static final int param_239 = 2131566524;
    public static final int param_24 = 2131566525;
    public static final int param_240 = 2131566526;
    public static final int param_241 = 2131566527;
    public static final int param_242 = 2131566528;
    public static final int param_243 = 2131566529;
    public static final int param_244 = 2131566530;
    public static final int param_245 = 2131566531;
    public static final int param_246 = 2131566532;
    public static final int param_247 = 2131566533;
    public static final int param_248 = 2131566534;
    public static final int param_249 = 2131566535;
    public static final int param_25 = 2131566536;
    public static final int param_250 = 2131566537;
    public static final int param_251 = 2131566538;
    public static final int param_252 = 2131566539;
    public static final int param_253 = 2131566540;
    public static final int param_254 = 2131566541;
    public static final int param_255 = 2131566542;
    public static final int param_256 = 2131566543;
    public static final int param_257 = 2131566544;
    public static final int param_258 = 2131566545;
    public static final int param_259 = 2131566546;
    public static final int param_26 = 2131566547;
    public static final int param_260 = 2131566548;
    public static final int param_261 = 2131566549;
    public static final int param_262 = 2131566550;
    public static final int param_263 = 2131566551;
    public static final int param_264 = 2131566552;
    public static final int param_265 = 2131566553;
    public static final int param_266 = 2131566554;
    public static final int param_267 = 2131566555;
    public static final int param_268 = 2131566556;
    public static final int param_269 = 2131566557;
    public static final int param_27 = 2131566558;
    public static final int param_270 = 2131566559;
    public static final int param_271 = 2131566560;
    public static final int param_272 = 2131566561;
    public static final int param_273 = 2131566562;
    /**
     * The suffix jumps from 273 to 276, but the value does not. param_273 is 2131566562 and this
     * one is 2131566563, so the values stay contiguous whatever the suffixes do.
     */
    public static final int param_276 = 2131566563;
    public static final int param_277 = 2131566564;
    public static final int param_278 = 2131566565;
    public static final int param_279 = 2131566566;
    public static final int param_28 = 2131566567;
    public static final int param_280 = 2131566568;
    public static final int param_281 = 2131566569;
    public static final int param_282 = 2131566570;
    public static final int param_283 = 2131566571;
    public static final int param_284 = 2131566572;
    public static final int param_285 = 2131566573;
    public static final int param_286 = 2131566574;
    public static final int param_287 = 2131566575;
    public static final int param_288 = 2131566576;
    public static final int param_289 = 2131566577;
    public static final int param_29 = 2131566578;
    public static final int param_290 = 2131566579;
    public static final int param_291 = 2131566580;
    public static final int param_292 = 2131566581;
    public static final int param_293 = 2131566582;
    public static final int param_294 = 2131566583;
    public static final int param_295 = 2131566584;
    public static final int param_296 = 2131566585;
    public static final int param_297 = 2131566586;
    public static final int param_298 = 2131566587;
    public static final int param_299 = 2131566588;
    /**
     * param_3 follows param_299 because "3" sorts after "299" as text. Its value is 2131566589,
     * one above param_299's 2131566588, and param_30 comes next at 2131566590.
     */
    public static final int param_3 = 2131566589;
    public static final int param_30 = 2131566590;
    public static final int param_300 = 2131566591;
    public static final int param_301 = 2131566592;
    public static final int param_302 = 2131566593;
    public static final int param_303 = 2131566594;
    public static final int param_304 = 2131566595;
    public static final int param_305 = 2131566596;
    public static final int param_306 = 2131566597;
    public static final int param_307 = 2131566598;
    public static final int param_308 = 2131566599;
    public static final int param_309 = 2131566600;
    public static final int param_31 = 2131566601;
    public static final int param_310 = 2131566602;
    public static final int param_311 = 2131566603;
    public static final int param_312 = 2131566604;
    public static final int param_313 = 2131566605;
    public static final int param_314 = 2131566606;
    public static final int param_315 = 2131566607;
    public static final int param_316 = 2131566608;
    public static final int param_317 = 2131566609;
    public static final int param_318 = 2131566610;
    public static final int param_319 = 2131566611;
    public static final int param_32 = 2131566612;
    public static final int param_320 = 2131566613;
    public static final int param_321 = 2131566614;
    public static final int param_322 = 2131566615;
    public static final int param_323 = 2131566616;
    public static final int param_324 = 2131566617;
    public static final int param_325 = 2131566618;
    public static final int param_326 = 2131566619;
    public static final int param_327 = 2131566620;
    public static final int param_328 = 2131566621;
    public static final int param_329 = 2131566622;
    public static final int param_33 = 2131566623;
    public static final int param_330 = 2131566624;
    public static final int param_331 = 2131566625;
    public static final int param_332 = 2131566626;
    public static final int param_333 = 2131566627;
    public static final int param_334 = 2131566628;
    public static final int param_335 = 2131566629;
    public static final int param_336 = 2131566630;
    public static final int param_337 = 2131566631;
    public static final int param_338 = 2131566632;
    public static final int param_339 = 2131566633;
    public static final int param_34 = 2131566634;
    public static final int param_340 = 2131566635;
    public static final int param_341 = 2131566636;
    public static final int param_342 = 2131566637;
    public static final int param_343 = 2131566638;
    public static final int param_344 = 2131566639;
    public static final int param_345 = 2131566640;
    public static final int param_346 = 2131566641;
    public static final int param_347 = 2131566642;
    public static final int param_348 = 2131566643;
    public static final int param_349 = 2131566644;
    public static final int param_35 = 2131566645;
    public static final int param_350 = 2131566646;
    public static final int param_351 = 2131566647;
    public static final int param_352 = 2131566648;
    public static final int param_353 = 2131566649;
    public static final int param_354 = 2131566650;
    public static final int param_355 = 2131566651;
    public static final int param_356 = 2131566652;
    public static final int param_357 = 2131566653;
    public static final int param_358 = 2131566654;
    public static final int param_359 = 2131566655;
    public static final int param_36 = 2131566656;
    public static final int param_360 = 2131566657;
    public static final int param_361 = 2131566658;
    public static final int param_362 = 2131566659;
    public static final int param_363 = 2131566660;
    public static final int param_364 = 2131566661;
    public static final int param_365 = 2131566662;
    public static final int param_366 = 2131566663;
    public static final int param_367 = 2131566664;
    public static final int param_368 = 2131566665;
    public static final int param_369 = 2131566666;
    public static final int param_37 = 2131566667;
    public static final int param_370 = 2131566668;
    public static final int param_371 = 2131566669;
    public static final int param_372 = 2131566670;
    public static final int param_373 = 2131566671;
    public static final int param_374 = 2131566672;
    public static final int param_375 = 2131566673;
    public static final int param_376 = 2131566674;
    public static final int param_377 = 2131566675;
    public static final int param_378 = 2131566676;
    public static final int param_379 = 2131566677;
    public static final int param_38 = 2131566678;
    public static final int param_380 = 2131566679;
    public static final int param_381 = 2131566680;
    public static final int param_382 = 2131566681;
    public static final int param_383 = 2131566682;
    public static final int param_384 = 2131566683;
    public static final int param_385 = 2131566684;
    public static final int param_386 = 2131566685;
    public static final int param_387 = 2131566686;
    public static final int param_388 = 2131566687;
    public static final int param_389 = 2131566688;
    public static final int param_39 = 2131566689;
    public static final int param_390 = 2131566690;
    public static final int param_391 = 2131566691;
    public static final int param_392 = 2131566692;
    public static final int param_393 = 2131566693;
    public static final int param_394 = 2131566694;
    public static final int param_395 = 2131566695;
    public static final int param_396 = 2131566696;
    public static final int param_397 = 2131566697;
    public static final int param_398 = 2131566698;
    public static final int param_399 = 2131566699;
    /**
     * Same pattern as param_3. "4" sorts after "399", so param_4 takes 2131566700, one above
     * param_399 at 2131566699.
     */
    public static final int param_4 = 2131566700;
    public static final int param_40 = 2131566701;
    public static final int param_400 = 2131566702;
    public static final int param_401 = 2131566703;
    public static final int param_402 = 2131566704;
    public static final int param_403 = 2131566705;
    public static final int param_404 = 2131566706;
    public static final int param_405 = 2131566707;
    public static final int param_406 = 2131566708;
    public static final int param_407 = 2131566709;
    public static final int param_408 = 2131566710;
    public static final int param_409 = 2131566711;
    public static final int param_41 = 2131566712;
    public static final int param_410 = 2131566713;
    public static final int param_411 = 2131566714;
    public static final int param_412 = 2131566715;
    public static final int param_413 = 2131566716;
    public static final int param_414 = 2131566717;
    public static final int param_415 = 2131566718;
    public static final int param_416 = 2131566719;
    public static final int param_417 = 2131566720;
    public static final int param_418 = 2131566721;
    public static final int param_419 = 2131566722;
    public static final int param_42 = 2131566723;
    public static final int param_420 = 2131566724;
    public static final int param_421 = 2131566725;
    public static final int param_422 = 2131566726;
    public static final int param_423 = 2131566727;
    public static final int param_424 = 2131566728;
    public static final int param_425 = 2131566729;
    public static final int param_426 = 2131566730;
    public static final int param_427 = 2131566731;
    public static final int param_428 = 2131566732;
    public static final int param_429 = 2131566733;
    public static final int param_43 = 2131566734;
    public static final int param_430 = 2131566735;
    public static final int param_431 = 2131566736;
    public static final int param_432 = 2131566737;
    public static final int param_433 = 2131566738;
    public static final int param_434 = 2131566739;
    public static final int param_435 = 2131566740;
    public static final int param_436 = 2131566741;
    public static final int param_437 = 2131566742;
    public static final int param_438 = 2131566743;
    public static final int param_439 = 2131566744;
    public static final int param_44 = 2131566745;
    public static final int param_440 = 2131566746;
    public static final int param_441 = 2131566747;
    public static final int param_442 = 2131566748;
    public static final int param_443 = 2131566749;
    public static final int param_444 = 2131566750;
    public static final int param_445 = 2131566751;
    public static final int param_446 = 2131566752;
    public static final int param_447 = 2131566753;
    public static final int param_448 = 2131566754;
    public static final int param_449 = 2131566755;
    public static final int param_45 = 2131566756;
    public static final int param_450 = 2131566757;
    public static final int param_451 = 2131566758;
    public static final int param_452 = 2131566759;
    public static final int param_453 = 2131566760;
    public static final int param_454 = 2131566761;
    public static final int param_455 = 2131566762;
    public static final int param_456 = 2131566763;
    public static final int param_457 = 2131566764;
    public static final int param_458 = 2131566765;
    public static final int param_459 = 2131566766;
    public static final int param_46 = 2131566767;
    public static final int param_460 = 2131566768;
    public static final int param_461 = 2131566769;
    public static final int param_462 = 2131566770;
    public static final int param_463 = 2131566771;
    public static final int param_464 = 2131566772;
    public static final int param_465 = 2131566773;
    public static final int param_466 = 2131566774;
    public static final int param_467 = 2131566775;
    public static final int param_468 = 2131566776;
    public static final int param_469 = 2131566777;
    public static final int param_47 = 2131566778;
    public static final int param_470 = 2131566779;
    public static final int param_471 = 2131566780;
    public static final int param_472 = 2131566781;
    public static final int param_473 = 2131566782;
    public static final int param_474 = 2131566783;
    public static final int param_475 = 2131566784;
    public static final int param_476 = 2131566785;
    public static final int param_477 = 2131566786;
    public static final int param_478 = 2131566787;
    public static final int param_479 = 2131566788;
    public static final int param_48 = 2131566789;
    public static final int param_480 = 2131566790;
    public static final int param_481 = 2131566791;
    public static final int param_482 = 2131566792;
    public static final int param_483 = 2131566793;
    public static final int param_484 = 2131566794;
    public static final int param_485 = 2131566795;
    public static final int param_486 = 2131566796;
    public static final int param_487 = 2131566797;
    public static final int param_488 = 2131566798;
    public static final int param_489 = 2131566799;
    public static final int param_49 = 2131566800;
    public static final int param_490 = 2131566801;
    public static final int param_491 = 2131566802;
    public static final int param_492 = 2131566803;
    public static final int param_493 = 2131566804;
    public static final int param_494 = 2131566805;
    public static final int param_495 = 2131566806;
    public static final int param_496 = 2131566807;
    public static final int param_497 = 2131566808;
    public static final int param_498 = 2131566809;
    public static final int param_499 = 2131566810;
    /**
     * "5" sorts after "499", so param_5 takes 2131566811, one above param_499 at 2131566810.
     */
    public static final int param_5 = 2131566811;
    public static final int param_50 = 2131566812;
    public static final int param_500 = 2131566813;
    public static final int param_501 = 2131566814;
    public static final int param_502 = 2131566815;
    public static final int param_503 = 2131566816;
    public static final int param_504 = 2131566817;
    public static final int param_505 = 2131566818;
    public static final int param_506 = 2131566819;
    public static final int param_507 = 2131566820;
    public static final int param_508 = 2131566821;
    public static final int param_509 = 2131566822;
    public static final int param_51 = 2131566823;
    public static final int param_510 = 2131566824;
    public static final int param_511 = 2131566825;
    public static final int param_512 = 2131566826;
    public static final int param_513 = 2131566827;
    public static final int param_514 = 2131566828;
    public static final int param_515 = 2131566829;
    public static final int param_516 = 2131566830;
    public static final int param_517 = 2131566831;
    public static final int param_518 = 2131566832;
    public static final int param_519 = 2131566833;
    public static final int param_52 = 2131566834;
    public static final int param_520 = 2131566835;
    public static final int param_521 = 2131566836;
    public static final int param_522 = 2131566837;
    public static final int param_523 = 2131566838;
    public static final int param_524 = 2131566839;
    public static final int param_525 = 2131566840;
    public static final int param_526 = 2131566841;
    public static final int param_527 = 2131566842;
    public static final int param_528 = 2131566843;
    public static final int param_529 = 2131566844;
    public static final int param_53 = 2131566845;
    public static final int param_530 = 2131566846;
    public static final int param_531 = 2131566847;
    public static final int param_532 = 2131566848;
    public static final int param_533 = 2131566849;
    public static final int param_534 = 2131566850;
    public static final int param_535 = 2131566851;
    public static final int param_536 = 2131566852;
    public static final int param_537 = 2131566853;
    public static final int param_538 = 2131566854;
    public static final int param_539 = 2131566855;
    public static final int param_54 = 2131566856;
    public static final int param_540 = 2131566857;
    public static final int param_541 = 2131566858;
    public static final int param_542 = 2131566859;
    public static final int param_543 = 2131566860;
    public static final int param_544 = 2131566861;
    public static final int param_545 = 2131566862;
    public static final int param_546 = 2131566863;
    public static final int param_547 = 2131566864;
    public static final int param_548 = 2131566865;
    public static final int param_549 = 2131566866;
    public static final int param_55 = 2131566867;
    public static final int param_550 = 2131566868;
    public static final int param_551 = 2131566869;
    public static final int param_552 = 2131566870;
    public static final int param_553 = 2131566871;
    public static final int param_554 = 2131566872;
    public static final int param_555 = 2131566873;
    public static final int param_556 = 2131566874;
    public static final int param_557 = 2131566875;
    public static final int param_558 = 2131566876;
    public static final int param_559 = 2131566877;
    public static final int param_56 = 2131566878;
    public static final int param_560 = 2131566879;
    public static final int param_561 = 2131566880;
    public static final int param_562 = 2131566881;
    public static final int param_563 = 2131566882;
    public static final int param_564 = 2131566883;
    /**
     * The suffix steps from 564 to 566, yet the value goes up by exactly one, from 2131566883 to
     * 2131566884.
     */
    public static final int param_566 = 2131566884;
    public static final int param_567 = 2131566885;
    public static final int param_568 = 2131566886;
    public static final int param_569 = 2131566887;
    public static final int param_57 = 2131566888;
    public static final int param_570 = 2131566889;
    public static final int param_571 = 2131566890;
    public static final int param_572 = 2131566891;
    public static final int param_573 = 2131566892;
    public static final int param_574 = 2131566893;
    public static final int param_575 = 2131566894;
    public static final int param_576 = 2131566895;
    public static final int param_577 = 2131566896;
    public static final int param_578 = 2131566897;
    public static final int param_579 = 2131566898;
    public static final int param_58 = 2131566899;
    public static final int param_580 = 2131566900;
    public static final int param_581 = 2131566901;
    public static final int param_582 = 2131566902;
    public static final int param_583 = 2131566903;
    public static final int param_584 = 2131566904;
    public static final int param_585 = 2131566905;
    public static final int param_586 = 2131566906;
    public static final int param_587 = 2131566907;
    public static final int param_588 = 2131566908;
    public static final int param_589 = 2131566909;
    public static final int param_59 = 2131566910;
    public static final int param_590 = 2131566911;
    public static final int param_591 = 2131566912;
    public static final int param_592 = 2131566913;
    public static final int param_593 = 2131566914;
    public static final int param_594 = 2131566915;
    public static final int param_595 = 2131566916;
    public static final int param_596 = 2131566917;
    public static final int param_597 = 2131566918;
    public static final int param_598 = 2131566919;
    public static final int param_599 = 2131566920;
    /**
     * "6" sorts after "599", so param_6 takes 2131566921, one above param_599 at 2131566920.
     */
    public static final int param_6 = 2131566921;
    public static final int param_60 = 2131566922;
    public static final int param_600 = 2131566923;
    public static final int param_601 = 2131566924;
    public static final int param_602 = 2131566925;
    public static final int param_603 = 2131566926;
    public static final int param_604 = 2131566927;
    public static final int param_605 = 2131566928;
    public static final int param_606 = 2131566929;
    public static final int param_607 = 2131566930;
    public static final int param_608 = 2131566931;
    public static final int param_609 = 2131566932;
    public static final int param_61 = 2131566933;
    public static final int param_610 = 2131566934;
    public static final int param_611 = 2131566935;
    public static final int param_612 = 2131566936;
    public static final int param_613 = 2131566937;
    public static final int param_614 = 2131566938;
    public static final int param_615 = 2131566939;
    public static final int param_616 = 2131566940;
    public static final int param_617 = 2131566941;
    public static final int param_618 = 2131566942;
    public static final int param_619 = 2131566943;
    /**
     * param_619 is followed directly by param_620 here. No param_62 sits between them, and
     * param_63 shows up later in its string-ordered place. The values run on by one from
     * 2131566943 to 2131566944.
     */
    public static final int param_620 = 2131566944;
    public static final int param_621 = 2131566945;
    public static final int param_622 = 2131566946;
    public static final int param_623 = 2131566947;
    public static final int param_624 = 2131566948;
    public static final int param_625 = 2131566949;
    public static final int param_626 = 2131566950;
    public static final int param_627 = 2131566951;
    public static final int param_628 = 2131566952;
    public static final int param_629 = 2131566953;
    /**
     * param_63 sits between 629 and 630 in string order, with value 2131566954 between 2131566953
     * and 2131566955.
     */
    public static final int param_63 = 2131566954;
    public static final int param_630 = 2131566955;
    public static final int param_631 = 2131566956;
    public static final int param_632 = 2131566957;
    public static final int param_633 = 2131566958;
    public static final int param_634 = 2131566959;
    public static final int param_635 = 2131566960;
    public static final int param_636 = 2131566961;
    public static final int param_637 = 2131566962;
    public static final int param_638 = 2131566963;
    public static final int param_639 = 2131566964;
    public static final int param_64 = 2131566965;
    public static final int param_640 = 2131566966;
    public static final int param_641 = 2131566967;
    public static final int param_642 = 2131566968;
    public static final int param_643 = 2131566969;
    public static final int param_644 = 2131566970;
    public static final int param_645 = 2131566971;
    public static final int param_646 = 2131566972;
    public static final int param_647 = 2131566973;
    public static final int param_648 = 2131566974;
    public static final int param_649 = 2131566975;
    public static final int param_65 = 2131566976;
    public static final int param_650 = 2131566977;
    public static final int param_651 = 2131566978;
    public static final int param_652 = 2131566979;
    public static final int param_653 = 2131566980;
    public static final int param_654 = 2131566981;
    public static final int param_655 = 2131566982;
    public static final int param_656 = 2131566983;
    public static final int param_657 = 2131566984;
    public static final int param_658 = 2131566985;
    public static final int param_659 = 2131566986;
    public static final int param_66 = 2131566987;
    public static final int param_660 = 2131566988;
    public static final int param_661 = 2131566989;
    public static final int param_662 = 2131566990;
    public static final int param_663 = 2131566991;
    public static final int param_664 = 2131566992;
    public static final int param_665 = 2131566993;
    public static final int param_666 = 2131566994;
    public static final int param_667 = 2131566995;
    public static final int param_668 = 2131566996;
    public static final int param_669 = 2131566997;
    public static final int param_67 = 2131566998;
    public static final int param_670 = 2131566999;
    public static final int param_671 = 2131567000;
    public static final int param_672 = 2131567001;
    public static final int param_673 = 2131567002;
    public static final int param_674 = 2131567003;
    public static final int param_675 = 2131567004;
    public static final int param_676 = 2131567005;
    public static final int param_677 = 2131567006;
    public static final int param_678 = 2131567007;
    public static final int param_679 = 2131567008;
    public static final int param_68 = 2131567009;
    public static final int param_680 = 2131567010;
    public static final int param_681 = 2131567011;
    public static final int param_682 = 2131567012;
    public static final int param_683 = 2131567013;
    public static final int param_684 = 2131567014;
    public static final int param_685 = 2131567015;
    public static final int param_686 = 2131567016;
    public static final int param_687 = 2131567017;
    public static final int param_688 = 2131567018;
    public static final int param_689 = 2131567019;
    public static final int param_69 = 2131567020;
    public static final int param_690 = 2131567021;
    public static final int param_691 = 2131567022;
    public static final int param_692 = 2131567023;
    public static final int param_693 = 2131567024;
    public static final int param_694 = 2131567025;
    public static final int param_695 = 2131567026;
    public static final int param_696 = 2131567027;
    public static final int param_697 = 2131567028;
    public static final int param_698 = 2131567029;
    public static final int param_699 = 2131567030;
    /**
     * "7" sorts after "699", so param_7 takes 2131567031, one above param_699 at 2131567030.
     */
    public static final int param_7 = 2131567031;
    public static final int param_700 = 2131567032;
    /**
     * This is the highest value in the class. A new field added with the next value, 2131567034,
     * keeps the range contiguous. Adding one in the middle would need every later value shifted,
     * or it would collide with an existing value.
     */
    public static final int param_701 = 2131567033;

    // Resource identifier constants.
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

    // Resource identifier constants for labels, messages and symbols; the private constructor prevents instantiation.
    private ResourceIds() {}

    /**
     * Each field is a static final int with a constant initializer, so it is a compile-time
     * constant that Java copies into every class reading it. After any value changes, every user
     * must be recompiled, or it keeps the old number.
     */
    public static final int pressure_valves_rr=2131567551;
    public static final int price_params=2131567552;
    public static final int protection_on=2131567553;
    public static final int pump_motor=2131567554;
    public static final int pumping_systems=2131567555;
    public static final int purge_valve_adsorber=2131567556;
    public static final int radio_channel=2131567557;
    public static final int recirculation_valve=2131567558;
    public static final int reducer_valve=2131567559;
    public static final int regulator_xx=2131567560;
    public static final int released=2131567561;
    public static final int remove_all=2131567562;
    public static final int rerun_app=2131567563;
    public static final int reserve=2131567564;
    public static final int reserved=2131567565;
    public static final int reset_actan_co=2131567566;
    public static final int reset_adapt_detonation=2131567567;
    public static final int reset_adapt_inf=2131567568;
    public static final int reset_adapt_l=2131567569;
    public static final int reset_adaptations=2131567570;
    public static final int reset_buffer=2131567571;
    public static final int reset_clean=2131567572;
    public static final int reset_conf=2131567573;
    public static final int reset_control=2131567574;
    public static final int reset_controller=2131567575;
    public static final int reset_ecu=2131567576;
    public static final int reset_ecu_ignition=2131567577;
    public static final int reset_ecu_power=2131567578;
    public static final int reset_error=2131567579;
    public static final int reset_fuel=2131567580;
    public static final int reset_group=2131567581;
    public static final int reset_hours=2131567582;
    public static final int reset_init=2131567583;
    public static final int reset_max_value=2131567584;
    public static final int restart_ecu=2131567585;
    public static final int restore=2131567586;
    public static final int reverse=2131567587;
    public static final int revs3000=2131567588;
    /**
     * revs3000 sorts before revs_xx because '3' is below '_' in ASCII.
     */
    public static final int revs_xx=2131567589;
    public static final int rewrite_select=2131567590;
    public static final int right_state=2131567591;
    public static final int russia=2131567592;
    public static final int save_analiz_off=2131567593;
    public static final int save_analiz_on=2131567594;
    public static final int save_cancel=2131567595;
    public static final int save_im=2131567596;
    public static final int save_original=2131567597;
    public static final int save_select=2131567598;
    public static final int save_setting=2131567599;
    public static final int save_to_ecu=2131567600;
    public static final int saved=2131567601;
    public static final int scanning=2131567602;
    public static final int sdk_version=2131567603;
    public static final int seconds=2131567604;
    public static final int secs=2131567605;
    public static final int security=2131567606;
    public static final int security_access_denied=2131567607;
    public static final int security_response=2131567608;
    public static final int select_baud_connect=2131567609;
    public static final int select_device=2131567610;
    public static final int select_language=2131567611;
    public static final int select_params=2131567612;
    public static final int select_serial=2131567613;
    public static final int select_serial_elm=2131567614;
    public static final int select_teme=2131567615;
    public static final int select_type_connect=2131567616;
    public static final int send=2131567617;
    public static final int server_bad_cert=2131567618;
    public static final int server_bad_dev_id=2131567619;
    public static final int server_bad_email=2131567620;
    public static final int server_bad_setcrypt=2131567621;
    public static final int server_bad_stream=2131567622;
    public static final int server_connect=2131567623;
    public static final int server_connected=2131567624;
    public static final int server_not_found=2131567625;
    public static final int server_notconnect=2131567626;
    public static final int server_wait=2131567627;
    public static final int service_on=2131567628;
    public static final int service_records=2131567629;
    public static final int shut_off_valve_1=2131567630;
    public static final int shut_off_valve_2=2131567631;
    public static final int shut_off_valve_3=2131567632;
    public static final int shutdown=2131567633;
    public static final int signal_lamp_abs=2131567634;
    public static final int signal_lamp_ebd=2131567635;
    public static final int single_wire=2131567636;
    public static final int slightly_fault=2131567637;
    public static final int slip=2131567638;
    public static final int sobol=2131567639;
    public static final int sound_off=2131567640;
    public static final int sound_on=2131567641;
    public static final int space_on=2131567642;
    public static final int speed_limiter_on=2131567643;
    /**
     * srs precedes srsB0001x because a name sorts before any longer name it begins. The same rule
     * puts srsB1040 before srsB1040l and srsB1044 before srsB1044t.
     */
    public static final int srs=2131567644;
    public static final int srsB0001x=2131567645;
    public static final int srsB0010x=2131567646;
    public static final int srsB0020x=2131567647;
    public static final int srsB0028x=2131567648;
    public static final int srsB0092x=2131567649;
    public static final int srsB0097x=2131567650;
    public static final int srsB00D2x=2131567651;
    public static final int srsB00D5x=2131567652;
    public static final int srsB00DFx=2131567653;
    /**
     * Name suffixes and values are not numerically linked: srsB00DFx is 2131567653 and srsB1001 is
     * 2131567654, adjacent although the suffixes are far apart.
     */
    public static final int srsB1001=2131567654;
    public static final int srsB1002=2131567655;
    public static final int srsB1003=2131567656;
    public static final int srsB1004=2131567657;
    public static final int srsB1005l=2131567658;
    public static final int srsB1007l=2131567659;
    public static final int srsB100Bl=2131567660;
    public static final int srsB100Cl=2131567661;
    public static final int srsB1012t=2131567662;
    public static final int srsB1012u=2131567663;
    public static final int srsB1013t=2131567664;
    public static final int srsB1013u=2131567665;
    public static final int srsB1014t=2131567666;
    public static final int srsB1014u=2131567667;
    public static final int srsB1017t=2131567668;
    public static final int srsB1017u=2131567669;
    public static final int srsB1018t=2131567670;
    public static final int srsB1018u=2131567671;
    public static final int srsB1021t=2131567672;
    public static final int srsB1021u=2131567673;
    public static final int srsB1022t=2131567674;
    public static final int srsB1022u=2131567675;
    public static final int srsB1023t=2131567676;
    public static final int srsB1023u=2131567677;
    public static final int srsB1024t=2131567678;
    public static final int srsB1024u=2131567679;
    public static final int srsB1029l=2131567680;
    public static final int srsB1029t=2131567681;
    public static final int srsB1029u=2131567682;
    public static final int srsB102Al=2131567683;
    public static final int srsB102At=2131567684;
    public static final int srsB102Au=2131567685;
    public static final int srsB102Ax=2131567686;
    public static final int srsB102Bt=2131567687;
    public static final int srsB102Bu=2131567688;
    public static final int srsB102Ct=2131567689;
    public static final int srsB102Cu=2131567690;
    public static final int srsB1031t=2131567691;
    public static final int srsB1031u=2131567692;
    public static final int srsB1032t=2131567693;
    public static final int srsB1032u=2131567694;
    public static final int srsB1033t=2131567695;
    public static final int srsB1033u=2131567696;
    public static final int srsB1034l=2131567697;
    public static final int srsB1034t=2131567698;
    public static final int srsB1034u=2131567699;
    public static final int srsB1035l=2131567700;
    public static final int srsB1036l=2131567701;
    public static final int srsB1039t=2131567702;
    public static final int srsB1039u=2131567703;
    public static final int srsB103At=2131567704;
    public static final int srsB103Au=2131567705;
    public static final int srsB103Bt=2131567706;
    public static final int srsB103Bu=2131567707;
    public static final int srsB103Ct=2131567708;
    public static final int srsB103Cu=2131567709;
    public static final int srsB1040=2131567710;
    public static final int srsB1040l=2131567711;
    public static final int srsB1041l=2131567712;
    public static final int srsB1041t=2131567713;
    public static final int srsB1041u=2131567714;
    public static final int srsB1042l=2131567715;
    public static final int srsB1042t=2131567716;
    public static final int srsB1042u=2131567717;
    public static final int srsB1043t=2131567718;
    public static final int srsB1043u=2131567719;
    public static final int srsB1044=2131567720;
    public static final int srsB1044t=2131567721;
    public static final int srsB1044u=2131567722;
    public static final int srsB1045t=2131567723;
    public static final int srsB1045u=2131567724;
    public static final int srsB1046t=2131567725;
    public static final int srsB1046u=2131567726;
    public static final int srsB1047t=2131567727;
    public static final int srsB1047u=2131567728;
    public static final int srsB1048t=2131567729;
    public static final int srsB1048u=2131567730;
    public static final int srsB1051l=2131567731;
    public static final int srsB1052l=2131567732;
    public static final int srsB1053l=2131567733;
    public static final int srsB1055l=2131567734;
    public static final int srsB1071t=2131567735;
    public static final int srsB1071u=2131567736;
    public static final int srsB1073t=2131567737;
    public static final int srsB1073u=2131567738;
    public static final int srsB1074t=2131567739;
    public static final int srsB1074u=2131567740;
    public static final int srsB1075t=2131567741;
    public static final int srsB1075u=2131567742;
    public static final int srsB107Bl=2131567743;
    public static final int srsB107Cl=2131567744;
    public static final int srsB107El=2131567745;
    public static final int srsB107Fl=2131567746;
    public static final int srsB107Fx=2131567747;
    public static final int srsB1080l=2131567748;
    public static final int srsB1081=2131567749;
    public static final int srsB1081t=2131567750;
    public static final int srsB1081u=2131567751;
    public static final int srsB1082=2131567752;
    public static final int srsB1083=2131567753;
    public static final int srsB1083t=2131567754;
    public static final int srsB1083u=2131567755;
    public static final int srsB1084=2131567756;
    public static final int srsB1084t=2131567757;
    public static final int srsB1084u=2131567758;
    public static final int srsB1085t=2131567759;
    public static final int srsB1085u=2131567760;
    public static final int srsB1093t=2131567761;
    public static final int srsB1093u=2131567762;
    public static final int srsB1094t=2131567763;
    public static final int srsB1094u=2131567764;
    public static final int srsB1095t=2131567765;
    public static final int srsB1095u=2131567766;
    public static final int srsB1096t=2131567767;
    public static final int srsB1096u=2131567768;
    public static final int srsB1097t=2131567769;
    public static final int srsB1097u=2131567770;
    public static final int srsB1098t=2131567771;
    public static final int srsB1098u=2131567772;
    public static final int srsB1099=2131567773;
    public static final int srsB109A=2131567774;
    public static final int srsB109At=2131567775;
    public static final int srsB109Au=2131567776;
    public static final int srsB109B=2131567777;
    public static final int srsB109Bt=2131567778;
    public static final int srsB109Bu=2131567779;
    public static final int srsB109C=2131567780;
    public static final int srsB10B1=2131567781;
    public static final int srsB10B2=2131567782;
    public static final int srsB10B3=2131567783;
    public static final int srsB10B4=2131567784;
    public static final int srsB10B5=2131567785;
    public static final int srsB10B6=2131567786;
    public static final int srsB10B7=2131567787;
    public static final int srsB10B8=2131567788;
    public static final int srsB10B9=2131567789;
    public static final int srsB10BA=2131567790;
    public static final int srsB10BB=2131567791;
    public static final int srsB10BC=2131567792;
    public static final int srsB10BD=2131567793;
    public static final int srsB10BE=2131567794;
    public static final int srsB10C0=2131567795;
    public static final int srsB10C1=2131567796;
    public static final int srsB10C2=2131567797;
    public static final int srsB10C4=2131567798;
    public static final int srsB10C7=2131567799;
    public static final int srsB10CA=2131567800;
    public static final int srsB10CB=2131567801;
    public static final int srsB10CC=2131567802;
    public static final int srsB10CD=2131567803;
    public static final int srsB10CE=2131567804;
    public static final int srsB1101u=2131567805;
    public static final int srsB1102u=2131567806;
    public static final int srsB1103t=2131567807;
    public static final int srsB1103u=2131567808;
    public static final int srsB1104t=2131567809;
    public static final int srsB1104u=2131567810;
    /**
     * srsU names come after every srsB name because 'B' sorts before 'U'; within each prefix the
     * suffixes follow the same ASCII order.
     */
    public static final int srsU0073t=2131567811;
    public static final int srsU0073u=2131567812;
    public static final int srsU0121x=2131567813;
    public static final int srsU0140x=2131567814;
    public static final int srsU0151x=2131567815;
    public static final int srsU0155x=2131567816;
    public static final int srsU0738u=2131567817;
    public static final int srsU1140t=2131567818;
    public static final int srsU1140u=2131567819;
    public static final int starter_relay=2131567820;
    public static final int state=2131567821;
    public static final int statusPump=2131567822;
    public static final int statusReset=2131567823;
    public static final int statusSupport=2131567824;
    public static final int statusUP=2131567825;
    /**
     * This name follows statusUP and precedes status_error because '_' sorts after every uppercase
     * letter and before every lowercase one. The same rule places statusPump after state.
     */
    public static final int status_bar_notification_info_overflow=2131567826;
    public static final int status_error=2131567827;
    public static final int stepping_motor=2131567828;
    public static final int stop_im=2131567829;
    public static final int stopped=2131567830;
    public static final int storage_internal=2131567831;
    public static final int storage_sd_card=2131567832;
    public static final int str_error=2131567833;
    public static final int symbol_plus=2131567834;
    public static final int symptom0000=2131567835;
    public static final int symptom0001=2131567836;
    public static final int symptom0002=2131567837;
    public static final int symptom0003=2131567838;
    public static final int symptom0004=2131567839;
    public static final int symptom0005=2131567840;
    public static final int symptom0006=2131567841;
    public static final int symptom0007=2131567842;
    public static final int symptom0008=2131567843;
    public static final int symptom0009=2131567844;
    /**
     * The names skip 0010, yet symptom0009 is 2131567844 and this is 2131567845. A numeric suffix
     * cannot be turned into an id by arithmetic; use the named field.
     */
    public static final int symptom0011=2131567845;
    public static final int symptom0012=2131567846;
    public static final int symptom0013=2131567847;
    public static final int symptom0014=2131567848;
    public static final int symptom0015=2131567849;
    public static final int symptom0016=2131567850;
    public static final int symptom0017=2131567851;
    public static final int symptom0018=2131567852;
    public static final int symptom0019=2131567853;
    public static final int symptom001A=2131567854;
    public static final int symptom001B=2131567855;
    public static final int symptom001C=2131567856;
    public static final int symptom001D=2131567857;
    public static final int symptom001E=2131567858;
    public static final int symptom001F=2131567859;
    public static final int symptom0021=2131567860;
    public static final int symptom0022=2131567861;
    public static final int symptom0023=2131567862;
    public static final int symptom0024=2131567863;
    public static final int symptom0025=2131567864;
    public static final int symptom0026=2131567865;
    public static final int symptom0027=2131567866;
    public static final int symptom0028=2131567867;
    public static final int symptom0029=2131567868;
    public static final int symptom002A=2131567869;
    public static final int symptom002B=2131567870;
    public static final int symptom002F=2131567871;
    public static final int symptom0031=2131567872;
    public static final int symptom0032=2131567873;
    public static final int symptom0033=2131567874;
    public static final int symptom0034=2131567875;
    public static final int symptom0035=2131567876;
    public static final int symptom0036=2131567877;
    public static final int symptom0037=2131567878;
    public static final int symptom0038=2131567879;
    public static final int symptom0039=2131567880;
    public static final int symptom003A=2131567881;
    public static final int symptom0041=2131567882;
    public static final int symptom0042=2131567883;
    public static final int symptom0043=2131567884;
    public static final int symptom0044=2131567885;
    public static final int symptom0045=2131567886;
    public static final int symptom0046=2131567887;
    public static final int symptom0047=2131567888;
    public static final int symptom0048=2131567889;
    public static final int symptom0049=2131567890;
    public static final int symptom004A=2131567891;
    public static final int symptom004B=2131567892;
    public static final int symptom0051=2131567893;
    public static final int symptom0052=2131567894;
    public static final int symptom0053=2131567895;
    public static final int symptom0054=2131567896;
    public static final int symptom0055=2131567897;
    public static final int symptom0056=2131567898;
    public static final int symptom0057=2131567899;
    public static final int symptom0061=2131567900;
    public static final int symptom0062=2131567901;
    public static final int symptom0063=2131567902;
    public static final int symptom0064=2131567903;
    public static final int symptom0065=2131567904;
    public static final int symptom0066=2131567905;
    public static final int symptom0067=2131567906;
    public static final int symptom0068=2131567907;
    public static final int symptom0071=2131567908;
    public static final int symptom0072=2131567909;
    public static final int symptom0073=2131567910;
    public static final int symptom0074=2131567911;
    public static final int symptom0075=2131567912;
    public static final int symptom0076=2131567913;
    public static final int symptom0077=2131567914;
    public static final int symptom0078=2131567915;
    public static final int symptom0079=2131567916;
    public static final int symptom007A=2131567917;
    public static final int symptom007B=2131567918;
    public static final int symptom0081=2131567919;
    public static final int symptom0082=2131567920;
    public static final int symptom0083=2131567921;
    public static final int symptom0084=2131567922;
    public static final int symptom0085=2131567923;
    public static final int symptom0086=2131567924;
    public static final int symptom0087=2131567925;
    public static final int symptom0088=2131567926;
    public static final int symptom008F=2131567927;
    public static final int symptom0091=2131567928;
    public static final int symptom0092=2131567929;
    public static final int symptom0093=2131567930;
    public static final int symptom0094=2131567931;
    public static final int symptom0095=2131567932;
    public static final int symptom0096=2131567933;
    public static final int symptom0097=2131567934;
    public static final int symptom0098=2131567935;
    public static final int symptom009A=2131567936;
    public static final int symptom00F4=2131567937;
    /**
     * symptomLA04 follows symptom00F4 because digits sort before uppercase letters, so this value
     * is one above symptom00F4's 2131567937.
     */
    public static final int symptomLA04=2131567938;
    public static final int symptomLA05=2131567939;
    public static final int symptomLA08=2131567940;
    public static final int symptomLA09=2131567941;
    public static final int symptomLA0D=2131567942;
    public static final int symptomLA12=2131567943;
    public static final int symptomLA14=2131567944;
    public static final int symptomLS01=2131567945;
    public static final int symptomLS02=2131567946;
    public static final int symptomLS03=2131567947;
    public static final int symptomLS06=2131567948;
    public static final int symptomLS08=2131567949;
    public static final int symptomLS09=2131567950;
    public static final int symptomLS0C=2131567951;
    public static final int symptomLS0D=2131567952;
    public static final int symptomLS10=2131567953;
    public static final int symptomLS16=2131567954;
    public static final int symptomTK04=2131567955;
    public static final int symptomTK12=2131567956;
    public static final int symptomTK14=2131567957;
    public static final int symptomTK16=2131567958;
    public static final int symptomTK17=2131567959;
    public static final int symptomTK1A=2131567960;
    public static final int symptomTK1B=2131567961;
    public static final int symptomTK87=2131567962;
    public static final int symptomTK88=2131567963;
    public static final int sys_abs=2131567964;
    public static final int sys_ats=2131567965;
    public static final int sys_ems=2131567966;
    public static final int sys_select=2131567967;
    public static final int sys_srs=2131567968;
    public static final int terminal=2131567969;
    public static final int test01=2131567970;
    public static final int test02=2131567971;
    public static final int test03=2131567972;
    public static final int test04=2131567973;
    public static final int test05=2131567974;
    public static final int test06=2131567975;
    public static final int test07=2131567976;
    public static final int test08=2131567977;
    public static final int test09=2131567978;
    public static final int test10=2131567979;
    public static final int test11=2131567980;
    public static final int test12=2131567981;
    public static final int test13=2131567982;
    public static final int test_aging_dc=2131567983;
    public static final int test_neutralizer=2131567984;
    public static final int theme=2131567985;
    public static final int this_is=2131567986;
    public static final int this_is_not=2131567987;
    public static final int three_wire=2131567988;
    public static final int throttle_position=2131567989;
    public static final int time_connect_input=2131567990;
    public static final int timeout_answer=2131567991;
    public static final int title_connected_to=2131567992;
    public static final int title_connecting=2131567993;
    public static final int title_not_connected=2131567994;
    public static final int title_other_devices=2131567995;
    public static final int title_paired_devices=2131567996;
    public static final int title_reconnecting=2131567997;
    public static final int title_what_is_new=2131567998;
    public static final int to_disconnect=2131567999;
    public static final int to_exit=2131568000;
    public static final int tolerances_off=2131568001;
    public static final int tolerances_on=2131568002;
    public static final int towing=2131568003;
    public static final int trained=2131568004;
    public static final int type_connect=2131568005;
    public static final int type_motor_collector=2131568006;
    public static final int type_motor_inductor=2131568007;
    public static final int type_motor_synchronous=2131568008;
    public static final int uaz=2131568009;
    public static final int ublk_im=2131568010;
    public static final int unavailableValue=2131568011;
    public static final int uncertain=2131568012;
    public static final int undefended=2131568013;
    public static final int undefined=2131568014;
    public static final int unfastened=2131568015;
    public static final int unknown_mode=2131568016;
    public static final int unlocked=2131568017;
    public static final int unprotected=2131568018;
    public static final int up_im=2131568019;
    public static final int update_app=2131568020;
    public static final int update_app_skip=2131568021;
    public static final int update_params_app=2131568022;
    public static final int upload_error=2131568023;
    public static final int upload_ok=2131568024;
    public static final int upload_req=2131568025;
    public static final int usb_not_connect=2131568026;
    public static final int user_delta_query=2131568027;
    public static final int user_time_query=2131568028;
    public static final int vacuum_filling=2131568029;
    public static final int value_from=2131568030;
    public static final int value_to=2131568031;
    public static final int valve_hsv1=2131568032;
    public static final int valve_hsv2=2131568033;
    public static final int valve_usv1=2131568034;
    public static final int valve_usv2=2131568035;
    public static final int vaz=2131568036;
    public static final int version_three=2131568037;
    public static final int version_two=2131568038;
    public static final int volga=2131568039;
    public static final int wait_78=2131568040;
    public static final int want_much=2131568041;
    public static final int warning_mode=2131568042;
    public static final int wear_catalyst=2131568043;
    public static final int what_is_new=2131568044;
    public static final int wifi_address_bad=2131568045;
    public static final int wifi_can_enabled=2131568046;
    public static final int wire=2131568047;
    public static final int work_hours=2131568048;
    public static final int working=2131568049;
    public static final int working_start=2131568050;
    public static final int wrong=2131568051;
    public static final int wrong_state=2131568052;
    public static final int yars=2131568053;
    public static final int your_email=2131568054;
    public static final int your_email_enter=2131568055;
    /**
     * This is the largest value in the block. 2147483647 - 2131568056 = 15915591, so every value
     * here is positive and fits in an int without overflow.
     */
    public static final int zaz=2131568056;

}
