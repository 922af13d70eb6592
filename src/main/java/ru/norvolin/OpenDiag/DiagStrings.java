/*
 * Holds the app's display texts in static fields so code elsewhere in the package can read them
 * without a Context. loadStrings fills every field from Android string resources through
 * MainApp.getAppContext(). getDescription looks up parameter descriptions on demand and keeps them
 * in a name-keyed cache that loadStrings empties. Call loadStrings before reading any label field,
 * since each one is null until then. getDescription finds its resource id by reflection, so a name
 * gets a real description only if ResourceIds declares a public int field with exactly that name.
 */
package ru.norvolin.OpenDiag;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Strings from resources
 *
 */
class DiagStrings {
    /**
     * This array and the four below hold two labels in the order loadStrings reads them. For
     * example, yesNoLabels[0] holds param_yes and yesNoLabels[1] holds param_no, so swapping the
     * two reads in loadStrings flips every lookup by index.
     */
    static String[] yesNoLabels;
    /**
     * Index 0 comes from the onOff resource and index 1 from offOn; the names are opposite pairs,
     * so keep the order when editing.
     */
    static String[] onOffLabels;
    static String[] immobilizerLabels;
    static String[] modeLabels;
    static String[] immobilizerBlockLabels;
    /**
     * Holds five unit words, indexes 0 to 4, in the order yars, days, hours, mins, secs as read in
     * loadStrings. Each word has one space on each side, so "2" + timeUnits[1] + "5" gives "2 ",
     * then the days text, then " 5" with no extra padding needed.
     */
    static String[] timeUnits;
    /**
     * The single labels from here on are plain String fields, null until loadStrings runs and
     * replaced on each later call; nothing else in this class writes them.
     */
    static String basic;
    static String altern;
    static String europe;
    static String russia;
    static String isActivated;
    static String noActivated;
    static String notActivated;
    static String noSelected;
    static String kkIsEnabled;
    static String speedLimiterOn;
    static String notDetect;
    static String notDetects;
    static String isActive;
    static String inActive;
    static String malfunction;
    static String notUsed;
    /**
     * Reads the same not_used resource as notUsed, so both always hold equal text and editing that
     * resource changes both.
     */
    static String notUsedAlt;
    static String caseMode;
    static String engineStop;
    static String engineStart;
    static String engineIdling;
    static String enginePartialLoad;
    static String engineFullLoad;
    static String fuelPetrol;
    static String fuelGas;
    static String fuelMix;
    /**
     * fuelGasAlt, fuelMixAlt and fuelPetrolAlt are filled from the same resources as fuelGas,
     * fuelMix and fuelPetrol, so each pair holds identical text.
     */
    static String fuelGasAlt;
    static String fuelMixAlt;
    static String fuelPetrolAlt;
    static String fuelMethanol;
    static String fuelEthanol;
    static String fuelDiesel;
    static String fuelLpg;
    static String fuelCng;
    static String fuelPropane;
    static String fuelElectric;
    static String fuelBiGasoline;
    static String fuelBiMethanol;
    static String fuelBiEthanol;
    static String fuelBiLpg;
    static String fuelBiCng;
    static String fuelBiPropane;
    static String fuelBiElectric;
    static String fuelGasElectric;
    static String fuelHyPetrol;
    static String fuelHyEthanol;
    static String fuelHyDiesel;
    static String fuelHyElectric;
    static String fuelHyMixed;
    static String fuelHyRegenerative;
    static String fillStatusOk;
    static String fillStatusNo;
    static String fillStatusBad;
    static String fillStatusMinus;
    static String fillStatusDelivery;
    static String volga;
    static String sobol;
    static String gazel;
    static String statusUp;
    static String statusPump;
    static String statusSupport;
    static String statusReset;
    static String inhibitedDiagOk;
    static String inhibitedDiagNo;
    static String activatedDiagOk;
    static String activatedDiagNo;
    static String notConfigured;
    /**
     * notAvailable comes from the notAvailable resource, while notAvailableState and notAvail come
     * from not_available and not_avail; these are three separate resources whose wording can
     * differ.
     */
    static String notAvailable;
    static String isAvailable;
    static String fullThrottle;
    static String saved;
    static String notSaved;
    static String manual;
    static String automatic;
    static String threeWire;
    static String singleWire;
    static String versionThree;
    static String versionTwo;
    static String leftHandDrive;
    static String rightHandDrive;
    static String unavailableValue;
    static String wire;
    static String multiplex;
    static String notDone;
    static String done;
    static String uncertain;
    static String unprotected;
    static String inactively;
    static String inactive;
    static String active;
    static String mode1;
    static String mode2;
    static String stopped;
    static String workingStart;
    static String blocked;
    static String working;
    static String undefended;
    static String protectionOn;
    static String allowed;
    static String forbidden;
    static String notDetected;
    static String detected;
    static String thisIsNot;
    static String thisIs;
    static String state;
    static String intermediate;
    static String invalid;
    static String cancel;
    static String less;
    static String larger;
    static String restore;
    static String adjustment;
    static String notDoneZero;
    static String doneZero;
    static String indefined;
    static String reverse;
    static String disconnected;
    static String released;
    static String clicked;
    static String diagNotPerformed;
    static String intermediateState;
    static String rightState;
    static String wrongState;
    /**
     * Unlike the other Alt fields, detectedAlt reads its own resource, detected0, not the detected
     * resource behind the detected field.
     */
    static String detectedAlt;
    static String noSpecified;
    static String notSpecified;
    static String buckled;
    static String unfastened;
    static String factoryMode;
    static String normalMode;
    static String warningMode;
    /**
     * Read from the same norm_mode resource as modeLabels[1].
     */
    static String normModeAlt;
    static String flashingMode;
    static String unknownMode;
    static String closed;
    static String open;
    static String failure;
    static String absent;
    static String undefined;
    static String condition;
    static String reserve;
    static String errorParam;
    static String option1;
    static String option2;
    static String manualMode;
    static String autoPower;
    static String towing;
    static String manualError;
    static String economicalMode;
    static String unlocked;
    static String slip;
    static String locked;
    static String notAvailableState;
    static String typeMotorCollector;
    static String typeMotorInductor;
    static String typeMotorSynchronous;
    static String highPower;
    static String highPressure;
    static String lowerPressure;
    static String lowerPower;
    static String autoPark;
    static String noSeriousBugs;
    static String slightlyFault;
    static String honestFault;
    static String notUse;
    static String trained;
    static String clean;
    static String notWorking;
    static String noError;
    static String keyIdError;
    static String keyRegError;
    static String noConnectEcu;
    static String notAvail;
    static String ignores;
    static String consider;
    static String funNotAllowed;
    static String funWorks;
    static String notCalibrated;
    static String reserved;
    static String calibrated;
    static String wrong;
    static String loadStroke;
    static String errWarnActive;
    static String errWarnNotFood;
    static String allErrWarn;
    /**
     * upIm through largerIm read the up_im, down_im, stop_im, less_im and larger_im resources,
     * which are separate from those behind less and larger.
     */
    static String upIm;
    static String downIm;
    static String stopIm;
    static String lessIm;
    static String largerIm;
    // State labels of RefreshScreen's parameters 32, 33, 36, 38 and 39
    static String param32State0;
    static String param32State1;
    static String param32State2;
    static String param33State0;
    static String param33State1;
    static String param36State0;
    static String param36State1;
    static String param36State2;
    static String param36State3;
    static String param38State2;
    static String param38State3;
    static String param39State0;
    static String param39State1;
    static String param39State2;
    // Labels of ParamsFragment8's type byte (1..3) and coding byte (00, AA, EE, FF, other)
    static String typeOneText;
    static String typeTwoText;
    static String typeThreeText;
    static String codingZeroText;
    static String codingAAText;
    static String codingEEText;
    static String codingFFText;
    static String codingOtherText;

