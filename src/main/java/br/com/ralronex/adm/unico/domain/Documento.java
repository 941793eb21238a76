/*
 * Maps a row of the unico.documento table to an entity whose equality rests on its id alone, and
 * turns it into a DocumentoDTO through toDto. Enum-like fields pass through converters on the way
 * to and from their columns, and the Boolean flags are stored through BooleanToStringConverter.
 * The flag defaults apply only to instances created with new; loaded rows take their column
 * values.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.adm.unico.converter.ClassificacaoDocumentoConverter;
import br.com.ralronex.adm.unico.converter.DocumentoApresentadorPorConverter;
import br.com.ralronex.adm.unico.converter.TipoDocumentoConverter;
import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.domain.support.EloEntity;
import br.com.ralronex.unico.client.domain.ClassificacaoDocumento;
import br.com.ralronex.unico.client.domain.DocumentoApresentadoPor;
import br.com.ralronex.unico.client.domain.TipoDocumentoDTO;
import br.com.ralronex.unico.client.dto.DocumentoDTO;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldDefaults;

import org.hibernate.validator.constraints.Length;

/**
 * Lombok generates getters, setters and toString for every field, but equals and hashCode compare
 * only id, so two instances with the same id are equal whatever their other values.
 */
@Entity
@Table(name = "documento", schema = "unico")
@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class Documento implements EloEntity<Long> {
    @Id
    @EqualsAndHashCode.Include
    Long id;

    /**
     * NotNull is checked by Bean Validation, not by the setter, so a null can still reach toDto.
     */
    @NotNull
    @Column(name = "tipodocumento")
    @Convert(converter = TipoDocumentoConverter.class)
    TipoDocumentoDTO tipoDocumento;

    // Read-only view of the same column as tipoDocumento
    @Column(name = "tipodocumento", insertable = false, updatable = false)
    Long tipoDocumentoId;

    @NotNull
    @Length(max = 4000)
    String descricao;

    @Column(name = "possuivalidade")
    @Convert(converter = BooleanToStringConverter.class)
    Boolean possuiValidade = Boolean.TRUE;

    @Column(name = "obrigatoriocertidao")
    @Convert(converter = BooleanToStringConverter.class)
    Boolean obrigatorioCertidao = Boolean.FALSE;

    @Convert(converter = ClassificacaoDocumentoConverter.class)
    ClassificacaoDocumento classificacao;

    @Column(name = "codigotce")
    Long codigoTce;

    @Convert(converter = DocumentoApresentadorPorConverter.class)
    @Column(name = "apresentadopor")
    DocumentoApresentadoPor apresentadoPor;

    @Column(name = "ativo")
    @Convert(converter = BooleanToStringConverter.class)
    Boolean ativo = Boolean.TRUE;

    public DocumentoDTO toDto() {
        var dto = new DocumentoDTO();
        dto.setClassificacao(this.getClassificacao());
        dto.setApresentadoPor(this.getApresentadoPor());
        dto.setCodigoTce(this.getCodigoTce());
        dto.setDescricao(this.getDescricao());
        dto.setId(this.getId());
        dto.setObrigatorioCertidao(this.getObrigatorioCertidao());
        dto.setPossuiValidade(this.getPossuiValidade());
        // tipoDocumento is rebuilt from its value through fromJson rather than copied, and a null
        // tipoDocumento throws a NullPointerException here.
        dto.setTipoDocumento(TipoDocumentoDTO.fromJson(this.getTipoDocumento().getValue()));
        dto.setAtivo(this.getAtivo());
        return dto;
    }
}
