/*
 * Fills an empty IDKEY from S_EST_INVENTARIOCC_ID. It then keeps two references consistent:
 * EST_CENTROCUSTO by ENTIDADE,CENTROCUSTO and EST_EXERCICIO by ENTIDADE,EXERCICIO. Both legacy
 * keys share ENTIDADE, so changing it alone sets both outer flags. The change flags are fixed
 * before either lookup runs.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class EST_INVENTARIOCC extends AdmTriggerBase {

    @Override
    public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
        if (isNull(getValueByName("IDKEY", newRow))) {
            setValueByName("IDKEY", newRow, getSequenceNextVal(conn, "S_EST_INVENTARIOCC_ID"));
        }
        boolean hasChangedESTCENTROCUSTOIDKEY = hasChanged("ENTIDADE,CENTROCUSTO,EST_CENTROCUSTO_IDKEY", oldRow, newRow);
        boolean hasChangedLegESTCENTROCUSTOIDKEY = hasChanged("ENTIDADE,CENTROCUSTO", oldRow, newRow);
        boolean hasChangedIdESTCENTROCUSTOIDKEY = hasChanged("EST_CENTROCUSTO_IDKEY", oldRow, newRow);
        boolean hasChangedESTEXERCICIOIDKEY = hasChanged("ENTIDADE,EXERCICIO,EST_EXERCICIO_IDKEY", oldRow, newRow);
        boolean hasChangedLegESTEXERCICIOIDKEY = hasChanged("ENTIDADE,EXERCICIO", oldRow, newRow);
        boolean hasChangedIdESTEXERCICIOIDKEY = hasChanged("EST_EXERCICIO_IDKEY", oldRow, newRow);
        // This block runs before the EST_EXERCICIO one. If it refills ENTIDADE from
        // EST_CENTROCUSTO, a later lookup of EST_EXERCICIO_IDKEY by ENTIDADE and EXERCICIO reads
        // the refilled ENTIDADE. The choice of branch still rests on the original rows.
        if (hasChangedESTCENTROCUSTOIDKEY) {
            if (hasChangedIdESTCENTROCUSTOIDKEY) {
                attrBySql(conn, "SELECT ENTIDADE,CENTROCUSTO FROM EST_CENTROCUSTO WHERE IDKEY = ?", newRow, "EST_CENTROCUSTO_IDKEY", "ENTIDADE,CENTROCUSTO");
            } else if (hasChangedLegESTCENTROCUSTOIDKEY) {
                attrBySql(conn, "SELECT IDKEY FROM EST_CENTROCUSTO WHERE ENTIDADE = ? AND CENTROCUSTO = ?", newRow, "ENTIDADE,CENTROCUSTO", "EST_CENTROCUSTO_IDKEY");
            }
        }
        if (hasChangedESTEXERCICIOIDKEY) {
            if (hasChangedIdESTEXERCICIOIDKEY) {
                attrBySql(conn, "SELECT ENTIDADE,EXERCICIO FROM EST_EXERCICIO WHERE IDKEY = ?", newRow, "EST_EXERCICIO_IDKEY", "ENTIDADE,EXERCICIO");
            } else if (hasChangedLegESTEXERCICIOIDKEY) {
                attrBySql(conn, "SELECT IDKEY FROM EST_EXERCICIO WHERE ENTIDADE = ? AND EXERCICIO = ?", newRow, "ENTIDADE,EXERCICIO", "EST_EXERCICIO_IDKEY");
            }
        }
    }
}
