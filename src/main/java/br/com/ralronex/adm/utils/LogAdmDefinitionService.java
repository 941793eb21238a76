/*
 * Supplies the revision entity class and the RevChangesImpl class that the log endpoints use to
 * query and describe audit history.
 */
package br.com.ralronex.adm.utils;

import br.com.ralronex.adm.envers.RevChangesImpl;
import br.com.ralronex.adm.envers.Revision;
import br.com.ralronex.core.common.service.log.LogDefinitionService;
import br.com.ralronex.core.jpa.hibernate.envers.RevchangesEnvers;

import org.springframework.stereotype.Service;

/**
 * Classe de definição de log do projeto se uitlizada conjuntamente com o {@link LogAdmResource}.
 *
 */
@Service
public class LogAdmDefinitionService implements LogDefinitionService {

    public LogAdmDefinitionService() {}

    @Override
    public Class<?> getClazzRevision() {
        return Revision.class;
    }

    /**
     * Casting through a raw Class lets one fixed class be returned as Class<T> for whatever T the
     * caller asks for; T must be a type RevChangesImpl really is, or a later use fails with
     * ClassCastException.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends RevchangesEnvers> Class<T> getClazzRevchanges() {
        return (Class<T>) (Class) RevChangesImpl.class;
    }

}
