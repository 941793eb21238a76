package br.com.ralronex.adm.utils;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

public final class HtmlUtils {

    private HtmlUtils() {
    }


    /**
     * Null or empty input gives "". Tags are stripped before entities are unescaped, so
     * "&lt;b&gt;" ends up as the literal text "<b>".
     */
    public static String toText(String text) {
        if (StringUtils.isEmpty(text)) {
            return "";
        }
        return StringEscapeUtils.unescapeHtml4(text.replaceAll("<[^>]*>", ""));
    }
}
