/*
 * Lists the kinds of document a file can be filed under, each pairing a code with a display text.
 * Jackson writes a constant through getValue and reads one back through fromValue, which resolves
 * the code in ENUM_VALUES. The enum also implements the unico client's TipoArquivoEnum, so its
 * constants serve as that client's type as well.
 */
package br.com.ralronex.adm.arquivo.domain.enums;

import br.com.ralronex.core.enumerable.EnumConverter;
import br.com.ralronex.core.enumerable.EnumValues;
import br.com.ralronex.core.utils.EnumUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * The tipo code is the JSON value, not the constant name. For example, TITULO_ELEITOR is written
 * as "TITULOELEITOR". descricao plays no part in conversion.
 */
public enum TipoArquivoEnum implements EnumConverter<TipoArquivoEnum, String>, br.com.ralronex.unico.client.domain.TipoArquivoEnum {

    /**
     * In this first group each code equals the constant name.
     */
    INSS("INSS", "INSS"),
    FGTS("FGTS", "FGTS"),
    FEDERAL("FEDERAL", "Federal"),
    ESTADUAL("ESTADUAL", "Estadual"),
    MUNICIPAL("MUNICIPAL", "Municipal"),
    TCE("TCE", "TCE"),
    CREA("CREA", "CREA"),

    /**
     * From here, codes are usually the name with its underscores dropped.
     */
    CNDT("CNDT", "CNDT"),
    RG("RG", "RG"),
    CPF("CPF", "CPF"),
    TITULO_ELEITOR("TITULOELEITOR", "Título de Eleitor"),
    CNH("CNH", "Carteira Nacional de Habilitação"),
    CERTIDAO_CASAMENTO("CERTIDAOCASAMENTO", "Certidão de Casamento"),
    CERTIDAO_DIVORCIO("CERTIDAODIVORCIO", "Certidão de Divórcio"),
    CERTIDAO_OBITO("CERTIDAOOBITO", "Certidão de Óbito"),
    CERTIDAO_NASCIMENTO("CERTIDAONASCIMENTO", "Certidão de Nascimento"),
    CTPS("CTPS", "Carteira de Trabalho Previdência Social"),
    RESERVISTA("RESERVISTA", "Certificado de Reservista"),
    HISTORICO_ESCOLAR("HISTORICOESCOLAR", "Histórico Escolar"),
    PASSAPORTE("PASSAPORTE", "Passaporte"),
    PIS_PASEP("PISPASEP", "PIS / PASEP"),
    COMPROVANTE_ENDERECO("COMPROVANTEENDERECO", "Comprovante de Endereco"),
    DOCUMENTO_NATURALIZACAO("DOCUMENTONATURALIZACAO", "Documento de Naturalização"),
    DOCUMENTO_IMIGRACAO("DOCUMENTOIMIGRACAO", "Documento de Imigração"),
    CARTA_ANTECEDENTES_CRIMINAIS("CARTAANTECEDENTESCRIMINAIS", "Carta de Antecedentes Criminais"),
    EXAME_ADMISSIONAL("EXAMEADMISSIONAL", "Exame Admissional"),
    EXAME_DEMISSIONAL("EXAMEDEMISSIONAL", "Exame Demissional"),
    EXAME_MEDICO_PERIODICO("EXAMEMEDICOPERIODICO", "Exame Médico Periódico"),
    CONTRATO_TRABALHO("CONTRATOTRABALHO", "Contrato de Trabalho"),
    DECLARACAO_BENS("DECLARACAOBENS", "Declaração de Bens"),

    /**
     * OUTROS is the catch-all type for documents that fit no other constant.
     */
    OUTROS("OUTROS", "Outros"),

    /**
     * The code need not follow the name: CERTIDAO_CADASTRO_MUNICIPAL is written as
     * "CERTIDAOCADMUNICIPAL", so a code must be read from here, never derived from the constant
     * name.
     */
    CERTIDAO_CADASTRO_MUNICIPAL("CERTIDAOCADMUNICIPAL", "Certidão de Cadastro Municipal"),
    CERTIDAO_INSCRICAO("CERTIDAOINSCRICAO", "Certidão de Inscrição"),
    ALVARA_LOCALIZACAO("ALVARALOCALIZACAO", "Álvara de Localização"),
    CERTIDAO_ENCERRAMENTO("CERTIDAOENCERRAMENTO", "Certidão de Encerramento"),
    CERTIDAO_DIVIDA_ATIVA("CERTIDAODIVIDAATIVA", "Certidão de Dívida Ativa"),
    PETICAO_DIVIDA_ATIVA("PETICAODIVIDAATIVA", "Petição de Dívida Ativa"),
    CERTIDAO_CADASTRO_DESATUALIZADO("CERTIDAOCADASTRODESATUALIZADO", "Certidão de Cadastro Desatulizado"),
    CERTIDAO_CONTRIBUINTE("CERTIDAOCONTRIBUINTE", "Certidão de Contribuinte"),
    CERTIDAO_QUITACAO_ITBI("CERTIDAOQUITACAOITBI", "Certidão de Quitação de ITBI"),
    ALVARA_LICENCA_SANITARIA("ALVARALICENCASANITARIA", "Álvara de Licença Sanitária"),
    ALVARA_TAXI("ALVARATAXI", "Álvara de Táxi"),
    LAUDO_AVALIACAO("LAUDOAVALIACAO", "Laudo de Avaliação"),

    CERTIDAO_COMPROBATORIA("CERTIDAOCOMPROBATORIA", "Certidão Comprobatória"),
    CERTIDAO_NUMERACAO("CERTIDAONUMERACAO", "Certidão de Numeração"),
    CNPJ("CNPJ", "CNPJ"),
    /**
     * Every code above is distinct, and fromValue resolves by code alone, so a new constant needs
     * a code that no other constant uses.
     */
    LEI_ATO("LEIATO", "Lei / Ato");

    /**
     * Set once in the constructor; getValue returns it as the code.
     */
    private final String tipo;
    private final String descricao;

    TipoArquivoEnum(String tipo, String descricao) {
        this.tipo = tipo;
        this.descricao = descricao;
    }

    /**
     * Resolves by tipo code through ENUM_VALUES.
     */
    @JsonCreator
    public static TipoArquivoEnum fromValue(String value) {
        // Looks the code up in the map built from every constant, e.g. "CNH" resolves to CNH.
        return ENUM_VALUES.getEnum(value);
    }

    @Override
    @JsonValue
    public String getValue() {
        return tipo;
    }

    /**
     * Display text only; for several constants it differs from the code, e.g. CNH reads "Carteira
     * Nacional de Habilitação".
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * This is declared after the constants, and Java initializes enum constants before the other
     * static fields. That means the map is built with every constant present.
     */
    public static final EnumValues<TipoArquivoEnum, String> ENUM_VALUES = EnumUtils.getEnumValuesMap(TipoArquivoEnum.class);
}
