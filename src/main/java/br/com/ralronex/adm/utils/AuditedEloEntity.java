/*
 * Abstract base for entities keyed by a serializable K that are at once EloEntity, Auditable and
 * DomainEntity; it adds only constants holding the dotted paths of the four audit properties, for
 * code that refers to them as strings.
 */
package br.com.ralronex.adm.utils;

import br.com.ralronex.adm.arquivo.domain.DomainEntity;
import br.com.ralronex.adm.domain.support.Auditable;
import br.com.ralronex.core.domain.support.EloEntity;

import java.io.Serializable;

public abstract class AuditedEloEntity<K extends Serializable> implements EloEntity<K>, Auditable, DomainEntity<K>, Serializable {

   public static final String AUDIT_USUARIOALTERACAO = "audit.usuarioAlteracao";

   public static final String AUDIT_DATAALTERACAO = "audit.dataAlteracao";

   public static final String AUDIT_USUARIOCRIACAO = "audit.usuarioCriacao";

   public static final String AUDIT_DATACRIACAO = "audit.dataCriacao";

}
