/*
 * Trigger body for EST_INVENTARIOCC_ITENS rows. It fills a missing IDKEY from the
 * S_EST_INVENTARIOCC_ITENS_ID sequence. It then keeps both forms of the parent reference
 * consistent: the EST_INVENTARIOCC_IDKEY id and the ENTIDADE, EXERCICIO, NUMERO triple. Whichever
 * form was edited is used to read the other one from EST_INVENTARIOCC through the inherited
 * helpers.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class EST_INVENTARIOCC_ITENS extends AdmTriggerBase {

	public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
		if (isNull(getValueByName("IDKEY", newRow))) {
			setValueByName("IDKEY", newRow,
					getSequenceNextVal(conn, "S_EST_INVENTARIOCC_ITENS_ID"));
		}
		// Verifica as mudanças para atualizar os campos redundantes.
		boolean hasChangedESTINVENTARIOCCIDKEY = super.hasChanged(
				"ENTIDADE,EXERCICIO,NUMERO,EST_INVENTARIOCC_IDKEY", oldRow,
				newRow);
		boolean hasChangedLegESTINVENTARIOCCIDKEY = super.hasChanged(
				"ENTIDADE,EXERCICIO,NUMERO", oldRow, newRow);
		boolean hasChangedIdESTINVENTARIOCCIDKEY = super.hasChanged(
				"EST_INVENTARIOCC_IDKEY", oldRow, newRow);
		if (hasChangedESTINVENTARIOCCIDKEY) {
			// When the id and the triple both change, the id takes precedence. The triple is
			// reloaded from the parent and the lookup by triple is skipped.
			if (hasChangedIdESTINVENTARIOCCIDKEY) {
				super.attrBySql(
						conn,
						"SELECT ENTIDADE,EXERCICIO,NUMERO FROM EST_INVENTARIOCC WHERE IDKEY = ?",
						newRow, "EST_INVENTARIOCC_IDKEY",
						"ENTIDADE,EXERCICIO,NUMERO");
			} else if (hasChangedLegESTINVENTARIOCCIDKEY) {
				// The three placeholders are filled, in order, from ENTIDADE, EXERCICIO and NUMERO
				// of the new row.
				super.attrBySql(
						conn,
						"SELECT IDKEY FROM EST_INVENTARIOCC WHERE ENTIDADE = ? AND EXERCICIO = ? AND NUMERO = ?",
						newRow, "ENTIDADE,EXERCICIO,NUMERO",
						"EST_INVENTARIOCC_IDKEY");
			}
		}
	}
}
