/*
 * Shows help text from string resources as HTML in a TextView with clickable links. loadArticle
 * looks up a string resource by name, parses it with HelpImageGetter and HelpTagHandler, and
 * copies the result into a fresh Spannable before display; onCreate loads "article_help".
 * toggleSpan turns a start call and a matching end call into one span over the text between them.
 */
package ru.norvolin.OpenDiag;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Locale;

public class AppHelp extends AppCompatActivity {
    TextView contentView;

    @Override
    protected void attachBaseContext(Context base) {
        SharedPreferences prefs = base.getSharedPreferences("mysettings",
                Context.MODE_PRIVATE);
        Locale locale = new Locale(prefs.getString("mLang", "ru"));
        base = LocaleContextWrapper.wrap(base, locale);
        super.attachBaseContext(base);
    }

    /**
     * On open (p true), repl is placed at the end of out as a zero-length SPAN_MARK_MARK marker.
     * On close, the newest marker of repl's class is removed and repl is set from that marker's
     * start to the current end. With no marker, or no text added since it, nothing is set.
     * Example: open at length 2, append "cd", close at length 4, and the span covers 2..4.
     */
    void toggleSpan(boolean p, Editable out, Object repl){
        int where = out.length();
        if(p) {
            out.setSpan(repl, where, where, Spannable.SPAN_MARK_MARK);
        } else{
            Object[] obj = out.getSpans(0, where, repl.getClass());
            int start = where;
            if(obj.length>0){
                for(int i=(obj.length - 1);i>=0;i--) {
                    if (out.getSpanFlags(obj[i]) == Spannable.SPAN_MARK_MARK) {
                        start = out.getSpanStart(obj[i]);
                        out.removeSpan(obj[i]);
                        break;
                    }
                }
            }
            if (start != where)
                out.setSpan(repl, start, where, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Rebuilds the text as a new Spannable and re-applies every span with its original start, end
     * and flags.
     */
    final Spannable copySpans(Spanned spanned){
        Object[] origSpans = spanned.getSpans(0, spanned.length(), Object.class);
        Spannable spann = Spannable.Factory.getInstance().newSpannable(spanned.toString());
        if(origSpans!=null&&origSpans.length>0){
            for(int i=(origSpans.length-1); i>=0; i--){
                spann.setSpan(origSpans[i], spanned.getSpanStart(origSpans[i]), spanned.getSpanEnd(origSpans[i]), spanned.getSpanFlags(origSpans[i]));
            }
        }
        return spann;
    }

    Html.TagHandler tagHandler = new HelpTagHandler(this);

    Html.ImageGetter imageGetter = new HelpImageGetter(this);

    void loadArticle(String articleName){
        int resId = getResources().getIdentifier(articleName, "string", getPackageName());
        articleName = getString(resId);
        // An empty resource string is replaced by a fixed message, so the view is never blank.
        if (articleName.isEmpty()) {
            articleName = "Article not found";
        }
        Spanned parsed = Html.fromHtml(articleName, imageGetter, tagHandler);
        Spannable content = copySpans(parsed);
        contentView.setText(content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.app_help);

        contentView = (TextView) findViewById(R.id.tvContent);
        contentView.setLinksClickable(true);
        contentView.setMovementMethod(new LinkMovementMethod());

        loadArticle("article_help");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
