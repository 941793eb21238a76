/*
 * Carries one file's registration between this program and the file storage.
 * ArquivoStorageFeignClient sends and receives it as JSON, and unknown properties in answers are
 * skipped.
 */
package br.com.ralronex.unico.client.dto;

import br.com.ralronex.console.dto.Modulo;
import br.com.ralronex.unico.client.domain.TipoArquivoEnum;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.time.LocalDate;
import java.util.UUID;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A file as the storage registers it; id is the eloarquivo.arquivo row's id.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class ArquivoDTO {

    private Long id;

    private String nome;

    private UUID usuario;

    private TipoArquivoEnum tipo;

    private Modulo modulo;

    private String filePath;

    private LocalDate dataCriacao;

    private String mimeType;

    /**
     * The place where the content sits in the storage. create expects the content to be there
     * already, and getUrlDownload takes this value as a parameter.
     */
    private String fullPath;
}
