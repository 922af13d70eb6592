package ru.norvolin.OpenDiag;

/**
 * Holds 560 int constants, one per name, with values running without a break from 2131560591 up to
 * 2131561150. Each value is exactly one more than the value declared before it, so declaration
 * order and value order are the same. The values are compile-time constants, so the compiler
 * copies them into every class that reads them. A changed value only reaches those classes once
 * they are recompiled as well; until then they keep the old number.
 */
public final class ResourceIds {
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

}
