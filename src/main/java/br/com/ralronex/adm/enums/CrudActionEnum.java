/*
 * Four kinds of record operation: create, read, update and delete.
 */
package br.com.ralronex.adm.enums;

public enum CrudActionEnum {
    CREATE,
    READ,
    UPDATED,
    DELETE;

}
