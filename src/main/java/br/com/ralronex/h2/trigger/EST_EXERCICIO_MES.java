/*
 * Fills an empty IDKEY from S_EST_EXERCICIO_MES_ID. It then keeps EST_EXERCICIO_IDKEY and the pair
 * ENTIDADE,EXERCICIO consistent by looking up the side that did not change.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class EST_EXERCICIO_MES extends AdmTriggerBase {

    @Override
    public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
        if (isNull(getValueByName("IDKEY", newRow))) {
            setValueByName("IDKEY", newRow, getSequenceNextVal(conn, "S_EST_EXERCICIO_MES_ID"));
        }
        boolean hasChangedESTEXERCICIOIDKEY = hasChanged("ENTIDADE,EXERCICIO,EST_EXERCICIO_IDKEY", oldRow, newRow);
        boolean hasChangedLegESTEXERCICIOIDKEY = hasChanged("ENTIDADE,EXERCICIO", oldRow, newRow);
        boolean hasChangedIdESTEXERCICIOIDKEY = hasChanged("EST_EXERCICIO_IDKEY", oldRow, newRow);
        if (hasChangedESTEXERCICIOIDKEY) {
            // The ID test comes first. If both EST_EXERCICIO_IDKEY and EXERCICIO change, ENTIDADE
            // and EXERCICIO are overwritten from the referenced EST_EXERCICIO row.
            if (hasChangedIdESTEXERCICIOIDKEY) {
                attrBySql(conn, "SELECT ENTIDADE,EXERCICIO FROM EST_EXERCICIO WHERE IDKEY = ?", newRow, "EST_EXERCICIO_IDKEY", "ENTIDADE,EXERCICIO");
            } else if (hasChangedLegESTEXERCICIOIDKEY) {
                attrBySql(conn, "SELECT IDKEY FROM EST_EXERCICIO WHERE ENTIDADE = ? AND EXERCICIO = ?", newRow, "ENTIDADE,EXERCICIO", "EST_EXERCICIO_IDKEY");
            }
        }
    }
}
