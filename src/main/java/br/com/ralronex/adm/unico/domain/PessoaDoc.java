/*
 * Embeddable document data of a person: a required Documento reference, an optional lazily loaded
 * Arquivo, the document number of up to 50 characters and its emission, change and validity dates.
 * toDto copies part of this data into a PessoaDocDTO.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.adm.arquivo.domain.Arquivo;
import br.com.ralronex.unico.client.dto.PessoaDocDTO;

import com.querydsl.core.annotations.PropertyType;
import com.querydsl.core.annotations.QueryType;

import java.time.LocalDate;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.annotations.NotFound;
import org.hibernate.annotations.NotFoundAction;
import org.hibernate.validator.constraints.Length;

@Embeddable
@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class PessoaDoc {

    @NotNull
    @ManyToOne
    @JoinColumn(name = "documento")
    private Documento documento;

    @QueryType(PropertyType.NONE)
    @JoinColumn(name = "idarquivo")
    @OneToOne(fetch = FetchType.LAZY)
    @NotFound(action = NotFoundAction.IGNORE)
    private Arquivo arquivo;

    @NotNull
    @Length(max = 50)
    @Column(name = "numerodocumento")
    private String numeroDocumento;

    @Column(name = "dataemissao")
    private LocalDate dataEmissao;

    @Column(name = "dataalteracao")
    private LocalDate dataAlteracao;

    @Column(name = "datavalidade")
    private LocalDate dataValidade;

    public PessoaDocDTO toDto() {
        PessoaDocDTO dto = new PessoaDocDTO();
        dto.setDocumento(this.getDocumento().toDto());
        dto.setNumeroDocumento(this.getNumeroDocumento());
        // The DTO gets the current date at conversion time, not the stored dataAlteracao field.
        dto.setDataAlteracao(LocalDate.now());
        dto.setDataValidade(this.getDataValidade());
        dto.setDataEmissao(this.getDataEmissao());
        return dto;
    }

}
