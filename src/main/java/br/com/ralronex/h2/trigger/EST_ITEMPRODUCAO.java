/*
 * Trigger body for EST_ITEMPRODUCAO that fills a null IDKEY from the S_EST_ITEMPRODUCAO_ID
 * sequence. A row that already has an IDKEY passes unchanged.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class EST_ITEMPRODUCAO extends AdmTriggerBase {

	public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
		if (isNull(getValueByName("IDKEY", newRow))) {
			setValueByName("IDKEY", newRow,
					getSequenceNextVal(conn, "S_EST_ITEMPRODUCAO_ID"));
		}
	}
}
