/*
 * Gives an incoming EST_ROTA row an IDKEY from the S_EST_ROTA_ID sequence only when its IDKEY is
 * null.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class EST_ROTA extends AdmTriggerBase{
    public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
	if(isNull(getValueByName("IDKEY", newRow))){
            setValueByName("IDKEY", newRow,getSequenceNextVal(conn, "S_EST_ROTA_ID"));
        }

    }
}
