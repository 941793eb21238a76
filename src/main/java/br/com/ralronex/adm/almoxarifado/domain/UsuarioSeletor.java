/*
 * JPA entity for one row per user and selector, holding module, counters, saved last record,
 * behaviour switches and insert, alter, delete and special-function permissions. The selector name
 * doubles as the Spring Security authority string, so a user's rows can serve as their granted
 * authorities. Equality and hash code rest on the id alone.
 */
package br.com.ralronex.adm.almoxarifado.domain;

import br.com.ralronex.adm.domain.support.AuditListener;
import br.com.ralronex.adm.utils.DomainNotAudited;
import br.com.ralronex.core.annotation.EloSequence;
import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.metamodel.annotation.MetaModelIgnore;

import com.fasterxml.jackson.annotation.JsonIgnore;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.validator.constraints.Length;
import org.springframework.security.core.GrantedAuthority;

@Getter
@Setter
@Entity
@Table(name = "usrxprog")
@DomainNotAudited
@EqualsAndHashCode(of = "id")
@EntityListeners(AuditListener.class)
@ToString(exclude = "usuario")
public class UsuarioSeletor extends AlmoxarifadoEntity<Long> implements GrantedAuthority {

    private static final long serialVersionUID = 1L;

    @Id
    @EloSequence(sequenceName = "S_USRXPROG_ID")
    @Column(name = "IDKEY")
    private Long id;

    /**
     * Loaded lazily, hidden from JSON and left out of toString, so printing or serializing a row
     * does not walk into the owning user.
     */
    @NotNull
    @JsonIgnore
    @JoinColumn
    @ManyToOne(fetch = FetchType.LAZY)
    @MetaModelIgnore
    private Usuario usuario;

    /**
     * Limited to two characters by validation.
     */
    @NotNull
    @Length(max = 2)
    private String modulo;

    /**
     * Stored in column PROGRAMA and returned unchanged as the authority, so authority checks
     * compare against this exact text.
     */
    @NotNull
    @Column(name = "PROGRAMA")
    @Length(max = 50)
    private String seletor;

    private Integer contador;
    
    private Integer impressora;

    private Integer acesso;

    /**
     * Up to 245 characters, kept in column ULTIMOREG.
     */
    @Length(max = 245)
    @Column(name = "ULTIMOREG")
    private String ultimoRegistro;

    /**
     * These switch and permission fields have no default, so an unset one stays null rather than
     * FALSE.
     */
    @Convert(converter = BooleanToStringConverter.class)
    private Boolean autoGrava;

    @Convert(converter = BooleanToStringConverter.class)
    private Boolean reaproveita;

    @Convert(converter = BooleanToStringConverter.class)
    @Column(name = "AUTOINSERI")
    private Boolean autoInserir;

    @Convert(converter = BooleanToStringConverter.class)
    private Boolean favorito;

    @Convert(converter = BooleanToStringConverter.class)
    private Boolean inserir;

    @Convert(converter = BooleanToStringConverter.class)
    private Boolean alterar;

    @Convert(converter = BooleanToStringConverter.class)
    private Boolean excluir;

    @Convert(converter = BooleanToStringConverter.class)
    private Boolean funcaoEspecial;

    /**
     * Public no-argument constructor used when JPA instantiates rows.
     */
    public UsuarioSeletor() {
    }

    /**
     * Excluded from JSON because it only repeats seletor.
     */
    @JsonIgnore
    @Override
    public String getAuthority() {
        return getSeletor();
    }

}
