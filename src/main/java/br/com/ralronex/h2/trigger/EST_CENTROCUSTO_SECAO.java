/*
 * Fills an empty IDKEY from S_EST_CENTROCUSTO_SECAO_ID. It then keeps EST_CENTROCUSTO_IDKEY and
 * the pair ENTIDADE,CENTROCUSTO consistent, filling whichever side the update did not change.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class EST_CENTROCUSTO_SECAO extends AdmTriggerBase {

    @Override
    public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
        if (isNull(getValueByName("IDKEY", newRow))) {
            setValueByName("IDKEY", newRow, getSequenceNextVal(conn, "S_EST_CENTROCUSTO_SECAO_ID"));
        }
        boolean hasChangedESTCENTROCUSTOIDKEY = hasChanged("ENTIDADE,CENTROCUSTO,EST_CENTROCUSTO_IDKEY", oldRow, newRow);
        boolean hasChangedLegESTCENTROCUSTOIDKEY = hasChanged("ENTIDADE,CENTROCUSTO", oldRow, newRow);
        boolean hasChangedIdESTCENTROCUSTOIDKEY = hasChanged("EST_CENTROCUSTO_IDKEY", oldRow, newRow);
        if (hasChangedESTCENTROCUSTOIDKEY) {
            // Example: an update that changes only CENTROCUSTO sets the outer and legacy flags but
            // not the ID flag, so the else branch finds the matching EST_CENTROCUSTO IDKEY. An
            // update that touches none of the three columns skips both lookups.
            if (hasChangedIdESTCENTROCUSTOIDKEY) {
                attrBySql(conn, "SELECT ENTIDADE,CENTROCUSTO FROM EST_CENTROCUSTO WHERE IDKEY = ?", newRow, "EST_CENTROCUSTO_IDKEY", "ENTIDADE,CENTROCUSTO");
            } else if (hasChangedLegESTCENTROCUSTOIDKEY) {
                attrBySql(conn, "SELECT IDKEY FROM EST_CENTROCUSTO WHERE ENTIDADE = ? AND CENTROCUSTO = ?", newRow, "ENTIDADE,CENTROCUSTO", "EST_CENTROCUSTO_IDKEY");
            }
        }
    }
}
