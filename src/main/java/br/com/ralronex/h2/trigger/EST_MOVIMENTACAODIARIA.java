/*
 * Trigger body for EST_MOVIMENTACAODIARIA. It fills a missing IDKEY from
 * S_EST_MOVIMENTACAODIARIA_ID, then syncs the EST_CENTROCUSTO reference. A new
 * EST_CENTROCUSTO_IDKEY reloads ENTIDADE and CENTROCUSTO. A changed pair alone looks up the id.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class EST_MOVIMENTACAODIARIA extends AdmTriggerBase {

	public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
		if (isNull(getValueByName("IDKEY", newRow))) {
			setValueByName("IDKEY", newRow,
					getSequenceNextVal(conn, "S_EST_MOVIMENTACAODIARIA_ID"));
		}
		// Verifica as mudanças para atualizar os campos redundantes.
		boolean hasChangedESTCENTROCUSTOIDKEY = super
				.hasChanged("ENTIDADE,CENTROCUSTO,EST_CENTROCUSTO_IDKEY",
						oldRow, newRow);
		boolean hasChangedLegESTCENTROCUSTOIDKEY = super.hasChanged(
				"ENTIDADE,CENTROCUSTO", oldRow, newRow);
		boolean hasChangedIdESTCENTROCUSTOIDKEY = super.hasChanged(
				"EST_CENTROCUSTO_IDKEY", oldRow, newRow);
		if (hasChangedESTCENTROCUSTOIDKEY) {
			// The id is checked before the pair, so when both are edited the pair is replaced by
			// the parent's values.
			if (hasChangedIdESTCENTROCUSTOIDKEY) {
				super.attrBySql(
						conn,
						"SELECT ENTIDADE,CENTROCUSTO FROM EST_CENTROCUSTO WHERE IDKEY = ?",
						newRow, "EST_CENTROCUSTO_IDKEY", "ENTIDADE,CENTROCUSTO");
			} else if (hasChangedLegESTCENTROCUSTOIDKEY) {
				super.attrBySql(
						conn,
						"SELECT IDKEY FROM EST_CENTROCUSTO WHERE ENTIDADE = ? AND CENTROCUSTO = ?",
						newRow, "ENTIDADE,CENTROCUSTO", "EST_CENTROCUSTO_IDKEY");
			}
		}
	}
}
