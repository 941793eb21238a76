/*
 * Checks core rules with direct calls on new instances or static methods, and no Spring. JPA
 * attribute converters are checked both ways, including null and unknown codes. Enum lookups are
 * checked by code and by declaration order. StringUtils is checked for removing accents and for
 * formatting values either by their runtime type or by a type name given as a string.
 */
package br.com.ralronex.core;

import static org.assertj.core.api.Assertions.assertThat;

import br.com.ralronex.adm.patrimonio.converter.CategoriaCnhConverter;
import br.com.ralronex.adm.patrimonio.enums.CategoriaCnhEnum;
import br.com.ralronex.adm.patrimonio.enums.CompetenciaSituacao;
import br.com.ralronex.core.converter.BooleanToAtivoInativoConverter;
import br.com.ralronex.core.converter.BooleanToStringConverter;
import br.com.ralronex.core.converter.TipoPessoaEnumConverter;
import br.com.ralronex.core.enumerable.common.TipoPessoa;
import br.com.ralronex.core.utils.StringUtils;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

/**
 * The rules the core classes carry for the entities and screens: column codes, enum lookups and
 * text without accents.
 */
class CoreRulesTest {

    @Test
    void booleanConvertersStoreTheirLettersBothWaysAndKeepNull() {
        // Stores S for true and N for false, and passes null through both ways, so a nullable
        // column stays null instead of becoming N.
        BooleanToStringConverter simNao = new BooleanToStringConverter();
        assertThat(simNao.convertToDatabaseColumn(true)).isEqualTo("S");
        assertThat(simNao.convertToDatabaseColumn(false)).isEqualTo("N");
        assertThat(simNao.convertToEntityAttribute("S")).isTrue();
        assertThat(simNao.convertToEntityAttribute("N")).isFalse();
        assertThat(simNao.convertToDatabaseColumn(null)).isNull();
        assertThat(simNao.convertToEntityAttribute(null)).isNull();

        // The same shape with the letters A and I.
        BooleanToAtivoInativoConverter ativoInativo = new BooleanToAtivoInativoConverter();
        assertThat(ativoInativo.convertToDatabaseColumn(true)).isEqualTo("A");
        assertThat(ativoInativo.convertToEntityAttribute("I")).isFalse();
    }

    @Test
    void enumConvertersStoreTheCodeAndReadUnknownCodesAsNull() {
        // Stores the one-letter code. An unknown code such as X reads back as null instead of
        // throwing, and so does null.
        TipoPessoaEnumConverter tipoPessoa = new TipoPessoaEnumConverter();
        assertThat(tipoPessoa.convertToDatabaseColumn(TipoPessoa.JURIDICA)).isEqualTo("J");
        assertThat(tipoPessoa.convertToEntityAttribute("F")).isEqualTo(TipoPessoa.FISICA);
        assertThat(tipoPessoa.convertToEntityAttribute("X")).isNull();
        assertThat(tipoPessoa.convertToEntityAttribute(null)).isNull();

        CategoriaCnhConverter categoria = new CategoriaCnhConverter();
        assertThat(categoria.convertToDatabaseColumn(CategoriaCnhEnum.AB)).isEqualTo("AB");
        assertThat(categoria.convertToEntityAttribute("B")).isEqualTo(CategoriaCnhEnum.B);
    }

    @Test
    void enumValuesFindConstantsByCodeInDeclarationOrder() {
        assertThat(CategoriaCnhEnum.fromValue("AB")).isEqualTo(CategoriaCnhEnum.AB);
        assertThat(CategoriaCnhEnum.fromValue("Z")).isNull();
        assertThat(CategoriaCnhEnum.fromValue(null)).isNull();
        // The order of VALUES.getListValues() must match values(), which is declaration order,
        // once each item is mapped back to its constant.
        assertThat(CompetenciaSituacao.VALUES.getListValues())
                .extracting(value -> value.getEnumValue())
                .containsExactly(CompetenciaSituacao.values());
    }

    @Test
    void stringUtilsDropAccentsAndFormatValuesForTheScreens() {
        assertThat(StringUtils.retiraAcentos("Maringá, São João")).isEqualTo("Maringa, Sao Joao");
        // simplify trims, lowercases, drops accents, turns the hyphen into a space and collapses
        // runs of spaces. So "  Côco-Verde  DA Ilha " becomes "coco verde da ilha", and null gives
        // an empty string, not null.
        assertThat(StringUtils.simplify("  Côco-Verde  DA Ilha ")).isEqualTo("coco verde da ilha");
        assertThat(StringUtils.simplify(null)).isEmpty();
        assertThat(StringUtils.isSomenteNumeros("0123")).isTrue();
        assertThat(StringUtils.isSomenteNumeros("01a")).isFalse();
        // Without a type name the value's own type decides: a LocalDate becomes dd/MM/yyyy and
        // TipoPessoa.FISICA becomes its display text.
        assertThat(StringUtils.formatValue(LocalDate.of(2024, 3, 5))).isEqualTo("05/03/2024");
        assertThat(StringUtils.formatValue(TipoPessoa.FISICA)).isEqualTo("Física");
        // With a type name the string is parsed first: "2024-03-05" as LocalDate becomes
        // 05/03/2024, and "true" as Boolean becomes Sim. A string that cannot be parsed, such as
        // "texto", comes back unchanged.
        assertThat(StringUtils.formatValue("2024-03-05", "LocalDate")).isEqualTo("05/03/2024");
        assertThat(StringUtils.formatValue("true", "Boolean")).isEqualTo("Sim");
        assertThat(StringUtils.formatValue("texto", "LocalDate")).isEqualTo("texto");
    }
}