    /**
     * Maps each name passed to getDescription to the text returned for it, including the
     * no_description fallback. The map is raw-typed, so reads cast back to String, and loadStrings
     * empties it.
     */
    private static HashMap descriptionCache;

    static {
        // Created once when the class loads, so getDescription works even before loadStrings has
        // run.
        descriptionCache = new HashMap();
    }

    /**
     * Description of parameter, read from the string resource whose id is held
     * in the ResourceIds field of the given name.
     *
     * @param name id turned to String
     * @return the result is cached in HashMap.
     */
    static String getDescription(String name) {
        String result;
        // A hit returns the stored text with no reflection and no resource access. This includes
        // names that failed before, whose stored value is the no_description text.
        if (descriptionCache.containsKey(name)) {
            result = (String) descriptionCache.get(name);
        } else {
            // The Context is fetched only on a miss, and it must be usable by then, because its
            // resources are read on both the success path and the failure path.
            Context context = MainApp.getAppContext();
            Field field;
            int id;
            try {
                // getField sees only public fields, including inherited ones. A name with no such
                // field throws NoSuchFieldException, which lands in the catch below.
                field = ResourceIds.class.getField(name);
                if (field == null) {
                    return "";
                } else {
                    // Field.getInt ignores its object argument when the field is static, so
                    // passing the Field itself works there. An instance field, or a type that
                    // cannot widen to int, throws IllegalArgumentException and also ends in the
                    // catch.
                    id = field.getInt(field);
                    // An id that does not name a string resource makes getString throw
                    // Resources.NotFoundException, which the catch below also handles.
                    result = context.getResources().getString(id);
                }
            } catch (final Exception e) {
                // Any failure in lookup, access or resource read yields the no_description text.
                // For example, a name with no ResourceIds field returns that text and stores it,
                // so the next call for the same name is a cache hit.
                result = context.getResources().getString(R.string.no_description);
            }
            // Real descriptions and the fallback are both stored, so each name goes through
            // reflection at most once until loadStrings clears the map.
            descriptionCache.put(name, result);
        }
        return result;
    }

