// Stand-in for the host ERP (rs.evvinor.swing.custom): only what the reports module calls.
package rs.evvinor.swing.custom;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import rs.evvinor.core.PzApplication;
import rs.evvinor.swing.PzDialog;
import rs.evvinor.swing.exceptionhandlers.PzMysqlExceptionHandler;
import rs.evvinor.swing.util.PzSwingUtility;

/**
 * Mail composer for recipient and subject. No mail server is rebuilt here: "Pošalji" writes the message
 * to &lt;data folder&gt;/outbox/&lt;timestamp&gt;/ as message.txt (To, Subject) and the attachment file.
 */
public class PzDialogEmail extends PzDialog {

    private final JTextField prima = new JTextField(30);
    private final JTextField naslov = new JTextField(30);
    private final JButton posalji = new JButton("Pošalji");
    private final ByteArrayOutputStream attachment;
    private final String attachmentName;

    public PzDialogEmail(PzDialog owner, ByteArrayOutputStream attachment, String attachmentName, String subject) {
        super(owner);
        this.attachment = attachment;
        this.attachmentName = normalizeAttachmentName(attachmentName);
        setTitle("Email");
        naslov.setText(subject);
        JPanel labels = new JPanel(new GridLayout(0, 1, 0, 4));
        JPanel fields = new JPanel(new GridLayout(0, 1, 0, 4));
        labels.add(new JLabel("Prima:"));
        fields.add(prima);
        labels.add(new JLabel("Naslov:"));
        fields.add(naslov);
        labels.add(new JLabel("Prilog:"));
        fields.add(new JLabel(this.attachmentName));
        JPanel form = new JPanel(new BorderLayout(8, 0));
        form.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        form.add(labels, BorderLayout.WEST);
        form.add(fields, BorderLayout.CENTER);
        JButton odustani = new JButton("Odustani");
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(posalji);
        buttons.add(odustani);
        posalji.addActionListener(this);
        odustani.addActionListener(this);
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(posalji);
        pack();
    }

    /** "Pošalji" stores the message and closes; "Odustani" only closes. */
    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == posalji) {
            if (prima.getText().trim().isEmpty()) {
                PzSwingUtility.showErrorMessage(this, "Unesite adresu primaoca.");
                return;
            }
            try {
                File dir = new File(PzApplication.getApplication().getDataFolder(), "outbox" + File.separator
                        + new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(new Date()));
                if (!dir.mkdirs()) {
                    throw new IOException("Folder nije napravljen: " + dir);
                }
                Files.writeString(new File(dir, "message.txt").toPath(),
                        "To: " + prima.getText().trim() + "\nSubject: " + naslov.getText() + "\n");
                Files.write(new File(dir, attachmentName).toPath(), attachment.toByteArray());
            } catch (IOException ex) {
                PzMysqlExceptionHandler.handle(this, ex);
                return;
            }
        }
        dispose();
    }

    /**
     * A file-system-safe name: : / \ * ? " &lt; &gt; | and control characters (CR, LF) become '_' (a run, with
     * the spaces around it, becomes one '_'), spaces collapse, ends are trimmed; letters (also Serbian) and
     * an existing extension stay. Empty gives "attachment".
     */
    public static String normalizeAttachmentName(String name) {
        String s = name == null ? "" : name.replaceAll("\\s*[:/\\\\*?\"<>|\\p{Cntrl}]+\\s*", "_")
                .replaceAll("\\s+", " ").replaceAll("_+", "_").replaceAll("^[\\s_.]+|[\\s_.]+$", "");
        return s.isEmpty() ? "attachment" : s;
    }
}
