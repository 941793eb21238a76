/*
 * Fills an empty IDKEY in the incoming row with the next value of sequence S_EST_EXERCICIO_ID and
 * changes nothing else.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class EST_EXERCICIO extends AdmTriggerBase {

    @Override
    public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
        if (isNull(getValueByName("IDKEY", newRow))) {
            setValueByName("IDKEY", newRow, getSequenceNextVal(conn, "S_EST_EXERCICIO_ID"));
        }
    }
}
