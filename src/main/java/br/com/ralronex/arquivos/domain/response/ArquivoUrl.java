package br.com.ralronex.arquivos.domain.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A stored file's path and the signed URL the storage answers for it, to download or upload its
 * content.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class ArquivoUrl {

    private String fullPath;

    private String urlAssinada;
}
