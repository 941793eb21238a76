package br.com.ralronex.adm.exporter.params;

import br.com.ralronex.adm.exporter.ExportType;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The file an export produces: its name and its type (in JSON by constant name, e.g. "PDF").
 */
@Data
@NoArgsConstructor
public class ExporterParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fileName;

    private ExportType type;
}
