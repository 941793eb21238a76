/*
 * Holds a start and end of any comparable date or time type and tests whether a value lies between
 * them. Factories build ranges covering whole calendar years that end with the current year.
 */
package br.com.ralronex.adm.utils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Month;
import java.time.temporal.Temporal;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public class DateRange<D extends Temporal & Comparable<? super D>> {
    private D start;
    private D end;

    private DateRange() {
    }

    public static DateRange<LocalDate> dateRangeFromYears(int yearRange) {
        LocalDate now = LocalDate.now();
        // A yearRange of 0, 1 or a negative value gives the current year only; 3 gives January 1
        // two years back through December 31 of this year.
        int yearRangeNormalized = yearRange <= 0 ? 0 : yearRange - 1;
        return new DateRange<>(
                LocalDate.of(
                        now.getYear() - yearRangeNormalized,
                        Month.JANUARY,
                        1
                ),
                LocalDate.of(
                        now.getYear(),
                        Month.DECEMBER,
                        31
                )
        );
    }

    public static DateRange<LocalDateTime> dateTimeRangeFromYears(int yearRange) {
        LocalDate now = LocalDate.now();
        int yearRangeNormalized = yearRange <= 0 ? 0 : yearRange - 1;
        // Same years as dateRangeFromYears, with the end at 23:59:59.999999999, the last
        // nanosecond of the year, so every time on December 31 is included.
        return new DateRange<>(
                LocalDateTime.of(
                        now.getYear() - yearRangeNormalized,
                        Month.JANUARY,
                        1,
                        0,
                        0,
                        0,
                        0
                ),
                LocalDateTime.of(
                        now.getYear(),
                        Month.DECEMBER,
                        31,
                        23,
                        59,
                        59,
                        999_999_999
                )
        );
    }

    /**
     * Inclusive at both ends, so start and end themselves are contained.
     */
    public boolean contains(D temporalValue) {
        return temporalValue.compareTo(start) >= 0
                && temporalValue.compareTo(end) <= 0;
    }

    /**
     * Excludes both endpoints, so a value equal to start or end gives false.
     */
    public boolean containsStrict(D temporalValue) {
        return temporalValue.compareTo(start) > 0
                && temporalValue.compareTo(end) < 0;
    }
}
