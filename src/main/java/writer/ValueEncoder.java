/*
 * Encodes a value into an untyped target place, possibly throwing IOException.
 */
package writer;

import java.io.IOException;

public interface ValueEncoder<T> {
    void encode(Object place, Object value) throws IOException;
}
