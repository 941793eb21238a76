/*
 * A serializable DTO that carries the parameters of an export.
 */
package br.com.ralronex.adm.exporter;

import br.com.ralronex.adm.exporter.params.ExporterParam;

import java.io.Serializable;

public interface ExporterDTO extends Serializable {

    ExporterParam getExporterParam();
}
