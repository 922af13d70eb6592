package ru.norvolin.OpenDiag;

/**
 * Every field is a compile-time constant, so code that reads one gets the number copied in when it
 * is compiled. Changing a value here does not reach already-compiled callers until they are
 * rebuilt too. Because they are constants, they can also serve as case labels in a switch
 * statement.
 */
public final class ResourceIds
{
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
}
