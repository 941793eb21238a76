/*
 * Flattens a Modulo into strings: its name, description, uri, and its area's name and description;
 * the String overload resolves it via Modulo.fromValue first.
 */
package br.com.ralronex.console.dto;

public record EnumModuloDTO(String valor, String descricao, String uri, String area, String descricaoArea) {

    public static EnumModuloDTO from(Modulo moduloEnum) {

        return new EnumModuloDTO(moduloEnum.name(), moduloEnum.getDescricao(), moduloEnum.getUri(), moduloEnum.getArea().name(), moduloEnum.getArea().getDescricao());

    }

    public static EnumModuloDTO from(String modulo) {

        return from(Modulo.fromValue(modulo));

    }

    /**
     * False when the Modulo's getUri gave null.
     */
    public boolean hasUri() {
        return uri != null;
    }

}
