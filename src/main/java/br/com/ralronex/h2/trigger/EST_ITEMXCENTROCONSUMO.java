package br.com.ralronex.h2.trigger;

import java.sql.Connection;

/**
 * Trigger body for EST_ITEMXCENTROCONSUMO. It fills a missing IDKEY from
 * S_EST_ITEMXCENTROCONSUMO_ID. It then keeps EST_CENTROCUSTO_IDKEY and the ENTIDADE, CENTROCUSTO
 * pair consistent by reading from EST_CENTROCUSTO whichever form was not edited.
 */
public class EST_ITEMXCENTROCONSUMO extends AdmTriggerBase {

	public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
		if (isNull(getValueByName("IDKEY", newRow))) {
			setValueByName("IDKEY", newRow,
					getSequenceNextVal(conn, "S_EST_ITEMXCENTROCONSUMO_ID"));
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
			// If both the id and the pair changed, only this branch runs, and the pair follows the
			// id.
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
