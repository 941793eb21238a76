/*
 * Embeddable record of who created and last changed an entity and when, filled by Spring Data
 * auditing annotations or by the static factories below. The creation columns cannot be updated,
 * and @NotAudited keeps all four fields out of Envers history. Each creation setter also copies
 * its value into the matching change field while that field is still empty, so a new record starts
 * with equal creation and change data. Lombok @Data supplies the other accessors, equals and
 * hashCode.
 */
package br.com.ralronex.adm.domain.support;

import br.com.ralronex.core.metamodel.annotation.Caption;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import lombok.Data;

import org.hibernate.envers.NotAudited;
import org.springframework.data.annotation.CreatedBy;
import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.annotation.LastModifiedBy;
import org.springframework.data.annotation.LastModifiedDate;

@Embeddable
@Data
public class AuditInfo implements Serializable {

    private static final long serialVersionUID = -2540929464420335593L;

    @Caption(value = "Usuário Inserção")
    @NotAudited
    @Column(name = "usuariocriacao", updatable = false)
    @CreatedBy
    private String usuarioCriacao;

    @Caption(value = "Usuário Alteração")
    @NotAudited
    @Column(name = "usuarioalteracao")
    @LastModifiedBy
    private String usuarioAlteracao;

    @Caption(value = "Data Alteração")
    @NotAudited
    @Column(name = "dataalteracao")
    @LastModifiedDate
    private LocalDateTime dataAlteracao;

    @Caption(value = "Data Criação")
    @NotAudited
    @Column(name = "datacriacao", updatable = false)
    @CreatedDate
    private LocalDateTime dataCriacao;

    /**
     * LocalDateTime.now() is called twice, so the two timestamps can differ slightly, and no user
     * is set.
     */
    public static AuditInfo now() {
        AuditInfo audit = new AuditInfo();

        audit.setDataAlteracao(LocalDateTime.now());
        audit.setDataCriacao(LocalDateTime.now());

        return audit;
    }

    public static AuditInfo init(String usuario) {
        return init(usuario, LocalDateTime.now());
    }

    /**
     * Both dates take dataHora and both users take usuario, so creation and change data are equal.
     */
    public static AuditInfo init(String usuario, LocalDateTime dataHora) {
        AuditInfo audit = new AuditInfo();

        audit.setDataAlteracao(dataHora);
        audit.setDataCriacao(dataHora);
        audit.setUsuarioCriacao(usuario);
        audit.setUsuarioAlteracao(usuario);

        return audit;
    }

    /**
     * The change user is filled only when it is null or empty, so a change user that is already
     * set is never overwritten here.
     */
    public void setUsuarioCriacao(final String usuario) {
        this.usuarioCriacao = usuario;

        if (null == usuarioAlteracao || usuarioAlteracao.isEmpty()) {
            this.usuarioAlteracao = usuario;
        }
    }

    /**
     * Unlike the user setter, only a null change date is filled; an existing one is kept.
     */
    public void setDataCriacao(final LocalDateTime dataCriacao) {
        this.dataCriacao = dataCriacao;

        if (null == dataAlteracao) {
            this.dataAlteracao = dataCriacao;
        }
    }

}