    /**
     * Loads strings from the resources
     */

    static void loadStrings() {
        // Clearing first makes descriptions cached earlier be read again from the current
        // resources on their next getDescription call. This keeps them in step with the labels
        // loaded below.
        descriptionCache.clear();

        // Every assignment below uses this one Context. If it is null, the first getString call
        // throws a NullPointerException before any field is assigned, but the cache above has
        // already been cleared.
        Context context = MainApp.getAppContext();
        // Each call builds new arrays, so any code still holding an older array keeps the texts
        // that were loaded before.
        yesNoLabels = new String[]{
                context.getString(R.string.param_yes),
                context.getString(R.string.param_no)};
        onOffLabels = new String[]{
                context.getString(R.string.onOff),
                context.getString(R.string.offOn)};
        immobilizerLabels = new String[]{
                context.getString(R.string.open_im),
                context.getString(R.string.clos_im)};
        // Index 0 reads lux_mode and index 1 reads norm_mode, the resource also read into
        // normModeAlt further down.
        modeLabels = new String[]{
                context.getString(R.string.lux_mode),
                context.getString(R.string.norm_mode)};
        // Index 0 reads blk_im and index 1 reads ublk_im.
        immobilizerBlockLabels = new String[]{
                context.getString(R.string.blk_im),
                context.getString(R.string.ublk_im)};
        // The trailing comma after the last element is legal in an array initializer and adds no
        // sixth entry, so the array has exactly five strings.
        timeUnits = new String[]{
                " " + context.getString(R.string.yars) + " ",
                " " + context.getString(R.string.days) + " ",
                " " + context.getString(R.string.hours) + " ",
                " " + context.getString(R.string.mins) + " ",
                " " + context.getString(R.string.secs) + " ",
        };
        // From here each field gets one getString call. The order is free, because no assignment
        // reads another field.
        basic = context.getString(R.string.basic);
        altern = context.getString(R.string.altern);
        europe = context.getString(R.string.europe);
        russia = context.getString(R.string.russia);
        isActivated = context.getString(R.string.is_activated);
        noActivated = context.getString(R.string.no_activated);
        notActivated = context.getString(R.string.not_activated);
        noSelected = context.getString(R.string.no_selected);
        kkIsEnabled = context.getString(R.string.kk_is_enabled);
        speedLimiterOn = context.getString(R.string.speed_limiter_on);
        notDetect = context.getString(R.string.not_detect);
        notDetects = context.getString(R.string.not_detects);
        isActive = context.getString(R.string.is_active);
        inActive = context.getString(R.string.in_active);
        malfunction = context.getString(R.string.malfunction);
        notUsed = context.getString(R.string.not_used);
        caseMode = context.getString(R.string.case_mode);
        engineStop = context.getString(R.string.engine_stop);
        engineStart = context.getString(R.string.engine_start);
        engineIdling = context.getString(R.string.engine_idling);
        enginePartialLoad = context.getString(R.string.engine_partial_load);
        engineFullLoad = context.getString(R.string.engine_full_load);
        fuelPetrol = context.getString(R.string.fuel_petrol);
        fuelGas = context.getString(R.string.fuel_gas);
        fuelMix = context.getString(R.string.fuel_mix);
        fillStatusOk = context.getString(R.string.fill_status_ok);
        fillStatusNo = context.getString(R.string.fill_status_no);
        fillStatusBad = context.getString(R.string.fill_status_bad);
        fillStatusMinus = context.getString(R.string.fill_status_minus);
        fillStatusDelivery = context.getString(R.string.fill_status_delivery);
        volga = context.getString(R.string.volga);
        sobol = context.getString(R.string.sobol);
        gazel = context.getString(R.string.gazel);
        statusUp = context.getString(R.string.statusUP);
        statusPump = context.getString(R.string.statusPump);
        statusSupport = context.getString(R.string.statusSupport);
        statusReset = context.getString(R.string.statusReset);
        inhibitedDiagOk = context.getString(R.string.inhibitedDiagOK);
        inhibitedDiagNo = context.getString(R.string.inhibitedDiagNO);
        activatedDiagOk = context.getString(R.string.activatedDiagOK);
        activatedDiagNo = context.getString(R.string.activatedDiagNO);
        notConfigured = context.getString(R.string.notConfigured);
        notAvailable = context.getString(R.string.notAvailable);
        isAvailable = context.getString(R.string.isAvailable);
        leftHandDrive = context.getString(R.string.LeftHandDrive);
        rightHandDrive = context.getString(R.string.RightHandDrive);
        unavailableValue = context.getString(R.string.unavailableValue);
        // Same fuel_petrol resource as fuelPetrol above. The run through fuelHyRegenerative then
        // reads the remaining fuel-type labels, each from the resource whose name matches the
        // field.
        fuelPetrolAlt = context.getString(R.string.fuel_petrol);
        fuelMethanol = context.getString(R.string.fuel_methanol);
        fuelEthanol = context.getString(R.string.fuel_ethanol);
        fuelDiesel = context.getString(R.string.fuel_diesel);
        fuelLpg = context.getString(R.string.fuel_lpg);
        fuelCng = context.getString(R.string.fuel_cng);
        fuelPropane = context.getString(R.string.fuel_propane);
        fuelElectric = context.getString(R.string.fuel_electric);
        fuelBiGasoline = context.getString(R.string.fuel_bi_gasoline);
        fuelBiMethanol = context.getString(R.string.fuel_bi_methanol);
        fuelBiEthanol = context.getString(R.string.fuel_bi_ethanol);
        fuelBiLpg = context.getString(R.string.fuel_bi_lpg);
        fuelBiCng = context.getString(R.string.fuel_bi_cng);
        fuelBiPropane = context.getString(R.string.fuel_bi_propane);
        fuelBiElectric = context.getString(R.string.fuel_bi_electric);
        fuelGasElectric = context.getString(R.string.fuel_gas_electric);
        fuelHyPetrol = context.getString(R.string.fuel_hy_petrol);
        fuelHyEthanol = context.getString(R.string.fuel_hy_ethanol);
        fuelHyDiesel = context.getString(R.string.fuel_hy_diesel);
        fuelHyElectric = context.getString(R.string.fuel_hy_electric);
        fuelHyMixed = context.getString(R.string.fuel_hy_mixed);
        fuelHyRegenerative = context.getString(R.string.fuel_hy_regenerative);
        fuelGasAlt = context.getString(R.string.fuel_gas);
        fuelMixAlt = context.getString(R.string.fuel_mix);
        notUsedAlt = context.getString(R.string.not_used);
        fullThrottle = context.getString(R.string.full_throttle);
        saved = context.getString(R.string.saved);
        notSaved = context.getString(R.string.not_saved);
        manual = context.getString(R.string.manual);
        automatic = context.getString(R.string.automatic);
        threeWire = context.getString(R.string.three_wire);
        singleWire = context.getString(R.string.single_wire);
        versionThree = context.getString(R.string.version_three);
        versionTwo = context.getString(R.string.version_two);
        wire = context.getString(R.string.wire);
        multiplex = context.getString(R.string.multiplex);
        notDone = context.getString(R.string.not_done);
        done = context.getString(R.string.done);
        uncertain = context.getString(R.string.uncertain);
        unprotected = context.getString(R.string.unprotected);
        inactively = context.getString(R.string.inactively);
        inactive = context.getString(R.string.inactive);
        active = context.getString(R.string.active);
        mode1 = context.getString(R.string.mode_1);
        mode2 = context.getString(R.string.mode_2);
        stopped = context.getString(R.string.stopped);
        workingStart = context.getString(R.string.working_start);
        blocked = context.getString(R.string.blocked);
        working = context.getString(R.string.working);
        undefended = context.getString(R.string.undefended);
        protectionOn = context.getString(R.string.protection_on);
        allowed = context.getString(R.string.allowed);
        forbidden = context.getString(R.string.forbidden);
        notDetected = context.getString(R.string.not_detected);
        detected = context.getString(R.string.detected);
        thisIsNot = context.getString(R.string.this_is_not);
        thisIs = context.getString(R.string.this_is);
        state = context.getString(R.string.state);
        intermediate = context.getString(R.string.intermediate);
        invalid = context.getString(R.string.invalid);
        cancel = context.getString(R.string.cancel);
        less = context.getString(R.string.less);
        larger = context.getString(R.string.larger);
        restore = context.getString(R.string.restore);
        adjustment = context.getString(R.string.adjustment);
        // notDoneZero and doneZero come from the not_done_0 and done_0 resources, separate from
        // the not_done and done resources read just above.
        notDoneZero = context.getString(R.string.not_done_0);
        doneZero = context.getString(R.string.done_0);
        indefined = context.getString(R.string.indefined);
        reverse = context.getString(R.string.reverse);
        disconnected = context.getString(R.string.disconnected);
        released = context.getString(R.string.released);
        clicked = context.getString(R.string.clicked);
        diagNotPerformed = context.getString(R.string.diag_not_performed);
        intermediateState = context.getString(R.string.intermediate_state);
        rightState = context.getString(R.string.right_state);
        wrongState = context.getString(R.string.wrong_state);
        detectedAlt = context.getString(R.string.detected0);
        noSpecified = context.getString(R.string.no_specified);
        notSpecified = context.getString(R.string.not_specified);
        buckled = context.getString(R.string.buckled);
        unfastened = context.getString(R.string.unfastened);
        factoryMode = context.getString(R.string.factory_mode);
        normalMode = context.getString(R.string.normal_mode);
        warningMode = context.getString(R.string.warning_mode);
        normModeAlt = context.getString(R.string.norm_mode);
        flashingMode = context.getString(R.string.flashing_mode);
        unknownMode = context.getString(R.string.unknown_mode);
        closed = context.getString(R.string.closed);
        open = context.getString(R.string.open);
        failure = context.getString(R.string.failure);
        absent = context.getString(R.string.absent);
        undefined = context.getString(R.string.undefined);
        condition = context.getString(R.string.condition);
        reserve = context.getString(R.string.reserve);
        errorParam = context.getString(R.string.error_param);
        option1 = context.getString(R.string.option_1);
        option2 = context.getString(R.string.option_2);
        manualMode = context.getString(R.string.manual_mode);
        autoPower = context.getString(R.string.auto_power);
        towing = context.getString(R.string.towing);
        manualError = context.getString(R.string.manual_error);
        economicalMode = context.getString(R.string.economical_mode);
        unlocked = context.getString(R.string.unlocked);
        slip = context.getString(R.string.slip);
        locked = context.getString(R.string.locked);
        notAvailableState = context.getString(R.string.not_available);
        typeMotorCollector = context.getString(R.string.type_motor_collector);
        typeMotorInductor = context.getString(R.string.type_motor_inductor);
        typeMotorSynchronous = context.getString(R.string.type_motor_synchronous);
        highPower = context.getString(R.string.high_power);
        highPressure = context.getString(R.string.high_pressure);
        lowerPressure = context.getString(R.string.lower_pressure);
        lowerPower = context.getString(R.string.lower_power);
        autoPark = context.getString(R.string.auto_park);
        noSeriousBugs = context.getString(R.string.no_serious_bugs);
        slightlyFault = context.getString(R.string.slightly_fault);
        honestFault = context.getString(R.string.honest_fault);
        notUse = context.getString(R.string.not_use);
        trained = context.getString(R.string.trained);
        clean = context.getString(R.string.clean);
        notWorking = context.getString(R.string.not_working);
        noError = context.getString(R.string.no_error);
        keyIdError = context.getString(R.string.key_id_error);
        keyRegError = context.getString(R.string.key_reg_error);
        noConnectEcu = context.getString(R.string.no_connect_ecu);
        notAvail = context.getString(R.string.not_avail);
        ignores = context.getString(R.string.ignores);
        consider = context.getString(R.string.consider);
        funNotAllowed = context.getString(R.string.fun_not_allowed);
        funWorks = context.getString(R.string.fun_works);
        notCalibrated = context.getString(R.string.not_calibrated);
        reserved = context.getString(R.string.reserved);
        calibrated = context.getString(R.string.calibrated);
        wrong = context.getString(R.string.wrong);
        loadStroke = context.getString(R.string.load_stroke);
        errWarnActive = context.getString(R.string.err_warn_active);
        errWarnNotFood = context.getString(R.string.err_warn_not_food);
        allErrWarn = context.getString(R.string.all_err_warn);
        upIm = context.getString(R.string.up_im);
        downIm = context.getString(R.string.down_im);
        stopIm = context.getString(R.string.stop_im);
        lessIm = context.getString(R.string.less_im);
        largerIm = context.getString(R.string.larger_im);
        // Each param state field takes the resource with the same parameter and state number; for
        // example, param36State3 reads param36_state3.
        param32State0 = context.getString(R.string.param32_state0);
        param32State1 = context.getString(R.string.param32_state1);
        param32State2 = context.getString(R.string.param32_state2);
        param33State0 = context.getString(R.string.param33_state0);
        param33State1 = context.getString(R.string.param33_state1);
        param36State0 = context.getString(R.string.param36_state0);
        param36State1 = context.getString(R.string.param36_state1);
        param36State2 = context.getString(R.string.param36_state2);
        param36State3 = context.getString(R.string.param36_state3);
        param38State2 = context.getString(R.string.param38_state2);
        param38State3 = context.getString(R.string.param38_state3);
        param39State0 = context.getString(R.string.param39_state0);
        param39State1 = context.getString(R.string.param39_state1);
        param39State2 = context.getString(R.string.param39_state2);
        // The type texts read abs_type_1 to abs_type_3 in field order.
        typeOneText = context.getString(R.string.abs_type_1);
        typeTwoText = context.getString(R.string.abs_type_2);
        typeThreeText = context.getString(R.string.abs_type_3);
        // Each coding text reads the abs_coding resource with the matching suffix; for example,
        // codingEEText reads abs_coding_ee and codingOtherText reads abs_coding_other.
        codingZeroText = context.getString(R.string.abs_coding_00);
        codingAAText = context.getString(R.string.abs_coding_aa);
        codingEEText = context.getString(R.string.abs_coding_ee);
        codingFFText = context.getString(R.string.abs_coding_ff);
        codingOtherText = context.getString(R.string.abs_coding_other);
    }
}
