/*
 * The club server stand-in's in-memory store: named tables of rows (column name -> text), seeded
 * from seed.json beside this file each time the server starts. Rows get a numeric "id" when
 * inserted without one, and each new row is handed to Push.
 */
package clubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    private final Map<String, List<Map<String, String>>> tables;
    private int nextId = 1000;

    private Store(Map<String, List<Map<String, String>>> tables) {
        this.tables = tables;
    }

    static Store seeded() throws Exception {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            Map<String, List<Map<String, String>>> tables = new Gson().fromJson(reader,
                    new TypeToken<LinkedHashMap<String, ArrayList<LinkedHashMap<String, String>>>>() {
                    }.getType());
            return new Store(tables);
        }
    }

    /** The rows of a table, created empty when it doesn't exist yet. */
    public List<Map<String, String>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public Map<String, String> insert(String table, Map<String, String> row) {
        if (!row.containsKey("id")) {
            row.put("id", String.valueOf(nextId++));
        }
        table(table).add(row);
        Push.stored(this, table, row);
        return row;
    }

    /** A new row from alternating column names and values. */
    public Map<String, String> insert(String table, String... columnsAndValues) {
        Map<String, String> row = new LinkedHashMap<>();
        for (int i = 0; i + 1 < columnsAndValues.length; i += 2) {
            row.put(columnsAndValues[i], columnsAndValues[i + 1]);
        }
        return insert(table, row);
    }

    /** The first row whose column holds the value, or null. */
    public Map<String, String> find(String table, String column, String value) {
        for (Map<String, String> row : table(table)) {
            if (value != null && value.equals(row.get(column))) {
                return row;
            }
        }
        return null;
    }

    /** The rows whose columns hold the given values (alternating names and values). */
    public List<Map<String, String>> where(String table, String... columnsAndValues) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> row : table(table)) {
            boolean match = true;
            for (int i = 0; i + 1 < columnsAndValues.length; i += 2) {
                match &= columnsAndValues[i + 1].equals(row.get(columnsAndValues[i]));
            }
            if (match) found.add(row);
        }
        return found;
    }

    public boolean delete(String table, Map<String, String> row) {
        return table(table).remove(row);
    }
}
