/*
 * Completes an incoming EST_USUXCC row: a null IDKEY is filled from the S_EST_USUXCC_ID sequence,
 * and the cost-center reference is reconciled. A changed EST_CENTROCUSTO_IDKEY overwrites ENTIDADE
 * and CENTROCUSTO from EST_CENTROCUSTO; otherwise, a change to those two columns looks up the
 * matching IDKEY.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class EST_USUXCC extends AdmTriggerBase{
    public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
	if(isNull(getValueByName("IDKEY", newRow))){
            setValueByName("IDKEY", newRow,getSequenceNextVal(conn, "S_EST_USUXCC_ID"));
        }

	boolean hasChangedESTCENTROCUSTOIDKEY = hasChanged("ENTIDADE,CENTROCUSTO,EST_CENTROCUSTO_IDKEY",oldRow,newRow);
	boolean hasChangedLegESTCENTROCUSTOIDKEY = hasChanged("ENTIDADE,CENTROCUSTO",oldRow,newRow);
	boolean hasChangedIdESTCENTROCUSTOIDKEY = hasChanged("EST_CENTROCUSTO_IDKEY",oldRow,newRow);

        // The ID check comes first, so when both the ID and the natural-key columns were edited,
        // the ID decides.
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

    }
}
