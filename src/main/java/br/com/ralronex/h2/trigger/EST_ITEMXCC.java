/*
 * Trigger body for EST_ITEMXCC. It fills a missing IDKEY from S_EST_ITEMXCC_ID, then syncs the
 * EST_CENTROCUSTO reference. A changed EST_CENTROCUSTO_IDKEY reloads ENTIDADE and CENTROCUSTO. A
 * change to the pair alone looks up the id.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class EST_ITEMXCC extends AdmTriggerBase {

	public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
		if (isNull(getValueByName("IDKEY", newRow))) {
			setValueByName("IDKEY", newRow,
					getSequenceNextVal(conn, "S_EST_ITEMXCC_ID"));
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
			// The id branch lists ENTIDADE among its target columns. So ENTIDADE is taken from the
			// parent as well, not only CENTROCUSTO.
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
