/*
 * Flattens one audited change record and its parent revision into a single read-only record for
 * display.
 */
package br.com.ralronex.core.common.dto.log;

import br.com.ralronex.core.jpa.hibernate.envers.RevchangesEnvers;
import br.com.ralronex.core.jpa.hibernate.envers.RevisionEnvers;
import br.com.ralronex.core.jpa.hibernate.envers.RevisionTipoEvento;

import java.util.Date;
import java.util.UUID;

public record RevchangesDTO(
    UUID id,
    Long rev,
    String usuario,
    Date data,
    String enderecoIp,
    String tabelaAfetada,
    RevisionTipoEvento tipoEvento,
    String telaAcesso,
    String entity
) {

  /**
   * The id, revision number, entity name and event type come from the change row, while user,
   * date, IP address and active view come from its revision.
   */
  public static RevchangesDTO toDTO(final RevchangesEnvers revchanges) {
    // The revision must be non-null, or the getter calls below throw a NullPointerException.
    final RevisionEnvers revision = revchanges.getRevision();
    // The affected-table field is filled from the change's description.
    return new RevchangesDTO(
        revchanges.getId(),
        revchanges.getRev(),
        revision.getUserName(),
        revision.getRevisionDate(),
        revision.getRemoteIpAddress(),
        revchanges.getDescricao(),
        revchanges.getTipoEvento(),
        revision.getActiveView(),
        revchanges.getEntityName()
    );
  }

}
