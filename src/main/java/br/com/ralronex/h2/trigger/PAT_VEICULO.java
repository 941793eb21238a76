/*
 * Keeps three references of the row in step: ENTIDADE_IDKEY, CENTROCUSTO_IDKEY and PAT_BEM_IDKEY.
 * For each one, a changed id column drives a lookup of its legacy columns, and otherwise changed
 * legacy columns drive a lookup of the id. Unlike the other tables here, no IDKEY is generated.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class PAT_VEICULO extends AdmTriggerBase {

	@Override
	public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
		// All nine flags are taken from oldRow and newRow before any lookup runs, so values placed
		// by one block never change which branch a later block takes.
		boolean hasChangedENTIDADEIDKEY = hasChanged("CENTROCUSTO,ENTIDADE,ENTIDADE_IDKEY", oldRow, newRow);
		boolean hasChangedLegENTIDADEIDKEY = hasChanged("CENTROCUSTO,ENTIDADE", oldRow, newRow);
		boolean hasChangedIdENTIDADEIDKEY = hasChanged("ENTIDADE_IDKEY", oldRow, newRow);
		boolean hasChangedCENTROCUSTOIDKEY = hasChanged("ENTIDADE,CENTROCUSTO,CENTROCUSTO_IDKEY", oldRow, newRow);
		boolean hasChangedLegCENTROCUSTOIDKEY = hasChanged("ENTIDADE,CENTROCUSTO", oldRow, newRow);
		boolean hasChangedIdCENTROCUSTOIDKEY = hasChanged("CENTROCUSTO_IDKEY", oldRow, newRow);
		boolean hasChangedPATBEMIDKEY = hasChanged("ENTIDADE,TIPO,BEM,CHAPA,PAT_BEM_IDKEY", oldRow, newRow);
		boolean hasChangedLegPATBEMIDKEY = hasChanged("ENTIDADE,TIPO,BEM,CHAPA", oldRow, newRow);
		boolean hasChangedIdPATBEMIDKEY = hasChanged("PAT_BEM_IDKEY", oldRow, newRow);

		if (hasChangedENTIDADEIDKEY) {
			if (hasChangedIdENTIDADEIDKEY) {
				attrBySql(conn, "SELECT CENTROCUSTO FROM EST_CENTROCUSTO WHERE IDKEY = ?", newRow, "ENTIDADE_IDKEY",
						"CENTROCUSTO");
			} else if (hasChangedLegENTIDADEIDKEY) {
				attrBySql(conn, "SELECT IDKEY FROM EST_CENTROCUSTO WHERE CENTROCUSTO = ? AND ENTIDADE = ?", newRow,
						"CENTROCUSTO,ENTIDADE", "ENTIDADE_IDKEY");
			}
		}

		// Runs after the ENTIDADE_IDKEY block, and both name CENTROCUSTO as a target, so when both
		// id columns change, this block's lookup is the last one applied.
		if (hasChangedCENTROCUSTOIDKEY) {
			if (hasChangedIdCENTROCUSTOIDKEY) {
				attrBySql(conn, "SELECT CENTROCUSTO FROM EST_CENTROCUSTO WHERE IDKEY = ?", newRow, "CENTROCUSTO_IDKEY",
						"CENTROCUSTO");
			} else if (hasChangedLegCENTROCUSTOIDKEY) {
				attrBySql(conn, "SELECT IDKEY FROM EST_CENTROCUSTO WHERE ENTIDADE = ? AND CENTROCUSTO = ?", newRow,
						"ENTIDADE,CENTROCUSTO", "CENTROCUSTO_IDKEY");
			}
		}

		if (hasChangedPATBEMIDKEY) {
			if (hasChangedIdPATBEMIDKEY) {
				attrBySql(conn, "SELECT ENTIDADE,TIPO,BEM,CHAPA FROM PAT_BEM WHERE IDKEY = ?", newRow, "PAT_BEM_IDKEY",
						"ENTIDADE,TIPO,BEM,CHAPA");
			} else if (hasChangedLegPATBEMIDKEY) {
				attrBySql(conn, "SELECT IDKEY FROM PAT_BEM WHERE ENTIDADE = ? AND TIPO = ? AND BEM = ? AND CHAPA = ?",
						newRow, "ENTIDADE,TIPO,BEM,CHAPA", "PAT_BEM_IDKEY");
			}
		}
	}
}
