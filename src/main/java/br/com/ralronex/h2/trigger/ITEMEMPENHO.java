/*
 * Fills a null IDKEY from sequence S_ITEMEMPENHO_ID, then keeps the row's EMPENHO reference in
 * step by querying EMPENHO, either by EMPENHO_IDKEY or by the four legacy key columns.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class ITEMEMPENHO extends AdmTriggerBase {

	@Override
	public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
		if (isNull(getValueByName("IDKEY", newRow))) {
			setValueByName("IDKEY", newRow, getSequenceNextVal(conn, "S_ITEMEMPENHO_ID"));
		}

		boolean hasChangedEMPENHOIDKEY = hasChanged("ENTIDADE,EXERCICIO,EMPENHO,UNIDADEORCAMENTARIA,EMPENHO_IDKEY",
				oldRow, newRow);
		boolean hasChangedLegEMPENHOIDKEY = hasChanged("ENTIDADE,EXERCICIO,EMPENHO,UNIDADEORCAMENTARIA", oldRow,
				newRow);
		boolean hasChangedIdEMPENHOIDKEY = hasChanged("EMPENHO_IDKEY", oldRow, newRow);

		if (hasChangedEMPENHOIDKEY) {
			// A changed EMPENHO_IDKEY takes precedence: when both it and the legacy columns
			// change, the four legacy columns are read back from EMPENHO by that id.
			if (hasChangedIdEMPENHOIDKEY) {
				attrBySql(conn, "SELECT ENTIDADE,EXERCICIO,EMPENHO,UNIDADEORCAMENTARIA FROM EMPENHO WHERE IDKEY = ?",
						newRow, "EMPENHO_IDKEY", "ENTIDADE,EXERCICIO,EMPENHO,UNIDADEORCAMENTARIA");
			} else if (hasChangedLegEMPENHOIDKEY) {
				attrBySql(conn,
						"SELECT IDKEY FROM EMPENHO WHERE ENTIDADE = ? AND EXERCICIO = ? AND EMPENHO = ? AND UNIDADEORCAMENTARIA = ?",
						newRow, "ENTIDADE,EXERCICIO,EMPENHO,UNIDADEORCAMENTARIA", "EMPENHO_IDKEY");
			}
		}
	}
}
