/*
 * Fills in key columns of an incoming EST_MOVIMENTACAO_LOTE row (newRow). A null IDKEY is filled
 * from a sequence, and then two references are kept consistent: the cost center and the movement
 * item. For each reference, the old and new rows are compared. A changed ID column copies the
 * natural-key columns from the referenced table; otherwise, changed natural-key columns are used
 * to look up the ID. All change flags are computed before any lookup writes into newRow.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class EST_MOVIMENTACAO_LOTE extends AdmTriggerBase{
    public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
	// A caller-supplied IDKEY is kept; only a null one is replaced by the next sequence value.
	if(isNull(getValueByName("IDKEY", newRow))){
            setValueByName("IDKEY", newRow,getSequenceNextVal(conn, "S_EST_MOVIMENTACAO_LOTE_ID"));
        }

	boolean hasChangedESTCENTROCUSTOIDKEY = hasChanged("ENTIDADE,CENTROCUSTO,EST_CENTROCUSTO_IDKEY",oldRow,newRow);
	boolean hasChangedLegESTCENTROCUSTOIDKEY = hasChanged("ENTIDADE,CENTROCUSTO",oldRow,newRow);
	boolean hasChangedIdESTCENTROCUSTOIDKEY = hasChanged("EST_CENTROCUSTO_IDKEY",oldRow,newRow);
	boolean hasChangedESTMOVIMENTACAOITENSID = hasChanged("ENTIDADE,EXERCICIO,NUMERO,SEQUENCIA,ORDEM,EST_MOVIMENTACAO_ITENS_IDKEY",oldRow,newRow);
	boolean hasChangedLegESTMOVIMENTACAOITENSID = hasChanged("ENTIDADE,EXERCICIO,NUMERO,SEQUENCIA,ORDEM",oldRow,newRow);
	boolean hasChangedIdESTMOVIMENTACAOITENSID = hasChanged("EST_MOVIMENTACAO_ITENS_IDKEY",oldRow,newRow);

        // The ID check comes first, so when the ID changed it decides: the natural-key columns are
        // overwritten from the referenced row even if they were edited too.
        if (hasChangedESTCENTROCUSTOIDKEY) {
            if (hasChangedIdESTCENTROCUSTOIDKEY) {
                attrBySql(conn,
			  "SELECT "
			  + "CENTROCUSTO "
			  + "FROM EST_CENTROCUSTO "
			  + "WHERE IDKEY = ?",
			  newRow,"EST_CENTROCUSTO_IDKEY","CENTROCUSTO");

            } else if (hasChangedLegESTCENTROCUSTOIDKEY) {
                attrBySql(conn,
			  "SELECT"
			  + " IDKEY "
			  + "FROM EST_CENTROCUSTO "
			  + "WHERE ENTIDADE = ? "
			  + "AND CENTROCUSTO = ?",
			  newRow,"ENTIDADE,CENTROCUSTO","EST_CENTROCUSTO_IDKEY");

            }
        }

        if (hasChangedESTMOVIMENTACAOITENSID) {
            if (hasChangedIdESTMOVIMENTACAOITENSID) {
                attrBySql(conn,
			  "SELECT "
			  + "ENTIDADE,EXERCICIO,NUMERO,SEQUENCIA,ORDEM "
			  + "FROM EST_MOVIMENTACAO_ITENS "
			  + "WHERE IDKEY = ?",
			  newRow,"EST_MOVIMENTACAO_ITENS_IDKEY","ENTIDADE,EXERCICIO,NUMERO,SEQUENCIA,ORDEM");

            } else if (hasChangedLegESTMOVIMENTACAOITENSID) {
                attrBySql(conn,
			  "SELECT"
			  + " IDKEY "
			  + "FROM EST_MOVIMENTACAO_ITENS "
			  + "WHERE ENTIDADE = ? "
			  + "AND EXERCICIO = ? "
			  + "AND NUMERO = ? "
			  + "AND SEQUENCIA = ? "
			  + "AND ORDEM = ?",
			  newRow,"ENTIDADE,EXERCICIO,NUMERO,SEQUENCIA,ORDEM","EST_MOVIMENTACAO_ITENS_IDKEY");

            }
        }

    }
}
