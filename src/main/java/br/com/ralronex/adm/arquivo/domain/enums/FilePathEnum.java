/*
 * Maps each numeric code to a fixed path fragment, which getFilePath returns. The code is what
 * crosses JSON: getValue writes a constant out as its code, and fromValue turns an incoming code
 * back into the matching constant by scanning every constant. Declaration order does not follow
 * code order, but lookup compares codes, so reordering constants does not change which one a code
 * resolves to.
 */
package br.com.ralronex.adm.arquivo.domain.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;

/**
 * The code, not the constant name, is the JSON form, so changing a code breaks values already
 * stored or sent. Gaps between groups are codes with no constant.
 */
public enum FilePathEnum {
	COMPRAS_ATAS(1L,"/atas/arquivo"), 		
	COMPRAS_ANEXO(2L,"/anexo/arquivo"), 	
	COMPRAS_ADITIVO(3L,"/aditivo/arquivo"),
	COMPRAS_CONTRATO(4L,"/contrato/arquivo"),			
	COMPRAS_TEMPLATE_CONTRATO(5L,"/contrato/template"),	
	COMPRAS_COTACAO(6L,"/cotacao/arquivo"),
	COMPRAS_LICITACAO(7L,"/licitacao/arquivo"),
	COMPRAS_TEMPLATE_LICITACAO(8L,"/licitacao/template"),
	COMPRAS_PEDIDO_COMPRA(9L,"/pedido-compra/arquivo"),
	COMPRAS_RECURSO(10L,"/recurso/arquivo"),
	COMPRAS_SOLICITACAO(11L,"/solicitacao/arquivo"),
	COMPRAS_LICITACAO_PARECER(12L,"/parecer/arquivo"),
	COMPRAS_HOMOLOGACAO(13L,"/homologacao/arquivo"),
	COMPRAS_LICITACAO_PUBLICACAO(14L,"/licitacao-publicacao/arquivo"),
	COMPRAS_ADJUDICACAO(15L,"/adjudicacao/arquivo"),
	COMPRAS_TEMPLATE_PROCESSO_ADM(16L,"/processo-administrativo/template"),
	COMPRAS_CERTIFICADO_REGISTRO_CADASTRAL(17L,"/certificacao-registro-cadastral/arquivo"),
	COMPRAS_LICITACAO_PARTICIPANTE(18L,"/licitacao-participante/arquivo"),
	COMPRAS_PLANO_CONTRATACAO_ANUAL(19L,"/planos-contratacao-anual/arquivo"),
	COMPRAS_LICITACAO_PARTICIPANTE_DOCUMENTACAO(20L,"/licitacao-participante-documentacao/arquivo"),
	COMPRAS_AUTORIZACAO(21L,"/autorizacao/arquivo"),
	COMPRAS_REQUISICAO_EXTRA(22L,"/requisicao-extra/arquivo"),
    COMPRAS_CONTRATO_SUSPENSAO(23L,"/contrato-suspensao/arquivo"),
    COMPRAS_CONTRATO_EVENTO(24L,"/contrato-evento/arquivo"),

    /**
     * The next group of codes starts at 25, directly after the last code of the group above, so
     * inserting a constant between the groups needs a code that no other constant uses.
     */
    OBRAS_TERMO_ANDAMENTO(25L,"/termo-andamento/arquivo"),	
	OBRAS_INTERVENCAO(26L,"/intervencao/arquivo"),
	OBRAS_ACOMPANHAMENTO(27L,"/acompanhamento/arquivo"),
	OBRAS_OCORRENCIA(28L,"/ocorrencia/arquivo"),
	OBRAS_PLANILHA_ORCAMENTO(29L,"/planilhas-orcamento/arquivo"),
	OBRAS_RESPONSABILIDADE_TECNICA(30L,"/responsabilidades-tecnicas/arquivo"),
	OBRAS_ORIGEM_RECURSO(31L,"/origemrecurso/arquivo"),
	OBRAS_INTERVENCAO_MEDICAO(32L,"/intervencao-medicao/arquivo"),
	OBRAS_LICENSA(33L,"/licensas/arquivo"),

