package br.com.ralronex.example;

import java.util.HashMap;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The dynamic campos of funcionalidade CHECKLIST in entidade ExampleTest.ENTIDADE, as the unico
 * service keeps them in the shared database: group 8681 with tipo (required, alternativas 1 and
 * inactive 2), justificativa and urgente (whose answer "Sim" makes justificativa required); group
 * 8682 with observacao and an inactive campo; the inactive group 8683.
 */
final class CamposDinamicos {

    private CamposDinamicos() {
    }

    static void criar(JdbcTemplate jdbc) {
        jdbc.update("merge into unico.entidade(id, nome) key(id) values (8681, 'Entidade')");
        jdbc.update("merge into unico.modulo(modulo, descricao) key(modulo) values (8681, 'Módulo')");
        jdbc.update("merge into unico.grupocampo(id, descricao, entidade_id, ativo, funcionalidade, modulo_id) key(id) values "
                + "(8681, 'Compra', 8681, 'S', 'CHECKLIST', 8681), (8682, 'Outros', 8681, 'S', 'CHECKLIST', 8681), "
                + "(8683, 'Inativo', 8681, 'N', 'CHECKLIST', 8681)");
        jdbc.update("merge into unico.campo(id, ordem, identificador, descricao, codigo, grupocampo_id, obrigatorio, ativo, tipo) key(id) values "
                + "(868101, 1, 'tipo', 'Tipo', 1, 8681, 'S', 'S', 'ALTERNATIVA'), (868102, 3, 'urgente', 'Urgente', 2, 8681, 'N', 'S', 'TEXTO'), "
                + "(868103, 2, 'justificativa', 'Justificativa', 3, 8681, 'N', 'S', 'TEXTO'), "
                + "(868104, 1, 'observacao', 'Observação', 4, 8682, 'N', 'S', 'TEXTO'), (868105, 2, 'antigo', 'Antigo', 5, 8682, 'S', 'N', 'TEXTO'), "
                + "(868106, 1, 'oculto', 'Oculto', 6, 8683, 'S', 'S', 'TEXTO')");
        jdbc.update("merge into unico.alternativa(id, descricao, codigo, ativo, campo_id) key(id) values "
                + "(86811, 'Material', 1, 'S', 868101), (86812, 'Serviço', 2, 'N', 868101)");
        jdbc.update("merge into unico.validacao(id, tipo, campodependente, dinamico, valor, campo_id) key(id) values "
                + "(8681, 'IGUAL', 'justificativa', 'S', 'Sim', 868102)");
    }

    /**
     * An answer as the browser posts it: the campo, and its valor or the codigo of its alternativa.
     */
    static Map<String, Object> resposta(long campo, String identificador, String valor, Long alternativa) {
        Map<String, Object> resposta = new HashMap<>();
        resposta.put("campo", Map.of("id", campo, "identificador", identificador));
        resposta.put("valor", valor);
        if (alternativa != null) {
            resposta.put("alternativa", Map.of("id", 86810 + alternativa, "codigo", alternativa, "ativo", alternativa == 1));
        }
        return resposta;
    }
}
