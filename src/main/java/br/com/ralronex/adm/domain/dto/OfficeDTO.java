package br.com.ralronex.adm.domain.dto;

import br.com.ralronex.adm.enums.MimeTypeEnum;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * A generated office document and its MIME type.
 */
@Data
@AllArgsConstructor(staticName = "of")
public class OfficeDTO {

    private byte[] content;

    private MimeTypeEnum mimeType;
}
