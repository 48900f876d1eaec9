// Stand-in for the host ERP (rs.evvinor.util): only what the reports module calls.
package rs.evvinor.util;

import java.io.File;

import javax.persistence.EntityManager;

import rs.evvinor.core.PzApplication;
import rs.evvinor.db.PzDokument;

/**
 * The report cache under the data folder.
 */
public class PzCacheUtility {

    /**
     * The folder of cached prints, {@code <data folder>/cache/reports}, shared by all documents and
     * created when missing; null (no caching) when it cannot be created.
     */
    public static File getReportCacheDir(EntityManager em, PzDokument dokument) {
        File dir = new File(PzApplication.getApplication().getDataFolder(), "cache" + File.separator + "reports");
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }
}
