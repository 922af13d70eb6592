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
}
