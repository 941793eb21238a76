/*
 * Trigger body for EST_MOVIMENTACAO. It fills a missing IDKEY from S_EST_MOVIMENTACAO_ID, then
 * keeps six parent references consistent. Each reference is stored both as an id column and as
 * legacy key columns. For each one, three change flags are computed first; afterwards the groups
 * run in a fixed order. A changed id reloads the legacy columns, otherwise changed legacy columns
 * look up the id. The groups are: cost center, consumption cost center, dock, exercise, receiving
 * responsible, vehicle and section.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class EST_MOVIMENTACAO extends AdmTriggerBase {

	public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
		if (isNull(getValueByName("IDKEY", newRow))) {
			setValueByName("IDKEY", newRow,
					getSequenceNextVal(conn, "S_EST_MOVIMENTACAO_ID"));
		}
		// Verifica as mudanças para atualizar os campos redundantes.
		boolean hasChangedCENTROCUSTOIDKEY = super.hasChanged(
				"ENTIDADE,CENTROCUSTO,CENTROCUSTO_IDKEY", oldRow, newRow);
		boolean hasChangedLegCENTROCUSTOIDKEY = super.hasChanged(
				"ENTIDADE,CENTROCUSTO", oldRow, newRow);
		boolean hasChangedIdCENTROCUSTOIDKEY = super.hasChanged(
				"CENTROCUSTO_IDKEY", oldRow, newRow);
		// The consumption group reuses the EST_CENTROCUSTO table: its CENTROCUSTO column is
		// matched against and written into this row's CENTROCUSTOCONSUMO.
		boolean hasChangedCENTROCUSTOCONSUMOIDKE = super
				.hasChanged(
						"ENTIDADE,CENTROCUSTOCONSUMO,CENTROCUSTOCONSUMO_IDKEY",
						oldRow, newRow);
		boolean hasChangedLegCENTROCUSTOCONSUMOIDKE = super.hasChanged(
				"ENTIDADE,CENTROCUSTOCONSUMO", oldRow, newRow);
		boolean hasChangedIdCENTROCUSTOCONSUMOIDKE = super.hasChanged(
				"CENTROCUSTOCONSUMO_IDKEY", oldRow, newRow);
		boolean hasChangedESTDOCAIDKEY = super.hasChanged(
				"ENTIDADE,DOCA,EST_DOCA_IDKEY", oldRow, newRow);
		boolean hasChangedLegESTDOCAIDKEY = super.hasChanged("ENTIDADE,DOCA",
				oldRow, newRow);
		boolean hasChangedIdESTDOCAIDKEY = super.hasChanged("EST_DOCA_IDKEY",
				oldRow, newRow);
		// ENTIDADE appears in every legacy column list. A change to ENTIDADE alone can therefore
		// trigger every id lookup in one call.
		boolean hasChangedESTEXERCICIOIDKEY = super.hasChanged(
				"ENTIDADE,EXERCICIO,EST_EXERCICIO_IDKEY", oldRow, newRow);
		boolean hasChangedLegESTEXERCICIOIDKEY = super.hasChanged(
				"ENTIDADE,EXERCICIO", oldRow, newRow);
		boolean hasChangedIdESTEXERCICIOIDKEY = super.hasChanged(
				"EST_EXERCICIO_IDKEY", oldRow, newRow);
		boolean hasChangedPATRESPONSAVELIDKEY = super.hasChanged(
				"ENTIDADE,RESPRECEBIMENTO,PAT_RESPONSAVEL_IDKEY", oldRow,
				newRow);
		boolean hasChangedLegPATRESPONSAVELIDKEY = super.hasChanged(
				"ENTIDADE,RESPRECEBIMENTO", oldRow, newRow);
		boolean hasChangedIdPATRESPONSAVELIDKEY = super.hasChanged(
				"PAT_RESPONSAVEL_IDKEY", oldRow, newRow);
		boolean hasChangedPATVEICULOIDKEY = super.hasChanged(
				"ENTIDADE,VEICULO,PAT_VEICULO_IDKEY", oldRow, newRow);
		boolean hasChangedLegPATVEICULOIDKEY = super.hasChanged(
				"ENTIDADE,VEICULO", oldRow, newRow);
		boolean hasChangedIdPATVEICULOIDKEY = super.hasChanged(
				"PAT_VEICULO_IDKEY", oldRow, newRow);
		// CENTROCUSTOCONSUMO appears both here and in the consumption group, so the two groups
		// read and write a shared column.
		boolean hasChangedESTCENTROCUSTOSECAOIDK = super
				.hasChanged(
						"ENTIDADE,CENTROCUSTOCONSUMO,SECAO,EST_CENTROCUSTO_SECAO_IDKEY",
						oldRow, newRow);
		boolean hasChangedLegESTCENTROCUSTOSECAOIDK = super.hasChanged(
				"ENTIDADE,CENTROCUSTOCONSUMO,SECAO", oldRow, newRow);
		boolean hasChangedIdESTCENTROCUSTOSECAOIDK = super.hasChanged(
				"EST_CENTROCUSTO_SECAO_IDKEY", oldRow, newRow);
		// All flags were taken before any write. A value that one group writes later in this call,
		// such as ENTIDADE from the exercise group, does not re-run an earlier group's lookup.
		if (hasChangedCENTROCUSTOIDKEY) {
			if (hasChangedIdCENTROCUSTOIDKEY) {
				// Unlike the single-reference triggers, this loads only CENTROCUSTO and leaves
				// ENTIDADE as given.
				super.attrBySql(
						conn,
						"SELECT CENTROCUSTO FROM EST_CENTROCUSTO WHERE IDKEY = ?",
						newRow, "CENTROCUSTO_IDKEY", "CENTROCUSTO");
			} else if (hasChangedLegCENTROCUSTOIDKEY) {
				super.attrBySql(
						conn,
						"SELECT IDKEY FROM EST_CENTROCUSTO WHERE ENTIDADE = ? AND CENTROCUSTO = ?",
						newRow, "ENTIDADE,CENTROCUSTO", "CENTROCUSTO_IDKEY");
			}
		}
		if (hasChangedCENTROCUSTOCONSUMOIDKE) {
			if (hasChangedIdCENTROCUSTOCONSUMOIDKE) {
				// Same source column as the cost-center group, written into CENTROCUSTOCONSUMO
				// instead.
				super.attrBySql(
						conn,
						"SELECT CENTROCUSTO FROM EST_CENTROCUSTO WHERE IDKEY = ?",
						newRow, "CENTROCUSTOCONSUMO_IDKEY",
						"CENTROCUSTOCONSUMO");
			} else if (hasChangedLegCENTROCUSTOCONSUMOIDKE) {
				super.attrBySql(
						conn,
						"SELECT IDKEY FROM EST_CENTROCUSTO WHERE ENTIDADE = ? AND CENTROCUSTO = ?",
						newRow, "ENTIDADE,CENTROCUSTOCONSUMO",
						"CENTROCUSTOCONSUMO_IDKEY");
			}
		}
		if (hasChangedESTDOCAIDKEY) {
			if (hasChangedIdESTDOCAIDKEY) {
				super.attrBySql(conn,
						"SELECT DOCA FROM EST_DOCA WHERE IDKEY = ?", newRow,
						"EST_DOCA_IDKEY", "DOCA");
			} else if (hasChangedLegESTDOCAIDKEY) {
				super.attrBySql(
						conn,
						"SELECT IDKEY FROM EST_DOCA WHERE ENTIDADE = ? AND DOCA = ?",
						newRow, "ENTIDADE,DOCA", "EST_DOCA_IDKEY");
			}
		}
		// This group can overwrite ENTIDADE, which the earlier groups have already used in their
		// lookups.
		if (hasChangedESTEXERCICIOIDKEY) {
			if (hasChangedIdESTEXERCICIOIDKEY) {
				super.attrBySql(
						conn,
						"SELECT ENTIDADE,EXERCICIO FROM EST_EXERCICIO WHERE IDKEY = ?",
						newRow, "EST_EXERCICIO_IDKEY", "ENTIDADE,EXERCICIO");
			} else if (hasChangedLegESTEXERCICIOIDKEY) {
				super.attrBySql(
						conn,
						"SELECT IDKEY FROM EST_EXERCICIO WHERE ENTIDADE = ? AND EXERCICIO = ?",
						newRow, "ENTIDADE,EXERCICIO", "EST_EXERCICIO_IDKEY");
			}
		}
		if (hasChangedPATRESPONSAVELIDKEY) {
			if (hasChangedIdPATRESPONSAVELIDKEY) {
				// The parent's RESPONSAVEL column maps to this row's RESPRECEBIMENTO, so the names
				// on the two sides differ.
				super.attrBySql(
						conn,
						"SELECT RESPONSAVEL FROM PAT_RESPONSAVEL WHERE IDKEY = ?",
						newRow, "PAT_RESPONSAVEL_IDKEY", "RESPRECEBIMENTO");
			} else if (hasChangedLegPATRESPONSAVELIDKEY) {
				super.attrBySql(
						conn,
						"SELECT IDKEY FROM PAT_RESPONSAVEL WHERE ENTIDADE = ? AND RESPONSAVEL = ?",
						newRow, "ENTIDADE,RESPRECEBIMENTO",
						"PAT_RESPONSAVEL_IDKEY");
			}
		}
		if (hasChangedPATVEICULOIDKEY) {
			if (hasChangedIdPATVEICULOIDKEY) {
				// PAT_VEICULO is keyed by PAT_BEM_IDKEY rather than IDKEY, and its BEM column
				// fills this row's VEICULO.
				super.attrBySql(
						conn,
						"SELECT BEM FROM PAT_VEICULO WHERE PAT_BEM_IDKEY = ?",
						newRow, "PAT_VEICULO_IDKEY", "VEICULO");
			} else if (hasChangedLegPATVEICULOIDKEY) {
				// This lookup returns PAT_BEM_IDKEY, which is stored in PAT_VEICULO_IDKEY.
				super.attrBySql(
						conn,
						"SELECT PAT_BEM_IDKEY FROM PAT_VEICULO WHERE ENTIDADE = ? AND BEM = ?",
						newRow, "ENTIDADE,VEICULO", "PAT_VEICULO_IDKEY");
			}
		}
		if (hasChangedESTCENTROCUSTOSECAOIDK) {
			if (hasChangedIdESTCENTROCUSTOSECAOIDK) {
				// This writes both CENTROCUSTOCONSUMO and SECAO from the section row. It runs
				// after the consumption group, so CENTROCUSTOCONSUMO_IDKEY is not re-derived from
				// the new value in this call.
				super.attrBySql(
						conn,
						"SELECT CENTROCUSTO,SECAO FROM EST_CENTROCUSTO_SECAO WHERE IDKEY = ?",
						newRow, "EST_CENTROCUSTO_SECAO_IDKEY",
						"CENTROCUSTOCONSUMO,SECAO");
			} else if (hasChangedLegESTCENTROCUSTOSECAOIDK) {
				super.attrBySql(
						conn,
						"SELECT IDKEY FROM EST_CENTROCUSTO_SECAO WHERE ENTIDADE = ? AND CENTROCUSTO = ? AND SECAO = ?",
						newRow, "ENTIDADE,CENTROCUSTOCONSUMO,SECAO",
						"EST_CENTROCUSTO_SECAO_IDKEY");
			}
		}
	}
}
