/*
 * Checks the receipt journal by placing a 40x60 image and the fiscal number AB12 into the session,
 * opening the dialog and confirming that it shows that same image instance. It then mails the
 * receipt twice, once through the internal sender into the outbox and once through an external
 * command that copies the attachment, and reads each PNG back to check its height of 60.
 */
package rs.evvinor.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import rs.evvinor.core.PzSession;

/** The receipt journal shows the session's receipt and mails it as &lt;PFR-BROJ&gt;.png. */
public class PzDialogJournalTest {

    @Test
    public void prikazujeRacunISaljeGaInternoISpoljnimProgramom() throws Exception {
        PzSession s = Baza.app().getSession();
        Baza.osnovniPodaci();
        BufferedImage racun = new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB);
        s.setParameter("RECEIPT", racun);
        s.setParameter("PFR-BROJ", "AB12");
        Prozori.edt(() -> new PzDialogJournal((JFrame) null).setVisible(true));
        PzDialogJournal d = Prozori.cekaj(PzDialogJournal.class);
        assertSame(racun, ((ImageIcon) Prozori.nadji(d, JLabel.class, l -> l.getIcon() != null).getIcon()).getImage());

        // invokeLater leaves the test thread free to wait for the email dialog that the click
        // opens, rather than blocking until the click completes.
        SwingUtilities.invokeLater(() -> Prozori.dugme(d, "email").doClick());
        assertEquals(60, ImageIO.read(new ByteArrayInputStream(Prozori.sadrzaj(Prozori.posalji("AB12.png")))).getHeight());

        // Selecting an external client type together with the copy command from spoljniKlijent
        // makes the same button write AB12.png under target/mejl, without an email dialog, so the
        // click can run through edt.
        Baza.sql("insert into Parameter(name, value) values ('TIP_MAIL_KLIJENTA', 'thunderbird')");
        File png = Prozori.spoljniKlijent("AB12.png");
        Prozori.edt(() -> Prozori.dugme(d, "email").doClick());
        assertEquals(60, ImageIO.read(new ByteArrayInputStream(Prozori.sadrzaj(png))).getHeight());
        Prozori.edt(d::dispose);
    }
}
