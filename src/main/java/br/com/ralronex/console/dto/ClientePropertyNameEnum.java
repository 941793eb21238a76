/*
 * Names per-client settings: enable flags, subjects and plain or HTML bodies for external and
 * internal welcome emails, plus a PJ certificate check.
 */
package br.com.ralronex.console.dto;

public enum ClientePropertyNameEnum {

    WELCOME_EMAIL_EXTERNO_ENABLED,

    WELCOME_EMAIL_EXTERNO_SUBJECT,

    WELCOME_EMAIL_EXTERNO_BODY,

    WELCOME_EMAIL_INTERNO_SUBJECT,

    WELCOME_EMAIL_INTERNO_BODY,

    WELCOME_EMAIL_INTERNO_BODY_HTML,

    WELCOME_EMAIL_INTERNO_ENABLED,

    WELCOME_EMAIL_EXTERNO_BODY_HTML,

    VALIDAR_CERTIFICADO_DIGITAL_PJ;

}
