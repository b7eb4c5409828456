/*
 * Subtracts one with no range check, so a kind of 3 gives 2.
 */
package mapping;

/**
 * Maps a day's owner (1 previous month, 2 shown month, 3 next month) to 0, 1 and 2.
 */
public final class DayKindMapper {
    private DayKindMapper() {
    }

    public static int toOrdinal(int kind) {
        return kind - 1;
    }
}
