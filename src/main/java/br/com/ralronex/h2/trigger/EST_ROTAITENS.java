/*
 * Completes an incoming EST_ROTAITENS row: a null IDKEY gets a sequence value, then three
 * references are reconciled in this order: EST_CENTROCUSTO, EST_ROTA and EST_CENTROCUSTO_SECAO.
 * Each is gated by a flag over its natural-key and ID columns. A changed ID copies values from the
 * referenced row; otherwise, changed natural-key columns find the ID. The flags are all taken
 * before any lookup, so later blocks see the incoming change, not earlier writes.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class EST_ROTAITENS extends AdmTriggerBase{
    public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
	if(isNull(getValueByName("IDKEY", newRow))){
            setValueByName("IDKEY", newRow,getSequenceNextVal(conn, "S_EST_ROTAITENS_ID"));
        }

	boolean hasChangedESTCENTROCUSTOIDKEY = hasChanged("ENTIDADE,CENTROCUSTO,EST_CENTROCUSTO_IDKEY",oldRow,newRow);
	boolean hasChangedLegESTCENTROCUSTOIDKEY = hasChanged("ENTIDADE,CENTROCUSTO",oldRow,newRow);
	boolean hasChangedIdESTCENTROCUSTOIDKEY = hasChanged("EST_CENTROCUSTO_IDKEY",oldRow,newRow);
	boolean hasChangedESTROTAIDKEY = hasChanged("ENTIDADE,CODIGO,EST_ROTA_IDKEY",oldRow,newRow);
	boolean hasChangedLegESTROTAIDKEY = hasChanged("ENTIDADE,CODIGO",oldRow,newRow);
	boolean hasChangedIdESTROTAIDKEY = hasChanged("EST_ROTA_IDKEY",oldRow,newRow);
	boolean hasChangedESTCENTROCUSTOSECAOIDK = hasChanged("ENTIDADE,CENTROCUSTO,SECAO,EST_CENTROCUSTO_SECAO_IDKEY",oldRow,newRow);
	boolean hasChangedLegESTCENTROCUSTOSECAOIDK = hasChanged("ENTIDADE,CENTROCUSTO,SECAO",oldRow,newRow);
	boolean hasChangedIdESTCENTROCUSTOSECAOIDK = hasChanged("EST_CENTROCUSTO_SECAO_IDKEY",oldRow,newRow);

        // ENTIDADE and CENTROCUSTO appear in both the cost-center and the section flag lists, so
        // one edit to CENTROCUSTO can take both blocks, each doing its own lookup.
        if (hasChangedESTCENTROCUSTOIDKEY) {
            if (hasChangedIdESTCENTROCUSTOIDKEY) {
                attrBySql(conn,
			  "SELECT "
			  + "ENTIDADE,CENTROCUSTO "
			  + "FROM EST_CENTROCUSTO "
			  + "WHERE IDKEY = ?",
			  newRow,"EST_CENTROCUSTO_IDKEY","ENTIDADE,CENTROCUSTO");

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

        // Here the ID branch copies both ENTIDADE and CODIGO from EST_ROTA, the same two columns
        // the other branch uses to find the route's IDKEY.
        if (hasChangedESTROTAIDKEY) {
            if (hasChangedIdESTROTAIDKEY) {
                attrBySql(conn,
			  "SELECT "
			  + "ENTIDADE,CODIGO "
			  + "FROM EST_ROTA "
			  + "WHERE IDKEY = ?",
			  newRow,"EST_ROTA_IDKEY","ENTIDADE,CODIGO");

            } else if (hasChangedLegESTROTAIDKEY) {
                attrBySql(conn,
			  "SELECT"
			  + " IDKEY "
			  + "FROM EST_ROTA "
			  + "WHERE ENTIDADE = ? "
			  + "AND CODIGO = ?",
			  newRow,"ENTIDADE,CODIGO","EST_ROTA_IDKEY");

            }
        }

        if (hasChangedESTCENTROCUSTOSECAOIDK) {
            if (hasChangedIdESTCENTROCUSTOSECAOIDK) {
                // Only SECAO is copied from the section found by ID; ENTIDADE and CENTROCUSTO are
                // not touched here, only by the cost-center block that ran before.
                attrBySql(conn,
			  "SELECT "
			  + "SECAO "
			  + "FROM EST_CENTROCUSTO_SECAO "
			  + "WHERE IDKEY = ?",
			  newRow,"EST_CENTROCUSTO_SECAO_IDKEY","SECAO");

            } else if (hasChangedLegESTCENTROCUSTOSECAOIDK) {
                attrBySql(conn,
			  "SELECT"
			  + " IDKEY "
			  + "FROM EST_CENTROCUSTO_SECAO "
			  + "WHERE ENTIDADE = ? "
			  + "AND CENTROCUSTO = ? "
			  + "AND SECAO = ?",
			  newRow,"ENTIDADE,CENTROCUSTO,SECAO","EST_CENTROCUSTO_SECAO_IDKEY");

            }
        }

    }
}
