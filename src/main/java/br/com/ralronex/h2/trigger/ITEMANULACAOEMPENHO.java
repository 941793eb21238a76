/*
 * Fills a null IDKEY on an incoming ITEMANULACAOEMPENHO row from the S_ITEMANULACAOEMPENHO_ID
 * sequence; a supplied IDKEY is left as is.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class ITEMANULACAOEMPENHO extends AdmTriggerBase{
    public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
	if(isNull(getValueByName("IDKEY", newRow))){
            setValueByName("IDKEY", newRow,getSequenceNextVal(conn, "S_ITEMANULACAOEMPENHO_ID"));
        }

    }
}
