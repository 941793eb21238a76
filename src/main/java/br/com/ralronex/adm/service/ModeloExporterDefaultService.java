/*
 * Turns an export request into a Spring view through the exporter tied to its export type. Both
 * entry points validate the file name and then call configFileExportExecutor, an empty hook that
 * subclasses can override to adjust the request first. export also rewrites every page-break
 * marker into an HTML line break with page-break-before styling. exportPdfView requires the PDF
 * type and returns the PDF exporter's own view.
 */
package br.com.ralronex.adm.service;

import br.com.ralronex.adm.exporter.ExportPDF;
import br.com.ralronex.adm.exporter.ExportType;
import br.com.ralronex.adm.exporter.FileExportExecutorDTO;
import br.com.ralronex.adm.exporter.view.AbstractItextPdfView;
import br.com.ralronex.adm.validator.ArquivoValidator;

import java.util.Optional;

import org.springframework.stereotype.Service;
import org.springframework.web.servlet.view.AbstractView;

@Service
public class ModeloExporterDefaultService {

	public static final String PAGEBREAK = "<!-- pagebreak -->";

	public Optional<AbstractView> export(FileExportExecutorDTO fileExportExecutor){
		ArquivoValidator.validateInvalidChars(fileExportExecutor.getExporterParam().getFileName());

		configFileExportExecutor(fileExportExecutor);

		// Runs after the hook, so text set by the hook is also converted.
		final var text = fileExportExecutor.getText().replace(PAGEBREAK, "<br style='page-break-before:always;' />");
		fileExportExecutor.setText(text);

		final var abstractView = fileExportExecutor.getExporterParam().getType().getExporter().export(fileExportExecutor);

		return Optional.ofNullable(abstractView);
	}

	public Optional<AbstractItextPdfView> exportPdfView(FileExportExecutorDTO fileExportExecutor) {
		ArquivoValidator.validateInvalidChars(fileExportExecutor.getExporterParam().getFileName());

		// The type check guards the cast to ExportPDF below; this path does not apply the
		// page-break replacement.
		if (!ExportType.PDF.equals(fileExportExecutor.getExporterParam().getType())) {
			throw new IllegalArgumentException("O tipo do documento para essa exportação (exportPdfView) deve ser PDF.");
		}
			
		configFileExportExecutor(fileExportExecutor);
		final var exporter = (ExportPDF) fileExportExecutor.getExporterParam().getType().getExporter();
		return Optional.ofNullable(exporter.exportPdfView(fileExportExecutor));		
	}

	protected void configFileExportExecutor(FileExportExecutorDTO fileExportExecutor) {
    }

}
