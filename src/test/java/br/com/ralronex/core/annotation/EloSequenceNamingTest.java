package br.com.ralronex.core.annotation;

import static org.assertj.core.api.Assertions.assertThat;

import br.com.ralronex.adm.almoxarifado.domain.Rota;
import br.com.ralronex.adm.patrimonio.domain.FRSituacaoCnhMotorista;
import br.com.ralronex.adm.unico.domain.Entidade;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.junit.jupiter.api.Test;

/**
 * The sequence an @EloSequence field takes its values from.
 */
class EloSequenceNamingTest {

    @Test
    void namesComeFromTheAnnotationTheEntityOrTheTable() throws Exception {
        Rota rota = new Rota();
        rota.setEntidade(Entidade.of(7L));

        assertThat(EloSequenceListener.sequenceName(rota, annotation(Rota.class, "id"))).isEqualTo("S_EST_ROTA_ID");
        assertThat(EloSequenceListener.sequenceName(rota, annotation(Rota.class, "codigo"))).isEqualTo("S_EST_ROTA_CODIGO_7");
        assertThat(EloSequenceListener.sequenceName(new FRSituacaoCnhMotorista(), annotation(FRSituacaoCnhMotorista.class, "id")))
                .isEqualTo("S_FR_SITUACAO_CNH_MOTORISTA_ID");
    }

    private static EloSequence annotation(Class<?> type, String field) {
        return FieldUtils.getField(type, field, true).getAnnotation(EloSequence.class);
    }
}
