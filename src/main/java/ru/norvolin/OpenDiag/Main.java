/*
 * Runs a diagnostic app's main screen. It loads settings, binds the ChatService subclass for the
 * chosen adapter type, and runs the adapter dialogue as a set of numbered steps, with
 * connectionState2 naming the step that waits for the next reply. Most steps start when their
 * handler is called with an empty reply: the handler sets the state and sends a command, and
 * handleIncoming routes the answer back to it so it can send the next command or move to another
 * step. Screens send requests through request(), and deliver() hands each reply to the screen
 * shown. Nearly all state is static and shared with services, worker threads and screens, so
 * onCreate must run first to set prefs, dataDir, handler and the views.
 */
package ru.norvolin.OpenDiag;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Messenger;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Stack;

/**
 * The main screen: the hub that every diagnostic screen calls back into. It chooses the adapter
 * type and its ChatService, speaks the adapter dialogue (a step per connection state, see
 * handleIncoming) and routes each reply to the screen that asked for it.
 */
public class Main extends android.support.v7.app.AppCompatActivity implements ParamEventListener, MenuListener, ChatCallbacks, ValueCallback
{
    // Connection types, in the order of the connection-type dialog; saved as "selectedCOMM".
    static final int COMM_BLUETOOTH = 0;
    static final int COMM_WIFI = 1;
    static final int COMM_SERIAL = 2;
    static final int COMM_USB_ELM = 3;
    static final int COMM_KCAN = 4;
    static final int COMM_J2534 = 5;

    /**
     * Request code for DeviceListActivity. onActivityResult acts only on this code with RESULT_OK
     * and non-null data.
     */
    static final int REQUEST_DEVICE = 1;
    /**
     * Request code that requestLocationPermission passes to requestPermissions. It stands for
     * Bluetooth-connect or fine-location permission, depending on the API level.
     */
    static final int REQUEST_LOCATION = 2;

    public static int targetSdkVersion;

    // Link state and sending
    public static Handler handler;
    public static Handler timerHandler;
    public static ChatService chatService;
    public static boolean serviceBound;
    /**
     * The step waiting for a reply: 0 after stopConnection, 2 to 19 as dispatched by
     * handleIncoming, 12 for idle. onTimerTick polls the adapter only in step 12.
     */
    public static int connectionState2;
    /**
     * Set by every non-empty sendCommand(String) before its SendCommandTask starts.
     * resumeOrDeliver sends it again after a reconnect.
     */
    public static String lastCommand = "";
    /**
     * The command that step 3 sends again on entry.
     */
    public static String headerId = "";
    public static int retryCount;
    public static int delay;
    public static boolean waitingReply;
    public static boolean errorFlag;
    public static boolean reRunFlag;
    /**
     * Used as a LIFO queue by steps 5, 13 and 19. Commands are pushed in reverse, so the command
     * to send first is popped first. Steps 5 and 13 clear it before they fill it.
     */
    public static Stack<String> messageStack = new Stack<String>();
    /**
     * volatile, so a value written on one thread is seen by readers on other threads without
     * locking. setBusy, setBusy2 and stopDiagnostic all write this one flag.
     */
    private static volatile boolean busy;
    /**
     * The connection type, a COMM_* value, or -1 until one is chosen. It is read from prefs in
     * onCreate and written by selectConnectionType. It picks the service class, the idle poll, the
     * reply delay and whether the adapter is raw.
     */
    private static int state;
    /**
     * 0 for K-line or BUS_CAN. Step 5 sets it from the adapter's protocol, step 13 from a database
     * row's bus column, and applyUnit from the unit's bus on raw adapters. getInterfaceState and
     * getProtocol both return it.
     */
    private static int interfaceState;
    private static int interfaceMode;

    // Adapter commands. The lists share their option slots: spacesIndex (spaces), klineAdaptiveTimingIndex and
    // obdAdaptiveTimingIndex (adaptive timing), isoBaudIndex (ISO baud rate), headerIndex and initAddressIndex (KWP header and
    // init address).
    public static String spacesPrefix = "ATS";
    public static String adaptiveTimingPrefix = "ATAT";
    public static String klineAdaptiveTimingPrefix = "ATAT";
    public static String isoBaudPrefix = "ATIB";
    public static String headerPrefix = "ATSH";
    public static String initAddressPrefix = "ATIIA";
    /**
     * Suffixes for the ISO baud command, picked by selectedAtCommand in applyOptions. Index 1
     * turns slot 6 into "ATIB96". selectedAtCommand must stay within 0..2 or applyOptions throws.
     */
    public static String[] rateCodes = {"10", "96", "48"};
    public static int spacesIndex = 3;
    public static int klineAdaptiveTimingIndex = 5;
    public static int obdAdaptiveTimingIndex = 5;
    public static int isoBaudIndex = 6;
    public static int headerIndex = 8;
    public static int initAddressIndex = 9;
    public static String[] klineInitCommands = {"ATZ", "ATE0", "ATL0", "ATS0", "ATH0", "ATAT1", "ATIB10", "ATSP5", "ATSH8110F1", "ATIIA10"};
    public static String[] obdInitCommands = {"ATZ", "ATE0", "ATL0", "ATS0", "ATH0", "ATAT1", "ATIB10", "ATSP0"};
    public static String[] canInitCommands = {"ATZ", "ATE0", "ATL0", "ATS0", "ATH0", "ATAT1", "ATIB10", "ATSP6", "ATSH7E0", "ATCRA7E8"};
    /**
     * Both names point at the same arrays as the init lists, not at copies, so applyOptions'
     * in-place edits show through them. applyUnit points both at the list for the unit's bus.
     */
    public static String[] atCommands = klineInitCommands;
    public static String[] activeCommands = klineInitCommands;
    /**
     * Position in activeCommands during step 2. Entering step 2 with "" resets it to 0.
     */
    public static int commandIndex;
    /**
     * Position in activeCommands during auto-detection (step 11). Step 11 resets it to 0 on entry.
     */
    public static int commandIndex2;
    public static int selectedAtCommand;
    public static int protocolRateIndex;
    public static String monitorAllCommand = "ATMA";
    public static String identifyCommand = "ATI";

    // Replies the transports make up where an ELM adapter would print a status text.
    public static String elmVersion = "ELM327";
    public static String noDataReply = "NO DATA";
    public static String noResponseReply = "NO RESPONSE";
    public static String busErrorText = "BUS INIT: ERROR";
    public static String busClosedMessage = "BUS ERROR";
    public static String dataErrorReply = "<DATA ERROR";
    public static String bufferFullReply = "BUFFER FULL";
    public static String canOkReply = "CAN OK";
    public static String lastError = "NO DATA";
    public static String noEchoReply = "NO ECHO";
    public static String monitorReply = "MONITOR";
    public static String emptyReply = "EMPTY";

    // Adapter and bus parameters
    public static BluetoothAdapter bluetoothAdapter;
    public static String selectedBtDevice = "";
    public static boolean bluetoothAllowed;
    public static String wifiHost = "";
    public static int wifiPort;
    /**
     * The serial adapter's line rate from the baud dialog, saved as "baudRate". For COMM_SERIAL,
     * connectSelectedDevice copies it into activeDelay.
     */
    public static int baudRateElm = 10400;
    public static int selectedBaudIndex = 1;
    /**
     * A line rate that connectSelectedDevice sets per type: the chosen baud for serial, 38400 for
     * USB, baseSpeedB for KCan. Other types keep the last value.
     */
    public static int activeDelay = 10400;
    public static int baseSpeedB = 10400;
    public static int canBaud = 500000;
    public static int elmBaudIndex = 10400;
    public static int dataHigh = 0x10;
    public static int dataLow = 0xF1;
    public static int pollCounter = 0x10;
    public static int blockStart = 0x7E0;
    public static int selectedGroup = 0x7E8;
    public static int counter = 25;
    public static int lastLength = 25;
    public static int counterStart = 300;
    public static int setDelay = 25;
    public static int userDeltaElm;
    public static int userDeltaKline;
    public static int baudIndex;
    public static int defaultBaudIndex;
    public static boolean maxThreadPriority;
    public static boolean debugMode;
    public static boolean initOnConnect;
    public static boolean isSending;

    // Options and session flags
    public static int autoConnectTime = 3;
    public static boolean isFirstRun;
    public static boolean serviceEnabled = true;
    public static boolean bypass;
    public static boolean spaceEnabled;
    public static boolean adaptiveEnabled = true;
    public static boolean onAdaptive = true;
    public static boolean onBypassEnabled;
    public static boolean onBypassFlag;
    public static boolean onSpaceFlag;
    public static boolean onAdaptiveFlag;
    public static boolean offShowDialogOnSpace;
    public static boolean initSent;
    public static boolean manualEcuSelect;
    public static boolean isMonitoring;
    public static boolean diagnosticMode;
    public static boolean dialogShown;
    public static boolean isSelectingEcu;
    public static boolean isAutoDetecting;
    public static long lastEventTime;
    public static long lastBackPressTime;
    public static long lastBackTime;
    public static long timeAutoConnect;
    public static String deviceName = "";
    public static String selectedEcu = "";
    public static int selectedUnit;
    public static int ecuCode;
    /**
     * -1 while auto-detection is off. Otherwise it is the allPidGroups system index holding
     * selectedUnit, or 0 when no system lists it.
     */
    public static int autoDetectEcu = -1;
    /**
     * The ECU database row being tried. Step 16 advances it after a miss, and step 13 gives up
     * once it reaches rowCount.
     */
    public static int detectRowIndex;
    public static int autoDetectCode;
    public static int lastResult;
    public static int absMode;
    public static int demoRequests;
    public static boolean demoMode;
    public static int ebuType;
    public static String ebuRaw = "";
    public static boolean flagD;
    public static int commandPhase;
    public static int restrictionMode;
    public static long requestTime;
    public static long startTime;

    // Parameter screens: value colours, tolerances, the error rows' status marks (test failed,
    // confirmed bits of a code's status), charts
    public static int textColorNormal;
    public static int textColorAlert = 0xFFD32F2F;
    public static int colorIndex;
    public static boolean onTolerances;
    // The file-name prefix of the per-unit tolerance files: dataDir + toleranceFilePrefix + unit + ".cfg".
    public static String toleranceFilePrefix = "tolerances_";
    // The selected unit's identification words (a named parameter set is kept per variant).
    public static int[] responseBuffer = new int[8];
    public static int testFailedMask = 0x01;
    public static int confirmedMask = 0x08;
    public static boolean isEnabledAChartSel;
    public static boolean isEnabledAChartOne;
    public static boolean isEnabledAChartDial;
    public static int maxPointsView = 100;
    public static int demoLimit = 30;
    public static int connectedTone = ToneGenerator.TONE_PROP_ACK;
    public static int soundStreamId;

