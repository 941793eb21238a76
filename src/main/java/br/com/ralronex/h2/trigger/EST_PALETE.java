/*
 * Completes an incoming EST_PALETE row: a null IDKEY is taken from a sequence, then the movement
 * and lot references are reconciled. For each reference, the ID column and the natural-key columns
 * of newRow are compared with oldRow. A changed ID pulls natural-key values from the referenced
 * table; otherwise, changed natural-key columns are used to look up the ID.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class EST_PALETE extends AdmTriggerBase{
    public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
	if(isNull(getValueByName("IDKEY", newRow))){
            setValueByName("IDKEY", newRow,getSequenceNextVal(conn, "S_EST_PALETE_ID"));
        }

	boolean hasChangedESTMOVIMENTACAOIDKEY = hasChanged("ENTIDADE,EXERCICIO,NUMERO,SEQUENCIA,EST_MOVIMENTACAO_IDKEY",oldRow,newRow);
	boolean hasChangedLegESTMOVIMENTACAOIDKEY = hasChanged("ENTIDADE,EXERCICIO,NUMERO,SEQUENCIA",oldRow,newRow);
	boolean hasChangedIdESTMOVIMENTACAOIDKEY = hasChanged("EST_MOVIMENTACAO_IDKEY",oldRow,newRow);
	boolean hasChangedESTLOTEIDKEY = hasChanged("ENTIDADE,ITEM,LOTE,FABRICANTE,CENTROCUSTO,EST_LOTE_IDKEY",oldRow,newRow);
	boolean hasChangedLegESTLOTEIDKEY = hasChanged("ENTIDADE,ITEM,LOTE,FABRICANTE,CENTROCUSTO",oldRow,newRow);
	boolean hasChangedIdESTLOTEIDKEY = hasChanged("EST_LOTE_IDKEY",oldRow,newRow);

        if (hasChangedESTMOVIMENTACAOIDKEY) {
            if (hasChangedIdESTMOVIMENTACAOIDKEY) {
                // Only EXERCICIO, NUMERO and SEQUENCIA are copied from the movement; ENTIDADE
                // keeps the row's own value.
                attrBySql(conn,
			  "SELECT "
			  + "EXERCICIO,NUMERO,SEQUENCIA "
			  + "FROM EST_MOVIMENTACAO "
			  + "WHERE IDKEY = ?",
			  newRow,"EST_MOVIMENTACAO_IDKEY","EXERCICIO,NUMERO,SEQUENCIA");

            } else if (hasChangedLegESTMOVIMENTACAOIDKEY) {
                attrBySql(conn,
			  "SELECT"
			  + " IDKEY "
			  + "FROM EST_MOVIMENTACAO "
			  + "WHERE ENTIDADE = ? "
			  + "AND EXERCICIO = ? "
			  + "AND NUMERO = ? "
			  + "AND SEQUENCIA = ?",
			  newRow,"ENTIDADE,EXERCICIO,NUMERO,SEQUENCIA","EST_MOVIMENTACAO_IDKEY");

            }
        }

        if (hasChangedESTLOTEIDKEY) {
            if (hasChangedIdESTLOTEIDKEY) {
                // Only LOTE, FABRICANTE and CENTROCUSTO come from the lot found by ID; ENTIDADE
                // and ITEM, though part of the lookup key in the other branch, stay as supplied.
                attrBySql(conn,
			  "SELECT "
			  + "LOTE,FABRICANTE,CENTROCUSTO "
			  + "FROM EST_LOTE "
			  + "WHERE IDKEY = ?",
			  newRow,"EST_LOTE_IDKEY","LOTE,FABRICANTE,CENTROCUSTO");

            } else if (hasChangedLegESTLOTEIDKEY) {
                attrBySql(conn,
			  "SELECT"
			  + " IDKEY "
			  + "FROM EST_LOTE "
			  + "WHERE ENTIDADE = ? "
			  + "AND ITEM = ? "
			  + "AND LOTE = ? "
			  + "AND FABRICANTE = ? "
			  + "AND CENTROCUSTO = ?",
			  newRow,"ENTIDADE,ITEM,LOTE,FABRICANTE,CENTROCUSTO","EST_LOTE_IDKEY");

            }
        }

    }
}
