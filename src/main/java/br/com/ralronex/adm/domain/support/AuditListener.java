/*
 * JPA entity listener that stamps Auditable entities with the name of the logged-in user from
 * UsuarioLogadoService and the current time before insert and before update.
 */
package br.com.ralronex.adm.domain.support;

import br.com.ralronex.adm.service.UsuarioLogadoService;

import java.time.LocalDateTime;
import java.util.Objects;
import java.util.Optional;

import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;

public class AuditListener {

    private final UsuarioLogadoService usuarioLogadoService;

    public AuditListener(UsuarioLogadoService usuarioLogadoService) {
        this.usuarioLogadoService = usuarioLogadoService;
    }

    @PrePersist
    public void setCreatedOn(Auditable auditable) {
        // An existing AuditInfo is reused but all four fields are overwritten, so values set
        // before persist are replaced.
        String nomeUsuario = getUsuarioLogado().getNome();
        AuditInfo audit = Optional.ofNullable(auditable.getAudit()).orElse(new AuditInfo());

        audit.setDataCriacao(LocalDateTime.now());
        audit.setDataAlteracao(LocalDateTime.now());
        audit.setUsuarioCriacao(nomeUsuario);
        audit.setUsuarioAlteracao(nomeUsuario);

        auditable.setAudit(audit);
    }

    @PreUpdate
    public void setUpdatedOn(Auditable auditable) {
        // An entity with no AuditInfo gets full creation stamping on update; otherwise only the
        // change user and date move.
        if(Objects.isNull(auditable.getAudit())){
            setCreatedOn(auditable);
        } else {
            auditable.getAudit().setUsuarioAlteracao(getUsuarioLogado().getNome());
            auditable.getAudit().setDataAlteracao(LocalDateTime.now());
        }

    }

    private UsuarioLogado getUsuarioLogado() {
        return usuarioLogadoService.getUsuarioLogadoToken();
    }
}
