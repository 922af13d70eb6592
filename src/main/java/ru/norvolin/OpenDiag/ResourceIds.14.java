package ru.norvolin.OpenDiag;

// Integer resource identifier constants.
public final class ResourceIds {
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
}
