/*
 * Robolectric tests for the About, help and data folder screens check what they show, the intents
 * and dialogs that clicks produce, and the files Main leaves behind. Before each test, setUp
 * commits fixed settings and clears a static flag, so Main starts the same way every time. The
 * static helpers are shared by the tests. about() loads About by name and skips the calling test
 * when the class is absent, and links() and visit() walk the help article's link spans in text
 * order.
 */
package ru.norvolin.OpenDiag;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

/** About, Help and the data folder, opened as Main's menu opens them. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Before
    public void setUp() {
        // commit() writes synchronously, so these values are stored before any activity in the
        // test reads them.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        prefs.edit().putInt("selectedCOMM", Main.COMM_WIFI).putInt("autoConnectTime", -1).putString("mLang", "en").commit();
        // Static fields outlive a single test in the same JVM, so this flag is reset before each
        // one.
        Main.reRunFlag = false;
    }

    static AlertDialog dialog() {
        // Running the main looper's queued work first makes sure a dialog shown from a posted task
        // exists before the latest one is taken.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * About, looked up by its name: it comes into the build together with
     * Main.showWhatIsNew(About), which its version's listener calls. Until then these tests are skipped.
     */
    static Activity about() {
        Class<? extends Activity> about;
        try {
            // Only ClassNotFoundException is caught, so a class by this name that is not an
            // Activity still fails the test through asSubclass.
            about = Class.forName("ru.norvolin.OpenDiag.About").asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            about = null;
        }
        // A failed assumption marks the calling test as skipped, not failed.
        assumeTrue("About is not in the build yet: it comes with Main.showWhatIsNew(About)", about != null);
        return Robolectric.buildActivity(about).setup().get();
    }

    /**
     * Depth-first search of the view tree that stops at the first TextView whose whole text equals
     * the given string, so partial matches do not count.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    @Test
    public void aboutShowsTheVersionAndItsDialogs() throws Exception {
        // The app opens About from Main, whose class loads the native library.
        Robolectric.buildActivity(Main.class).setup();
        Activity about = about();
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        // Both version fields are expected to start with a single space before the value.
        assertEquals(" " + version, text(about, R.id.app_version_name));
        assertEquals(" " + android.os.Build.VERSION.RELEASE, text(about, R.id.android_version));

        about.findViewById(R.id.app_version_name).performClick();
        AlertDialog whatIsNew = dialog();
        assertTrue(whatIsNew.isShowing());
        // The whole decor view is searched, so the text is found wherever the dialog's layout
        // places it.
        assertTrue(shows(whatIsNew.getWindow().getDecorView(), about.getString(R.string.new_app)));
        whatIsNew.dismiss();

        about.findViewById(R.id.about_app).performClick();
        AlertDialog expense = dialog();
        // The native stand-in gives no value: the message is the text alone.
        assertEquals(about.getString(R.string.beggars_message),
                ((TextView) expense.findViewById(android.R.id.message)).getText().toString());
        // Pressing the positive button should both close the dialog and copy text. getPrimaryClip
        // returns null when nothing was copied, so the clipboard read below would then throw.
        expense.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(expense.isShowing());
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aboutLinksOpenTheWebTheMailAndTheStore() {
        Activity about = about();
        // views and uris are parallel arrays: the click on views[i] must start an intent carrying
        // uris[i].
        int[] views = {R.id.about_project, R.id.about_project_www, R.id.about_mail, R.id.about_libs_usb,
                R.id.about_achartengine, R.id.about_rate_it};
        String[] uris = {"http://" + about.getString(R.string.about_www), "http://" + about.getString(R.string.about_www),
                "mailto:" + about.getString(R.string.about_mail), "https://github.com/mik3y/usb-serial-for-android",
                "http://www.achartengine.org", "market://details?id=" + about.getPackageName()};
        for (int i = 0; i < views.length; i++) {
            about.findViewById(views[i]).performClick();
            // Each call takes the next started intent off the queue, so every click is checked
            // against its own intent.
            Intent intent = shadowOf(about).getNextStartedActivity();
            // Only index 2, the mail link, is expected to use ACTION_SENDTO; every other link uses
            // ACTION_VIEW.
            assertEquals(i == 2 ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW, intent.getAction());
            assertEquals(uris[i], intent.getData().toString());
        }
    }

    /** The article's links in the order they are shown. */
    static HelpLinkSpan[] links(AppHelp help) {
        Spanned content = (Spanned) help.contentView.getText();
        HelpLinkSpan[] links = content.getSpans(0, content.length(), HelpLinkSpan.class);
        // getSpans does not promise text order, so the spans are sorted by start offset and index
        // 0 is the first link a reader sees.
        Arrays.sort(links, (a, b) -> content.getSpanStart(a) - content.getSpanStart(b));
        return links;
    }

    @Test
    public void helpRendersTheArticleAndFollowsItsLinks() {
        AppHelp help = Robolectric.buildActivity(AppHelp.class).setup().get();
        Spanned content = (Spanned) help.contentView.getText();
        String shown = content.toString();
        assertTrue(shown, shown.contains("Help"));
        assertFalse("markup is not shown as text", shown.contains("<"));
        // Exactly one image span, and its drawable must have loaded.
        assertEquals(1, content.getSpans(0, content.length(), ImageSpan.class).length);
        assertNotNull(content.getSpans(0, content.length(), ImageSpan.class)[0].getDrawable());
        assertTrue(content.getSpans(0, content.length(), TextStyleSpan.class).length >= 2);
        HelpLinkSpan[] links = links(help);
        assertEquals(9, links.length);
        HelpLinkSpan first = links[0];
        assertEquals("Connecting to the adapter", shown.substring(content.getSpanStart(first), content.getSpanEnd(first)));

        // Following a link replaces contentView's text with the linked article.
        first.onClick(help.contentView);
        String connect = help.contentView.getText().toString();
        assertTrue(connect, connect.startsWith("Connecting to the adapter"));
        // The first link of the linked article leads back, so the original text must be shown
        // again exactly.
        links(help)[0].onClick(help.contentView);
        assertEquals(shown, help.contentView.getText().toString());
    }

    /** Follows every link of the article shown, and of the articles they open, once each. */
    static void visit(AppHelp help, Set<String> seen) {
        CharSequence content = help.contentView.getText();
        // Articles are keyed by their text, and add() returns false for one already seen, which
        // stops cycles between articles that link to each other.
        if (!seen.add(content.toString()))
            return;
        for (HelpLinkSpan link : links(help)) {
            link.onClick(help.contentView);
            visit(help, seen);
            // Restores the article so the next link span, taken from this text, is clicked on the
            // page it belongs to.
            help.contentView.setText(content);
        }
    }

    @Test
    public void everyArticleTheHelpLinksToExists() {
        // loadArticle crashes on an unknown article name.
        AppHelp help = Robolectric.buildActivity(AppHelp.class).setup().get();
        Set<String> seen = new HashSet<>();
        visit(help, seen);
        // Ten distinct texts are expected, the starting article included.
        assertEquals(10, seen.size());
    }

    @Test
    public void theDataFolderScreenShowsTheFolderTheAppWritesTo() {
        // Main makes the data folder and writes the ECU database into it at start.
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        AppDirView dir = Robolectric.buildActivity(AppDirView.class).setup().get();
        String[] lines = text(dir, R.id.app_dir_value).split("\n");
        // The screen shows a label line, then a line holding the path.
        assertEquals(2, lines.length);
        // Drops one character from each end of the second line; for example, a 10-character line
        // keeps characters 1 to 8.
        String path = lines[1].substring(1, lines[1].length() - 1);
        assertEquals(Main.labelStoragePath(path), lines[0]);
        assertTrue(new File(path, "Data" + File.separator + "ecudb.sqlite").isFile());
        // Both sides are wrapped in File, so the comparison is on normalized paths rather than raw
        // strings.
        assertEquals(new File(main.getExternalFilesDir(null).getAbsolutePath()), new File(path));
    }
}
