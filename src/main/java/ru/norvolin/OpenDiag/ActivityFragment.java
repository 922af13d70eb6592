/*
 * Shows a screen for choosing a diagnostic unit, with a row of vehicle-variant toggle buttons, a
 * row of unit-type radio buttons and a single-choice list of units for the chosen pair. The pair
 * is held in ecuIndex (0 to 6, one radio button each) and variantIndex (1 to 4, one toggle each).
 * Together they pick a string-array resource for the list and the id group
 * Main.allPidGroups[ecuIndex][variantIndex]. On resume the pair is restored from
 * Main.autoDetectEcu, Main.selectedUnit and Main.absMode, and updateEcuList then rebuilds the list
 * and marks the entry holding Main.selectedUnit. createEcuAdapter styles each entry from
 * flagsTable, ecuLookup and ecuErrorCodes, using Main.checkEcuParam to decide whether an entry
 * counts as active, while clicks go to separate listener classes built with this fragment.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

public class ActivityFragment extends android.support.v4.app.Fragment {

    MenuListener listener;

    /**
     * One radio button per unit type; updateEcuButtons checks the one whose position, 0 for
     * ecuRadio through 6 for pcuRadio, equals ecuIndex.
     */
    RadioButton ecuRadio;
    RadioButton absRadio;
    RadioButton srsRadio;
    RadioButton atsRadio;
    RadioButton epsRadio;
    RadioButton ccsRadio;
    RadioButton pcuRadio;

    View rootView;

    /**
     * Variant toggles: vazButton is variant 1, gazButton 2, uazButton 3 and zazButton 4, as set in
     * updateVariantButtons; obdButton has no variant and is unchecked whenever updateEcuList runs.
     */
    CheckableImageButton vazButton;
    CheckableImageButton gazButton;
    CheckableImageButton zazButton;
    CheckableImageButton uazButton;
    CheckableImageButton obdButton;

    /**
     * Selected variant, 1 to 4; slot 0 of every flagsTable row is noFlags and no list is built for
     * it.
     */
    int variantIndex;
    /**
     * Selected unit type, 0 to 6 when valid; onResume copies Main.autoDetectEcu into it, so it can
     * be -1, and then the switch in updateEcuList matches no case and every radio button is
     * unchecked.
     */
    int ecuIndex;

    ListView ecuList;

    /**
     * Text colour read from the hidden TextView in onCreateView and passed to each
     * ColoredArrayAdapter3 built by createEcuAdapter.
     */
    int textColor;

    /**
     * Per-entry style flags: flagsTable[ecuIndex][variantIndex][i] belongs to list entry i, where
     * 0 means no styling, 1 disable when inactive, 2 highlight when inactive and 3 bold. Each
     * array must be at least as long as the matching Main.allPidGroups group, since
     * createEcuAdapter uses the same i for both.
     */
    final int[] ecuTypeFlagsBase = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0, 1, 1, 3, 2, 2, 2};
    final int[] ecuTypeFlags1 = new int[]{0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 2, 2, 1, 2, 1};
    final int[] ecuTypeFlags2 = new int[]{0, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0};
    final int[] flagsEmpty4 = new int[]{0, 0, 0, 0};
    final int[] flags5 = new int[]{0, 0, 0, 0, 0, 2, 2};
    final int[] flags3 = new int[]{0, 0, 0};
    final int[] flags4 = new int[]{0, 0, 0, 2};
    final int[] flags1 = new int[]{0};
    final int[] flags7 = new int[]{0, 0, 2, 2, 2, 2, 0};
    final int[] flagsSingle = new int[]{0};
    final int[] flags2 = new int[]{0, 2};
    final int[] flagsSingle2 = new int[]{0};
    final int[] flags3b = new int[]{0, 2, 2};
    final int[] flagsSingle3 = new int[]{0};
    final int[] flagsSingle4 = new int[]{0};
    final int[] flagsSingle5 = new int[]{0};
    final int[] flags9 = new int[]{0, 0, 0, 0, 0, 0, 0, 2, 2};
    final int[] flagsSingle6 = new int[]{0};
    final int[] flagsSingle7 = new int[]{0};
    final int[] flagsSingle8 = new int[]{0};
    final int[] flags8 = new int[]{0, 0, 0, 0, 0, 2, 2, 2};
    final int[] flagsSingle9 = new int[]{0};
    final int[] flags2b = new int[]{0, 0};
    final int[] flagsSingle10 = new int[]{0};
    final int[] flags4b = new int[]{0, 0, 0, 2};
    final int[] flagsSingle11 = new int[]{0};
    final int[] flagsSingle12 = new int[]{0};
    final int[] flagsSingle13 = new int[]{0};
    final int[] noFlags = new int[]{0};
    /**
     * Each row holds one unit type's flag arrays indexed by variantIndex 0 to 4, with slot 0
     * always noFlags; flagsTable stacks the seven rows in ecuIndex order 0 to 6.
     */
    final int[][] flagsByEcu = new int[][]{noFlags, ecuTypeFlagsBase, ecuTypeFlags1, ecuTypeFlags2, flagsEmpty4};
    final int[][] flagsByEcu2 = new int[][]{noFlags, flags5, flags3, flags4, flags1};
    final int[][] flagsByEcu3 = new int[][]{noFlags, flags7, flagsSingle, flags2, flagsSingle2};
    final int[][] flagsByEcu4 = new int[][]{noFlags, flags3b, flagsSingle3, flagsSingle4, flagsSingle5};
    final int[][] flagsByEcu5 = new int[][]{noFlags, flags9, flagsSingle6, flagsSingle7, flagsSingle8};
    final int[][] flagsByEcu6 = new int[][]{noFlags, flags8, flagsSingle9, flags2b, flagsSingle10};
    final int[][] flagsByEcu7 = new int[][]{noFlags, flags4b, flagsSingle11, flagsSingle12, flagsSingle13};
    final int[][][] flagsTable = new int[][][]{flagsByEcu, flagsByEcu2, flagsByEcu3, flagsByEcu4, flagsByEcu5, flagsByEcu6, flagsByEcu7};

    /**
     * Indexed by unit id, the values stored in Main.allPidGroups and in the groups below; the
     * string at an id is passed together with that id to Main.checkEcuParam.
     */
    static final String[] ecuErrorCodes = {"","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","M12o01","B17o01","M75o01","M86o01","B18o01","B18Eo01","B18Mo01","B18Mo01","B18Co01","","B18Co01","M125full","M129full","","","","","","","ABS90can","ABS901can","M129full","","EMS3132","","EMS3120","EMS3125","ABSESPvlx","","SRSTKT","SRSTKTV","SRSXRAY","SRSTKTUAZ","SRSLARGUS2","","M86o01","ATSAMTVAZ","ATSJATVAZ","","","","","","","EPSVESTA","EPSXRAY","","","","","CCSVISTEON","CCSVISTEONS","CCSVESTA","","","M86o01","","PCUVAZCAN","M86o01","M86o01","M86o01","M86o01","M125full",""};

    /**
     * Alias groups of unit ids; an entry pointing at a group counts as active if
     * Main.checkEcuParam accepts any id in it.
     */
    int[] ecuIndexGroupA = new int[]{34, 66, 86, 89, 90, 91, 92};
    int[] ecuIndexGroupB = new int[]{37, 38};
    int[] ecuIndexGroupC = new int[]{39, 41};
    int[] ecuIndexGroupD = new int[]{42, 43, 52, 93};
    int[] ecuIndexGroupE = new int[]{51, 50};
    int[] ecuIndexGroupF = new int[]{58, 50};
    int[] ecuIndexGroupG = new int[]{81, 82};

    /**
     * Indexed by unit id: a group means the entry is tested against each id in that group, while
     * noFlags, of length 1, means only the entry's own id is tested. For example id 37 maps to
     * ecuIndexGroupB, so 37 and then 38 are tried.
     */
    final int[][] ecuLookup = new int[][]{noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, ecuIndexGroupA, noFlags, noFlags, ecuIndexGroupB, ecuIndexGroupB, ecuIndexGroupC, noFlags, ecuIndexGroupC, ecuIndexGroupD, ecuIndexGroupD, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, ecuIndexGroupE, ecuIndexGroupD, noFlags, noFlags, noFlags, noFlags, noFlags, ecuIndexGroupF, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, ecuIndexGroupA, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, noFlags, ecuIndexGroupG, ecuIndexGroupG, noFlags, noFlags, noFlags, ecuIndexGroupA, noFlags, noFlags, ecuIndexGroupA, ecuIndexGroupA, ecuIndexGroupA, ecuIndexGroupA, ecuIndexGroupD, noFlags};

    /**
     * Returns the position of Main.selectedUnit in the current group, taking the last match and 0
     * when it is absent; for a group {5, 7, 9} and unit 9 it returns 2. It needs a valid ecuIndex
     * and variantIndex, so updateEcuList calls it only once an adapter is set.
     */
    public int findSelectedIndex() {
        int selectedUnit = Main.selectedUnit;
        int[] currentSet = Main.allPidGroups[ecuIndex][variantIndex];
        int result = 0;
        for (int i = 0; i < currentSet.length; i++)
            if (currentSet[i] == selectedUnit)
                result = i;
        return result;
    }

    /**
     * True when one of the four variant toggles is checked; obdButton is not counted.
     */
    public boolean isAnyVariantChecked() {
        return vazButton.isChecked() ||
               gazButton.isChecked() ||
               zazButton.isChecked() ||
               uazButton.isChecked();
    }

    /**
     * Clears the list and the OBD toggle, and when showList is true sets the adapter for the
     * ecuIndex/variantIndex pair and checks the current unit. Pairs with no case, such as ecuIndex
     * 3 with variantIndex 2, leave the list empty.
     */
    public void updateEcuList(boolean showList) {
        // Cleared first so a pair with no matching case shows an empty list and not the previous
        // one.
        ecuList.setAdapter(null);
        obdButton.setChecked(false);
        if (showList) {
            // Only unchecks toggles that no longer match variantIndex; it never checks one that
            // was not already checked.
            syncVariantButtons();
            switch (ecuIndex) {
                case 0:
                    switch (variantIndex) {
                        case 1:
                            ecuList.setAdapter(createEcuAdapter(R.array.ebu_vaz));
                            break;
                        case 2:
                            ecuList.setAdapter(createEcuAdapter(R.array.ebu_gaz));
                            break;
                        case 3:
                            ecuList.setAdapter(createEcuAdapter(R.array.ebu_uaz));
                            break;
                        case 4:
                            ecuList.setAdapter(createEcuAdapter(R.array.ebu_zaz));
                            break;
                    }
                    break;
                case 1:
                    switch (variantIndex) {
                        case 1:
                            ecuList.setAdapter(createEcuAdapter(R.array.ebu_vaz_abs));
                            break;
                        case 2:
                            ecuList.setAdapter(createEcuAdapter(R.array.ebu_gaz_abs));
                            break;
                        case 3:
                            ecuList.setAdapter(createEcuAdapter(R.array.ebu_uaz_abs));
                            break;
                    }
                    break;
                case 2:
                    switch (variantIndex) {
                        case 1:
                            ecuList.setAdapter(createEcuAdapter(R.array.ebu_vaz_srs));
                            break;
                        case 3:
                            ecuList.setAdapter(createEcuAdapter(R.array.ebu_uaz_srs));
                            break;
                    }
                    break;
                case 3:
                    if (variantIndex == 1)
                        ecuList.setAdapter(createEcuAdapter(R.array.ebu_vaz_ats));
                    break;
                case 4:
                    if (variantIndex == 1)
                        ecuList.setAdapter(createEcuAdapter(R.array.ebu_vaz_eps));
                    break;
                case 5:
                    switch (variantIndex) {
                        case 1:
                            ecuList.setAdapter(createEcuAdapter(R.array.ebu_vaz_ccs));
                            break;
                        case 3:
                            ecuList.setAdapter(createEcuAdapter(R.array.ebu_uaz_ccs));
                            break;
                    }
                    break;
                case 6:
                    if (variantIndex == 1)
                        ecuList.setAdapter(createEcuAdapter(R.array.ebu_vaz_pcu));
                    break;
            }
            // only mark a selection when a list was actually shown
            if (ecuList.getAdapter() != null)
                ecuList.setItemChecked(findSelectedIndex(), true);
        }
        // Runs even when showList is false, so the radio buttons always mirror ecuIndex.
        updateEcuButtons();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The object from getActivity() must implement MenuListener; the rethrown exception names it.
        try {
            listener = (MenuListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Checks exactly the toggle matching variantIndex, with 3 on uazButton and 4 on zazButton; any
     * other value unchecks all four.
     */
    public void updateVariantButtons() {
        vazButton.setChecked(variantIndex == 1);
        gazButton.setChecked(variantIndex == 2);
        zazButton.setChecked(variantIndex == 4);
        uazButton.setChecked(variantIndex == 3);
    }

    /**
     * Unlike updateVariantButtons, this only unchecks: a toggle stays checked if it was checked
     * and matches variantIndex, and is never newly checked.
     */
    public void syncVariantButtons() {
        vazButton.setChecked((variantIndex == 1) && vazButton.isChecked());
        gazButton.setChecked((variantIndex == 2) && gazButton.isChecked());
        zazButton.setChecked((variantIndex == 4) && zazButton.isChecked());
        uazButton.setChecked((variantIndex == 3) && uazButton.isChecked());
    }

    /**
     * Checks the radio button at position ecuIndex and unchecks the rest; a value outside 0 to 6
     * unchecks all seven.
     */
    public void updateEcuButtons() {
        ecuRadio.setChecked(ecuIndex == 0);
        absRadio.setChecked(ecuIndex == 1);
        srsRadio.setChecked(ecuIndex == 2);
        atsRadio.setChecked(ecuIndex == 3);
        epsRadio.setChecked(ecuIndex == 4);
        ccsRadio.setChecked(ecuIndex == 5);
        pcuRadio.setChecked(ecuIndex == 6);
    }

    public void clearVariantButtons() {
        vazButton.setChecked(false);
        gazButton.setChecked(false);
        zazButton.setChecked(false);
        uazButton.setChecked(false);
    }

    public void clearEcuButtons() {
        ecuRadio.setChecked(false);
        absRadio.setChecked(false);
        srsRadio.setChecked(false);
        atsRadio.setChecked(false);
        epsRadio.setChecked(false);
        ccsRadio.setChecked(false);
        pcuRadio.setChecked(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        // Without a parent no view is inflated and the view fields are not assigned here.
        if (container == null) {
            return null;
        }

        rootView = inflater.inflate(R.layout.ecu_select, container, false);

        // The list's minimum height is copied from the parent's R.id.ebu_containet frame;
        // View.getHeight returns 0 while that frame has not been laid out.
        View frameLayout = container.findViewById(R.id.ebu_containet);
        int frameHeight = frameLayout.getHeight();
        rootView.findViewById(R.id.lvECUs).setMinimumHeight(frameHeight);

        TextView tvHidden = (TextView) rootView.findViewById(R.id.tvHidden);
        textColor = tvHidden.getCurrentTextColor();

        vazButton = (CheckableImageButton) rootView.findViewById(R.id.buttonVAZ);
        gazButton = (CheckableImageButton) rootView.findViewById(R.id.buttonGAZ);
        zazButton = (CheckableImageButton) rootView.findViewById(R.id.buttonZAZ);
        uazButton = (CheckableImageButton) rootView.findViewById(R.id.buttonUAZ);
        obdButton = (CheckableImageButton) rootView.findViewById(R.id.buttonOBD);

        ecuRadio = (RadioButton) rootView.findViewById(R.id.buttonECU);
        absRadio = (RadioButton) rootView.findViewById(R.id.buttonABS);
        srsRadio = (RadioButton) rootView.findViewById(R.id.buttonSRS);
        atsRadio = (RadioButton) rootView.findViewById(R.id.buttonATS);
        epsRadio = (RadioButton) rootView.findViewById(R.id.buttonEPS);
        ccsRadio = (RadioButton) rootView.findViewById(R.id.buttonCCS);
        pcuRadio = (RadioButton) rootView.findViewById(R.id.buttonPCU);

        vazButton.setOnClickListener(new ToggleClickListener2(this));
        gazButton.setOnClickListener(new ToggleClickListener3(this));
        zazButton.setOnClickListener(new ToggleClickListener4(this));
        uazButton.setOnClickListener(new ToggleClickListener5(this));
        obdButton.setOnClickListener(new ResetOnClickListener(this));

        ecuRadio.setOnClickListener(new ResetClickListener(this));
        absRadio.setOnClickListener(new ControlClickListener(this));
        srsRadio.setOnClickListener(new TargetClickListener(this));
        atsRadio.setOnClickListener(new ResetClickListener4(this));
        epsRadio.setOnClickListener(new StateClickListener(this));
        ccsRadio.setOnClickListener(new ModeFiveClickListener(this));
        pcuRadio.setOnClickListener(new ModeSixClickListener(this));

        ecuList = (ListView) rootView.findViewById(R.id.lvECUs);
        // Single choice lets updateEcuList mark the current unit with setItemChecked.
        ecuList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        ItemClickListener listener = new ItemClickListener(this);
        ecuList.setOnItemClickListener(listener);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hidden here and shown again in onPause.
        View radioGroup = getActivity().findViewById(R.id.radioGroup);
        radioGroup.setVisibility(View.GONE);

        // A Main.autoDetectEcu other than -1 picks the unit type directly; the list is left empty
        // and only the radio buttons follow it.
        ecuIndex = Main.autoDetectEcu;
        if (ecuIndex != -1) {
            clearVariantButtons();
            updateEcuList(false);
        } else {
            // A selectedUnit of 53 checks only the OBD toggle and clears both button rows, leaving
            // ecuIndex at -1.
            if (Main.selectedUnit == 53) {
                obdButton.setChecked(true);
                clearEcuButtons();
                clearVariantButtons();
            } else {
                // Otherwise the pair comes from searching the groups for Main.selectedUnit, and a
                // positive Main.absMode then replaces the variant found.
                findCurrentSelection();
                if (Main.absMode > 0)
                    variantIndex = Main.absMode;
                updateVariantButtons();
                updateEcuList(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        View radioGroup = getActivity().findViewById(R.id.radioGroup);
        radioGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the list adapter from the string array, then styles each entry whose flag is above 0.
     * Entry i has unit id Main.allPidGroups[ecuIndex][variantIndex][i], its ids to test come from
     * ecuLookup, and it is active once Main.checkEcuParam accepts any of them with its
     * ecuErrorCodes string. For example flag 2 with no id accepted gives markHighlighted, while
     * flag 2 with one accepted leaves the entry plain.
     */
    public ArrayAdapter createEcuAdapter(int stringArrayRes) {

        String[] ecuNameStrings = getResources().getStringArray(stringArrayRes);
        ColoredArrayAdapter3 itemAdapter = new ColoredArrayAdapter3(MainApp.getAppContext(), android.R.layout.simple_list_item_single_choice, ecuNameStrings, textColor);

        itemAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        int[] pidGroup = Main.allPidGroups[ecuIndex][variantIndex];

        for (int i = 0; i < pidGroup.length; i++) {

            // Entries with flag 0 skip the lookup and Main.checkEcuParam entirely.
            if (flagsTable[ecuIndex][variantIndex][i] > 0) {

                int[] ecuAliases = ecuLookup[pidGroup[i]];
                int[] indices = new int[ecuAliases.length];
                // A length-1 entry in ecuLookup is noFlags, so the entry's own id is tested; a
                // longer group is copied and tested id by id.
                if (ecuAliases.length == 1)
                    indices[0] = Main.allPidGroups[ecuIndex][variantIndex][i];
                else
                    System.arraycopy(ecuAliases, 0, indices, 0, indices.length);

                boolean active = false;

                for (int j = 0; j < indices.length; j++) {
                    // This local shadows the ecuIndex field and holds a unit id, which is why the
                    // flag below is read through this.ecuIndex.
                    int ecuIndex = indices[j];
                    active = Main.checkEcuParam(ecuIndex, ecuErrorCodes[ecuIndex]);
                    // Stops at the first accepted id, so later ids in the group are not tested.
                    if (active) {
                        break;
                    }
                }

                int flagValue = flagsTable[this.ecuIndex][variantIndex][i];
                // Flag 1 disables and flag 2 highlights only when no id was accepted, flag 3 makes
                // the entry bold whatever the result, and other values leave it as is.
                if (flagValue != 1) {
                    if (flagValue != 2) {
                        if (flagValue == 3) {
                            itemAdapter.markBold(i);
                        }
                    } else if (!active) {
                        itemAdapter.markHighlighted(i);
                    }
                } else if (!active) {
                    itemAdapter.markDisabled(i);
                }
            }
        }

        return itemAdapter;
    }

    /**
     * Scans every group in unit-type, variant, position order and keeps the last match, so a unit
     * held in several groups selects the last one scanned; if no group holds Main.selectedUnit
     * both fields keep their values.
     */
    public void findCurrentSelection() {
        for (int ecu = 0; ecu < Main.allPidGroups.length; ecu++) {
            for (int vr=0; vr<Main.allPidGroups[ecu].length; vr++) {
                for (int ind=0; ind<Main.allPidGroups[ecu][vr].length; ind++) {
                    if (Main.allPidGroups[ecu][vr][ind] == Main.selectedUnit) {
                        ecuIndex = ecu;
                        variantIndex = vr;
                    }
                }
            }
        }
    }
}