    // Theme, language, storage and logs
    public static Main mainActivity;
    public static MessageHandler messageHandler;
    public static SharedPreferences prefs;
    public static Menu optionsMenu;
    public static int themeIndex;
    public static int buttonIndex;
    public static int buttonBackground;
    public static int defaultTextColor;
    public static float scaleFactor;
    public static float screenDensity;
    public static String language = "ru";
    public static boolean logEnabled;
    public static String dataDir = "";
    public static String defaultWifiHost = "192.168.0.10";
    public static int defaultWifiPort = 35000;
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH);
    public static BufferedWriter logWriter;
    public static BufferedWriter logWriter2;

    /**
     * Indexed with buttonIndex modulo its length, so a saved index above 4 wraps around instead of
     * throwing.
     */
    static final int[] buttonBackgrounds = {R.drawable.button_0, R.drawable.button_1, R.drawable.button_2, R.drawable.button_3, R.drawable.button_4};
    static final int[] themes = {R.style.AppTheme, R.style.AppThemeDark};
    static final String[] languageCodes = {"ru", "en"};

    /**
     * Name-list resources laid out like allPidGroups: ecuLists[system][make] names, by position,
     * the units of allPidGroups[system][make]. Every 0 entry pairs with an empty unit list, so a
     * lookup through a unit's position never reaches one.
     */
    static final int[][] ecuLists = {
            {0, R.array.ebu_vaz, R.array.ebu_gaz, R.array.ebu_uaz, R.array.ebu_zaz},
            {0, R.array.ebu_vaz_abs, R.array.ebu_gaz_abs, R.array.ebu_uaz_abs, 0},
            {0, R.array.ebu_vaz_srs, 0, R.array.ebu_uaz_srs, 0},
            {0, R.array.ebu_vaz_ats, 0, 0, 0},
            {0, R.array.ebu_vaz_eps, 0, 0, 0},
            {0, R.array.ebu_vaz_ccs, 0, R.array.ebu_uaz_ccs, 0},
            {0, R.array.ebu_vaz_pcu, 0, 0, 0}};

    /**
     * Unit ids per system (0 engine, 1 ABS, 2 SRS, 3 ATS, 4 EPS, 5 CCS, 6 PCU) and make (1 VAZ,
     * 2 GAZ, 3 UAZ, 4 ZAZ; 0 none), in the order of the ebu_* lists. Units with a data code in
     * ActivityFragment.ecuErrorCodes sit where its flag tables mark them.
     */
    public static int[][][] allPidGroups = {
            {{}, {1, 2, 3, 4, 5, 6, 7, 8, 33, 9, 10, 11, 12, 13, 14, 15, 17, 18, 44, 34, 35, 36, 37, 38, 39, 41, 54, 42, 43, 93},
                    {19, 31, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 66, 86, 89, 32, 90, 52},
                    {30, 91, 92, 56, 57, 31, 32, 33, 19, 20, 21, 55, 18}, {1, 2, 3, 4}},
            {{}, {47, 48, 49, 59, 58, 50, 51}, {47, 48, 49}, {47, 48, 49, 58}, {}},
            {{}, {65, 69, 60, 61, 62, 64, 70}, {}, {65, 63}, {}},
            {{}, {71, 67, 68}, {}, {}, {}},
            {{}, {72, 73, 74, 77, 78, 79, 80, 75, 76}, {}, {}, {}},
            {{}, {84, 40, 45, 46, 85, 81, 82, 83}, {}, {84, 40}, {}},
            {{}, {87, 94, 16, 88}, {}, {}, {}}};

    // Bus of a unit: K-line KWP2000, CAN, or the generic OBD search.
    static final int BUS_KLINE = 0;
    /**
     * Also the value interfaceState holds for CAN, so step 13 stores a database row's bus column
     * there directly.
     */
    static final int BUS_CAN = 8;
    /**
     * Only unitScreens uses it, to choose obdInitCommands in applyUnit. applyUnit never stores it
     * in interfaceState.
     */
    static final int BUS_OBD = -1;

    /**
     * The Info, Errors and Params screens of each unit, and its bus. Evidence: the unit tests and
     * ecuParams.xml ids in each screen, its actuator menu and description family (for the ABS,
     * SRS, ATS, EPS, CCS and PCU screens the system of their strings and menus).
     */
    static final Object[][] unitScreens = {
            {new int[]{1}, "InfoFragment", "ErrorResetFragment", "AdcParamsFragment", BUS_KLINE},
            {new int[]{2}, "InfoFragment2", "ErrorsFragment", "DiagParamsFragment2", BUS_KLINE},
            {new int[]{3}, "InfoFragment3", "ViewFragment", "ParamFragment5", BUS_KLINE},
            {new int[]{4}, "InfoFragment4", "ErrorResetFragment", "ParamsFragment7", BUS_KLINE},
            {new int[]{5}, "InfoFragment5", "ViewFragment", "ParamsFragment9", BUS_CAN},
            {new int[]{6}, "InfoFragment6", "ErrorsFragment", "ParamsFragment10", BUS_KLINE},
            {new int[]{7}, "InfoFragment7", "ErrorResetFragment", "ParamsFragment14", BUS_KLINE},
            {new int[]{8}, "InfoFragment8", "ViewFragment", "LogOwner2", BUS_KLINE},
            {new int[]{9}, "InfoFragment9", "ErrorsFragment", "LogOwner2", BUS_KLINE},
            {new int[]{10}, "InfoFragment10", "ErrorResetFragment", "ParamsFragment21", BUS_KLINE},
            {new int[]{11}, "InfoFragment11", "ViewFragment", "ParamsFragment4", BUS_KLINE},
            {new int[]{12}, "InfoFragment12", "ErrorsFragment", "ParamsFragment6", BUS_CAN},
            {new int[]{13, 17, 18}, "InfoFragment13", "ResetErrorsFragment2", "ParamListFragment", BUS_KLINE},
            {new int[]{14}, "InfoFragment14", "ErrorResetFragment", "ParamFragment4", BUS_CAN},
            {new int[]{15}, "InfoFragment16", "ViewFragment", "LogOwner", BUS_KLINE},
            {new int[]{19, 44}, "ProtocolInfoFragment", "ResetFragment", "Mikas11ParamsFragment", BUS_KLINE},
            {new int[]{20, 21}, "SecurityInfoFragment", "ResetFragment", "Mikas11ParamsFragment", BUS_KLINE},
            {new int[]{22, 24}, "CommandInfoFragment", "ResetErrorsFragment", "SecondConfigScreen", BUS_KLINE},
            {new int[]{23, 25}, "CommandInfoFragment", "ErrorsFragment7", "SecondConfigScreen", BUS_KLINE},
            {new int[]{26}, "DiagInfoFragment", "ErrorResetFragment", "ImParamsFragment", BUS_KLINE},
            {new int[]{27}, "EcuStatusFragment", "ViewFragment", "ParamsFragment13", BUS_KLINE},
            {new int[]{28}, "RequestCodesInfoFragment", "ErrorsFragment", "ImParamsFragment", BUS_KLINE},
            {new int[]{29}, "ExtendedInfoFragment", "ErrorResetFragment", "ParamsFragment2", BUS_KLINE},
            {new int[]{30}, "MainInfoFragment", "ViewFragment", "ParamsFragment2", BUS_KLINE},
            {new int[]{31}, "InfoFragment17", "ResetErrorsFragment", "RadioFragment", BUS_KLINE},
            {new int[]{32}, "InfoFragment17", "ResetErrorsFragment", "ParamsFragment15", BUS_KLINE},
            {new int[]{33}, "InfoFragment17", "ResetErrorsFragment", "TouchOwnerScreen", BUS_KLINE},
            {new int[]{34}, "SubCodesInfoFragment", "ResetErrorsFragment2", "M86ParamsFragment", BUS_CAN},
            {new int[]{66, 89}, "SubCodesInfoFragment", "ResetErrorsFragment2", "ParamsM86Fragment", BUS_CAN},
            {new int[]{86, 90, 91, 92}, "SubCodesInfoFragment", "ResetErrorsFragment2", "EcuParamsFragment", BUS_CAN},
            {new int[]{35}, "InfoFragment16", "ErrorResetFragment", "ParamFragment3", BUS_KLINE},
            {new int[]{36}, "InfoFragment16", "ErrorResetFragment", "RadioOwnerScreen", BUS_KLINE},
            {new int[]{37, 38}, "InfoFragment16", "ErrorResetFragment", "B18ParamsFragment", BUS_KLINE},
            {new int[]{39, 41}, "InfoFragment16", "ErrorResetFragment", "B18cParamsFragment", BUS_KLINE},
            {new int[]{42, 93}, "EcuInfoFragment", "ResetErrorsFragment", "ParamsFragment16", BUS_KLINE},
            {new int[]{43, 52}, "EcuInfoFragment", "ResetErrorsFragment", "ParamsFragment18", BUS_KLINE},
            {new int[]{54}, "EcuInfoFragment2", "DiagScreen", "ParamFragment2", BUS_CAN},
            {new int[]{55}, "InfoFragment3", "ErrorsFragment2", "ParamsFragment10", BUS_KLINE},
            {new int[]{56, 57}, "EcuInfoFragment2", "ErrorsFragment2", "ParamFragment2", BUS_CAN},
            {new int[]{53}, "IdentFragment", "ObdErrorResetFragment", "RefreshScreen", BUS_OBD},
            {new int[]{47, 48}, "InfoFragment15", "AbsErrorsFragment", "ParamsFragment8", BUS_KLINE},
            {new int[]{49}, "InfoFragment15", "AbsErrorsFragment2", "ParamsAbsFragment", BUS_KLINE},
            {new int[]{59}, "InfoFragment15", "AbsErrorsFragment", "ParamsAbsFragment2", BUS_KLINE},
            {new int[]{58}, "InfoFragment15", "DtcErrorsFragment", "ParamsAbsFragment2", BUS_CAN},
            {new int[]{50}, "InfoFragment15", "ErrorsAbsFragment", "ParamsAbsFragment3", BUS_CAN},
            {new int[]{51}, "InfoFragment15", "ErrorsAbsFragment", "ParamsFragment12", BUS_CAN},
            {new int[]{60, 61, 62, 63, 64, 70}, "InfoFragment12", "ErrorsFragment9", "ParamsFragment11", BUS_CAN},
            {new int[]{65}, "InfoFragment14", "ModeErrorsFragment", "ParamsFragment11", BUS_KLINE},
            {new int[]{69}, "InfoFragment14", "ControllerFragment", "ParamsFragment11", BUS_KLINE},
            {new int[]{71}, "InfoFragment9", "ErrorsFragment10", "ParamsFragment7", BUS_KLINE},
            {new int[]{67, 68}, "InfoFragment18", "ErrorsFragment10", "TransmissionParamsFragment", BUS_CAN},
            {new int[]{72, 73, 74}, "InfoFragment10", "ErrorsFragment4", "ParamsFragment9", BUS_KLINE},
            {new int[]{77, 78, 79, 80}, "InfoFragment10", "ErrorsFragment4", "ParamsFragment19", BUS_KLINE},
            {new int[]{75}, "InfoFragment18", "ResetErrorsFragment3", "ParamsFragment20", BUS_CAN},
            {new int[]{76}, "InfoFragment18", "ErrorsFragment3", "ParamsFragment21", BUS_CAN},
            {new int[]{84}, "InfoFragment6", "CcsErrorsFragment", "ParamFragment", BUS_KLINE},
            {new int[]{40}, "InfoFragment6", "CcsErrorsFragment", "ParamsFragment5", BUS_KLINE},
            {new int[]{45}, "InfoFragment6", "ErrorsFragment8", "ParamFormatter", BUS_KLINE},
            {new int[]{46}, "InfoFragment6", "ErrorsFragment8", "ParamFragment6", BUS_KLINE},
            {new int[]{85}, "InfoFragment6", "CcsErrorsFragment", "ParamDecoder", BUS_KLINE},
            {new int[]{81}, "InfoFragment6", "CcsErrorsFragment", "ParamsIMFragment", BUS_KLINE},
            {new int[]{82}, "InfoFragment6", "ErrorsFragment8", "ParamsFragment17", BUS_KLINE},
            {new int[]{83}, "InfoFragment6", "CcsErrorsFragment", "SensorValueParser", BUS_KLINE},
            {new int[]{87}, "InfoFragment8", "ErrorsFragment6", "PcuParamsFragment", BUS_KLINE},
            {new int[]{94}, "InfoFragment8", "ControllerPanel", "PcuParamsFragment", BUS_KLINE},
            {new int[]{16}, "InfoFragment8", "ControllerPanel", "CheckBoxOwnerScreen", BUS_KLINE},
            {new int[]{88}, "InfoFragment8", "ErrorViewFragment", "ParamsFragment3", BUS_CAN}};

    /**
     * Loads the native library "diag" when the class is first initialised. If it cannot be loaded,
     * initialisation fails with UnsatisfiedLinkError before any Main code runs.
     */
    static
    {
        System.loadLibrary("diag");
    }

    // Instance state
    int[] baudRates = {9600, 10400, 19200, 38400, 115200};
    EcuDatabase ecuDatabase;
    /**
     * StartupTask, posted at once to handler by shutdownSession. postRefresh and request remove
     * any copy still pending.
     */
    Runnable connectTimeout = new StartupTask(this);
    /**
     * Posted by step 11 delay+2000 ms after the first init command. Any reply in step 11 removes
     * it; otherwise ReconnectTask runs.
     */
    Runnable resetTimeout = new ReconnectTask(this);
    /** Step 2's reset unanswered after the user's delay and 2 s: ElmWaitThread goes on from it. */
    boolean elmWaiting;
    /**
     * Runs on handler, posted by step 2 delay+2000 ms after the first init command. elmWaiting is
     * set before the thread starts, so step 2 stops sending the next command itself and leaves
     * that to ElmWaitThread and step 9.
     */
    Runnable resetWatch = () -> {
        elmWaiting = true;
        new ElmWaitThread(this).start();
    };
    /**
     * connectSelectedDevice overwrites it on every connect, so this default holds only before the
     * first one.
     */
    String idlePollCommand = "ATRV";
    boolean loggingOn;
    RadioGroup protocolGroup;
    /**
     * Kept in a field so onUnitChosen can detach and reattach this same listener around
     * clearCheck.
     */
    ModeChangeListener modeListener = new ModeChangeListener(this);
    FragmentParams fragmentParams;
    Fragment infoScreen;
    Fragment errorsScreen;
    Fragment fragment;
    /**
     * Set first in onDestroy. volatile, so threads polling isClosing see it without locking.
     */
    private volatile boolean finishing;
    private boolean paused;
    private boolean searching;
    /**
     * The request held back, its prefix stripped, while a security access (step 18) or a session
     * open (step 17) runs. request() sends it once that step succeeds.
     */
    private String queuedRequest = "";
    /**
     * Lets step 5 run its extra "0100" probe and the ATDPN that follows it only once per protocol
     * query.
     */
    private boolean protocolSearched;
    private TextView statusLine;
    private ImageView carIcon;
    private ServiceConnectionHandler serviceConnection;
    private android.app.Dialog typeDialog;
    private ToneGenerator toneGenerator;

    @Override
    protected void attachBaseContext(Context base)
    {
        // The language is read here, before onCreate, so the wrapped context gives every resource
        // string in the saved locale ("ru" when none is saved). It reads the same "mysettings"
        // file that prefs uses later.
        SharedPreferences settings = base.getSharedPreferences("mysettings", MODE_PRIVATE);
        super.attachBaseContext(LocaleContextWrapper.wrap(base, new Locale(settings.getString("mLang", "ru"))));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        prefs = getSharedPreferences("mysettings", MODE_PRIVATE);
        themeIndex = prefs.getInt("mTheme", 0);
        buttonIndex = prefs.getInt("mButton", 0);
        // setTheme must come before super.onCreate and setContentView so the views take the theme.
        // The modulo keeps an out-of-range saved index inside themes.
        setTheme(themes[themeIndex % themes.length]);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Published for static helpers and other classes. finishing is reset because a new
        // instance starts a live session.
        mainActivity = this;
        finishing = false;
        // The app's own texts in the chosen language.
        MainApp.setAppContext(getBaseContext());
        DiagStrings.loadStrings();
        language = prefs.getString("mLang", "ru");
        buttonBackground = buttonBackgrounds[buttonIndex % buttonBackgrounds.length];
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenDensity = metrics.density;
        scaleFactor = metrics.scaledDensity;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        File files = getExternalFilesDir(null);
        // External app storage when it exists, otherwise the internal files dir. dataDir always
        // ends with the separator: the Data and Logs paths rely on that, and ecuSelection strips
        // it.
        dataDir = (files != null ? files : getFilesDir()).getAbsolutePath() + File.separator;
        new File(dataDir + "Data").mkdirs();
        new File(dataDir + "Logs").mkdirs();

        // -1 means no connection type was ever saved. The check at the end of onCreate then shows
        // the type dialog instead of starting the countdown.
        state = prefs.getInt("selectedCOMM", -1);
        selectedBtDevice = prefs.getString("btAddress", "");
        wifiHost = prefs.getString("wifiHost", defaultWifiHost);
        wifiPort = prefs.getInt("wifiPort", defaultWifiPort);
        baudRateElm = prefs.getInt("baudRate", baudRateElm);
        autoConnectTime = prefs.getInt("autoConnectTime", autoConnectTime);
        selectedAtCommand = prefs.getInt("selectedAtCommand", selectedAtCommand);
        spaceEnabled = prefs.getBoolean("spaceEnabled", spaceEnabled);
        userDeltaElm = prefs.getInt("userDeltaElm", userDeltaElm);
        userDeltaKline = prefs.getInt("userDeltaKline", userDeltaKline);
        // Runs only after state and the rate, spaces and delta options are loaded, because it
        // picks the delay by adapter type and writes those options into the init lists.
        applyOptions();
        offShowDialogOnSpace = prefs.getBoolean("offShowDialogOnSpace", false);

        statusLine = (TextView) findViewById(R.id.status_line);
        carIcon = (ImageView) findViewById(R.id.car_icon);
        // The status line's theme colour becomes the normal value colour for the parameter
        // screens.
        defaultTextColor = statusLine.getCurrentTextColor();
        textColorNormal = defaultTextColor;
        colorIndex = defaultTextColor;
        isEnabledAChartSel = prefs.getBoolean("isEnabledAChartSel", false);
        isEnabledAChartOne = prefs.getBoolean("isEnabledAChartOne", false);
        isEnabledAChartDial = prefs.getBoolean("isEnabledAChartDial", false);
        maxPointsView = prefs.getInt("maxPointsView", maxPointsView);
        protocolGroup = (RadioGroup) findViewById(R.id.radioGroup);
        protocolGroup.setOnCheckedChangeListener(modeListener);
        findViewById(R.id.ebu_autodetect).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                toggleAutoDetect();
            }
        });
        findViewById(R.id.ebu_selected).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showEcuSelect();
            }
        });
        for (int id : new int[]{R.id.buttonInform, R.id.buttonErrors, R.id.buttonParams})
            findViewById(id).setBackgroundResource(buttonBackground);
        // The mode buttons stay disabled until applyUnit or postRefresh finds a link and a chosen
        // unit.
        setChildrenEnabled(false);
        showStatus(R.string.title_not_connected);
        updateCarIcon(false);

        // The Handler(Callback) constructor binds to the UI thread's looper. connectSelectedDevice
        // hands this handler to the service through a Messenger, so it must exist before any
        // connect.
        handler = new Handler(new MainMessageHandler(this));
        ecuDatabase = new EcuDatabase(this);
        fragment = new ActivityFragment();
        // A SQLiteException here does not stop start-up. It goes to the trace log, and writing to
        // that log does nothing while no log file is open.
        try
        {
            ecuDatabase.prepareDatabase();
        } catch (android.database.sqlite.SQLiteException e)
        {
            writeLog2("ECU database: " + e.getMessage() + "\n");
        }

        // With a saved type and a non-negative autoConnectTime, ProgressTicker gets the start time
        // and its first tick at once. A negative autoConnectTime means the user must connect from
        // the menu.
        if (state == -1)
            showConnectionTypeDialog();
        else if (autoConnectTime >= 0)
        {
            isFirstRun = true;
            timerHandler = new Handler(new ProgressTicker(this, System.currentTimeMillis()));
            timerHandler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MainApp.setActive();
    }

    @Override
    protected void onPause()
    {
        MainApp.setInactive();
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        // finishing is set before the timer and link are torn down, so code that checks isClosing
        // stops instead of acting on a closing activity.
        finishing = true;
        if (timerHandler != null)
            timerHandler.removeCallbacksAndMessages(null);
        timerHandler = null;
        stopConnection();
        closeLogFiles();
        if (toneGenerator != null)
            toneGenerator.release();
        super.onDestroy();
    }

    // ---- Adapter type and connection

    static int getState()
    {
        return state;
    }

    static int getInterfaceState()
    {
        return interfaceState;
    }

    static void setInterfaceState(int value)
    {
        interfaceState = value;
    }

    static int getProtocol()
    {
        return interfaceState;
    }

    static int getProtocolMode()
    {
        return interfaceMode;
    }

    static void setInterfaceMode(int mode)
    {
        interfaceMode = mode;
    }

    static boolean isConnectionOk()
    {
        // Only linkState 2 counts as connected, and a service must be bound. stopConnection resets
        // linkState to 0.
        return chatService != null && ChatService.linkState == 2;
    }

    static boolean isConnectedState()
    {
        return isConnectionOk();
    }

    void showConnectionTypeDialog()
    {
        typeDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.select_type_connect)
                .setSingleChoiceItems(R.array.connection_types, state, new MainDialogClickListener(this))
                .setNegativeButton(android.R.string.cancel, new DismissClickListener2(this))
                .show();
    }

    void showBaudRateDialog()
    {
        // Pre-selects the entry equal to baudRateElm, so 19200 gives index 2. A rate not in
        // baudRates leaves selectedBaudIndex at its previous value.
        String[] items = new String[baudRates.length];
        for (int i = 0; i < baudRates.length; i++)
        {
            items[i] = String.valueOf(baudRates[i]);
            if (baudRates[i] == baudRateElm)
                selectedBaudIndex = i;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.select_baud_connect)
                .setSingleChoiceItems(items, selectedBaudIndex, new ItemSelectListener(this))
                .setPositiveButton(android.R.string.ok, new MainSelectClickListener(this))
                .show();
    }

    boolean requestLocationPermission()
    {
        // When SdkChecks.atLeastApi31Ext holds, Bluetooth needs BLUETOOTH_CONNECT; otherwise the
        // check is for fine location. Below API 23 permissions are granted at install, so true
        // comes back at once. On false the request is pending, and the caller must wait for the
        // REQUEST_LOCATION result.
        String permission = SdkChecks.atLeastApi31Ext() ? Manifest.permission.BLUETOOTH_CONNECT : Manifest.permission.ACCESS_FINE_LOCATION;
        if (!SdkChecks.atLeastApi23() || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
            return true;
        requestPermissions(new String[]{permission}, REQUEST_LOCATION);
        return false;
    }

    /**
     * Applies the connection type chosen in the connection-type dialog. Wi-Fi asks for the address
     * and Bluetooth for the device; the serial adapter asks for its baud rate and then connects
     * from the menu's Connect.
     */
    void selectConnectionType(int which)
    {
        if (typeDialog != null)
            typeDialog.dismiss();
        // The old link is stopped before state changes. applyOptions then recomputes the delay for
        // the new type. COMM_USB_ELM, COMM_KCAN and COMM_J2534 need no further input and connect
        // at once.
        stopConnection();
        state = which;
        applyOptions();
        prefs.edit().putInt("selectedCOMM", which).apply();
        if (which == COMM_WIFI)
            showWifiDialog();
        else if (which == COMM_BLUETOOTH)
            startActivityForResult(new Intent(this, DeviceListActivity.class), REQUEST_DEVICE);
        else if (which != COMM_SERIAL)
            connectSelectedDevice();
    }

    private void showWifiDialog()
    {
        View view = getLayoutInflater().inflate(R.layout.wifi_dialog, null);
        EditText host = (EditText) view.findViewById(R.id.ip_address);
        EditText port = (EditText) view.findViewById(R.id.ip_port_edit);
        // The fields start from the saved host and port. The restore button gets no listener here;
        // DialogShowListener3 receives both fields when the dialog shows.
        host.setText(wifiHost);
        port.setText(String.valueOf(wifiPort));
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.ip_address)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new InputDialogClickListener(this, host, port))
                .setNeutralButton(R.string.restore, null)
                .setNegativeButton(android.R.string.cancel, new DismissDialogListener7(this))
                .create();
        dialog.setOnShowListener(new DialogShowListener3(this, host, port));
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DEVICE && resultCode == RESULT_OK && data != null)
        {
            // The chosen device address is saved before connecting, so the next start can connect
            // without the picker.
            selectedBtDevice = data.getStringExtra(DeviceListActivity.deviceAddressKey);
            prefs.edit().putString("btAddress", selectedBtDevice).apply();
            connectSelectedDevice();
        }
    }

    void connectDevice(String host, int port)
    {
        wifiHost = host;
        wifiPort = port;
        // Host and port are saved before connecting so later starts reuse them.
        prefs.edit().putString("wifiHost", host).putInt("wifiPort", port).apply();
        connectSelectedDevice();
    }

    /** The countdown after the start has run out. */
    void startConnection()
    {
        // timerHandler is cleared so connectSelectedDevice replaces the countdown's handler with a
        // RestartHandlerCallback that ticks every second.
        timerHandler = null;
        connectSelectedDevice();
    }

    /** Binds the ChatService of the saved connection type; connecting goes on in connectService. */
    void connectSelectedDevice()
    {
        // Only one ticking timer is started: when timerHandler already exists, it is left as it
        // is.
        if (timerHandler == null)
        {
            timerHandler = new Handler(new RestartHandlerCallback(this));
            timerHandler.sendEmptyMessageDelayed(0, 1000);
        }
        if (state == -1)
        {
            showConnectionTypeDialog();
            return;
        }
        // Bluetooth without a saved address opens the picker. onActivityResult comes back here
        // once a device is chosen.
        if (state == COMM_BLUETOOTH && selectedBtDevice.isEmpty())
        {
            startActivityForResult(new Intent(this, DeviceListActivity.class), REQUEST_DEVICE);
            return;
        }
        // The serial rate is saved at connect time, so a rate picked in the baud dialog persists
        // only once used.
        if (state == COMM_SERIAL)
        {
            activeDelay = baudRateElm;
            prefs.edit().putInt("baudRate", baudRateElm).apply();
        }
        else if (state == COMM_USB_ELM)
            activeDelay = 38400;
        else if (state == COMM_KCAN)
            activeDelay = baseSpeedB;
        // The idle poll: the adapter's voltage on a text adapter, a tester present on the others.
        idlePollCommand = rawAdapter() ? "3E00" : "ATRV";
        // A bound service of the right class is reused; a service of another class is unbound by
        // stopConnection before the new bind.
        if (serviceBound && chatService != null && chatService.getClass() == serviceClass())
        {
            connectService();
            return;
        }
        stopConnection();
        Intent intent = new Intent(this, serviceClass());
        // The service gets the UI handler through a Messenger, so it can post messages that
        // MainMessageHandler processes on the UI thread.
        intent.putExtra("ru.norvolin.OpenDiag.EXTRA_MESSENGER", new Messenger(handler));
        // The subclass calls super first, then connectService. connectService returns at once if
        // chatService is still null at that point.
        serviceConnection = new ServiceConnectionHandler(this)
        {
            @Override
            public void onServiceConnected(android.content.ComponentName name, android.os.IBinder binder)
            {
                super.onServiceConnected(name, binder);
                connectService();
            }
        };
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /** The adapters that take the ECU's bytes as hex, not ELM text. */
    static boolean rawAdapter()
    {
        // Bluetooth, Wi-Fi and COMM_USB_ELM are the text adapters. This result picks the delay
        // option, the idle poll, and how steps 11 and 13 and applyUnit address a unit.
        return state == COMM_SERIAL || state == COMM_KCAN || state == COMM_J2534;
    }

    private Class<? extends ChatService> serviceClass()
    {
        // COMM_SERIAL, COMM_USB_ELM and any unknown value fall to SerialChatService.
        switch (state)
        {
            case COMM_BLUETOOTH: return BTChatService.class;
            case COMM_WIFI: return WiFiChatService.class;
            case COMM_KCAN: return KCanChatService.class;
            case COMM_J2534: return J2534ChatService.class;
            default: return SerialChatService.class;
        }
    }

    private void connectService()
    {
        if (chatService == null)
            return;
        // The adapter name is the connection_types entry at state, so that array must list types
        // in COMM_* order. Each transport's connect then runs on a new thread, off the UI thread.
        chatService.setAdapterName(getResources().getStringArray(R.array.connection_types)[state]);
        if (state == COMM_WIFI)
            new Thread(new MainTask(this)).start();
        else if (state == COMM_BLUETOOTH)
            new Thread(new BluetoothConnectRunnable(this)).start();
        else
            new Thread(new MainRefreshTask(this)).start();
    }

    /** Ends the session and unbinds the service. */
    void stopConnection()
    {
        // The step is reset first, so a reply still arriving matches no step in handleIncoming and
        // is dropped.
        setConnectionState(0);
        if (chatService != null)
            chatService.onDisconnected();
        if (serviceConnection != null)
        {
            try
            {
                // Unbinding a connection that is no longer registered throws
                // IllegalArgumentException. It is only logged, so teardown always finishes and
                // clears the fields below.
                unbindService(serviceConnection);
            } catch (IllegalArgumentException e)
            {
                writeLog2("Unbind: " + e.getMessage() + "\n");
            }
            serviceConnection = null;
        }
        serviceBound = false;
        chatService = null;
        ChatService.linkState = 0;
    }

    /** The connection was lost: the service goes back to idle and the screens to the start. */
    void shutdownSession()
    {
        // Posted rather than run directly, so this method can be called from any thread;
        // StartupTask then runs on the UI thread.
        handler.post(connectTimeout);
    }

    // ---- Sending and the adapter dialogue

    static void setBusy(boolean value)
    {
        busy = value;
    }

    boolean isBusy()
    {
        return busy;
    }

    void setBusy2(boolean value)
    {
        busy = value;
    }

    /** True once the activity is going away: every worker loop and the message handler stop. */
    boolean isClosing()
    {
        return finishing;
    }

    boolean isSearching()
    {
        return searching;
    }

    int getConnectionState()
    {
        return connectionState2;
    }

    void setConnectionState(int value)
    {
        connectionState2 = value;
    }

    void setPaused(boolean value)
    {
        paused = value;
    }

    /** Queues a command for the adapter; an empty one ends the current cycle. */
    void sendCommand(String command)
    {
        // null or "" sends nothing and leaves waitingReply unchanged. Otherwise the command is
        // recorded, waitingReply is set, and a new SendCommandTask thread gets the current delay.
        if (command == null || command.isEmpty())
            return;
        lastCommand = command;
        waitingReply = true;
        new Thread(new SendCommandTask(this, delay)).start();
    }

    /**
     * Every reply from the adapter, upper-cased. The connection state says which step of the
     * dialogue asked for it: 2-7 talk to the adapter, 8 and up to the ECU.
     */
    void handleIncoming(String reply)
    {
        // waitingReply is cleared before dispatch because a step may send at once and set it
        // again. States 0, 1 and above 19 drop the reply after it is logged.
        waitingReply = false;
        reply = adapterData(reply);
        writeLog("Receive:\t" + reply.trim() + "\n");
        switch (connectionState2)
        {
            case 2: processInitResponse(reply, false); break;
            case 3: sendCommand(reply, false); break;
            case 4: processConnectReply(reply, false); break;
            case 5: processProtocolReply(reply, false); break;
            case 6: handleProtocolReply(reply, false); break;
            case 7: handleResultReply(reply, false); break;
            case 8: onDataResponse(reply, false); break;
            case 9: parseDataResponse(reply, false); break;
            case 10: parseResponse(reply, false); break;
            case 11: handleElmReply(reply, false); break;
            case 12: postRefresh(1); break;
            case 13: handleQueryReply(reply, false); break;
            case 14: handleResponse(reply, false); break;
            case 15: handleSearch(reply, false); break;
            case 16: handleQueryResult(reply, false); break;
            case 17: processInput(reply, false); break;
            case 18: handleSecurityAccess(reply, false); break;
            case 19: sendQueued(reply, false); break;
            default: break;
        }
    }

    /** The data of a reply, without the lines the adapter prints while it finds the bus. */
    static String adapterData(String reply)
    {
        // Each marker line is cut away with everything before it. For example, "SEARCHING...\r\n41
        // 00 BE" becomes "41 00 BE". A reply without either marker passes through unchanged.
        for (String line : new String[]{"SEARCHING...", "BUS INIT: ...OK"})
        {
            int at = reply.indexOf(line);
            if (at >= 0)
                reply = reply.substring(at + line.length()).replaceFirst("^[\\r\\n]+", "");
        }
        return reply;
    }

    /**
     * Step 2: the adapter's init list, a command per reply; "" (re)starts it. A reset unanswered
     * for 2 s (resetWatch) starts ElmWaitThread, which waits 2 s more for the reply, then sends the
     * next init command itself (step 9); any reply before removes the watch.
     */
    void processInitResponse(String reply, boolean first)
    {
        // Entered with "" on the first call, or by step 9 restarting. The index is reset and
        // resetWatch is posted delay+2000 ms later, for example 2300 ms with a 300 ms delay.
        if (reply.isEmpty())
        {
            setConnectionState(2);
            commandIndex = 0;
            elmWaiting = false;
            sendCommand(activeCommands[commandIndex]);
            handler.postDelayed(resetWatch, delay + 2000);
            return;
        }
        // Any real reply removes the watch. If the reply contains "ELM", the text from there on
        // becomes elmVersion for the status line.
        handler.removeCallbacks(resetWatch);
        if (reply.contains("ELM"))
            elmVersion = reply.substring(reply.indexOf("ELM")).trim();
        // While elmWaiting is set, ElmWaitThread sends the next command, so sending here too would
        // put two commands in flight. After the last entry, for example the tenth of the K-line
        // list, the status shows the adapter and step 5 starts.
        if (++commandIndex < activeCommands.length)
        {
            if (!elmWaiting)
                sendCommand(activeCommands[commandIndex]);
            return;
        }
        setStatusText(getString(R.string.title_connected_to, deviceName) + " (" + elmVersion + ")");
        processProtocolReply("", true);
    }

    /** Step 3: the last command again, after a reconnect; its reply goes to the data step. */
    void sendCommand(String reply, boolean first)
    {
        if (reply.isEmpty())
        {
            // Entered with "" after a reconnect. The answer is treated as a data-exchange reply
            // and delivered to the screen shown.
            setConnectionState(3);
            sendCommand(headerId);
            return;
        }
        handleSearch(reply, false);
    }

    /** Step 4: bus activity check with the monitor command; any traffic means the bus is awake. */
    void processConnectReply(String reply, boolean first)
    {
        if (reply.isEmpty())
        {
            // StatusCheckRunnable is posted 1 s after the monitor command is sent.
            setConnectionState(4);
            sendCommand(monitorAllCommand);
            handler.postDelayed(new StatusCheckRunnable(this), 1000);
            return;
        }
        // diagnosticMode is true only for an exact "MONITOR" reply. Either way the protocol query
        // (step 5) follows.
        diagnosticMode = reply.equals(monitorReply);
        processProtocolReply("", true);
    }

    /** Step 5: which protocol the adapter uses; CAN protocols make the interface state BUS_CAN. */
    void processProtocolReply(String reply, boolean first)
    {
        if (reply.isEmpty())
        {
            // Entry clears the probe flag and the stack, then asks for the protocol number.
            setConnectionState(5);
            protocolSearched = false;
            messageStack.clear();
            sendCommand("ATDPN");
            return;
        }
        // The answer to the "0100" probe: the queued ATDPN is popped and sent once, and its answer
        // is then parsed below.
        if (!protocolSearched && !messageStack.empty())
        {
            protocolSearched = true;
            sendCommand(messageStack.pop());
            return;
        }
        // Every 'A' is removed and the last hex digit is taken, so "A6" gives 6 (CAN) and "5"
        // gives 5 (interfaceState 0). An empty remainder counts as 0, the automatic-search case.
        String protocol = reply.replace("A", "").trim();
        commandPhase = protocol.isEmpty() ? 0 : Character.digit(protocol.charAt(protocol.length() - 1), 16);
        // Under automatic search the adapter knows the protocol only after a first request.
        if (commandPhase == 0 && !protocolSearched)
        {
            messageStack.clear();
            messageStack.push("ATDPN");
            sendCommand("0100");
            return;
        }
        // Protocol numbers 6 and up count as CAN. Entering idle with postRefresh ends the connect
        // sequence.
        setInterfaceState(commandPhase >= 6 ? BUS_CAN : 0);
        startTime = System.currentTimeMillis();
        postRefresh(0);
    }

    /**
     * Step 6: the raw adapters' start of communication (the transport wakes the bus itself); a
     * closed bus starts the dialogue again.
     */
    void handleProtocolReply(String reply, boolean first)
    {
        if (reply.isEmpty() || reply.equals(busClosedMessage))
        {
            // Entry, and also a "BUS ERROR" reply: the start request goes out again, "3E00" on CAN
            // and "81" on K-line.
            setConnectionState(6);
            sendCommand(getInterfaceState() == BUS_CAN ? "3E00" : "81");
            return;
        }
        // Anything except "NO RESPONSE" or "BUS INIT: ERROR" counts as started. During
        // auto-detection the unit queries (step 13) follow instead of idle.
        initSent = !reply.equals(noResponseReply) && !reply.equals(busErrorText);
        if (isAutoDetecting)
            handleQueryReply("", true);
        else
            postRefresh(0);
    }

    /**
     * Step 7: the same for the escaped (FT232) K-line adapter. ConnectionWatchThread waits until
     * this start of communication is over, then ends the exchange (message 18); on any other
     * interface it starts step 6 again, as after a closed bus.
     */
    void handleResultReply(String reply, boolean first)
    {
        if (reply.isEmpty())
        {
            setConnectionState(7);
            sendCommand("81");
            new ConnectionWatchThread(this).start();
            return;
        }
        // Only a reply starting with "C1" counts as a started communication here.
        initSent = reply.startsWith("C1");
        postRefresh(0);
    }

    /** Step 8: a reply to a screen's request while the last one is still shown. */
    void onDataResponse(String reply, boolean first)
    {
        // Step 8 passes to the data-exchange handling with step 15; "" sends lastCommand again.
        handleSearch(reply, first);
    }

    /** Step 9: the init command ElmWaitThread sent once the reset was answered late or given up. */
    void parseDataResponse(String reply, boolean first)
    {
        // "" restarts the whole init list. A late reply clears elmWaiting and returns to step 2,
        // where it advances commandIndex, so step 2 sends the next command itself again.
        if (reply.isEmpty())
        {
            processInitResponse("", true);
            return;
        }
        elmWaiting = false;
        setConnectionState(2);
        processInitResponse(reply, first);
    }

    /** Step 10: the CAN adapters (J2534, KCan in CAN mode) start with a tester present. */
    void parseResponse(String reply, boolean first)
    {
        if (reply.isEmpty())
        {
            // Any reply except "NO RESPONSE" marks the communication as started, then the link
            // idles.
            setConnectionState(10);
            sendCommand("3E00");
            return;
        }
        initSent = !reply.equals(noResponseReply);
        postRefresh(0);
    }

    /**
     * Step 11: auto-detection starts with the adapter's init list, walked by commandIndex2
     * (ScanStepRunnable sends the next command; ReconnectTask goes on after 2 s without the
     * reset's reply); then each row of the ECU database for the system asks its unit for its
     * identification (steps 13 and 16).
     */
    void handleElmReply(String reply, boolean first)
    {
        // Entry also sets isAutoDetecting, which step 6 checks to continue with the unit queries.
        if (reply.isEmpty())
        {
            setConnectionState(11);
            isAutoDetecting = true;
            commandIndex2 = 0;
            // A raw adapter asks the units once it has started the communication (step 6).
            if (rawAdapter() && initSent)
                handleQueryReply("", true);
            else if (rawAdapter())
                handleProtocolReply("", true);
            else
            {
                sendCommand(activeCommands[commandIndex2]);
                handler.postDelayed(resetTimeout, delay + 2000);
            }
            return;
        }
        // A reply in time removes the ReconnectTask timeout. Its "ELM" text is kept as in step 2.
        handler.removeCallbacks(resetTimeout);
        if (reply.contains("ELM"))
            elmVersion = reply.substring(reply.indexOf("ELM")).trim();
        // commandIndex2 is not advanced here. When the last init command is answered, the database
        // walk starts at row detectRowIndex.
        if (commandIndex2 + 1 < activeCommands.length)
            handler.post(new ScanStepRunnable(this));
        else
            handleQueryReply("", true);
    }

    /** Step 12: idle, connected: the adapter is polled so that a lost link shows. */
    void postRefresh(int answered)
    {
        // A pending StartupTask is removed, so reaching idle cancels queued lost-link handling.
        // The mode buttons are enabled only when a unit is chosen (selectedUnit not 0).
        handler.removeCallbacks(connectTimeout);
        setConnectionState(12);
        setChildrenEnabled(selectedUnit != 0);
    }

    /**
     * Step 13: addresses the unit of the database row detectRowIndex (header and receive address on an
     * ELM adapter, Main's addresses on the others), a command per reply, then asks it (step 16).
     */
    void handleQueryReply(String reply, boolean first)
    {
        // Only the first call for a row builds the command stack. Later calls from handleIncoming
        // (state 13) just pop the next command.
        if (first)
        {
            // After the last row the walk ends as not detected and the link idles.
            if (detectRowIndex >= ecuDatabase.rowCount())
            {
                isAutoDetecting = false;
                ((TextView) findViewById(R.id.ebu_autodetect)).setText(R.string.not_detected);
                postRefresh(0);
                return;
            }
            setConnectionState(13);
            int[] row = ecuDatabase.getRow(detectRowIndex);
            boolean can = row[1] == BUS_CAN;
            setInterfaceState(row[1]);
            messageStack.clear();
            // The row's request, as hex without padding, sits at the bottom: 0x21 becomes "21". It
            // is sent last, after the addressing commands pushed above it.
            messageStack.push(String.format("%X", row[4]));
            // Raw adapters need no AT commands, so only the request is on the stack and step 16
            // begins at once. The row's two addresses go into Main's fields for the transport.
            if (rawAdapter())
            {
                if (can)
                {
                    blockStart = row[3];
                    selectedGroup = row[2];
                } else
                {
                    pollCounter = row[3];
                    dataLow = row[2];
                }
            } else if (can)
            {
                // Popped in reverse: ATSP6, then ATSH with row[3], then ATCRA with row[2], each as
                // three hex digits. Row values 0x7E0 and 0x7E8 give "ATSH7E0" and "ATCRA7E8".
                messageStack.push(String.format("ATCRA%03X", row[2]));
                messageStack.push(String.format("ATSH%03X", row[3]));
                messageStack.push("ATSP6");
            } else
            {
                // K-line order: ATSP5, then a header with row[3] before row[2]. Row values 0x10
                // and 0xF1 give "ATSH8110F1".
                messageStack.push(String.format("ATSH81%02X%02X", row[3], row[2]));
                messageStack.push("ATSP5");
            }
        }
        // When this pop empties the stack, the command is the request itself. State 16 is set
        // before sending, so its reply goes to handleQueryResult.
        String command = messageStack.pop();
        if (messageStack.empty())
            setConnectionState(16);
        sendCommand(command);
    }

    /** Step 14: a reply of a request sent with a leading format byte ("XX>"). */
    void handleResponse(String reply, boolean first)
    {
        resumeOrDeliver(14, reply);
    }

    /** Step 15: the data exchange: replies go to the screen shown. */
    void handleSearch(String reply, boolean first)
    {
        resumeOrDeliver(15, reply);
    }

    /** A screen's step: "" (after a reconnect) sends its last request again, a reply goes to the screen. */
    private void resumeOrDeliver(int step, String reply)
    {
        if (reply.isEmpty())
        {
            setConnectionState(step);
            sendCommand(lastCommand);
            return;
        }
        deliver(reply);
    }

    /**
     * Step 16: the identification of the unit asked; a text the database knows selects its unit,
     * anything else goes on with the next row.
     */
    void handleQueryResult(String reply, boolean first)
    {
        int[] row = ecuDatabase.getRow(detectRowIndex);
        // The reply is joined into one line, a leading three-digit byte count and its space are
        // removed, then all spaces. "014 11 22 41 42 43" becomes "1122414243".
        String hex = normalizeFrame(reply).replaceFirst("^[0-9A-Fa-f]{3} ", "").replace(" ", "");
        int[] ids = {0, 0};
        // row[5] is the number of leading bytes to skip. With row[5] = 2, "1122414243" skips
        // "1122" and decodes 41, 42, 43 to "ABC". Characters below space are dropped, and an odd
        // trailing digit is ignored.
        if (isHexString(hex) && hex.length() > 2 * row[5])
        {
            StringBuilder text = new StringBuilder();
            for (int i = 2 * row[5]; i + 1 < hex.length(); i += 2)
            {
                char c = (char) Integer.parseInt(hex.substring(i, i + 2), 16);
                if (c >= ' ')
                    text.append(c);
            }
            ids = ecuDatabase.queryEcuIds(text.toString().trim(), "Ident", row[1] == BUS_CAN);
        }
        // A reply that is not hex, too short, or unknown to the database moves to the next row and
        // starts its queries.
        if (ids[0] == 0)
        {
            detectRowIndex++;
            handleQueryReply("", true);
            return;
        }
        isAutoDetecting = false;
        autoDetectCode = ids[0];
        lastResult = ids[1];
        // The loops have no break, so when an id sits under several makes the last list names it.
        // Unit 47 appears under makes 1, 2 and 3 of system 1 and takes make 3's name.
        for (int system = 0; system < allPidGroups.length; system++)
            for (int make = 1; make < allPidGroups[system].length; make++)
                for (int i = 0; i < allPidGroups[system][make].length; i++)
                    if (allPidGroups[system][make][i] == ids[0])
                        selectedEcu = getResources().getStringArray(ecuLists[system][make])[i];
        applyUnit(ids[0]);
        ((TextView) findViewById(R.id.ebu_autodetect)).setText(R.string.detected);
        postRefresh(0);
    }

    /** Turns auto-detection for the chosen system on or off; on, it runs at once when connected. */
    void toggleAutoDetect()
    {
        // A second tap only turns detection off and restores the label. It does not stop a walk
        // already running.
        if (autoDetectEcu > -1)
        {
            autoDetectEcu = -1;
            ((TextView) findViewById(R.id.ebu_autodetect)).setText(R.string.ebu_autodetect);
            return;
        }
        // Here too the last system listing selectedUnit wins. A unit in no list, including unit 0,
        // leaves system 0.
        autoDetectEcu = 0;
        for (int system = 0; system < allPidGroups.length; system++)
            for (int[] units : allPidGroups[system])
                for (int unit : units)
                    if (unit == selectedUnit)
                        autoDetectEcu = system;
        // The rows are reloaded and the walk restarts at row 0. Without a link, it waits until
        // step 11 is entered.
        ecuDatabase.loadRows();
        detectRowIndex = 0;
        ((TextView) findViewById(R.id.ebu_autodetect)).setText(R.string.scanning);
        if (isConnectionOk())
            handleElmReply("", true);
    }

    /** Step 17: the diagnostic session opened for a request; then the request itself. */
    void processInput(String reply, boolean first)
    {
        if (reply.isEmpty())
        {
            // "1081" is sent on entry. Any reply, accepted or refused, then sends the held request
            // through request(), which picks that request's step.
            setConnectionState(17);
            sendCommand("1081");
            return;
        }
        request(queuedRequest);
    }

    /**
     * Step 18: security access before a screen's request: the seed (27 01 -> 67 01 seed), then
     * the key (27 02 key -> 67 02), then the request. A refusal goes to the screen.
     */
    void handleSecurityAccess(String reply, boolean first)
    {
        // Example: "67 01 12 34" gives seed 0x1234, so "27024891" is sent. Only the two seed bytes
        // after "6701" are read. A reply starting "6702" releases the held request, and any other
        // reply goes to the screen.
        String hex = reply.replace(" ", "");
        if (reply.isEmpty())
        {
            setConnectionState(18);
            sendCommand("2701");
        } else if (hex.startsWith("6701") && hex.length() >= 8 && isHexString(hex))
            sendCommand(String.format("2702%04X", securityKey(Integer.parseInt(hex.substring(4, 8), 16))));
        else if (hex.startsWith("6702"))
            request(queuedRequest);
        else
            deliver(reply);
    }

    /** The key to a seed of the security access. */
    static int securityKey(int seed)
    {
        // XOR with 0x5AA5, kept to 16 bits: seed 0x1234 gives 0x4891.
        return (seed ^ 0x5AA5) & 0xFFFF;
    }

    /** Step 19: requests queued while the bus was busy. */
    void sendQueued(String reply, boolean first)
    {
        // Each reply sends the next queued request. Once the stack is empty, the reply goes to the
        // screen as in step 15.
        if (!messageStack.empty())
        {
            sendCommand(messageStack.pop());
            return;
        }
        handleSearch(reply, first);
    }

    /**
     * A screen's next request; its reply comes back to the screen. "" ends the screen's cycle.
     * Prefixes ask for a step first: "SECURITY>" security access, "SESSION>" a diagnostic
     * session, "XX>" (hex) the reply's format byte, which a text adapter works out itself.
     */
    void request(String command)
    {
        // Any request cancels a pending StartupTask, as postRefresh does.
        handler.removeCallbacks(connectTimeout);
        if (command.isEmpty())
        {
            postRefresh(0);
            return;
        }
        // The prefix lengths are fixed: 9 characters for "SECURITY>" and 8 for "SESSION>".
        // "SECURITY>2180" holds "2180" back and sends "2701".
        if (command.startsWith("SECURITY>"))
        {
            queuedRequest = command.substring(9);
            setConnectionState(18);
            sendCommand("2701");
        } else if (command.startsWith("SESSION>"))
        {
            queuedRequest = command.substring(8);
            setConnectionState(17);
            sendCommand("1081");
        } else if (command.matches("[0-9A-F]{2}>.*"))
        {
            setConnectionState(14);
            sendCommand(command.substring(3));
        } else
        {
            setConnectionState(15);
            sendCommand(command);
        }
    }

    /** The reply to a screen's request, to the screen shown; with none shown the link idles. */
    void deliver(String reply)
    {
        // A screen that is missing or not resumed gets no reply, and the link idles instead of
        // waiting. The instanceof checks go in this order, and any other screen type also idles.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container);
        if (shown == null || !shown.isResumed())
            postRefresh(0);
        else if (shown instanceof DiagFragment)
            ((DiagFragment) shown).onResponse(reply);
        else if (shown instanceof BaseErrorCodesFragment)
            ((BaseErrorCodesFragment) shown).handleResponse(reply);
        else if (shown instanceof FragmentParams)
            ((FragmentParams) shown).handleReply(reply);
        else
            postRefresh(0);
    }

    @Override
    public void onData(String command)
    {
        // The three listener entry points all forward the screen's command to request().
        request(command);
    }

    @Override
    public void onValueChanged(String command)
    {
        request(command);
    }

    @Override
    public void onText(String command)
    {
        request(command);
    }

    /** A screen's message, a string resource. */
    @Override
    public void onStatus(int resId)
    {
        // All three resource callbacks show a long toast through showMessageRes, so they may be
        // called from any thread.
        showMessageRes(resId);
    }

    @Override
    public void onIndexChanged(int resId)
    {
        showMessageRes(resId);
    }

    @Override
    public void onCode(int resId)
    {
        showMessageRes(resId);
    }

    /** A timer tick: while idle and connected, the adapter is polled (state 12). */
    void onTimerTick()
    {
        // The poll runs on a new thread only in idle step 12. The handler schedules itself again
        // every second, so timerHandler must be set while ticking.
        if (getConnectionState() == 12)
            new Thread(new RefreshRunnable(this)).start();
        timerHandler.sendEmptyMessageDelayed(0, 1000);
    }

    void stopDiagnostic()
    {
        // Clears the busy flag and returns the link to idle.
        setBusy2(false);
        postRefresh(0);
    }

    // ---- Status, buttons, messages

    void setStatusText(CharSequence text)
    {
        statusLine.setText(text);
    }

    void showStatus(int resId)
    {
        statusLine.setText(resId);
    }

    void showMessage(String text)
    {
        if (text != null)
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    void showMessageRes(final int resId)
    {
        // Posted to the UI thread, so worker threads can call it. showMessage shows its toast
        // directly.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                Toast.makeText(Main.this, resId, Toast.LENGTH_LONG).show();
            }
        });
    }

    void showDialogRes(int resId)
    {
        new AlertDialog.Builder(this).setMessage(resId).setPositiveButton(android.R.string.ok, new DismissListener(this)).show();
    }

    void setChildrenEnabled(boolean enabled)
    {
        // Every child of the mode group is switched, including the checked one.
        for (int i = 0; i < protocolGroup.getChildCount(); i++)
            protocolGroup.getChildAt(i).setEnabled(enabled);
    }

    void setUncheckedButtonsEnabled(boolean enabled)
    {
        for (int i = 0; i < protocolGroup.getChildCount(); i++)
        {
            View button = protocolGroup.getChildAt(i);
            // Only the unchecked buttons change, so the checked mode stays as it is.
            if (button.getId() != protocolGroup.getCheckedRadioButtonId())
                button.setEnabled(enabled);
        }
    }

    void updateConnectMenuItem(boolean connected)
    {
        // optionsMenu is null until onCreateOptionsMenu has run, and the title simply waits until
        // then.
        if (optionsMenu != null)
            optionsMenu.findItem(R.id.menu_connect).setTitle(connected ? R.string.to_disconnect : R.string.interface_connect);
    }

    void updateCarIcon(boolean on)
    {
        carIcon.setImageResource(on ? R.drawable.app_icon : R.drawable.app_icon_w);
    }

    boolean isSoundReady()
    {
        return serviceEnabled;
    }

    int playSound(int tone, boolean once)
    {
        // The ToneGenerator is created once, at volume 80 of 100 on the notification stream, and
        // released in onDestroy. once plays 200 ms; otherwise duration -1 plays until the tone is
        // stopped.
        if (toneGenerator == null)
            toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
        toneGenerator.startTone(tone, once ? 200 : -1);
        return tone;
    }

    void showLostConnectDialog()
    {
        View view = getLayoutInflater().inflate(R.layout.lost_connect, null);
        // The remember checkbox is handed to DialogDismissListener4, which receives its state when
        // OK is pressed.
        CheckBox remember = (CheckBox) view.findViewById(R.id.checkBox_remember);
        new AlertDialog.Builder(this)
                .setTitle(R.string.connect_lost)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogDismissListener4(this, remember))
                .show();
    }

    // ---- Options menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main, menu);
        optionsMenu = menu;
        // Font size and parameter-unit selection start disabled. The connect item's title follows
        // the link.
        menu.findItem(R.id.font_size).setEnabled(false);
        menu.findItem(R.id.select_params_ecu).setEnabled(false);
        updateConnectMenuItem(isConnectionOk());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container);
        // While a parameter screen is shown, Home, font size and parameter selection go to it and
        // nothing else handles them.
        if (shown instanceof FragmentParams && (id == android.R.id.home || id == R.id.font_size || id == R.id.select_params_ecu))
        {
            FragmentParams params = (FragmentParams) shown;
            if (id == android.R.id.home)
                params.resetMenu();
            else if (id == R.id.font_size)
            {
                // After the font changes, the list is redrawn through its adapter so the rows take
                // the new size.
                params.setLargeFont(!params.isFirstParamSelected());
                params.updateFontMenuTitle();
                if (params.getListAdapter() != null)
                    ((android.widget.BaseAdapter) params.getListAdapter()).notifyDataSetChanged();
            } else
                params.onSelectionsChanged();
            return true;
        }
        if (id == R.id.menu_connect)
        {
            // The same item connects or disconnects, depending on the link.
            if (isConnectionOk())
                stopConnection();
            else
                connectSelectedDevice();
        } else if (id == R.id.menu_type_connect)
            showConnectionTypeDialog();
        else if (id == R.id.menu_options)
            showOptionsDialog();
        else if (id == R.id.menu_protocol)
            showProtocolDialog();
        else if (id == R.id.menu_log)
            showLogDialog();
        else if (id == R.id.menu_tolerances)
        {
            // The title shows what the next tap will do.
            onTolerances = !onTolerances;
            item.setTitle(onTolerances ? R.string.tolerances_off : R.string.tolerances_on);
        } else if (id == R.id.menu_show_chart)
        {
            // Charts open only while data collection is on. The dial option picks AChartDial over
            // the line chart.
            if (isEnabledAChartSel)
                startActivity(new Intent(this, isEnabledAChartDial ? AChartDial.class : AChartEngine.class));
        } else if (id == R.id.menu_charts)
            showChartSettingsDialog();
        else if (id == R.id.menu_theme)
            showThemeDialog();
        else if (id == R.id.menu_language)
            showLanguageDialog();
        else if (id == R.id.menu_download)
            showDbDownloadDialog(prefs.getString("emailClient", ""), prefs.getString("emailClient", ""));
        else if (id == R.id.menu_dir)
            startActivity(new Intent(this, AppDirView.class));
        else if (id == R.id.menu_help)
            startActivity(new Intent(this, AppHelp.class));
        else if (id == R.id.menu_about)
            startActivity(new Intent(this, About.class));
        else if (id == R.id.menu_exit)
            showExitDialog();
        else
            return super.onOptionsItemSelected(item);
        return true;
    }

    /** Timing, auto-connect time, ISO rate and the adapter switches. */
    void showOptionsDialog()
    {
        View view = getLayoutInflater().inflate(R.layout.options_dialog, null);
        EditText deltaEdit = (EditText) view.findViewById(R.id.options_delta);
        EditText timeEdit = (EditText) view.findViewById(R.id.options_time);
        Spinner rateSpinner = (Spinner) view.findViewById(R.id.options_rate);
        // The delta field shows the K-line value for raw adapters (the same three types as
        // rawAdapter) and the text-adapter value otherwise.
        deltaEdit.setText(String.valueOf(getState() == COMM_SERIAL || getState() == COMM_KCAN || getState() == COMM_J2534 ? userDeltaKline : userDeltaElm));
        // A negative auto-connect time, meaning none, shows as an empty field.
        timeEdit.setText(autoConnectTime >= 0 ? String.valueOf(autoConnectTime) : "");
        ArrayAdapter<String> rates = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.iso_rates));
        rateSpinner.setAdapter(rates);
        rateSpinner.setSelection(selectedAtCommand);
        rateSpinner.setOnItemSelectedListener(new EmptySelectionListener(this));
        CheckBox sound = optionBox(view, R.id.options_sound, serviceEnabled, new SoundToggleListener(this));
        CheckBox adaptive = optionBox(view, R.id.options_adaptive, onAdaptive, new ToggleCheckChangeListener(this));
        CheckBox bypassBox = optionBox(view, R.id.options_bypass, onBypassEnabled, new BypassCheckListener(this));
        CheckBox priority = optionBox(view, R.id.options_priority, maxThreadPriority, new CheckChangeListener(this));
        CheckBox spaces = optionBox(view, R.id.options_spaces, spaceEnabled, new OptionCheckListener2(this));
        // OK and restore get no listener here. Every field and box is handed to DialogShowListener
        // when the dialog shows.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.options_setting)
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .setNeutralButton(R.string.restore, null)
                .setNegativeButton(android.R.string.cancel, new DismissDialogListener8(this))
                .create();
        dialog.setOnShowListener(new DialogShowListener(this, deltaEdit, view, timeEdit, rateSpinner, sound, adaptive, bypassBox, priority, spaces));
        dialog.show();
    }

    private static CheckBox optionBox(View view, int id, boolean checked, android.widget.CompoundButton.OnCheckedChangeListener listener)
    {
        CheckBox box = (CheckBox) view.findViewById(id);
        box.setChecked(checked);
        box.setOnCheckedChangeListener(listener);
        return box;
    }

    /** The protocol switches, taken when the dialog is saved. */
    void showProtocolDialog()
    {
        final View view = getLayoutInflater().inflate(R.layout.protocol_dialog, null);
        // Single-element arrays let the box listeners and the save handler share mutable flags
        // through final references. The settings themselves change only when Save is pressed.
        final boolean[] atsi = {serviceEnabled}, bypassed = {bypass}, spaces = {spaceEnabled}, debug = {debugMode}, adaptive = {adaptiveEnabled};
        protocolBox(view, R.id.protocol_atsi, atsi);
        protocolBox(view, R.id.protocol_bypass, bypassed);
        protocolBox(view, R.id.protocol_spaces, spaces);
        protocolBox(view, R.id.protocol_debug, debug);
        protocolBox(view, R.id.protocol_adaptive, adaptive);
        final Spinner rateSpinner = (Spinner) view.findViewById(R.id.protocol_rate);
        rateSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.iso_rates)));
        rateSpinner.setSelection(protocolRateIndex);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.menu_setting)
                .setView(view)
                .setPositiveButton(R.string.save_setting, null)
                .setNegativeButton(android.R.string.cancel, new DismissListener(this))
                .create();
        // The positive button's listener is set after show. An AlertDialog button handled this way
        // does not close the dialog on its own when clicked.
        dialog.setOnShowListener(new android.content.DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(android.content.DialogInterface shown)
            {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        new SaveSettingsListener(Main.this, atsi[0], bypassed[0], spaces[0], debug[0], adaptive[0],
                                rateSpinner.getSelectedItemPosition()).onClick(dialog, AlertDialog.BUTTON_POSITIVE);
                    }
                });
            }
        });
        dialog.show();
    }

    private void protocolBox(View view, int id, boolean[] flag)
    {
        CheckBox box = (CheckBox) view.findViewById(id);
        box.setChecked(flag[0]);
        // Each box writes its checked state into flag[0] through CheckBoxListener.
        box.setOnCheckedChangeListener(new CheckBoxListener(this, flag));
    }

    /**
     * The ECU chooser's choice: a system and make (row is the row in their list, so a system or
     * make alone takes the first row), or system -1 with the unit itself (53, OBD).
     */
    @Override
    public void onUnitChosen(int system, int row, int make)
    {
        int unit;
        // System -1 takes row as the unit id itself. Otherwise, system 1, make 1, row 2 gives unit
        // 49. A row past the end of the list returns with nothing changed.
        if (system == -1)
            unit = row;
        else if (row < allPidGroups[system][make].length)
            unit = allPidGroups[system][make][row];
        else
            return;
        // absMode holds the make only for non-engine systems. System -1 becomes type 0, like the
        // engine.
        absMode = system > 0 ? make : 0;
        ebuType = Math.max(system, 0);
        selectedEcu = system == -1 ? getString(R.string.obd)
                : getResources().getStringArray(ecuLists[system][make])[row];
        applyUnit(unit);
        // The next mode button shows the new unit's screen; ModeChangeListener's cleared case is for a lost link.
        protocolGroup.setOnCheckedChangeListener(null);
        protocolGroup.clearCheck();
        protocolGroup.setOnCheckedChangeListener(modeListener);
    }

    /** The unit's screens, adapter commands and names; the mode buttons follow the connection. */
    /**
     * Charts: collecting chart data (line chart or dial), charts in the parameter rows, the
     * points shown. Saved as they stand; Cancel puts back and saves what was set before.
     */
    void showChartSettingsDialog()
    {
        View view = getLayoutInflater().inflate(R.layout.chart_settings, null);
        android.widget.RadioButton line = (android.widget.RadioButton) view.findViewById(R.id.chart_line);
        android.widget.RadioButton dial = (android.widget.RadioButton) view.findViewById(R.id.chart_dial);
        CheckBox collect = (CheckBox) view.findViewById(R.id.chart_collect);
        CheckBox rows = (CheckBox) view.findViewById(R.id.chart_rows);
        EditText points = (EditText) view.findViewById(R.id.chart_points);
        // The current values are captured for the Cancel listener, which restores them together
        // with maxPointsView.
        boolean sel = isEnabledAChartSel, one = isEnabledAChartOne, dialOn = isEnabledAChartDial;
        line.setChecked(!dialOn);
        dial.setChecked(dialOn);
        line.setOnCheckedChangeListener(new RadioCheckedListener4(this, dial));
        dial.setOnCheckedChangeListener(new RadioCheckedListener5(this, line));
        line.setEnabled(sel);
        dial.setEnabled(sel);
        collect.setChecked(sel);
        collect.setOnCheckedChangeListener(new RadioToggleListener(this, line, dial));
        rows.setChecked(one);
        // line and dial uncheck each other through their listeners. The collect box enables or
        // disables both.
        rows.setOnCheckedChangeListener(new CheckChangeListener2(this));
        points.setText(String.valueOf(maxPointsView));
        new AlertDialog.Builder(this)
                .setTitle(R.string.achartdata_on)
                .setView(view)
                .setPositiveButton(R.string.save_setting, new SaveChartSettingsListener(this, points))
                .setNegativeButton(android.R.string.cancel, new ChartSettingsDialogListener(this, sel, one, dialOn, maxPointsView))
                .show();
    }

    void applyUnit(int unit)
    {
        // The baud choice and the demo request count start over for each newly chosen unit.
        selectedUnit = unit;
        ecuCode = unit;
        baudIndex = defaultBaudIndex;
        demoRequests = 0;
        // A unit whose data is sold works as a demo until its data is downloaded.
        String code = unit < ActivityFragment.ecuErrorCodes.length ? ActivityFragment.ecuErrorCodes[unit] : "";
        demoMode = !code.isEmpty() && !checkEcuParam(unit, code);
        // Unit 58 matches the row with InfoFragment15, DtcErrorsFragment and ParamsAbsFragment2 on
        // CAN, so canInitCommands are used. A unit found in no row keeps the previous screens and
        // lists.
        for (Object[] row : unitScreens)
            for (int id : (int[]) row[0])
                if (id == unit)
                {
                    infoScreen = screen((String) row[1]);
                    errorsScreen = screen((String) row[2]);
                    fragmentParams = (FragmentParams) screen((String) row[3]);
                    int bus = (Integer) row[4];
                    activeCommands = bus == BUS_CAN ? canInitCommands : bus == BUS_OBD ? obdInitCommands : klineInitCommands;
                    atCommands = activeCommands;
                    // A text adapter reports its bus (ATDPN); the others go by the unit's, and
                    // one connected for the other bus is set up again for it.
                    if (rawAdapter())
                    {
                        // If a raw adapter is already connected and the unit's bus differs,
                        // chatService.onConnected sets the link up again.
                        int was = getInterfaceState();
                        setInterfaceState(bus == BUS_CAN ? BUS_CAN : 0);
                        if (isConnectionOk() && was != getInterfaceState())
                            chatService.onConnected();
                    }
                }
        ((TextView) findViewById(R.id.ebu_selected)).setText(selectedEcu);
        // The service receives the name of the unit chosen.
        if (chatService != null)
            chatService.setEcuName(selectedEcu);
        setChildrenEnabled(isConnectionOk());
    }

    /** A screen by its class name; null where its class is not in this build. */
    private Fragment screen(String name)
    {
        try
        {
            // The class name is resolved within this app's package. A missing class or a failed
            // constructor is logged and gives null.
            return Fragment.instantiate(this, getPackageName() + "." + name);
        } catch (Fragment.InstantiationException e)
        {
            writeLog2("Screen " + name + ": " + e.getMessage() + "\n");
            return null;
        }
    }

    /** Opens the ECU chooser over the main screen. */
    void showEcuSelect()
    {
        // The chooser goes onto the back stack, so Back returns to the main screen.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out)
                .replace(R.id.container, fragment, "myFragmentExit")
                .addToBackStack(null)
                .commit();
    }

    /** Saves the options and makes the adapter lists follow them. */
    void applySettings()
    {
        // The options are saved before applyOptions, and applyOptions reads them from the static
        // fields.
        prefs.edit().putInt("autoConnectTime", autoConnectTime).putInt("selectedAtCommand", selectedAtCommand)
                .putBoolean("spaceEnabled", spaceEnabled).putInt("userDeltaElm", userDeltaElm)
                .putInt("userDeltaKline", userDeltaKline).apply();
        applyOptions();
    }

    /** The rate and spaces options in the adapter lists; the user's extra reply time for the adapter in use. */
    static void applyOptions()
    {
        // The arrays are rewritten in place. With selectedAtCommand 1 and spaces on, slot 6
        // becomes "ATIB96" and slot 3 becomes "ATS1" in the lists that change.
        delay = rawAdapter() ? userDeltaKline : userDeltaElm;
        klineInitCommands[isoBaudIndex] = isoBaudPrefix + rateCodes[selectedAtCommand];
        canInitCommands[isoBaudIndex] = isoBaudPrefix + rateCodes[selectedAtCommand];
        obdInitCommands[spacesIndex] = spacesPrefix + (spaceEnabled ? "1" : "0");
        canInitCommands[spacesIndex] = spacesPrefix + (spaceEnabled ? "1" : "0");
        klineInitCommands[spacesIndex] = spacesPrefix + (spaceEnabled ? "1" : "0");
    }

    void refreshUi()
    {
        // Rebuilds the options menu, so onCreateOptionsMenu runs again and resets the connect
        // title.
        invalidateOptionsMenu();
    }

    void showLogDialog()
    {
        // While any log is open, the menu item only closes the logs, with no dialog.
        if (logWriter != null || logWriter2 != null)
        {
            closeLogFiles();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.log_analiz_on)
                .setMessage(R.string.save_analiz_on)
                .setPositiveButton(android.R.string.ok, new DialogDismissListener(this))
                .setNegativeButton(android.R.string.cancel, new DismissDialogListener8(this))
                .show();
    }

    void showPaidContent()
    {
        showMessageRes(loggingOn ? R.string.log_analiz_on : R.string.log_analiz_off);
    }

    void showThemeDialog()
    {
        View view = getLayoutInflater().inflate(R.layout.theme_dialog, null);
        view.findViewById(R.id.theme_button_0).setOnClickListener(new ResetClickListener3(this));
        view.findViewById(R.id.theme_button_1).setOnClickListener(new MainStateClickListener(this));
        view.findViewById(R.id.theme_button_2).setOnClickListener(new MainModeClickListener(this));
        view.findViewById(R.id.theme_button_3).setOnClickListener(new SetModeClickListener(this));
        view.findViewById(R.id.theme_button_4).setOnClickListener(new StateSetClickListener(this));
        new AlertDialog.Builder(this)
                .setTitle(R.string.select_teme)
                .setSingleChoiceItems(R.array.themes, themeIndex, new ThemeChoiceListener(this))
                .setView(view)
                .setPositiveButton(R.string.save_setting, new ThemeSaveListener(this))
                .setNeutralButton(R.string.restore, new DialogChoiceListener(this, 0, 0))
                .show();
    }

    void showLanguageDialog()
    {
        // If the saved language is not in languageCodes, indexOf gives -1 and no item is checked.
        int checked = java.util.Arrays.asList(languageCodes).indexOf(language);
        new AlertDialog.Builder(this)
                .setTitle(R.string.select_language)
                .setSingleChoiceItems(R.array.languages, checked, new LanguageSelectListener(this, languageCodes))
                .setPositiveButton(android.R.string.ok, new ExitDialogListener(this))
                .show();
    }

    void showExitDialog()
    {
        new AlertDialog.Builder(this)
                .setMessage(R.string.to_exit)
                .setPositiveButton(android.R.string.ok, new ExitDialogClickListener(this))
                .setNegativeButton(android.R.string.cancel, new DismissDialogListener7(this))
                .show();
    }

    /** Restarts the app to apply a setting, or asks first when a theme was saved. */
    void showExitScreen()
    {
        if (reRunFlag)
        {
            // With reRunFlag set, the restart message goes out at once, on a
            // RestartHandlerCallback timer made if none exists, without asking the user.
            if (timerHandler == null)
                timerHandler = new Handler(new RestartHandlerCallback(this));
            timerHandler.sendEmptyMessage(0);
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(R.string.rerun_app)
                .setPositiveButton(android.R.string.ok, new ExitDialogListener(this))
                .setNegativeButton(R.string.exit_not_restart, new DismissDialogListener7(this))
                .show();
    }

    void showAttentionDialog()
    {
        new AlertDialog.Builder(this).setTitle(R.string.attention).setMessage(R.string.not_guaranteed)
                .setPositiveButton(android.R.string.ok, new DismissAndRunListener(this)).show();
    }

    // ---- The ECU data download and the payment dialog

    /** Asks for the e-mail the data is sold to; the device code goes with it. */
    void showDbDownloadDialog(String previousEmail, String typedEmail)
    {
        View view = getLayoutInflater().inflate(R.layout.download_dialog, null);
        EditText email = (EditText) view.findViewById(R.id.download_email);
        EditText device = (EditText) view.findViewById(R.id.download_device);
        email.setText(typedEmail);
        // The device code is pre-filled from getDev, so the user sends it together with the
        // e-mail.
        device.setText(getDev(this));
        new AlertDialog.Builder(this)
                .setTitle(R.string.download_ecus)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new EmailDialogClickListener(this, email, previousEmail, device))
                .setNegativeButton(android.R.string.cancel, new DismissDialogListener8(this))
                .show();
    }

    /** Starts the download: the server overlay with the device code and the e-mail. */
    static void showMessage(String device, String email)
    {
        // Each call replaces messageHandler with a new handler for this device and e-mail, then
        // sends it message 0.
        messageHandler = new MessageHandler(device, email);
        messageHandler.sendEmptyMessage(0);
    }

    static boolean isValidEmail(String text)
    {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /** The code this device is known by to the maker's server. */
    static String getDev(Context context)
    {
        // ANDROID_ID, upper-cased with an English locale. A null id gives "".
        String id = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        return id != null ? id.toUpperCase(Locale.ENGLISH) : "";
    }

    /** How to buy a unit's data: the device code and the unit to send, with a copy button. */
    static AlertDialog.Builder buildPaymentDialog(android.support.v7.app.AppCompatActivity activity, int unit, boolean unused)
    {
        // The copy text is the device code, a space, then the unit, for example "0A1B2C 47".
        // ClipboardCopyListener receives only the unit.
        View view = activity.getLayoutInflater().inflate(R.layout.payment_dialog, null);
        ((TextView) view.findViewById(R.id.payment_device)).setText(getDev(activity) + " " + unit);
        view.findViewById(R.id.payment_copy).setOnClickListener(new ClipboardCopyListener(unit));
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.payment_help)
                .setMessage(R.string.payment_help_body)
                .setView(view)
                .setPositiveButton(android.R.string.ok, null);
    }

    // ---- About and the data folder

    static void showWhatIsNew(About about)
    {
        new AlertDialog.Builder(about).setTitle(R.string.title_what_is_new).setMessage(R.string.new_app)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** Notes in the data folder which hidden row a screen shows (a row index per file). */
    static void writeRequestFile(int row)
    {
        try
        {
            // FileWriter without append replaces the file, so request.txt only ever holds the last
            // row written.
            FileWriter writer = new FileWriter(dataDir + "request.txt");
            writer.write(String.valueOf(row));
            writer.close();
        } catch (IOException e)
        {
            writeLog2("request.txt: " + e.getMessage() + "\n");
        }
    }

    static void deleteRequestFile()
    {
        new File(dataDir + "request.txt").delete();
    }

    /** Which storage a path is on, for the data folder screen. */
    static String labelStoragePath(String path)
    {
        // A path under the parent of the app's internal files dir is labelled internal; anything
        // else is labelled as the SD card.
        File internal = MainApp.getAppContext().getFilesDir().getParentFile();
        return MainApp.getAppContext().getString(path.startsWith(internal.getAbsolutePath()) ? R.string.storage_internal : R.string.storage_sd_card);
    }

    // ---- Logs

    /** Opens the session log and the trace log in the data folder. */
    void createLogFiles()
    {
        // Both logs share one timestamp, as log_<stamp>.txt and debug_<stamp>.txt in the Logs
        // folder.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(System.currentTimeMillis());
        try
        {
            // write() is static synchronized, so it takes the same Main.class lock. A write never
            // sees a writer half-replaced. If the second file fails, both are closed and loggingOn
            // stays false.
            synchronized (Main.class)
            {
                logWriter = new BufferedWriter(new FileWriter(dataDir + "Logs" + File.separator + "log_" + stamp + ".txt"));
                logWriter2 = new BufferedWriter(new FileWriter(dataDir + "Logs" + File.separator + "debug_" + stamp + ".txt"));
            }
            loggingOn = true;
        } catch (IOException e)
        {
            closeLogFiles();
        }
        if (chatService != null)
            chatService.setAnalysisOn(loggingOn);
    }

    void closeLogFiles()
    {
        synchronized (Main.class)
        {
            // The array is built inside the lock, so it holds the writers as they are at that
            // moment. A failed close is ignored, and the fields are always cleared.
            for (BufferedWriter writer : new BufferedWriter[]{logWriter, logWriter2})
                if (writer != null)
                    try
                    {
                        writer.close();
                    } catch (IOException ignored)
                    {
                    }
            logWriter = null;
            logWriter2 = null;
        }
        loggingOn = false;
        if (chatService != null)
            chatService.setAnalysisOn(false);
    }

    private static synchronized void write(BufferedWriter writer, String line)
    {
        // A null writer means that log is closed, so logging costs nothing. Each line is flushed
        // right away, so it stays on disk if the app stops, and IO errors are dropped.
        if (writer == null)
            return;
        try
        {
            writer.write(line);
            writer.flush();
        } catch (IOException ignored)
        {
        }
    }

    /** The session log: states, commands and replies. */
    static void writeLog(String line)
    {
        write(logWriter, line);
    }

    /** The trace log: every send, receive and transport event. */
    static void writeLog2(String line)
    {
        write(logWriter2, line);
    }

    static void appendLog(String line)
    {
        writeLog(line);
    }

    static void appendDebugLog(String line)
    {
        writeLog2(line);
    }

    // ---- Helpers the screens use

    /**
     * Whether the downloaded data file holds the unit's list of that name: ecuParams.xml with an
     * ecu element whose id is the unit and a params child of that name.
     */
    static boolean checkEcuParam(int unit, String name)
    {
        // An empty name, a missing file, or any parse error gives false. The whole file is parsed
        // on every call. A match needs the unit's id attribute and a params list of that name that
        // parses to at least one number.
        if (name.isEmpty())
            return false;
        File file = new File(ecuSelection() + "/Data/ecuParams.xml");
        if (!file.exists())
            return false;
        try
        {
            org.w3c.dom.NodeList ecus = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(file).getElementsByTagName("ecu");
            for (int i = 0; i < ecus.getLength(); i++)
            {
                org.w3c.dom.Element ecu = (org.w3c.dom.Element) ecus.item(i);
                if (!ecu.getAttribute("id").equals(String.valueOf(unit)))
                    continue;
                org.w3c.dom.NodeList lists = ecu.getElementsByTagName("params");
                for (int j = 0; j < lists.getLength(); j++)
                    if (((org.w3c.dom.Element) lists.item(j)).getAttribute("name").equals(name))
                        return parseIntList(lists.item(j).getTextContent()).length > 0;
            }
        } catch (Exception e)
        {
            writeLog2("ecuParams.xml: " + e.getMessage() + "\n");
        }
        return false;
    }

    /** A list of numbers as the data file writes them (decimal or 0x hex, any separators). */
    static int[] parseIntList(String text)
    {
        java.util.ArrayList<Integer> values = new java.util.ArrayList<Integer>();
        // Runs of other characters split the tokens. "0x10, 20;-3" gives 16, 20 and -3, while
        // tokens Integer.decode rejects, such as "AB" or "1x", are skipped.
        for (String token : text.split("[^0-9A-Fa-fxX+-]+"))
        {
            try
            {
                if (!token.isEmpty())
                    values.add(Integer.decode(token));
            } catch (NumberFormatException ignored)
            {
            }
        }
        int[] list = new int[values.size()];
        for (int i = 0; i < list.length; i++)
            list[i] = values.get(i);
        return list;
    }

    /** The app's data folder, without a separator at its end. */
    static String ecuSelection()
    {
        // Requires the dataDir set in onCreate: with dataDir still "", the substring throws
        // StringIndexOutOfBoundsException.
        return dataDir.substring(0, dataDir.length() - 1);
    }

    static boolean isDarkColor(int color)
    {
        // Weighted brightness 0-255, alpha ignored. 0xFF808080 gives 128, so it is not dark;
        // 0xFFD32F2F gives 96, so it is dark.
        return (299 * ((color >> 16) & 0xFF) + 587 * ((color >> 8) & 0xFF) + 114 * (color & 0xFF)) / 1000 < 128;
    }

    static boolean isFloat(String text)
    {
        try
        {
            // Float.parseFloat accepts surrounding whitespace, exponents and "NaN", so all of
            // these count as floats.
            Float.parseFloat(text);
            return true;
        } catch (NumberFormatException e)
        {
            return false;
        }
    }

    /** a followed by b, in an array of a's type. */
    static Object[] concatArrays(Object[] a, Object[] b)
    {
        // Arrays.copyOf keeps a's runtime array type, so an element of b that does not fit that
        // type throws ArrayStoreException. A String[2] and a String[1] give a String[3].
        Object[] all = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    /**
     * A multi-frame reply as one line: the three-digit byte count, a space, then the data bytes
     * in order, without the frame numbers ("N:") and line breaks; a reply of several lines
     * without a count (K-line) only has its lines joined.
     */
    static String normalizeFrame(String reply)
    {
        // Example: "014\r\n0: 49 02 01\r\n1: 31 44" becomes "014 49 02 01 31 44". Without a count
        // line, "41 00 BE\r\n41 00 98" becomes "41 00 BE 41 00 98".
        String[] lines = reply.trim().split("[\\r\\n]+");
        StringBuilder data = new StringBuilder();
        String count = null;
        for (String line : lines)
        {
            line = line.trim();
            // The first line of exactly three hex digits is taken as the count, wherever it
            // appears. A one-digit "N:" frame prefix is removed from every other line.
            if (count == null && line.matches("[0-9A-Fa-f]{3}"))
                count = line;
            else
                data.append(' ').append(line.replaceFirst("^[0-9A-Fa-f]:\\s*", "").trim());
        }
        return count != null ? count + data : data.toString().trim();
    }

    static boolean isHexString(String text)
    {
        // null and "" are both false. Upper and lower case digits pass.
        return text != null && text.matches("[0-9A-Fa-f]+");
    }

    static boolean isInteger(String text)
    {
        try
        {
            // Integer.parseInt accepts a leading sign but not whitespace, and values outside the
            // int range fail, so "+5" passes and " 5" does not.
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e)
        {
            return false;
        }
    }

    FragmentManager fragmentManager()
    {
        return getSupportFragmentManager();
    }
}
