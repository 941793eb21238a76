package br.com.ralronex.adm.domain.dto;

import java.util.UUID;

import lombok.Data;

/**
 * The progress of a long task, shown to its user. A new one has a random id and the STARTING
 * status.
 */
@Data
public class ProgressDTO {

    private UUID id = UUID.randomUUID();

    private String title;

    private String message;

    private ProgressStatus status = ProgressStatus.STARTING;

    /**
     * True while the task has neither succeeded nor failed.
     */
    public boolean isRunning() {
        return ProgressStatus.STARTING.equals(status) || ProgressStatus.PROGRESS.equals(status);
    }

    public enum ProgressStatus {
        STARTING,
        PROGRESS,
        SUCCEED,
        FAILED
    }
}
