/*
 * Trigger body that fills a null IDKEY of the incoming row from sequence S_NIVEISMODELODESPESA_ID.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class NIVEISMODELODESPESA extends AdmTriggerBase {

	@Override
	public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
		if (isNull(getValueByName("IDKEY", newRow))) {
			setValueByName("IDKEY", newRow, getSequenceNextVal(conn, "S_NIVEISMODELODESPESA_ID"));
		}
	}
}
