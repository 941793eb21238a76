/*
 * Trigger body for EST_MOVIMENTACAO_ITENS. It fills a missing IDKEY from
 * S_EST_MOVIMENTACAO_ITENS_ID. It then keeps EST_MOVIMENTACAO_IDKEY consistent with the ENTIDADE,
 * EXERCICIO, NUMERO, SEQUENCIA key of the parent EST_MOVIMENTACAO row, reading whichever side was
 * not edited.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class EST_MOVIMENTACAO_ITENS extends AdmTriggerBase {

	public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
		if (isNull(getValueByName("IDKEY", newRow))) {
			setValueByName("IDKEY", newRow,
					getSequenceNextVal(conn, "S_EST_MOVIMENTACAO_ITENS_ID"));
		}
		// Verifica as mudanças para atualizar os campos redundantes.
		boolean hasChangedESTMOVIMENTACAOIDKEY = super
				.hasChanged(
						"ENTIDADE,EXERCICIO,NUMERO,SEQUENCIA,EST_MOVIMENTACAO_IDKEY",
						oldRow, newRow);
		boolean hasChangedLegESTMOVIMENTACAOIDKEY = super.hasChanged(
				"ENTIDADE,EXERCICIO,NUMERO,SEQUENCIA", oldRow, newRow);
		boolean hasChangedIdESTMOVIMENTACAOIDKEY = super.hasChanged(
				"EST_MOVIMENTACAO_IDKEY", oldRow, newRow);
		if (hasChangedESTMOVIMENTACAOIDKEY) {
			// A changed id reloads all four key columns from the parent.
			if (hasChangedIdESTMOVIMENTACAOIDKEY) {
				super.attrBySql(
						conn,
						"SELECT ENTIDADE,EXERCICIO,NUMERO,SEQUENCIA FROM EST_MOVIMENTACAO WHERE IDKEY = ?",
						newRow, "EST_MOVIMENTACAO_IDKEY",
						"ENTIDADE,EXERCICIO,NUMERO,SEQUENCIA");
			} else if (hasChangedLegESTMOVIMENTACAOIDKEY) {
				// Example: changing only SEQUENCIA lands here. The four placeholders take
				// ENTIDADE, EXERCICIO, NUMERO and SEQUENCIA in that order to find the parent id.
				super.attrBySql(
						conn,
						"SELECT IDKEY FROM EST_MOVIMENTACAO WHERE ENTIDADE = ? AND EXERCICIO = ? AND NUMERO = ? AND SEQUENCIA = ?",
						newRow, "ENTIDADE,EXERCICIO,NUMERO,SEQUENCIA",
						"EST_MOVIMENTACAO_IDKEY");
			}
		}
	}
}
