/*
 * wrap returns a context whose resources use the given locale: it copies the current configuration
 * and sets the locale on the copy. On API 17 and later it builds a new configuration context;
 * older versions update the existing resources in place. It also changes the JVM default locale
 * for the whole process.
 */
package ru.norvolin.OpenDiag;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

public class LocaleContextWrapper
extends ContextWrapper
{
    public LocaleContextWrapper(Context base)
    {
        super(base);
    }

    public static ContextWrapper wrap(Context context, Locale locale)
    {
        Configuration srcConf = context.getResources().getConfiguration();
        Configuration dstConf = new Configuration(srcConf);
        Locale.setDefault(locale);
        if (SdkChecks.atLeastApi24())
            dstConf.setLocale(locale);
        else
            dstConf.locale = locale;
        
        if (SdkChecks.atLeastApi17())
            context = context.createConfigurationContext(dstConf);
        else
            context.getResources().updateConfiguration(dstConf, context.getResources().getDisplayMetrics());
        
        return new LocaleContextWrapper(context);
    }
}
