/*
 * Maps a row of unico.entidade with its address parts, flags and the brasao byte array, and
 * derives a state abbreviation from the linked city. Equality, hash and toString use only id, so
 * they never load the lazy bytes or the related rows.
 */
package br.com.ralronex.adm.unico.domain;

import br.com.ralronex.adm.utils.ReadOnlyEntity;
import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.domain.support.EloEntity;
import br.com.ralronex.core.metamodel.annotation.CalculatedModel;
import br.com.ralronex.core.metamodel.annotation.MetaModelIgnore;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Objects;
import java.util.UUID;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "entidade", schema = "unico")
@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
@EqualsAndHashCode(callSuper = false, onlyExplicitlyIncluded = true)
@ToString(onlyExplicitlyIncluded = true)
public class Entidade extends ReadOnlyEntity implements EloEntity<Long> {

    @Id
    @EqualsAndHashCode.Include
    @ToString.Include
    Long id;

    String nome;
    String cnpj;

    @ManyToOne
    @JoinColumn(name = "cidade")
    Cidade cidade;

    @ManyToOne
    @JoinColumn(name = "logradouro")
    Logradouro logradouro;

    @ManyToOne
    @JoinColumn(name = "bairro")
    Bairro bairro;

    String complemento;
    String numero;
    String cep;
    String telefone;

    @Convert(converter = BooleanToStringConverter.class)
    @Column(name = "entidadeprincipal")
    Boolean entidadePrincipal = Boolean.FALSE;

    /**
     * Requested as a lazy fetch and hidden from JSON output and the metamodel, so serialized views
     * do not carry the raw bytes.
     */
    @JsonIgnore
    @MetaModelIgnore
    @Basic(fetch = FetchType.LAZY)
    byte[] brasao;

    @Column(name = "identificacaotce")
    String identificacaoTCE;

    /**
     * The Hibernate uuid-char type stores the UUID as its text form in the column.
     */
    @Column(name = "entidadeconsole")
    @Type(type = "uuid-char")
    UUID entidadeConsole;

    @Column(name = "tipoentidade")
    String tipoEntidade;

    /**
     * Builds an otherwise empty instance carrying just the id, for use where only the key matters.
     */
    public static Entidade of(Long id) {
        var entidade = new Entidade();
        entidade.setId(id);
        return entidade;
    }

    /**
     * Returns the sigla of the city's uf, or an empty string when either cidade or its uf is null,
     * so callers never get null.
     */
    @CalculatedModel
    public String getUF() {
        if (Objects.nonNull(getCidade()) && Objects.nonNull(getCidade().getUf())) {
            return getCidade().getUf().getSigla();
        }
        return "";
    }

    /**
     * Sets nome on this same instance and returns it, so calls can be chained; no copy is made.
     */
    public Entidade withNome(String nome) {
        this.nome = nome;
        return this;
    }
}