    PATRIMONIO_BEM(51L,"/bem/arquivo"),
    PATRIMONIO_SEGURO(52L,"/seguro/arquivo"),
	PATRIMONIO_TRANSFERENCIA(53L,"/transferencia/arquivo"),
	PATRIMONIO_TERMO(54L,"/termo/arquivo"),
	PATRIMONIO_MOVIMENTO(55L,"/movimento/arquivo"),
	PATRIMONIO_MANUTENCAO(56L, "/manutencao/arquivo"),
    PATRIMONIO_MOVIMENTACAO_CADASTRAL(57L, "/movimentacao-cadastral/arquivo"),

    CONTROLEINTERNO_MANUAL(70L,"/manual/arquivo"),
    CONTROLEINTERNO_ETAPA_EXECUCAO(71L,"/etapa-execucao/arquivo"),
	CONTROLEINTERNO_PERGUNTA(72L,"/pergunta/arquivo"),
	CONTROLEINTERNO_TEMPLATES(73L,"/templates/arquivo"),

    LEGISLACOES_ESPECIFICAS(74L,"/legislacoes-especificas/arquivo"),

    GERAIS(99L,"/gerais"),

	ALMOXARIFADO_ITEM(101L,"/item/arquivo"),
    ALMOXARIFADO_MOVIMENTACAO(102L,"/movimentacao/arquivo"),
    ALMOXARIFADO_REQUISICAO(103L,"/requisicao/arquivo"),
	ALMOXARIFADO_INVENTARIO(104L,"/inventario/arquivo"),

    /**
     * Declared between 104 and 105 yet carrying 115, so values() and ordinal() order differ from
     * code order here. fromValue is unaffected because it matches on the code.
     */
    PROTOCOLO(115L,""),

    AMOSTRAS(105L,"/amostras"),
	COMISSAO(106L,"/comissao/arquivo"),
	CONTRATO_PUBLICACAO(107L,"/contratos-publicacao/arquivo"),
	COMPRAS_LICITACAO_EVENTO(108L,"/licitacao-evento/arquivo"),

    RESPONSAVEL_CONTRATO(109L, "/responsavel-contrato/arquivo"),
    COMPRAS_SEGURO_GARANTIA(110L, "/seguro-garantia/arquivo"),
    FROTAS_DESPESA_NOTA(111L, "/despesas/notas/arquivo"),
    FROTAS_ORDEM_SERVICO_ITEM(112L, "/ordem-servico/itens/arquivo"),
    COMPRAS_CONTRATO_FISCALIZACAO(113L, "/contratos-fiscalizacoes/arquivo"),
    FROTAS_LOTE_ARQUIVO_DESPESAS_COMPACTADO(114L, "/despesas/lote-arquivos");


	/**
	 * No two constants share a code, so at most one constant can match any code in fromValue and
	 * findFirst never has to pick between several.
	 */
	private final Long codigo;
	private final String filePath;


	/**
	 * Both values are fixed per constant at class load and never change afterwards.
	 */
	FilePathEnum(Long codigo , String filePath){
		this.codigo = codigo;
		this.filePath = filePath;
	}

	/**
	 * Returns the constant whose code matches. A null or unknown code throws
	 * IllegalArgumentException.
	 */
	@JsonCreator
	public static FilePathEnum fromValue(Long codigo) {
		// For example, fromValue(52L) walks values() in declaration order, and Long.equals
		// compares by value, so it stops at PATRIMONIO_SEGURO. The call is made on each constant's
		// non-null code rather than on the argument, so a null argument fails every comparison and
		// reaches the throw instead of a NullPointerException.
		return Arrays.stream(FilePathEnum.values())
				.filter(filePathEnum -> filePathEnum.codigo.equals(codigo))
				.findFirst()
				.orElseThrow(() -> new IllegalArgumentException("FilePathEnum de código " + codigo + " não encontrado"));
	}

	/**
	 * Serialized as the numeric code, which fromValue reads back.
	 */
	@JsonValue
    public Long getValue() {
        // Returns the boxed code given to the constructor, the same value fromValue compares
        // against.
        return codigo;
    }

    /**
     * Returns the fragment exactly as declared; nothing here looks a constant up by its path.
     */
    public String getFilePath() {
        return filePath;
    }

}
