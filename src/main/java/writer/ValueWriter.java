/*
 * Writes a value to an untyped target place, possibly throwing IOException.
 */
package writer;

import java.io.IOException;

public interface ValueWriter<T> {
    void write(Object place, Object value) throws IOException;
}
