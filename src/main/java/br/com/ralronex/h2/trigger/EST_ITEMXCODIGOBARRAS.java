/*
 * Trigger body for EST_ITEMXCODIGOBARRAS that fills a null IDKEY from the
 * S_EST_ITEMXCODIGOBARRAS_ID sequence. Otherwise the row is left as given.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class EST_ITEMXCODIGOBARRAS extends AdmTriggerBase {

	public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
		if (isNull(getValueByName("IDKEY", newRow))) {
			setValueByName("IDKEY", newRow,
					getSequenceNextVal(conn, "S_EST_ITEMXCODIGOBARRAS_ID"));
		}
	}
}
