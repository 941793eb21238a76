/*
 * Formats, validates and proposes dotted level classifications built from '#' masks, where each
 * level mask is a run of '#' digits followed by '.'. The two aplicarMascara overloads turn a run
 * of digits into a dotted code: one slices along the blocks of a full mask, the other formats
 * level by level with MaskFormatter and then applies the full mask. The recommendation helpers
 * build the next code for a level, either the first one or the largest sibling plus one, and
 * attach it after the parent's earlier levels.
 */
package br.com.ralronex.adm.patrimonio.utils;

import br.com.ralronex.adm.exception.AlteracaoNaoPermitidaException;
import br.com.ralronex.adm.patrimonio.domain.ModeloCategoria;
import br.com.ralronex.adm.patrimonio.domain.interfaces.NivelModelo;

import java.util.List;
import java.util.stream.IntStream;

import javax.swing.text.MaskFormatter;

import lombok.SneakyThrows;

import org.apache.commons.lang3.StringUtils;

public final class ClassificacaoUtils {

    public static final String CARACTERE_DELIMITADOR = ".";
    public static final String CARACTERE_VALOR_MASCARA = "#";

    public static final int TAMANHO_MAXIMO_CLASSIFICACAO = 50;

    private ClassificacaoUtils() {
    }

    /**
     * Builds a dotted classification from the digits of classificacao, split by the blocks of
     * mascaraCompleta, and stops after currentNivel blocks. A currentNivel of 0 or less never
     * reaches 0, so all blocks are kept. For example, mascaraCompleta "##.###.##", classificacao
     * "01002" and level 3 give "01.002.00".
     */
    public static String aplicarMascara(
            String classificacao,
            Long currentNivel,
            String mascaraCompleta
    ) {
        final StringBuilder resultado = new StringBuilder();
        int posicaoAtual = 0;
        // The delimiter is escaped because split takes a regular expression.
        for (String nivel : mascaraCompleta.split("\\" + CARACTERE_DELIMITADOR)) {
            // Quebra a classificação pelos blocos da máscara até o nível informado; blocos sem valor viram zeros
            int tamanhoNivel = nivel.length();
            final String proximoElemento;
            if (posicaoAtual + tamanhoNivel <= classificacao.length()) {
                proximoElemento = classificacao.substring(posicaoAtual, posicaoAtual + tamanhoNivel);
            } else {
                proximoElemento = "0".repeat(tamanhoNivel);
            }
            if (resultado.length() > 0) {
                resultado.append(CARACTERE_DELIMITADOR);
            }
            resultado.append(proximoElemento);
            posicaoAtual += tamanhoNivel;
            currentNivel--;
            if (currentNivel.equals(0L)) {
                break;
            }
        }
        return resultado.toString();
    }

    /**
     * Formata a classificação nível a nível e aplica a máscara completa, mantendo apenas os níveis utilizados.
     */
    @SneakyThrows
    public static String aplicarMascara(
            String classificacao,
            String mascaraCompleta,
            List<? extends NivelModelo> mascaras
    ) {

        StringBuilder classificacaoComDivisaoDeNiveis = new StringBuilder();

        // One formatter is reused, with its mask reset for each level.
        MaskFormatter internalFormatter = new MaskFormatter();
        int indiceAtualClassificacao = 0;

        for (NivelModelo mascara : mascaras) {
            // Each level mask ends with the delimiter, so its digit count is its length minus 1.
            // classificacao must hold at least the sum of these digits.
            int tamanhoMascaraSemPontuacao = mascara.getMascara().length() - 1;

            internalFormatter.setMask(mascara.getMascara());

            classificacaoComDivisaoDeNiveis.append(
                    internalFormatter.valueToString(
                            classificacao.substring(indiceAtualClassificacao, indiceAtualClassificacao + tamanhoMascaraSemPontuacao)
                    )
            );

            indiceAtualClassificacao = indiceAtualClassificacao + tamanhoMascaraSemPontuacao;
        }

        MaskFormatter formatter = new MaskFormatter();

        formatter.setMask(mascaraCompleta);
        int totalNiveisUtilizados = getTotalNiveisUtilizados(mascaraCompleta, mascaras.size());

        // Positions the formatter leaves as spaces become zeros, and the result is cut to the
        // characters of the levels present: with three level masks and full mask "##.###.##.#",
        // only the first 9 characters, "##.###.##" in shape, are kept.
        return formatter.valueToString(classificacaoComDivisaoDeNiveis.toString())
                .replace(" ", "0").substring(0, totalNiveisUtilizados);
    }

    /**
     * Accepts only one or more '#' followed by a single '.': "###." passes, ".##." fails the first
     * check, and "##.#." or "###" fail the pattern.
     */
    public static void validarMascara(String mascara) {
        if (!mascara.startsWith(CARACTERE_VALOR_MASCARA)) {
            throw new AlteracaoNaoPermitidaException(NivelModelo.class, "A máscara deve começar com o caractere: Cerquilha(#).");
        }

        if (!mascara.matches("^[" + CARACTERE_VALOR_MASCARA + "]+\\" + CARACTERE_DELIMITADOR + "$")) {
            throw new AlteracaoNaoPermitidaException(NivelModelo.class, "A máscara deve começar com Cerquilha(#) e seu último caractere deve ser Ponto(.).");
        }
    }

