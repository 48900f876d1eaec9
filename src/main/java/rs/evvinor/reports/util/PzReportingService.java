/*
 * Service that takes the document list stored under the key "DOKUMENTI" and opens their reports
 * over the active dialog. Each report is titled with the document type's name, a space and the
 * document mark. It always returns null.
 */
package rs.evvinor.reports.util;

import java.util.List;
import java.util.Map;

import rs.evvinor.core.PzGenericService;
import rs.evvinor.db.PzDokument;
import rs.evvinor.globals.TipDokumentConfig;
import rs.evvinor.reports.PzReportManager;
import rs.evvinor.swing.util.PzSwingUtility;

public class PzReportingService implements PzGenericService {

	@Override
	public Object run(Map<Object, Object> parameters) throws Exception {
		List<PzDokument> dokumenti =
				(List<PzDokument>)parameters.get("DOKUMENTI");
		PzReportManager.ReportDescriptor rd = new PzReportManager.ReportDescriptor() {
			public String getTitle(PzDokument d) {
				String doktip = TipDokumentConfig.getNameByValue(d.getTip(), null);
			    return doktip+" "+d.getOznDokumenta();
			}

		};
	    PzReportManager.createAndShowReports(PzSwingUtility.getActiveDialog(),
	    		                             dokumenti, rd, null);
	    return null;
	}

}
