/*
 * Detailing subclassifications, each pairing a code with a human-readable label. Unlike the other
 * lookup enums, this one has no getAll or fromValue, so callers turn a code back into a constant
 * themselves, for example with valueOf, which works only because every code matches its constant
 * name.
 */
package br.com.ralronex.adm.enums;

public enum SubclassificacaoDetalhamentoEnum {
    EQUIPAMENTO_MATERIAL("EQUIPAMENTO_MATERIAL", "Equipamentos e material permanente"),
    MATERIAL_EXPEDIENTE("MATERIAL_EXPEDIENTE", "Material de expediente"),
    GENEROS_ALIMENTICIOS("GENEROS_ALIMENTICIOS", "Gêneros alimentícios"),
    COMBUSTIVEIS_LUBRIFICANTES("COMBUSTIVEIS_LUBRIFICANTES", "Combustíveis e lubrificantes"),
    MATERIAL_SAUDE("MATERIAL_SAUDE", "Material hospitalar, ambulatorial ou odontológico"),
    MEDICAMENTOS("MEDICAMENTOS", "Medicamentos"),
    DESPESAS_DE_LOCOMOCAO("DESPESAS_DE_LOCOMOCAO", "Passagens aéreas e outras despesas de locomoção"),
    SERVICOS_CONSULTORIA("SERVICOS_CONSULTORIA", "Serviços de consultoria"),
    OBRAS_SERVICOS_ENGENHARIA("OBRAS_SERVICOS_ENGENHARIA", "Obras e Serviços de Engenharia"),
    LOCACAO_DE_IMOVEIS("LOCACAO_DE_IMOVEIS", "Locação de imóveis"),
    LOCACAO_DE_MAO_DE_OBRA("LOCACAO_DE_MAO_DE_OBRA", "Locação de mão de obra"),
    OPERACOES_DE_CREDITO("OPERACOES_DE_CREDITO", "Operações de Crédito (exceto ARO)"),
    CONCESSAO_SERVICO_PUBLICO("CONCESSAO_SERVICO_PUBLICO", "Concessão de serviço público"),
    PERMISSAO("PERMISSAO", "Permissão"),
    OUTROS_MATERIAIS_CONSUMO("OUTROS_MATERIAIS_CONSUMO", "Outros materias de consumo"),
    OUTRAS_PRESTACOES_SERVICOS("OUTRAS_PRESTACOES_SERVICOS", "Outras prestações de serviços"),
    SERVICOS_DE_TI("SERVICOS_DE_TI", "Serviços de TI"),
    COLETA_DE_LIXO("COLETA_DE_LIXO", "Coleta de lixo"),
    ATERRO_SANITARIO("ATERRO_SANITARIO", "Implantação de aterro sanitário"),
    COMPRAS_DE_TI("COMPRAS_DE_TI", "Compras de TI"),
    LIMPEZA_URBANA("LIMPEZA_URBANA", "Limpeza Urbana/Varrição"),
    MATERIAL_ESCOLAR("MATERIAL_ESCOLAR", "Material Escolar"),
    TRANSPORTE_ESCOLAR("TRANSPORTE_ESCOLAR", "Transporte Escolar"),
    UNIFORME_ESCOLAR("UNIFORME_ESCOLAR", "Uniforme Escolar"),
    PUBLICIDADE_PROPAGANDA("PUBLICIDADE_PROPAGANDA", "Publicidade/Propaganda");


    /**
     * Always the same text as the constant's name, so getValor() and name() agree for every
     * constant.
     */
    private final String valor;
    /**
     * Display label with accents, for example "Gêneros alimentícios" for GENEROS_ALIMENTICIOS.
     */
    private final String descricao;

    public String getValor() {
        return valor;
    }

    public String getDescricao() {
        return descricao;
    }

    /**
     * Stores both strings unchanged and checks neither of them.
     */
    SubclassificacaoDetalhamentoEnum(String valor, String descricao) {
        this.valor = valor;
        this.descricao = descricao;
    }
}
