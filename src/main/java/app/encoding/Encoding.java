/*
 * Value type wrapping a non-null name; equality and hash code depend only on that name, so two
 * instances with equal names are interchangeable as map keys.
 */
package app.encoding;

public final class Encoding {

    public final String name;

    public Encoding(String name) {
        // Rejecting null here lets equals and hashCode call methods on name without their own null
        // checks.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Also returns false for a null argument, because instanceof is false for null.
        if (!(obj instanceof Encoding)) {
            return false;
        }

        Encoding another = (Encoding) obj;
        return name.equals(another.name);
    }

    @Override
    public int hashCode() {
        return (1000003) ^ name.hashCode();
    }

    @Override
    public String toString() {
        return "Encoding{"
                + "name=\"" + name + "\""
                + "}";
    }
}
