/*
 * Trigger body for EST_LOTE. It fills a missing IDKEY from S_EST_LOTE_ID, then syncs the
 * EST_CENTROCUSTO reference. A new EST_CENTROCUSTO_IDKEY reloads ENTIDADE and CENTROCUSTO. A new
 * pair alone looks up the id.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class EST_LOTE extends AdmTriggerBase {

	public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
		if (isNull(getValueByName("IDKEY", newRow))) {
			setValueByName("IDKEY", newRow,
					getSequenceNextVal(conn, "S_EST_LOTE_ID"));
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
			if (hasChangedIdESTCENTROCUSTOIDKEY) {
				super.attrBySql(
						conn,
						"SELECT ENTIDADE,CENTROCUSTO FROM EST_CENTROCUSTO WHERE IDKEY = ?",
						newRow, "EST_CENTROCUSTO_IDKEY", "ENTIDADE,CENTROCUSTO");
			} else if (hasChangedLegESTCENTROCUSTOIDKEY) {
				// Reached only when the id is unchanged, so the looked-up id always comes from the
				// current ENTIDADE and CENTROCUSTO values.
				super.attrBySql(
						conn,
						"SELECT IDKEY FROM EST_CENTROCUSTO WHERE ENTIDADE = ? AND CENTROCUSTO = ?",
						newRow, "ENTIDADE,CENTROCUSTO", "EST_CENTROCUSTO_IDKEY");
			}
		}
	}
}
