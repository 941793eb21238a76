package br.com.ralronex.outbox.domain;

/**
 * Marks a message body sent through the outbox.
 */
public interface Payload {
}
