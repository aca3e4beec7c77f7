/*
 * Declares keyed value writes that each return a JsonWriter, so calls can be chained, and may
 * throw IOException.
 */
package writer;

import java.io.IOException;

public interface JsonWriter {
    JsonWriter writeBoolean(String key, boolean value) throws IOException;

    JsonWriter writeLong(String key, long value) throws IOException;

    JsonWriter writeInt(String key, int value) throws IOException;

    JsonWriter writeObject(String key, Object value) throws IOException;
}
