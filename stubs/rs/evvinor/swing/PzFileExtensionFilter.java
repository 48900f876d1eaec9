// Stand-in for the host ERP (rs.evvinor.swing): only what the reports module calls.
package rs.evvinor.swing;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/** File chooser filter for one extension, given with its dot (".pdf"). */
public class PzFileExtensionFilter extends FileFilter {

    private String extension = "";
    private String description;

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getExtension() {
        return extension;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /** Directories and files ending with the extension, case-insensitive. */
    @Override
    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase().endsWith(extension.toLowerCase());
    }
}
