/*
 * Trigger body for EST_ITEM that keeps the classification reference consistent. When
 * EST_CLASSIFICACAO_IDKEY changes, MODELO and CLASSIFICACAO are read back from EST_CLASSIFICACAO.
 * When only that pair changes, the id is looked up from it. Unlike most of its siblings, it
 * assigns no IDKEY.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class EST_ITEM extends AdmTriggerBase {

	public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
		// Verifica as mudanças para atualizar os campos redundantes.
		boolean hasChangedESTCLASSIFICACAOIDKEY = super
				.hasChanged(
						"MODELO,CLASSIFICACAO,EST_CLASSIFICACAO_IDKEY",
						oldRow, newRow);
		boolean hasChangedLegESTCLASSIFICACAOIDKEY = super.hasChanged(
				"MODELO,CLASSIFICACAO", oldRow, newRow);
		boolean hasChangedIdESTCLASSIFICACAOIDKEY = super.hasChanged(
				"EST_CLASSIFICACAO_IDKEY", oldRow, newRow);
		if (hasChangedESTCLASSIFICACAOIDKEY) {
			if (hasChangedIdESTCLASSIFICACAOIDKEY) {
				super.attrBySql(
						conn,
						"SELECT MODELO,CLASSIFICACAO FROM EST_CLASSIFICACAO WHERE IDKEY = ?",
						newRow, "EST_CLASSIFICACAO_IDKEY",
						"MODELO,CLASSIFICACAO");
			} else if (hasChangedLegESTCLASSIFICACAOIDKEY) {
				// Example: editing CLASSIFICACAO while leaving EST_CLASSIFICACAO_IDKEY unchanged
				// reaches this branch.
				super.attrBySql(
						conn,
						"SELECT IDKEY FROM EST_CLASSIFICACAO WHERE MODELO = ? AND CLASSIFICACAO = ?",
						newRow, "MODELO,CLASSIFICACAO",
						"EST_CLASSIFICACAO_IDKEY");
			}
		}
	}
}
