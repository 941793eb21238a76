/*
 * Gives the row an IDKEY from a sequence when it has none, then keeps two references consistent:
 * EST_AGENDAMENTOENTREGA_IDKEY against the legacy pair ENTIDADE,CODIGO, and EMPENHO_IDKEY against
 * ENTIDADE,ANOEMPENHO,EMPENHO. For each reference, the side that changed is used to look up the
 * other side and fill it in newRow. All six change flags are computed before any lookup runs, so a
 * value a lookup writes does not alter which later branch is taken.
 */
package br.com.ralronex.h2.trigger;

import java.sql.Connection;

public class EST_AGENDAMENTOENTREGAEMPENHO extends AdmTriggerBase {

    @Override
    public void fireTrigger(Connection conn, Object[] oldRow, Object[] newRow) {
        if (isNull(getValueByName("IDKEY", newRow))) {
            setValueByName("IDKEY", newRow, getSequenceNextVal(conn, "S_EST_AGENDAMENTOENTREGAEMPENH"));
        }
        var hasChangedESTAGENDAMENTOENTREGAI = hasChanged("ENTIDADE,CODIGO,EST_AGENDAMENTOENTREGA_IDKEY", oldRow, newRow);
        var hasChangedLegESTAGENDAMENTOENTREGAI = hasChanged("ENTIDADE,CODIGO", oldRow, newRow);
        var hasChangedIdESTAGENDAMENTOENTREGAI = hasChanged("EST_AGENDAMENTOENTREGA_IDKEY", oldRow, newRow);
        var hasChangedEMPENHOIDKEY = hasChanged("ENTIDADE,ANOEMPENHO,EMPENHO,EMPENHO_IDKEY", oldRow, newRow);
        var hasChangedLegEMPENHOIDKEY = hasChanged("ENTIDADE,ANOEMPENHO,EMPENHO", oldRow, newRow);
        var hasChangedIdEMPENHOIDKEY = hasChanged("EMPENHO_IDKEY", oldRow, newRow);
        if (hasChangedESTAGENDAMENTOENTREGAI) {
            // The ID test comes first, so it wins when both sides change. For example, an update
            // that alters both EST_AGENDAMENTOENTREGA_IDKEY and CODIGO refills ENTIDADE,CODIGO
            // from the referenced row instead of keeping the typed CODIGO.
            if (hasChangedIdESTAGENDAMENTOENTREGAI) {
                attrBySql(conn, "SELECT ENTIDADE,CODIGO FROM EST_AGENDAMENTOENTREGA WHERE IDKEY = ?", newRow, "EST_AGENDAMENTOENTREGA_IDKEY", "ENTIDADE,CODIGO");
            } else if (hasChangedLegESTAGENDAMENTOENTREGAI) {
                attrBySql(conn, "SELECT IDKEY FROM EST_AGENDAMENTOENTREGA WHERE ENTIDADE = ? AND CODIGO = ?", newRow, "ENTIDADE,CODIGO", "EST_AGENDAMENTOENTREGA_IDKEY");
            }
        }
        if (hasChangedEMPENHOIDKEY) {
            if (hasChangedIdEMPENHOIDKEY) {
                // EMPENHO holds the year in EXERCICIO, and it lands in this table's ANOEMPENHO.
                // The select list and the target list pair up by position.
                attrBySql(conn, "SELECT ENTIDADE,EXERCICIO,EMPENHO FROM EMPENHO WHERE IDKEY = ?", newRow, "EMPENHO_IDKEY", "ENTIDADE,ANOEMPENHO,EMPENHO");
            } else if (hasChangedLegEMPENHOIDKEY) {
                attrBySql(conn, "SELECT IDKEY FROM EMPENHO WHERE ENTIDADE = ? AND EXERCICIO = ? AND EMPENHO = ?", newRow, "ENTIDADE,ANOEMPENHO,EMPENHO", "EMPENHO_IDKEY");
            }
        }
    }
}
