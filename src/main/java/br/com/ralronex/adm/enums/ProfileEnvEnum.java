/*
 * Environment profiles, each mapped to the lowercase profile name returned by getValue.
 */
package br.com.ralronex.adm.enums;

public enum ProfileEnvEnum {

    DEV("dev"),
    QA("qa"),
    OXY("oxy");

    private final String value;

    ProfileEnvEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
