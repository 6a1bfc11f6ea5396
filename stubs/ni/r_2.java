// Stand-in: a renamed date value (year, month 1-12, day) of a date library; it holds a java.time.LocalDate.
package ni;

import java.time.LocalDate;

public final class r_2 {
    public final LocalDate value;

    public r_2(int year, int month, int day) {
        this.value = LocalDate.of(year, month, day);
    }
}
