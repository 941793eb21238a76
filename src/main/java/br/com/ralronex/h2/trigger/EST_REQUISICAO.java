/*
 * Completes an incoming EST_REQUISICAO row: a null IDKEY is filled from a sequence, then six
 * references are reconciled in turn: EST_CENTROCUSTO twice, EST_EXERCICIO, PAT_RESPONSAVEL twice
 * and EST_CENTROCUSTO_SECAO. Each reference pairs an ID column with natural-key columns of this
 * row. A changed ID copies the natural-key values from the referenced table; otherwise, changed
 * natural-key columns are used to find the ID. All flags are computed up front from the incoming
 * rows, so a value written by one lookup does not set off another block.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class EST_REQUISICAO extends AdmTriggerBase{
    public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
	if(isNull(getValueByName("IDKEY", newRow))){
            setValueByName("IDKEY", newRow,getSequenceNextVal(conn, "S_EST_REQUISICAO_ID"));
        }

	// Each group of three flags follows one pattern: the combined list gates the block, the
	// ID-only flag picks the copy-from-ID branch, and the natural-key flag picks the find-ID
	// branch.
	boolean hasChangedCENTROCUSTOIDKEY = hasChanged("ENTIDADE,CENTROCUSTO,CENTROCUSTO_IDKEY",oldRow,newRow);
	boolean hasChangedLegCENTROCUSTOIDKEY = hasChanged("ENTIDADE,CENTROCUSTO",oldRow,newRow);
	boolean hasChangedIdCENTROCUSTOIDKEY = hasChanged("CENTROCUSTO_IDKEY",oldRow,newRow);
	boolean hasChangedCENTROCUSTOCONSUMOIDKE = hasChanged("ENTIDADE,CENTROCUSTOCONSUMO,CENTROCUSTOCONSUMO_IDKEY",oldRow,newRow);
	boolean hasChangedLegCENTROCUSTOCONSUMOIDKE = hasChanged("ENTIDADE,CENTROCUSTOCONSUMO",oldRow,newRow);
	boolean hasChangedIdCENTROCUSTOCONSUMOIDKE = hasChanged("CENTROCUSTOCONSUMO_IDKEY",oldRow,newRow);
	boolean hasChangedESTEXERCICIOIDKEY = hasChanged("ENTIDADE,EXERCICIO,EST_EXERCICIO_IDKEY",oldRow,newRow);
	boolean hasChangedLegESTEXERCICIOIDKEY = hasChanged("ENTIDADE,EXERCICIO",oldRow,newRow);
	boolean hasChangedIdESTEXERCICIOIDKEY = hasChanged("EST_EXERCICIO_IDKEY",oldRow,newRow);
	boolean hasChangedRESPRECEBIMENTOIDKEY = hasChanged("ENTIDADE,RESPRECEBIMENTO,RESPRECEBIMENTO_IDKEY",oldRow,newRow);
	boolean hasChangedLegRESPRECEBIMENTOIDKEY = hasChanged("ENTIDADE,RESPRECEBIMENTO",oldRow,newRow);
	boolean hasChangedIdRESPRECEBIMENTOIDKEY = hasChanged("RESPRECEBIMENTO_IDKEY",oldRow,newRow);
	boolean hasChangedRESPSOLICITACAOIDKEY = hasChanged("ENTIDADE,RESPSOLICITACAO,RESPSOLICITACAO_IDKEY",oldRow,newRow);
	boolean hasChangedLegRESPSOLICITACAOIDKEY = hasChanged("ENTIDADE,RESPSOLICITACAO",oldRow,newRow);
	boolean hasChangedIdRESPSOLICITACAOIDKEY = hasChanged("RESPSOLICITACAO_IDKEY",oldRow,newRow);
	boolean hasChangedESTCENTROCUSTOSECAOIDK = hasChanged("ENTIDADE,CENTROCUSTOCONSUMO,SECAO,EST_CENTROCUSTO_SECAO_IDKEY",oldRow,newRow);
	boolean hasChangedLegESTCENTROCUSTOSECAOIDK = hasChanged("ENTIDADE,CENTROCUSTOCONSUMO,SECAO",oldRow,newRow);
	boolean hasChangedIdESTCENTROCUSTOSECAOIDK = hasChanged("EST_CENTROCUSTO_SECAO_IDKEY",oldRow,newRow);

        if (hasChangedCENTROCUSTOIDKEY) {
            if (hasChangedIdCENTROCUSTOIDKEY) {
                attrBySql(conn,
			  "SELECT "
			  + "CENTROCUSTO "
			  + "FROM EST_CENTROCUSTO "
			  + "WHERE IDKEY = ?",
			  newRow,"CENTROCUSTO_IDKEY","CENTROCUSTO");

            } else if (hasChangedLegCENTROCUSTOIDKEY) {
                attrBySql(conn,
			  "SELECT"
			  + " IDKEY "
			  + "FROM EST_CENTROCUSTO "
			  + "WHERE ENTIDADE = ? "
			  + "AND CENTROCUSTO = ?",
			  newRow,"ENTIDADE,CENTROCUSTO","CENTROCUSTO_IDKEY");

            }
        }

        // EST_CENTROCUSTO serves a second reference here. Its CENTROCUSTO column is written into
        // this row's CENTROCUSTOCONSUMO, and the lookup below binds ENTIDADE and
        // CENTROCUSTOCONSUMO to the ENTIDADE and CENTROCUSTO placeholders.
        if (hasChangedCENTROCUSTOCONSUMOIDKE) {
            if (hasChangedIdCENTROCUSTOCONSUMOIDKE) {
                attrBySql(conn,
			  "SELECT "
			  + "CENTROCUSTO "
			  + "FROM EST_CENTROCUSTO "
			  + "WHERE IDKEY = ?",
			  newRow,"CENTROCUSTOCONSUMO_IDKEY","CENTROCUSTOCONSUMO");

            } else if (hasChangedLegCENTROCUSTOCONSUMOIDKE) {
                attrBySql(conn,
			  "SELECT"
			  + " IDKEY "
			  + "FROM EST_CENTROCUSTO "
			  + "WHERE ENTIDADE = ? "
			  + "AND CENTROCUSTO = ?",
			  newRow,"ENTIDADE,CENTROCUSTOCONSUMO","CENTROCUSTOCONSUMO_IDKEY");

            }
        }

        // Unlike the cost-center blocks, the ID branch here also overwrites ENTIDADE, taking it
        // from the EST_EXERCICIO row.
        if (hasChangedESTEXERCICIOIDKEY) {
            if (hasChangedIdESTEXERCICIOIDKEY) {
                attrBySql(conn,
			  "SELECT "
			  + "ENTIDADE,EXERCICIO "
			  + "FROM EST_EXERCICIO "
			  + "WHERE IDKEY = ?",
			  newRow,"EST_EXERCICIO_IDKEY","ENTIDADE,EXERCICIO");

            } else if (hasChangedLegESTEXERCICIOIDKEY) {
                attrBySql(conn,
			  "SELECT"
			  + " IDKEY "
			  + "FROM EST_EXERCICIO "
			  + "WHERE ENTIDADE = ? "
			  + "AND EXERCICIO = ?",
			  newRow,"ENTIDADE,EXERCICIO","EST_EXERCICIO_IDKEY");

            }
        }

        if (hasChangedRESPRECEBIMENTOIDKEY) {
            if (hasChangedIdRESPRECEBIMENTOIDKEY) {
                // Both responsible-person references read PAT_RESPONSAVEL; the selected
                // RESPONSAVEL value is written into this row's RESPRECEBIMENTO, and into
                // RESPSOLICITACAO in the next block.
                attrBySql(conn,
			  "SELECT "
			  + "RESPONSAVEL "
			  + "FROM PAT_RESPONSAVEL "
			  + "WHERE IDKEY = ?",
			  newRow,"RESPRECEBIMENTO_IDKEY","RESPRECEBIMENTO");

            } else if (hasChangedLegRESPRECEBIMENTOIDKEY) {
                attrBySql(conn,
			  "SELECT"
			  + " IDKEY "
			  + "FROM PAT_RESPONSAVEL "
			  + "WHERE ENTIDADE = ? "
			  + "AND RESPONSAVEL = ?",
			  newRow,"ENTIDADE,RESPRECEBIMENTO","RESPRECEBIMENTO_IDKEY");

            }
        }

        if (hasChangedRESPSOLICITACAOIDKEY) {
            if (hasChangedIdRESPSOLICITACAOIDKEY) {
                attrBySql(conn,
			  "SELECT "
			  + "RESPONSAVEL "
			  + "FROM PAT_RESPONSAVEL "
			  + "WHERE IDKEY = ?",
			  newRow,"RESPSOLICITACAO_IDKEY","RESPSOLICITACAO");

            } else if (hasChangedLegRESPSOLICITACAOIDKEY) {
                attrBySql(conn,
			  "SELECT"
			  + " IDKEY "
			  + "FROM PAT_RESPONSAVEL "
			  + "WHERE ENTIDADE = ? "
			  + "AND RESPONSAVEL = ?",
			  newRow,"ENTIDADE,RESPSOLICITACAO","RESPSOLICITACAO_IDKEY");

            }
        }

        // CENTROCUSTOCONSUMO is shared with the consumption cost-center block above. When the
        // section ID changed, this block runs later and its CENTROCUSTO value replaces whatever
        // that block wrote. Example: a new EST_CENTROCUSTO_SECAO_IDKEY sets both
        // CENTROCUSTOCONSUMO and SECAO from the section row, while the consumption block, whose
        // flags were taken before this write, is not re-run.
        if (hasChangedESTCENTROCUSTOSECAOIDK) {
            if (hasChangedIdESTCENTROCUSTOSECAOIDK) {
                attrBySql(conn,
			  "SELECT "
			  + "CENTROCUSTO,SECAO "
			  + "FROM EST_CENTROCUSTO_SECAO "
			  + "WHERE IDKEY = ?",
			  newRow,"EST_CENTROCUSTO_SECAO_IDKEY","CENTROCUSTOCONSUMO,SECAO");

            } else if (hasChangedLegESTCENTROCUSTOSECAOIDK) {
                // The three placeholders bind ENTIDADE, CENTROCUSTOCONSUMO and SECAO in that
                // order, so the row's consumption cost center is matched against the section
                // table's CENTROCUSTO.
                attrBySql(conn,
			  "SELECT"
			  + " IDKEY "
			  + "FROM EST_CENTROCUSTO_SECAO "
			  + "WHERE ENTIDADE = ? "
			  + "AND CENTROCUSTO = ? "
			  + "AND SECAO = ?",
			  newRow,"ENTIDADE,CENTROCUSTOCONSUMO,SECAO","EST_CENTROCUSTO_SECAO_IDKEY");

            }
        }

    }
}
