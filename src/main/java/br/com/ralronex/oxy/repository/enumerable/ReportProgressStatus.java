package br.com.ralronex.oxy.repository.enumerable;

/**
 * The state of a report run.
 */
public enum ReportProgressStatus {

    EXECUTING,

    DONE,

    ERROR
}
