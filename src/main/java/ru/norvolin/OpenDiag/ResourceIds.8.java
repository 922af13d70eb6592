package ru.norvolin.OpenDiag;

// Resource identifiers named after diagnostic trouble codes.
public final class ResourceIds {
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
}
