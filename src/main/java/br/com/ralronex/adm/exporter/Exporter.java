/*
 * Turns a FileExportExecutorDTO into a Spring view that renders the exported file.
 */
package br.com.ralronex.adm.exporter;

import org.springframework.web.servlet.view.AbstractView;

public interface Exporter {

    AbstractView export(FileExportExecutorDTO fileExportExecutor);
}
