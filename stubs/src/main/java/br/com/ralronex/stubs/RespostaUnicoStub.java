package br.com.ralronex.stubs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stands for the unico service's check of the answers to dynamic campos (unico-api). It receives
 * every answer of a form with its campo's rules ({"identificadorCampo", "descricaoCampo",
 * "campoAtivo", "campoObrigatorio", "validacoesCampo": [{"tipo", "campoDependente", "valor"}],
 * "valorResposta", "codigoAlternativa", "alternativaAtiva"}) and refuses them with 400 and
 * {"message"} listing every fault: an active required campo left blank, an inactive alternativa
 * chosen, and a dependent campo left blank while its rule holds. A rule of campo A names the
 * dependent campo B, shown and so required when the answer of A (its value, or else the code of
 * its alternativa) is IGUAL to, or DIFERENTE from, the rule's valor.
 */
@RestController
@RequestMapping("/unico-api/api/respostas")
public class RespostaUnicoStub {

    @PostMapping("/validar")
    @SuppressWarnings("unchecked")
    public ResponseEntity<Map<String, String>> validar(@RequestBody List<Map<String, Object>> respostas) {
        Map<Object, Map<String, Object>> porCampo = respostas.stream()
                .collect(Collectors.toMap(resposta -> resposta.get("identificadorCampo"), Function.identity(), (a, b) -> a));
        List<String> erros = new ArrayList<>();
        for (Map<String, Object> resposta : respostas) {
            if (!Boolean.FALSE.equals(resposta.get("campoAtivo")) && Boolean.TRUE.equals(resposta.get("campoObrigatorio"))
                    && resposta(resposta) == null) {
                erros.add("O campo " + resposta.get("descricaoCampo") + " é obrigatório");
            }
            if (resposta.get("codigoAlternativa") != null && Boolean.FALSE.equals(resposta.get("alternativaAtiva"))) {
                erros.add("A alternativa " + resposta.get("codigoAlternativa") + " do campo " + resposta.get("descricaoCampo") + " está inativa");
            }
            for (Map<String, Object> validacao : (List<Map<String, Object>>) resposta.getOrDefault("validacoesCampo", List.of())) {
                boolean igual = Objects.equals(resposta(resposta), validacao.get("valor"));
                Map<String, Object> dependente = porCampo.get(validacao.get("campoDependente"));
                if (igual == "IGUAL".equals(validacao.get("tipo")) && dependente != null && resposta(dependente) == null) {
                    erros.add("O campo " + dependente.get("descricaoCampo") + " é obrigatório quando o campo "
                            + resposta.get("descricaoCampo") + " é " + ("IGUAL".equals(validacao.get("tipo")) ? "" : "diferente de ")
                            + validacao.get("valor"));
                }
            }
        }
        return erros.isEmpty() ? ResponseEntity.ok().build() : ResponseEntity.badRequest().body(Map.of("message", String.join("; ", erros)));
    }

    /**
     * The answer as text: its value when not blank, else the code of its alternativa, else null.
     */
    private static String resposta(Map<String, Object> resposta) {
        Object valor = resposta.get("valorResposta");
        if (valor != null && !valor.toString().isBlank()) {
            return valor.toString();
        }
        return resposta.get("codigoAlternativa") == null ? null : resposta.get("codigoAlternativa").toString();
    }
}
