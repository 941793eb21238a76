/*
 * JPA entity for a row of unico.documentopessoa that ties an embedded PessoaDoc to its owning
 * Pessoa and answers date checks on it. Equality and hashCode use only id. The expiry and validity
 * checks both read the embedded dates, so doc must not be null; it starts as an empty PessoaDoc.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.core.domain.support.EloEntity;
import br.com.ralronex.core.metamodel.annotation.MetaModelIgnore;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.time.LocalDate;
import java.util.Objects;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.Valid;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Entity
@Table(name = "documentopessoa", schema = "unico")
@Getter
@Setter
@ToString(of = {"id", "doc"})
@EqualsAndHashCode(of = "id")
@NoArgsConstructor
public class PessoaDocumento implements EloEntity<Long> {

    @Id
    private Long id;

    @Valid
    @Embedded
    private PessoaDoc doc = new PessoaDoc();

    @JsonIgnore
    @MetaModelIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "pessoa", nullable = false)
    private Pessoa pessoa;

    // Creates an instance carrying only the id; doc stays an empty PessoaDoc and pessoa stays
    // null.
    public static PessoaDocumento from(Long idPessoaDocumento) {
        PessoaDocumento pessoaDocumento = new PessoaDocumento();
        pessoaDocumento.setId(idPessoaDocumento);
        return pessoaDocumento;
    }

    // A document counts as expired only when both dates exist and validity is strictly before
    // dataValidacao. Validity day D checked on D gives false, and checked on D+1 gives true. A
    // missing date on either side yields false.
    public boolean isDocumentoVencido(LocalDate dataValidacao) {
        LocalDate dataValidade = getDoc().getDataValidade();
        if (Objects.nonNull(dataValidade) && Objects.nonNull(dataValidacao)) {
            return dataValidade.isBefore(dataValidacao);
        }
        return false;
    }

    // Returns true unless emission and validity are both set and the Documento reports
    // possuiValidade. In that case dataVigencia must fall in the inclusive range from emission to
    // validity, so a check on either end day passes. A null dataVigencia then throws
    // NullPointerException from the LocalDate comparison.
    public boolean isDocumentoVigente(LocalDate dataVigencia) {
        var possuiValidade = getDoc().getDataEmissao() != null && getDoc().getDataValidade() != null
                && getDoc().getDocumento().getPossuiValidade();

        if (possuiValidade) {
            return (getDoc().getDataEmissao().isBefore(dataVigencia)
                    || getDoc().getDataEmissao().isEqual(dataVigencia))
                    && (getDoc().getDataValidade().isAfter(dataVigencia)
                    || getDoc().getDataValidade().isEqual(dataVigencia));
        }

        return true;
    }


    // True only when an Arquivo is linked and has an id; an Arquivo without an id counts as not
    // informed.
    public boolean isArquivoInformado() {
        return Objects.nonNull(this.getDoc().getArquivo()) && Objects.nonNull(this.getDoc().getArquivo().getId());
    }
}