    /**
     * Drops the mask's last '#' and its '.', appends 1 and zeroes the rest, so "###." gives "001".
     */
    public static String criarClassificacaoRecomendadaComNenhumaOutraNoMesmoNivel(final String mascaraDoNivel) {
        final int indexPenultimaCerquilha = mascaraDoNivel.length() - 2;
        String mascara = mascaraDoNivel.substring(0, indexPenultimaCerquilha) + "1";

        return mascara.replace(CARACTERE_VALOR_MASCARA, "0");
    }

    /**
     * Takes the part of the largest code at nivelAtual, adds one and left-pads it to the level's
     * digit count: "01.004.02" with level 2 and mask "###." gives "005". A part of 999 gives
     * "1000", since leftPad never shortens.
     */
    public static String criarClassificacaoRecomendadaComOutrasNoMesmoNivel(final String maiorClassificacao, final Long nivelAtual, final String mascaraDoNivel) {
        final int ultimoNivelMaiorClassificacao = Integer.parseInt(criarVetorDaClassificacaoPorNivel(maiorClassificacao)[nivelAtual.intValue() - 1]);
        // Recomendada: Incrementa o nível atual da maior classificação
        return StringUtils.leftPad(
                String.valueOf((ultimoNivelMaiorClassificacao + 1)),
                mascaraDoNivel.length() - 1,
                '0'
        );
    }

    public static String removerPontuacaoDeNiveis(String classificacaoComNiveis) {
        return classificacaoComNiveis.replace(CARACTERE_DELIMITADOR, "");
    }

    /**
     * Null gives 0, and "##.###." gives 5.
     */
    public static int getTamanhoMascara(String mascara) {
        if(mascara == null) {
            return 0;
        }
        return removerPontuacaoDeNiveis(mascara).length();
    }

    /**
     * Adds the '.' only when it is missing, so a second call changes nothing.
     */
    public static String adicionarCaractereDeNivelNaMascara(String mascara) {
        if (!mascara.endsWith(CARACTERE_DELIMITADOR)) {
            mascara = mascara.concat(CARACTERE_DELIMITADOR);
        }
        return mascara;
    }

    private static String[] criarVetorDaClassificacaoPorNivel(final String classificacao) {
        return classificacao.split("\\" + CARACTERE_DELIMITADOR);
    }

    /**
     * Keeps the first nivelAtual - 1 parts of the parent, each followed by '.', then appends the
     * recommended code: parent "01.004.02" with level 3 and "003" gives "01.004.003", and level 1
     * gives "003" alone. The parent needs at least nivelAtual - 1 parts.
     */
    public static String adicionarClassificacaoRecomendadaASuperior(final String classificacaoSuperior, final Long nivelAtual, final String classificacaoRecomendada) {

        String[] classificacaoSuperiorSeparadaPorNivel = criarVetorDaClassificacaoPorNivel(classificacaoSuperior);

        StringBuilder builderClassificacaoFinal = new StringBuilder();

        IntStream.range(0, nivelAtual.intValue() - 1)
                .forEach(index -> builderClassificacaoFinal.append(classificacaoSuperiorSeparadaPorNivel[index]).append(CARACTERE_DELIMITADOR));

        builderClassificacaoFinal.append(classificacaoRecomendada);

        return builderClassificacaoFinal.toString();
    }

    public static void validarTamanhoMascara(int tamanhoMascara) {
        // A length of exactly 50 is allowed; only longer masks are rejected.
        if (tamanhoMascara > TAMANHO_MAXIMO_CLASSIFICACAO) {
            throw new AlteracaoNaoPermitidaException(ModeloCategoria.class, "O tamanho da máscara do modelo não pode ser superior a: " + TAMANHO_MAXIMO_CLASSIFICACAO + " caracteres");
        }
    }

    /**
     * Counts the characters of mascaraCompleta that come before its quantidadeNiveis-th
     * delimiter. "##.###.##" with 2 gives 6, which is "##.###", and 0 gives 0.
     */
    private static int getTotalNiveisUtilizados(String mascaraCompleta, int quantidadeNiveis) {
        int somaNiveisUtilizados = 0;
        int quantidadeNiveisPermitidos = 0;

        for (int i = 0; i < mascaraCompleta.length(); i++) {
            if (mascaraCompleta.charAt(i) == ClassificacaoUtils.CARACTERE_DELIMITADOR.charAt(0)) {
                quantidadeNiveisPermitidos++;
            }

            // The check runs after the delimiter count, so the delimiter that reaches
            // quantidadeNiveis is left out of the sum.
            if (quantidadeNiveisPermitidos >= quantidadeNiveis) {
                break;
            }

            somaNiveisUtilizados++;
        }

        return somaNiveisUtilizados;
    }
}
