/*
 * Lets every subdirectory through so copying can recurse. Files are kept only when the whole name
 * matches the copier's regular expression: for example, .*\.txt passes a.txt but not a.txt.bak.
 */
package app.misc;

import java.io.File;
import java.io.FilenameFilter;

class ExtensionFilter implements FilenameFilter {
    final FilteredCopier filter;
    ExtensionFilter(FilteredCopier filter){
        this.filter=filter;
    }
    @Override
    public boolean accept(File file, String string) {
        File f=new File(file.getAbsolutePath()+ File.separator+string);
        if(f.isDirectory()) return true;
        return string.matches(filter.extension);
    }
}
