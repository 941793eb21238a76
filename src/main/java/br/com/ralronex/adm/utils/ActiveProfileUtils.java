/*
 * Checks whether a Spring profile is among the environment's active profiles, comparing names
 * without regard to case, so "PROD" matches an active "prod".
 */
package br.com.ralronex.adm.utils;

import java.util.stream.Stream;

import org.springframework.core.env.Environment;

public final class ActiveProfileUtils {

    private ActiveProfileUtils() {}

    public static Boolean isProfileActive(final Environment environment, final String profile) {
        // Only explicitly active profiles are searched; when none are active the result is false
        // even for a default profile.
        return Stream.of(environment.getActiveProfiles())
                .anyMatch(profile::equalsIgnoreCase);
    }

}
