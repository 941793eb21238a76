package br.com.ralronex.adm.utils;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

/**
 * Job 27: texts the target charset cannot hold are brought into it.
 */
class CharsetConverterUtilsTest {

    @Test
    void aCharacterOutsideTheCharsetBecomesOneReplacementWithNothingAfterIt() {
        assertThat(CharsetConverterUtils.sanitize("olá 😀")).isEqualTo("olá ?");
        assertThat(CharsetConverterUtils.sanitize("ﬁm")).isEqualTo("fim");
    }
}
