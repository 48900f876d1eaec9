// Stand-in for the host ERP (rs.evvinor.util): only what the reports module calls.
package rs.evvinor.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Classpath resources, XML and files.
 */
public class PzFileUtility {

    /** Parses the classpath resource (no leading slash) found through the loader. */
    public static Document loadXML(String resourcePath, ClassLoader loader)
            throws IOException, ParserConfigurationException, SAXException {
        try (InputStream in = getReportFileAsInputStream(resourcePath, loader)) {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        }
    }

    /** Opens the classpath resource (no leading slash); the caller closes it. */
    public static InputStream getReportFileAsInputStream(String path, ClassLoader loader) throws IOException {
        InputStream in = loader.getResourceAsStream(path);
        if (in == null) {
            throw new FileNotFoundException("Resurs ne postoji: " + path);
        }
        return in;
    }

    /** Opens the URL of a resource found by the loader; a null URL (missing resource) throws. */
    public static InputStream getReportFileAsInputStreamURL(URL url, ClassLoader loader) throws IOException {
        if (url == null) {
            throw new FileNotFoundException("Resurs ne postoji");
        }
        return url.openStream();
    }

    /**
     * Deletes the folder with everything in it. A missing folder or a file that cannot be deleted
     * is passed over; nothing is thrown.
     */
    public static void removeDirectory(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                removeDirectory(f);
            }
        }
        dir.delete();
    }

    /** Copies the file, replacing the target. */
    public static void copyFile(String from, String to) throws IOException {
        Files.copy(Paths.get(from), Paths.get(to), StandardCopyOption.REPLACE_EXISTING);
    }
}
