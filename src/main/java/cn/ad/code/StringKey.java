/*
 * Wraps a nullable string so keys compare and hash by content. Two keys are equal when they are
 * the same object or their values are both null or equal, and a null value hashes to 0.
 */
package cn.ad.code;

public class StringKey {
    public StringKey() {
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) || (other instanceof StringKey) && (this.value == null
                ? ((StringKey) other).value == null : this.value.equals(((StringKey) other).value));
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    public StringKey(String value) {
        this.value = value;
    }

    public volatile String value;
}
